/*
 * Binds a RecordFilterFragment's filter layout, horizontal list and confirm button into its
 * fields. Confirm clicks go to onFilterSureClicked through a debouncing listener. unbind nulls the
 * three fields and the listener, and throws if called again.
 */
package com.talralio.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talralio.R;
import com.talralio.ui.HorizontalListView;
import com.talralio.ui.InterceptRelative;
import com.rd.lib.ui.RotateImageView;

public class RecordFilterFragment_ViewBinding implements Unbinder {
    private RecordFilterFragment target;

    private View btnRecorderFilterSureView;

    @UiThread
    public RecordFilterFragment_ViewBinding(final RecordFilterFragment target, View source) {
        this.target = target;

        target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.recorder_filter_layout, "field 'mFilterLayout'", InterceptRelative.class);
        target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lvListView, "field 'mLvListView'", HorizontalListView.class);
        View view;
        // If the id is absent, or the view is not a RotateImageView, IllegalStateException is
        // thrown with the quoted description.
        view = Utils.findRequiredView(source, R.id.btnRecorderFilterSure, "field 'mBtnRecorderFilterSure' and method 'onFilterSureClicked'");
        target.mBtnRecorderFilterSure = Utils.castView(view, R.id.btnRecorderFilterSure, "field 'mBtnRecorderFilterSure'", RotateImageView.class);
        btnRecorderFilterSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterSureClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordFilterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFilterLayout = null;
        target.mLvListView = null;
        target.mBtnRecorderFilterSure = null;

        // Cleared because the listener captures the final target; left set, the button would keep
        // the fragment reachable.
        btnRecorderFilterSureView.setOnClickListener(null);
        btnRecorderFilterSureView = null;
    }
}
