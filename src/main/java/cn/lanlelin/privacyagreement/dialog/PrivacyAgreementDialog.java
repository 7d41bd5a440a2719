/*
 * Modal dialog with a title, body text and cancel and confirm buttons, reused for both the
 * agreement prompt and the exit warning. The constructor inflates the layout, turns off dismissal
 * by back key or outside tap, and binds the views. Callers then set the texts and a Delegate
 * before show(). Either button dismisses the dialog first and only then calls the matching
 * Delegate method, so a delegate can open another dialog without this one staying behind.
 */
package cn.lanlelin.privacyagreement.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lanlelin.privacyagreement.util.WebLinkMethod;
import cn.zee.puhuoyanxuanapp.R;

public class PrivacyAgreementDialog extends Dialog implements View.OnClickListener {
    Context context;
    TextView mTvTitle, mTvContent, mTvCancel, mTvConfirm;
    View tv_divider;
    private Delegate delegate;

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public PrivacyAgreementDialog(Context context) {
        super(context, R.style.dialog_20);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_privacyagreement);
        //设置外部不可点击消失
        setCancelable(false);
        // A transparent window background removes the default dialog frame so only the layout's
        // own background shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full screen width with content height, centered, overriding the size the dialog style
        // would give.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);

        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);

        // Without this movement method, links set in the body text would not respond to taps;
        // WebLinkMethod opens them in SystemWebviewActivity.
        mTvContent.setMovementMethod(new WebLinkMethod(context));
        tv_divider = findViewById(R.id.tv_divider);
    }

    public void setContentVisibility(int visibility) {
        mTvContent.setVisibility(visibility);
    }

    public void setTvTitle(CharSequence charSequence) {
        mTvTitle.setText(charSequence);
    }

    public void setTvContent(CharSequence charSequence) {
        mTvContent.setText(charSequence);
    }

    public void setTvCancel(CharSequence charSequence) {
        mTvCancel.setText(charSequence);
    }

    public void setTvConfirm(CharSequence charSequence) {
        mTvConfirm.setText(charSequence);
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved through the context's
     * resources.
     */
    public void setTvCancelColor(int colorRes) {
        mTvCancel.setTextColor(context.getResources().getColor(colorRes));
    }

    public void setTvConfirmColor(int colorRes) {
        mTvConfirm.setTextColor(context.getResources().getColor(colorRes));
    }

    /**
     * The divider is hidden too so no stray line is left beside the confirm button.
     */
    public void hideCancelBtn() {
        tv_divider.setVisibility(View.GONE);
        mTvCancel.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the callback means a delegate that shows a new dialog never stacks it
        // on top of this one.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                if (delegate != null) delegate.onCancel();
                break;
            case R.id.tv_confirm:
                dismiss();
                if (delegate != null) delegate.onConfirm();
                break;
            default:
                break;
        }
    }


    /**
     * Receives the button choice after the dialog has already been dismissed.
     */
    public interface Delegate {
        void onCancel();

        void onConfirm();
    }

    /**
     * 默认空实现的回调
     */
    public abstract static class Callback implements Delegate {
        @Override
        public void onCancel() {

        }

        @Override
        public void onConfirm() {

        }
    }

    public interface OnItemListener {
        public void onItemClick(Object object);
    }
}
