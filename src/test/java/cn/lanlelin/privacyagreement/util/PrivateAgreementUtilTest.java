/*
 * Exercises the consent flow of PrivateAgreementUtil through Robolectric's dialog shadow.
 * checkPrivateDialog either shows the agreement dialog or, once consent is stored, answers the
 * delegate at once. Refusing leads to a warning dialog, which can lead back to the agreement or
 * finish the activity. The last test taps the linked spans in the dialog text and checks which
 * class and URL each tap starts.
 */
package cn.lanlelin.privacyagreement.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.lanlelin.privacyagreement.ResponseInterface;
import cn.lanlelin.privacyagreement.SystemWebviewActivity;
import cn.zee.puhuoyanxuanapp.R;

@RunWith(RobolectricTestRunner.class)
public class PrivateAgreementUtilTest {

    private static final String PRIVACY = "https://example.com/privacy.html";
    private static final String AGREEMENT = "https://example.com/agreement.html";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Success and error responses both land here, so its size counts every answer the delegate
     * received.
     */
    private final List<Object> responses = new ArrayList<>();
    private final ResponseInterface delegate = new ResponseInterface() {
        @Override
        public void onSuccessResponse(Object response) {
            responses.add(response);
        }

        @Override
        public void onErrorResponse(Object error) {
            responses.add(error);
        }
    };

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Returns the latest dialog after the click: the one that the click opened, or the same closed
     * dialog if the click opened none.
     */
    private static Dialog click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        assertFalse(dialog.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void consentIsStoredAndThenAskedNoMore() {
        PrivateAgreementUtil.checkPrivateDialog(activity, PRIVACY, AGREEMENT, delegate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("用户协议及隐私政策", text(dialog, R.id.tv_title));
        click(R.id.tv_confirm);
        assertEquals(1, responses.size());
        assertTrue(PrivateAgreementUtil.isPrivateShowed(activity));

        // Consent is stored now, so this call must answer without a new dialog. The shown count
        // stays at 1, and the second response equals the first.
        PrivateAgreementUtil.checkPrivateDialog(activity, PRIVACY, AGREEMENT, delegate);
        assertEquals(2, responses.size());
        assertEquals(responses.get(0), responses.get(1));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void refusingWarnsThenReturnsOrExitsWithoutStoring() {
        PrivateAgreementUtil.checkPrivateDialog(activity, PRIVACY, AGREEMENT, delegate);
        Dialog warning = click(R.id.tv_cancel);
        assertEquals("提示", text(warning, R.id.tv_title));
        assertEquals("我再想想", text(warning, R.id.tv_confirm));

        // Confirm on the warning leads back to the agreement dialog. A second cancel there brings
        // up a dialog whose cancel button carries the exit label, and cancelling that dialog
        // finishes the activity.
        assertEquals("用户协议及隐私政策", text(click(R.id.tv_confirm), R.id.tv_title));
        assertEquals("退出应用", text(click(R.id.tv_cancel), R.id.tv_cancel));
        click(R.id.tv_cancel);

        assertTrue(activity.isFinishing());
        assertTrue(responses.isEmpty());
        assertFalse(PrivateAgreementUtil.isPrivateShowed(activity));
    }

    /**
     * Turns a character offset into touch coordinates inside the TextView. x is the glyph's left
     * edge plus the left padding plus one pixel, and y is the middle of its line plus the top
     * padding. A down event and an up event at the same point and time make a tap on that
     * character.
     */
    private void tap(TextView content, int offset) {
        Layout layout = content.getLayout();
        int line = layout.getLineForOffset(offset);
        float x = layout.getPrimaryHorizontal(offset) + content.getTotalPaddingLeft() + 1;
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + content.getTotalPaddingTop();
        long now = SystemClock.uptimeMillis();
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingALinkOpensItsUrlInTheWebClass() {
        PrivateAgreementUtil.checkPrivateDialog(activity, PRIVACY, AGREEMENT, delegate);
        // Running the pending main-thread work lets the dialog text be laid out before getLayout
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        String text = content.getText().toString();

        // Adding 2 to the index of the opening bracket lands on the second character of the link
        // name.
        tap(content, text.indexOf("《隐私政策》") + 2);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(PRIVACY, opened.getStringExtra("weburl"));

        // Offset 1 lies in plain text outside both links, so no activity may start.
        tap(content, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // webClassName is static, so the finally block restores it to keep later tests on
        // SystemWebviewActivity.
        WebLinkMethod.webClassName = "com.example.app.WebActivity";
        try {
            tap(content, text.indexOf("《用户协议》") + 2);
            opened = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.example.app.WebActivity", opened.getComponent().getClassName());
            assertEquals(AGREEMENT, opened.getStringExtra("weburl"));
        } finally {
            WebLinkMethod.webClassName = SystemWebviewActivity.class.getName();
        }
    }
}
