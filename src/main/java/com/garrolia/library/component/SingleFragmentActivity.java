/*
 * Hosts a single fragment, named by its class in the launching Intent, so a page can be shown
 * without its own activity. The launch methods put the title, fragment class name, tag and
 * optional action-bar flag into extras. initComponents reads these back, sets the title and places
 * the fragment in android.R.id.content, and initTitleBar hides the action bar when the flag is
 * false. Caller extras are merged after the page keys, so a bundle holding the same keys overrides
 * them. The whole extras bundle, page keys included, also becomes the fragment's arguments.
 */
package com.garrolia.library.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.garrolia.library.R;
import com.quanevik.appshelf.components.activities.ActivityHelper;

/**
 * <br>Description: 所有需要是显示单独Fragment的Activity
 */

public class SingleFragmentActivity extends BaseRxActivity {

    /**
     * This key is private, so only the Activity overload below can set it, and initTitleBar shows
     * the bar when the key is absent.
     */
    private final static String ACTIONBAR_VISIBILITY = "actionbar_visibility";

    public static final String PAGE_TITLE = "pageTitle";

    public static final String PAGE_CLASS_NAME = "pageClassName";

    public static final String PAGE_TAG = "pageTag";

    /**
     * 快速启动单个Fragment 的方法
     *
     * @param pageTitle 页面标题
     */
    public static void launch(Context context, Bundle extras, String pageTitle,
                              String pageClassName, String pageTag) {
        Intent intent = new Intent(context, SingleFragmentActivity.class);
        intent.putExtra(PAGE_TITLE, pageTitle);
        intent.putExtra(PAGE_CLASS_NAME, pageClassName);
        intent.putExtra(PAGE_TAG, pageTag);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Nothing but extras is put into the Intent, so the caller's bundle must itself carry
     * PAGE_CLASS_NAME and any title or tag.
     */
    public static void launch(Context context, Bundle extras) {
        Intent intent = new Intent(context, SingleFragmentActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * Unlike the Context overload, this one can also hide the action bar. A non-null options
     * bundle, such as a transition bundle, starts the activity through ActivityCompat; with null
     * options it is a plain start.
     */
    public static void launch(Activity activity, Bundle extras, String pageTitle,
                              String pageClassName, String pageTag, boolean actionbarVisibility,
                              Bundle options) {
        Intent intent = new Intent(activity, SingleFragmentActivity.class);
        intent.putExtra(PAGE_TITLE, pageTitle);
        intent.putExtra(PAGE_CLASS_NAME, pageClassName);
        intent.putExtra(PAGE_TAG, pageTag);
        intent.putExtra(ACTIONBAR_VISIBILITY, actionbarVisibility);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (options != null) {
            ActivityCompat.startActivity(activity, intent, options);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        // Swipe-back is set up after the content view; a subclass overrides support() to return
        // false to skip it.
        if (support()) {
            ActivityHelper.helpActivitySwipeBack(this, 1, false);
        }
    }

    protected boolean support() {
        return true;
    }

    @Override
    public void initComponents() {
        //获取页面内容
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        String pageTitle = intent.getStringExtra(PAGE_TITLE);
        String pageClass = intent.getStringExtra(PAGE_CLASS_NAME);
        String pageTag = intent.getStringExtra(PAGE_TAG);
        //设置TitleBar内容
        setTitle(pageTitle);
        Fragment fragment;
        try {
            //兼容
            fragment = Fragment.instantiate(this, pageClass, extras);
            replaceFragment(fragment, pageTag);
        } catch (RuntimeException re) {
            android.app.Fragment sysFragment = android.app.Fragment.instantiate(this, pageClass, extras);
            replaceFragment(sysFragment, pageTag);
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The default is true, so only a launch that explicitly passes false hides the bar.
        boolean actionbarVisibility = getIntent().getBooleanExtra(ACTIONBAR_VISIBILITY, true);
        if (actionbarVisibility == false) {
            getSupportActionBar().hide();
        }
    }

    public void replaceFragment(Fragment fragment, String pageTag) {
        // commitAllowingStateLoss keeps a commit made after state was saved from throwing, but
        // that transaction may then be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, pageTag)
                .commitAllowingStateLoss();
    }

    /**
     * Framework counterpart for android.app.Fragment classes; it commits into the same container
     * in the same way.
     */
    public void replaceFragment(android.app.Fragment fragment, String pageTag) {
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, pageTag)
                .commitAllowingStateLoss();
    }
}
