/*
 * Lists the unread entries of one notice's state from data passed in, with no network call.
 * onCreate reads the NoticeStateModle stored under "list". initComponentsData registers the
 * unread-state row layout and attaches the adapter. It fills the list from getNoread_list(), or
 * shows the empty view when that list is null or empty.
 */
package com.bralelix.mellevel_teacher.component.notice.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.entries.notice.NoticeStateModle;
import com.bralelix.mellevel_teacher.component.notice.adapter.NoticeStateListAdapter;
import com.bralelix.mellevel_teacher.component.notice.model.NoticeUnReadStateModel;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

public class NoticeNoReadListfragment extends BaseRecyclerViewFragment<NoticeStateListAdapter> {
    private NoticeStateModle noticeStateModle;
    private NoticeStateListAdapter adapter;
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments bundle with a serializable NoticeStateModle under "list"; a missing
        // bundle throws here, and a missing key makes initComponentsData throw.
        noticeStateModle = (NoticeStateModle) getArguments().getSerializable("list");
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter = new NoticeStateListAdapter(getActivity());
        // The inflater comes from AppHook's current activity rather than from getActivity().
        adapter.registerViewType(new NoticeUnReadStateModel(LayoutInflater.from(AppHook.get().currentActivity())));
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapters, View view, int positions) {

            }
        });
        // Null and zero-size lists both lead to the empty view, and the adapter then gets no data.
        if (noticeStateModle.getNoread_list() != null && noticeStateModle.getNoread_list().size() > 0) {
            adapter.changeDataSet(false, noticeStateModle.getNoread_list());
        } else {
            showOnEmpty(true);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


}
