/*
 * Shows one web page in a WebView under a TitleNavigationbar. Callers launch it through start(),
 * which puts the address in the "weburl" extra. onCreate reads that extra, then wires the views,
 * then loads the page; initData needs both url and webView already set, so this order matters. The
 * page title, once the WebView reports it, replaces the bar's title, and the bar's back button
 * finishes the activity.
 */
package cn.lanlelin.privacyagreement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import cn.zee.puhuoyanxuanapp.R;

public class SystemWebviewActivity extends AppCompatActivity {

    String url;
    TitleNavigationbar titlebar;
    WebView webView;

    /**
     * The "weburl" key is also read by parseIntent and written by WebLinkMethod, so all three must
     * use the same string.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("weburl", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sysrem_webview);
        parseIntent(getIntent());
        initView();
        initData();
    }

    protected void parseIntent(Intent intent) {
        // Null if the launching intent carried no "weburl" extra.
        url = intent.getStringExtra("weburl");
    }

    protected void initView() {
        titlebar = findViewById(R.id.titlebar);
        titlebar.setDelegate(new TitleNavigationbar.Delegate() {
            @Override
            public void onBackClick() {
                // Only back does anything here; the bar itself dispatches back clicks alone, so
                // the close and right overrides just keep the base no-ops.
                super.onBackClick();
                finish();
            }

            @Override
            public void onCloseClick() {
                super.onCloseClick();
            }

            @Override
            public void onRightClick() {
                super.onRightClick();
            }
        });

        webView = findViewById(R.id.webview);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // titlebar is assigned earlier in initView, before this client exists, so it is
                // set whenever a title arrives.
                titlebar.setTitleText(title);
            }
        });
        WebSettings settings = webView.getSettings();


        settings.setDomStorageEnabled(true);//启用 DOM 存储 API
        settings.setJavaScriptEnabled(true);//开启JavaScript支持
        settings.setUseWideViewPort(true);//支持viewport
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小

        settings.setAllowFileAccess(false);  //禁止访问文件
        settings.setAllowFileAccessFromFileURLs(false); //禁止通过file url加载的JavaScript读取其他的本地文件
        settings.setAllowUniversalAccessFromFileURLs(false); //禁止通过file url加载的JavaScript访问其他的源
        settings.setAllowFileAccess(false); //禁止在WebView中访问文件
        settings.setAllowContentAccess(false);//禁止访问content URL
        settings.setSavePassword(false); //不允许记住密码
    }

    protected void initData() {
        // Loads whatever address parseIntent found, with the settings applied in initView already
        // in effect.
        webView.loadUrl(url);
    }
}
