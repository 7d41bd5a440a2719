package cn.lanlelin.privacyagreement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemWebviewActivityTest {

    @Test
    public void loadsTheUrlOfItsIntent() {
        Intent intent = new Intent().putExtra("weburl", "https://example.com/agreement.html");
        SystemWebviewActivity activity = Robolectric.buildActivity(SystemWebviewActivity.class, intent).setup().get();

        assertEquals("https://example.com/agreement.html", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
