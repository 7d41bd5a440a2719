/*
 * Checks the web page screen from end to end. The static start helper's intent is captured from a
 * plain host activity and then used to build a fresh SystemWebviewActivity, so that the loaded
 * URL, the page title and the back button can be checked.
 */
package cn.lanlelin.privacyagreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zee.puhuoyanxuanapp.R;

@RunWith(RobolectricTestRunner.class)
public class SystemWebviewActivityTest {

    @Test
    public void startLoadsTheUrlShowsThePageTitleAndClosesOnBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SystemWebviewActivity.start(host, "https://example.com/agreement.html");
        // start only hands the intent to the host, and Robolectric records it instead of launching
        // it, so the test builds the target activity itself from the same intent.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), intent.getComponent().getClassName());

        SystemWebviewActivity activity = Robolectric.buildActivity(SystemWebviewActivity.class, intent).setup().get();
        assertEquals("https://example.com/agreement.html", shadowOf(activity.webView).getLastLoadedUrl());

        // The title reaches the header only through the chrome client that the activity
        // registered, so calling that client directly checks this wiring.
        shadowOf(activity.webView).getWebChromeClient().onReceivedTitle(activity.webView, "User agreement");
        assertEquals("User agreement", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
