/*
 * Builds TitleNavigationbar from an attribute set and in plain code, then checks its title,
 * colour, size, back image, background and back delegate. At xhdpi the density is 2, which
 * separates sizes read as pixels from sizes that the setter scales.
 */
package cn.lanlelin.privacyagreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.zee.puhuoyanxuanapp.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class TitleNavigationbarTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void attributesStyleTheBarInPixelsAndBackReachesTheDelegate() {
        // The titleSize attribute has no unit, and it reads back as 30 pixels unchanged, unlike
        // setTitleTextSize below.
        TitleNavigationbar bar = new TitleNavigationbar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleText, "Orders")
                .addAttribute(R.attr.titleColor, "#FFFFFF")
                .addAttribute(R.attr.titleSize, "30")
                .addAttribute(R.attr.backImg, "@android:drawable/ic_delete")
                .addAttribute(R.attr.bgDrawable, "#00FF00")
                .build());
        TextView title = bar.findViewById(R.id.tv_title);
        ImageView back = bar.findViewById(R.id.iv_back);
        assertEquals("Orders", title.getText().toString());
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertEquals(30f, title.getTextSize(), 0f);
        // The shadow records which resource the drawable was created from, so the backImg
        // reference can be compared by its id.
        assertEquals(android.R.drawable.ic_delete, shadowOf(back.getDrawable()).getCreatedFromResId());
        assertEquals(Color.GREEN, ((ColorDrawable) bar.getBackground()).getColor());

        // The setter's argument is scaled by the density: 20 at the xhdpi factor of 2 gives 40
        // pixels.
        bar.setTitleTextSize(20f);
        assertEquals(40f, title.getTextSize(), 0f);
        bar.setLeftImgVis(View.GONE);
        assertEquals(View.GONE, back.getVisibility());

        // A click with no delegate set must not throw, and it cannot mark anything because the
        // flag is created only afterwards.
        back.performClick();
        // A one-element array lets the anonymous delegate change a value that the test reads after
        // the click.
        final boolean[] backed = {false};
        bar.setDelegate(new TitleNavigationbar.Delegate() {
            @Override
            public void onBackClick() {
                backed[0] = true;
            }
        });
        back.performClick();
        assertTrue(backed[0]);
    }

    @Test
    public void barBuiltInCodeShowsItsTitle() {
        // Without an attribute set, the bar still gets a non-transparent text colour and a
        // positive text size.
        TitleNavigationbar bar = new TitleNavigationbar(activity);
        bar.setTitleText("Orders");
        TextView title = bar.findViewById(R.id.tv_title);
        assertNotEquals(Color.TRANSPARENT, title.getCurrentTextColor());
        assertTrue(title.getTextSize() > 0);
    }
}
