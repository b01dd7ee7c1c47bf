/*
 * Fragment base that fills its content area with a full-size RecyclerView and sets it up with a
 * layout manager and an optional item decoration, both of which subclasses can override. The view
 * is created with a fixed id and later found again by that id, so a subclass that replaces the
 * content view must keep a RecyclerView with R.id.recyclerView. The adapter is kept in a field and
 * detached again when the view is destroyed.
 */
package com.quanevik.appshelf.v7.support;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanevik.appshelf.R;
import com.quanevik.appshelf.v4.SupportAppFragmentWrapper;

/**
 * 描述：在{@link SupportAppFragmentWrapper} 基础之上，提供对RecyclerView的支持
 */

public class SupportAppRecyclerFragment<T extends Activity,
        Adapter extends RecyclerView.Adapter> extends SupportAppFragmentWrapper<T> {
    RecyclerView mRecyclerView;
    Adapter mAdapter;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // 创建RecyclerView
        RecyclerView recyclerView = new RecyclerView(getContext());
        // initComponents finds the list again by this id; without it the lookup returns null.
        recyclerView.setId(R.id.recyclerView);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        return recyclerView;
    }

    @CallSuper
    @Override
    protected void initComponents(View createView, Bundle savedInstanceState) {
        // Precondition for setAdapter: until this runs, mRecyclerView is null.
        mRecyclerView = createView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(generateLayoutManager());
        RecyclerView.ItemDecoration itemDecoration = generateDecoration();
        // A null decoration, which is the default, adds nothing.
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        // 开发人员进行RecyclerView的Adapter绑定动作
    }

    public void setAdapter(Adapter adapter) {
        this.mAdapter = adapter;
        // Requires initComponents to have run; the field and the list are updated together so
        // getAdapter matches what the list shows.
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 返回initComponents方法内部使用的LayoutManager,默认为垂直方向的LinearLayoutManager,
     * 可以根据自身需求重写修改
     *
     * @return
     */
    protected RecyclerView.LayoutManager generateLayoutManager() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return mLayoutManager;
    }

    /**
     * 该方法当子类定义实现Decoration时,在initComponents方法内部是默认开启的Decoration,
     * 可以根据自身需求重写修改
     *
     * @return 返回的Decoratoin的实例应该采取单例方式,避免不必要的重复实例化!
     */
    protected RecyclerView.ItemDecoration generateDecoration() {
        return null;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onDestroyView() {
        // 当视图销毁时,清空Adapter
        setAdapter(null);
        // The adapter is detached from the list just above, while the view still exists, before
        // the base class tears the view down.
        super.onDestroyView();
    }
}
