/*
 * A title bar that inflates view_titlebar into itself and offers setters for its left, center and
 * right slots and its added views. Every constructor stores the context and calls initView, which
 * looks up the child views and, on KitKat and later, sizes the top spacer to the status bar
 * height. Most setters return this so calls can be chained, and each one relies on the view fields
 * that initView has filled. The default back handlers cast the stored context to Activity and
 * finish it, so those defaults need the bar to sit inside an Activity.
 */
package com.bralelix.mellevel_teacher.yby.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.yby.base.YActBase;
import com.bralelix.mellevel_teacher.yby.util.MPhoneUtil;

public class ViewTitleBar extends RelativeLayout {

    private boolean hasLeft;

    /**
     * A null listener is replaced by one that finishes the host; ctx must then be an Activity, or
     * the cast fails on click.
     */
    public ViewTitleBar setLeftBackImgBtn(OnClickListener listener) {
        leftImg.setVisibility(View.VISIBLE);
        if (listener == null) {
            listener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) ctx).finish();
                }
            };
        }
        leftImg.setOnClickListener(listener);
        return this;
    }

    public ViewTitleBar setCenterTv(CharSequence centerStr) {
        centerTv.setVisibility(View.VISIBLE);
        centerTv.setText(centerStr);
        return this;
    }
    public String getCenterTv() {
      return centerTv.getText().toString();
    }

    public TextView getCenterTvView() {
        return centerTv;
    }

    /**
     * Shows the right text and sets its click listener; the right image is left as it is.
     */
    public ViewTitleBar setRightTv(CharSequence rightStr, OnClickListener listener) {
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(listener);
        rightTv.setText(rightStr);
        return this;
    }

    /**
     * Uses GONE, so the text also gives up its layout space.
     */
    public ViewTitleBar setRightTvInvisible() {
        rightTv.setVisibility(View.GONE);
        return this;
    }

    public ViewTitleBar setRightIvInvisible() {
        rightImg.setVisibility(View.GONE);
        return this;
    }


    public ViewTitleBar setLeftImgVisible(int visible) {
        leftImg.setVisibility(visible);
        return this;
    }


    /**
     * Swaps the right slot from image to text; setTvInvisibleAndIvVisible does the reverse.
     */
    public ViewTitleBar setIvInvisibleAndTvVisible(CharSequence rightStr) {
        rightImg.setVisibility(View.GONE);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(rightStr);
        return this;
    }

    public ViewTitleBar setTvInvisibleAndIvVisible(
            int resoruceId) {
        rightImg.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.GONE);
        rightImg.setImageResource(resoruceId);
        return this;
    }

    public void setRightTv(String tvStr) {

    }

    public ViewTitleBar setRightImg(int resoruceId, OnClickListener listener) {
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setOnClickListener(listener);
        rightImg.setImageResource(resoruceId);
        return this;
    }

    /**
     * Enables or disables the right text and its container, but no other children;
     * setRightLyEnable covers every child.
     */
    public ViewTitleBar setRightTvEnable(boolean enable) {
        rightTv.setEnabled(enable);
        rightLayout.setEnabled(enable);
        return this;
    }

    //设置右边布局及其子控件是否可用
    public ViewTitleBar setRightLyEnable(boolean enable) {
        rightLayout.setEnabled(enable);
        int childCount = rightLayout.getChildCount();
        // Disabling the container alone leaves its children enabled, so each child is set as well.
        for (int i = 0; i < childCount; i++) {
            rightLayout.getChildAt(i).setEnabled(enable);
        }
        return this;
    }

    /**
     * Shows both the right image and the right text with the same listener on each, so tapping
     * either one runs the same action.
     */
    public ViewTitleBar setRight(int resoruceId,
                                 OnClickListener listener) {
        rightImg.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(listener);
        rightImg.setOnClickListener(listener);
        rightImg.setImageResource(resoruceId);
        return this;
    }


    public ViewTitleBar setRLayoutVisible(int visiblity) {
        rightLayout.setVisibility(visiblity);
        return this;
    }

    /**
     * The constructor's context, used for inflating, dp conversion, the status bar height and the
     * default finish handlers.
     */
    private Context ctx;

    private TextView leftTv;
    private ImageView leftImg;
    private TextView rightTv;
    private ImageView rightImg;
    private TextView centerTv;
    private ViewGroup leftLayout;
    private ViewGroup rightLayout;
    private ViewGroup centerLayout;

    /**
     * Top spacer that initView sizes to the status bar height; removeTopView collapses it and
     * setBG colors it.
     */
    private View titleView;


    /**
     * qd_view_titlebar_search_layout search_view 添加到这里
     */
    private ViewGroup qd_view_titlebar_search_layout;

    private String centerStr;

    /**
     * Fills every view field by id from view_titlebar, so it must run before any setter. Calling
     * it again would inflate a second copy of the layout into this bar.
     */
    public void initView() {

        inflate(ctx, R.layout.view_titlebar, this);

        leftTv = ((TextView) findViewById(R.id.qd_view_titlebar_left_tv));
        leftImg = ((ImageView) findViewById(R.id.qd_view_titlebar_left_img));
        rightTv = ((TextView) findViewById(R.id.qd_view_titlebar_right_tv));
        rightImg = ((ImageView) findViewById(R.id.qd_view_titlebar_right_img));
        centerTv = ((TextView) findViewById(R.id.qd_view_titlebar_center_tv));
        leftLayout = ((ViewGroup) findViewById(R.id.qd_view_titlebar_left_layout));
        rightLayout = ((ViewGroup) findViewById(R.id.qd_view_titlebar_right_layout));
        centerLayout = ((ViewGroup) findViewById(R.id.qd_view_titlebar_center_layout));
        qd_view_titlebar_search_layout = ((ViewGroup) findViewById(R.id.qd_view_titlebar_search_layout));
        titleView = findViewById(R.id.qd_view_title_bar_top);
        titlebView = findViewById(R.id.qd_view_title_bar_title);
        iv_annimation = (ImageView) findViewById(R.id.iv_annimation);
        // Below KitKat the spacer keeps the height given in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
            layoutParams.height = MPhoneUtil.getInstance().getStatusBarHeight(ctx);
            titleView.setLayoutParams(layoutParams);
        }

        if (!TextUtils.isEmpty(centerStr)) {
            centerTv.setVisibility(View.VISIBLE);
            centerTv.setText(centerStr);
        }

        if(hasLeft) {
            leftImg.setVisibility(View.VISIBLE);
            leftImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A context that is not an Activity is ignored, so the click then does
                    // nothing.
                    if (ctx instanceof YActBase) {
                        ((YActBase)ctx).finish();
                    }else if(ctx instanceof Activity){
                    ((Activity) ctx).finish();

                    }
                }
            });
        }
    }

    /**
     * Collapses the status-bar spacer to zero height so the title row sits at the very top.
     */
    public ViewTitleBar removeTopView() {
        ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
        layoutParams.height = 0;
        titleView.setLayoutParams(layoutParams);
        this.invalidate();
        return this;
    }

    /**
     * Colors the title row and the spacer alike so they look like one bar; a view that is not
     * found is skipped.
     */
    public ViewTitleBar setBG(int color) {
        View titleBarView = this.findViewById(R.id.qd_view_title_bar_title);
        if (titleBarView != null) {
            titleBarView.setBackgroundColor(color);
        }
        View topView = this.findViewById(R.id.qd_view_title_bar_top);
        if (topView != null) {
            topView.setBackgroundColor(color);
        }
        return this;
    }

    public ViewTitleBar addLeftView(View view, OnClickListener listener) {
        leftLayout.addView(view);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * Each call resets the container padding to 10 dp on the right only, which clears any other
     * padding it had.
     */
    public ViewTitleBar addRightView(View view, OnClickListener listener) {
        rightLayout.addView(view);
        //右侧边距为10dp
        rightLayout.setPadding(0,0, MPhoneUtil.dp2px(getContext(),10),0);
        view.setOnClickListener(listener);
        return this;
    }

    public ViewTitleBar addCenterView(View centerview, OnClickListener listener) {
        centerLayout.addView(centerview);
        centerview.setOnClickListener(listener);
        return this;
    }

    public ViewTitleBar addSearchView(View view, OnClickListener listener) {
        qd_view_titlebar_search_layout.addView(view);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * A null listener falls back to finishing the host, which again requires ctx to be an
     * Activity.
     */
    public ViewTitleBar setLeftTv(CharSequence leftStr, OnClickListener listener) {
        leftTv.setVisibility(View.VISIBLE);
        leftTv.setText(leftStr);

        if (listener == null) {
            leftTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) ctx).finish();
                }
            });

        } else
            leftTv.setOnClickListener(listener);
        return this;
    }

    public ViewTitleBar setLeftImg(int resoruceId, OnClickListener listener) {
        leftImg.setVisibility(View.VISIBLE);
        leftImg.setOnClickListener(listener);
        leftImg.setImageResource(resoruceId);
        return this;
    }

    /**
     * Shows the left image and hides the left text; a null listener makes the image finish the
     * host Activity.
     */
    public ViewTitleBar setLeftBackBtn(OnClickListener listener) {

        leftImg.setVisibility(View.VISIBLE);
        leftTv.setVisibility(View.GONE);
        leftTv.setCompoundDrawablePadding(MPhoneUtil.dp2px(ctx, 4));
        if (listener == null) {
            leftImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) ctx).finish();
                }
            });

        } else
            leftImg.setOnClickListener(listener);
        return this;
    }

    /**
     * Hides the fixed left and right views and removes every child from the left and right
     * containers; the center title and the search views are left unchanged.
     */
    public ViewTitleBar clear() {
        leftImg.setVisibility(View.GONE);
        rightImg.setVisibility(View.GONE);
        leftTv.setVisibility(View.GONE);
        rightTv.setVisibility(View.GONE);
        leftLayout.removeAllViews();
        rightLayout.removeAllViews();
        return this;
    }

    private View titlebView;
    private ImageView iv_annimation;


    /**
     * ctx is stored before initView because initView inflates and measures with it.
     */
    public ViewTitleBar(Context context) {
        super(context);
        ctx = context;
        initView();
    }

    public ViewTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        initView();
    }

    public ViewTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ctx = context;
        initView();
    }
    /**
     * Uses GONE rather than INVISIBLE, so hiding the title row also frees its height.
     */
    public void setTitleVisible(boolean isvisible){
        if(isvisible){
            titlebView.setVisibility(View.VISIBLE);
        }else {
            titlebView.setVisibility(View.GONE);
        }
    }



    private AnimationDrawable animationDrawable;


}
