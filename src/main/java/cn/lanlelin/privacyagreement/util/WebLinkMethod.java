/*
 * Makes URL spans in a TextView open in SystemWebviewActivity instead of the default link handler.
 * On touch down over a link it selects the link text; on touch up over one it starts the activity
 * named by webClassName with the link address in "weburl". Touches off any link clear the
 * selection, and only events not consumed here reach LinkMovementMethod.
 */
package cn.lanlelin.privacyagreement.util;

import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import cn.lanlelin.privacyagreement.SystemWebviewActivity;

public class WebLinkMethod extends LinkMovementMethod {

    /**
     * Public and static, so every instance uses whichever activity class it currently names; that
     * activity must read "weburl".
     */
    public static String webClassName = SystemWebviewActivity.class.getName();
    private Context context;

    public WebLinkMethod(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll: a touch at x 120 with 20 px left padding and no scroll maps to 100.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // An empty range at off finds the spans covering that character; only the first match
            // is used.
            URLSpan[] links = buffer.getSpans(off, off, URLSpan.class);
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // Started from the context given to the constructor, not from the widget.
                    Intent intent = new Intent();
                    intent.setClassName(context,webClassName);//这里是你自己的webviewActivity类名
                    intent.putExtra("weburl",links[0].getURL());//这里是需要加载的主页面
                    context.startActivity(intent);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // Highlights the whole link while the finger is down.
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                }
                // Link touches are consumed here for both down and up, so the base class never
                // also opens them.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
