/*
 * Drives PrivacyAgreementDialog through its setters and buttons. The show helper attaches a
 * callback that logs whether the dialog was still showing when onConfirm ran, so the shared calls
 * list records both whether confirmation was reported and whether the dialog was dismissed before
 * that.
 */
package cn.lanlelin.privacyagreement.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.zee.puhuoyanxuanapp.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Shared by all the dialogs of one test; each confirmation that reaches a callback adds
     * exactly one entry.
     */
    private final List<String> calls = new ArrayList<>();

    private PrivacyAgreementDialog show() {
        final PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(activity);
        dialog.setDelegate(new PrivacyAgreementDialog.Callback() {
            @Override
            public void onConfirm() {
                calls.add("confirm, showing " + dialog.isShowing());
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void colourResourcesAndHiddenParts() {
        PrivacyAgreementDialog dialog = show();
        // These setters take colour resource ids rather than colour values, so the expected
        // colours are resolved through the activity.
        dialog.setTvCancelColor(android.R.color.holo_red_dark);
        dialog.setTvConfirmColor(android.R.color.holo_blue_dark);
        assertEquals(activity.getColor(android.R.color.holo_red_dark), dialog.mTvCancel.getCurrentTextColor());
        assertEquals(activity.getColor(android.R.color.holo_blue_dark), dialog.mTvConfirm.getCurrentTextColor());

        // Hiding the cancel button must also hide the divider next to it, while the confirm button
        // stays visible.
        dialog.hideCancelBtn();
        dialog.setContentVisibility(View.GONE);
        assertEquals(View.GONE, dialog.mTvCancel.getVisibility());
        assertEquals(View.GONE, dialog.tv_divider.getVisibility());
        assertEquals(View.GONE, dialog.mTvContent.getVisibility());
        assertEquals(View.VISIBLE, dialog.mTvConfirm.getVisibility());
    }

    @Test
    public void buttonsDismissThenNotifyAndBackDoesNotCancel() {
        PrivacyAgreementDialog dialog = show();
        // Back must leave the dialog open, so the user can leave it only through one of the
        // buttons.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The logged false shows that the dialog is dismissed before onConfirm is called.
        assertEquals("[confirm, showing false]", calls.toString());

        dialog = show();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());

        dialog = show();
        // With the delegate cleared, confirm still dismisses the dialog, and the count staying at
        // 1 shows that the earlier callback is not run.
        dialog.setDelegate(null);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, calls.size());
    }
}
