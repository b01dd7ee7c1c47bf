package com.garrolia.library.component;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.garrolia.library.R;
import com.quanevik.appshelf.ui.MultiStateLayout;

/**
 * Base activity: setting the content view runs initTitleBar, initComponents and
 * initComponentsData in that order; the options menu (menu_position) is handed to OptionsMenu and
 * its clicks to ItemSelected. It is the RD SDK's BaseActivity too: RDSkipUtil casts the current screen to it (isRunning).
 */
public class BaseActivity extends com.rd.veuisdk.BaseActivity {

    private boolean mActivityFront;
    private MultiStateLayout.StateController mStateController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onContentViewSet();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onContentViewSet();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onContentViewSet();
    }

    public void setContentView(ViewDataBinding binding) {
        setContentView(binding.getRoot());
    }

    /**
     * Inflates the layout as a data binding, not yet attached to the window.
     */
    protected <B extends ViewDataBinding> B getDataBinding(int layoutId) {
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, null, false);
    }

    private void onContentViewSet() {
        mStateController = null;
        initTitleBar();
        initComponents();
        initComponentsData();
    }

    /**
     * Shows the back arrow on the action bar, when the activity has one.
     */
    public void initTitleBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void initComponents() {
    }

    public void initComponentsData() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_position, menu);
        OptionsMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        ItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /** Adjusts the options menu; called after menu_position was inflated into it. */
    public void OptionsMenu(Menu menu) {
    }

    /** Handles a click on an options menu item other than home. */
    public void ItemSelected(MenuItem item) {
    }

    /**
     * Builds the state layout around the content view; null means the activity has none.
     */
    protected MultiStateLayout.StateController supportActivityStateController() {
        return null;
    }

    /**
     * The activity's state controller, built on first use by supportActivityStateController().
     */
    public MultiStateLayout.StateController getStateController() {
        if (mStateController == null) {
            mStateController = supportActivityStateController();
        }
        return mStateController;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * True while the activity is in the foreground (between onResume and onPause).
     */
    public boolean isActivityFont() {
        return mActivityFront;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivityFront = true;
    }

    @Override
    protected void onPause() {
        mActivityFront = false;
        super.onPause();
    }
}
