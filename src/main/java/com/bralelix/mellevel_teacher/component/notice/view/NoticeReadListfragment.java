/*
 * Lists the read entries of one notice's state, filled only from the arguments. onCreate reads the
 * NoticeStateModle stored under "list". initComponentsData registers the read-state row layout and
 * attaches a NoticeStateReadListAdapter. It loads getRead_list() into the adapter, or shows the
 * empty view when there is nothing to show.
 */
package com.bralelix.mellevel_teacher.component.notice.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.entries.notice.NoticeStateModle;
import com.bralelix.mellevel_teacher.component.notice.adapter.NoticeStateReadListAdapter;
import com.bralelix.mellevel_teacher.component.notice.model.NoticeReadStateModel;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

public class NoticeReadListfragment extends BaseRecyclerViewFragment<NoticeStateReadListAdapter> {
    private NoticeStateModle noticeStateModle;
    private NoticeStateReadListAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments bundle holding a serializable NoticeStateModle under "list"; without
        // the bundle this throws, and without the key the list check in initComponentsData throws.
        noticeStateModle = (NoticeStateModle) getArguments().getSerializable("list");

    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter = new NoticeStateReadListAdapter(getActivity());
        // The row layout is inflated with the current activity from AppHook rather than
        // getActivity().
        adapter.registerViewType(new NoticeReadStateModel(LayoutInflater.from(AppHook.get().currentActivity())));
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapters, View view, int positions) {

            }
        });
        // Both a null read list and an empty one show the empty view instead of filling the
        // adapter.
        if (noticeStateModle.getRead_list() != null && noticeStateModle.getRead_list().size() > 0) {
            adapter.changeDataSet(false, noticeStateModle.getRead_list());
        } else {
            showOnEmpty(true);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
