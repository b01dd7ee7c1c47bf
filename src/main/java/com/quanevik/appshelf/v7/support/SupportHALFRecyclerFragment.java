/*
 * Keeps a recycler view's top padding equal to the height of the view with id recycler_header, so
 * the first items start below that view yet can scroll under it. The listener is set up in
 * initComponents after the superclass has run, and only when both the header and getRecyclerView()
 * exist.
 */
package com.quanevik.appshelf.v7.support;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.quanevik.appshelf.R;
import com.quanevik.appshelf.v7.BuildRecyclerAdapter;
import com.quanevik.appshelf.v7.SizeLayout;

/**
 * 描述：在{@link SupportLoadingRecyclerFragment}的分页加载之上，支持列表顶部的头部布局(id为recycler_header的
 * {@link SizeLayout})：头部浮在列表上方，列表的顶部内边距跟随头部高度，内容可以滚动到头部下面。
 * 子类在onCreateContentView中创建头部并调用onCreateRecyclerHeaderLayout填充它。
 */
public abstract class SupportHALFRecyclerFragment<T extends Activity,
        Adapter extends BuildRecyclerAdapter<D, ?>, D> extends SupportLoadingRecyclerFragment<T, Adapter, D> {

    /**
     * 填充头部布局，默认为空
     */
    protected void onCreateRecyclerHeaderLayout(LayoutInflater inflater, SizeLayout headerLayout) {
    }

    @Override
    protected void initComponents(View view, Bundle savedInstanceState) {
        super.initComponents(view, savedInstanceState);
        final View header = view.findViewById(R.id.recycler_header);
        final RecyclerView recyclerView = getRecyclerView();
        if (header != null && recyclerView != null) {
            // With clipping off, items draw into the padding area behind the header instead of
            // being cut at the padding edge.
            recyclerView.setClipToPadding(false);
            header.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int height = bottom - top;
                    // Only a changed height touches the padding, and the other sides are kept. For
                    // example, a header laid out from top 0 to bottom 120 gives a top padding of
                    // 120.
                    if (recyclerView.getPaddingTop() != height) {
                        recyclerView.setPadding(recyclerView.getPaddingLeft(), height,
                                recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                    }
                }
            });
        }
    }
}
