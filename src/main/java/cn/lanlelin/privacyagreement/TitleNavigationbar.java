/*
 * A custom title bar that inflates a back icon and a title text into itself and lets callers
 * restyle them. The attribute-reading constructor first copies XML attributes into fields.
 * setLayoutView then inflates the layout and applies only the fields that differ from their unset
 * markers. Taps on the back icon reach a caller-supplied Delegate, whose empty defaults let a
 * caller override only the callbacks it needs.
 */
package cn.lanlelin.privacyagreement;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zee.puhuoyanxuanapp.R;

public class TitleNavigationbar extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private View layoutView;
    private ImageView backImg;
    private TextView tv_title;
    private String title;
    private int titleColor;
    /**
     * -1 doubles as the "no size given" marker tested in setLayoutView.
     */
    private float titleSize = -1;
    private Drawable bgDrawable;

    private int backImgRes;//返回图标id

    private Delegate mDelegate;

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Reads no attributes, so every field keeps its unset marker and setLayoutView leaves the
     * layout's own title, colour, size, icon and background in place.
     */
    public TitleNavigationbar(Context context) {
        super(context);
        this.mContext = context;
        setLayoutView();

    }


    public TitleNavigationbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleNavigationbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleNavigationbar, defStyleAttr, 0);

        bgDrawable = typedArray.getDrawable(R.styleable.TitleNavigationbar_bgDrawable);
        title = typedArray.getString(R.styleable.TitleNavigationbar_titleText);
        // 0 marks an unset colour (so a fully transparent one is treated as unset), -1 an unset
        // size.
        titleColor = typedArray.getColor(R.styleable.TitleNavigationbar_titleColor, 0);
        // The size is read as an integer and later applied in pixels, so a value of 18 gives an
        // 18px title.
        titleSize = typedArray.getInt(R.styleable.TitleNavigationbar_titleSize, -1);

        backImgRes = typedArray.getResourceId(R.styleable.TitleNavigationbar_backImg, 0);
        // The values are already copied into fields, which setLayoutView uses next, so recycling
        // here loses nothing.
        typedArray.recycle();

        setLayoutView();

    }

    /**
     * Must run after the fields are filled, since it applies them right after inflating.
     */
    private void setLayoutView() {
        // Inflating with this as root attaches the layout, so layoutView is this bar itself.
        layoutView = LayoutInflater.from(mContext).inflate(R.layout.layout_titlebar, this);
        //返回图标
        backImg = layoutView.findViewById(R.id.iv_back);
        backImg.setOnClickListener(this);
        //标题
        tv_title = layoutView.findViewById(R.id.tv_title);

        // TextUtils.isEmpty covers both a missing attribute (null) and an empty string, so either
        // keeps the layout's own title.
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }

        if (titleColor != 0) {
            setTitleTextColor(titleColor);
        }

        if (titleSize != -1) {
            setTitleTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }

        // 0 is the id getResourceId returned when no backImg attribute was set.
        if (backImgRes != 0) {

            backImg.setImageResource(backImgRes);

        }
        if (bgDrawable != null) {
            setBackground(bgDrawable);
        }

    }


    public void setTitleText(CharSequence charSequence) {
        tv_title.setText(charSequence);
    }

    /**
     * TextView treats this single-argument size as sp; use the two-argument overload for other
     * units.
     */
    public void setTitleTextSize(float sp) {
        tv_title.setTextSize(sp);
    }


    public void setTitleTextSize(int unit, float size) {
        tv_title.setTextSize(unit, size);
    }

    public void setTitleTextColor(int colorInt) {
        tv_title.setTextColor(colorInt);
    }


    public void setLeftImgVis(int vis) {
        backImg.setVisibility(vis);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back icon has this view as its listener; without a Delegate the tap is ignored.
        if (id == R.id.iv_back) {
            if (mDelegate != null) {
                mDelegate.onBackClick();
            }
        }
    }


    public interface TitleCallback {
        void onBackClick();

        void onRightClick();

        void onCloseClick();
    }


    /**
     * Gives no-op bodies for all three callbacks; this view itself calls only onBackClick.
     */
    public static abstract class Delegate implements TitleCallback {

        @Override
        public void onBackClick() {

        }

        @Override
        public void onRightClick() {

        }

        @Override
        public void onCloseClick() {

        }
    }
}
