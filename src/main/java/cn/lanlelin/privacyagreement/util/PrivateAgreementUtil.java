/*
 * Shows a privacy-agreement dialog until the user consents, then reports consent to a
 * ResponseInterface. checkPrivateDialog tests a stored flag and fires the callback at once when it
 * is set. Agreeing fires the callback and saves the flag, so later calls skip the dialog.
 * Disagreeing opens a warning dialog whose buttons either finish the activity or reopen the
 * agreement dialog, a loop that can repeat any number of times.
 */
package cn.lanlelin.privacyagreement.util;

import android.app.Activity;
import android.content.Context;
import android.text.Html;

import cn.lanlelin.privacyagreement.ResponseInterface;
import cn.lanlelin.privacyagreement.dialog.PrivacyAgreementDialog;

public class PrivateAgreementUtil {

    /**
     * Preference key for the consent flag in SPUtil's file; it is also the value passed to
     * onSuccessResponse.
     */
    private static final String KEY = "cn.nanningchuangda.taopiapp";

    private PrivateAgreementUtil() {
    }

    public static boolean isPrivateShowed(Context context) {
        return SPUtil.getBoolean(context, KEY);
    }

    public static void checkPrivateDialog(Context context, String privacyUrl,String agreementUrl, ResponseInterface delegate) {
        if (SPUtil.getBoolean(context, KEY)) {
            delegate.onSuccessResponse(KEY);
        } else {
            showPrivateDialog(context, KEY,privacyUrl,agreementUrl, delegate);
        }
    }


    private static void showPrivateDialog(Context context, String key, String privacyUrl,String agreementUrl,ResponseInterface delegate) {

        final PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(context);
        dialog.setTvTitle("用户协议及隐私政策");
        // The three %s slots take, in order, a fixed app name, agreementUrl and privacyUrl, so the
        // first link gets the agreement URL even though it is the second parameter.
        String content = String.format("尊敬的%s用户：我们尊重并保护您的个人隐私，为保障您的权益，请在注册登录前完整阅读并充分理解<a href=\"%s\">《用户协议》</a>和<a " +
                "href=\"%s\">《隐私政策》</a>以帮助您了解维护自己隐私权的方式，一但您开始使用本软件服务，我们将按照上述内容中约定的权利和义务来处理您的个人信息。点击“ 同意\" 即表示您已阅读并接受上述内容之约定条款，然后我们将继续为您提供服务。"
                , "捕货严选", agreementUrl, privacyUrl);

        // Html.fromHtml turns the two anchor tags into link spans.
        dialog.setTvContent(Html.fromHtml(content));
        dialog.setTvCancel("不同意");
        dialog.setTvConfirm("同意");
        dialog.setDelegate(new PrivacyAgreementDialog.Delegate() {
            @Override
            public void onCancel() {
                showWarningDialog(context, key, privacyUrl,agreementUrl, delegate);
            }

            @Override
            public void onConfirm() {
                // The callback runs before the flag is written.
                delegate.onSuccessResponse(key);
                SPUtil.setBoolean(context, key, true);
            }
        });

        dialog.show();
    }

    private static void showWarningDialog(Context context, String key,String privacyUrl,String agreementUrl, ResponseInterface delegate) {

        final PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(context);
        dialog.setTvTitle("提示");
        dialog.setTvContent("非常抱歉给您带来困扰， 没有您的同意我们无法继续为您提供服务。确定退出吗？");
        dialog.setTvCancel("退出应用");
        dialog.setTvConfirm("我再想想");

        dialog.setDelegate(new PrivacyAgreementDialog.Delegate() {
            @Override
            public void onCancel() {
                ((Activity) context).finish();
            }

            @Override
            public void onConfirm() {
                showPrivateDialog(context, key,privacyUrl,agreementUrl, delegate);
            }
        });

        dialog.show();

    }
}
