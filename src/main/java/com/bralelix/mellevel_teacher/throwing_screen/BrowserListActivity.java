/*
 * Shows the receiver devices the SDK finds and remembers the one the user taps. In onCreate it
 * registers a UIHandler bound to this screen with LeLinkManager and then installs the SDK
 * listeners. Browse results come back as handler messages that end in updateBrowseAdapter on the
 * main thread.
 */
package com.bralelix.mellevel_teacher.throwing_screen;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.garrolia.library.component.BaseRxActivity;
import com.bralelix.mellevel_teacher.R;

import java.util.List;

/**
 * @描述 搜索设备
 */
public class BrowserListActivity extends BaseRxActivity {

    private RecyclerView recyclerView;
    private BrowseAdapter mBrowseAdapter;

    /**
     * Set by a list tap and also by UIHandler after a successful connect, so it holds whichever
     * happened last; null until then.
     */
    public LelinkServiceInfo lelinkServiceInfo ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_list);
        recyclerView = ((RecyclerView) findViewById(R.id.recyclerView));
        // The handler is set before the listeners so that browse and connect results have a
        // handler to go to.
        LeLinkManager.setHandler(new UIHandler(this));
        LeLinkManager.setListener();
        mBrowseAdapter = new BrowseAdapter(getApplicationContext());
        recyclerView.setAdapter(mBrowseAdapter);
        mBrowseAdapter.setOnItemClickListener(new BrowseAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, LelinkServiceInfo info) {
                lelinkServiceInfo = info;
                // The choice goes to the adapter and every row is redrawn, so each row can reflect
                // the new selection.
                mBrowseAdapter.setSelectInfo(info);
                mBrowseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Called by UIHandler for each browse result list, which may be empty.
     */
    public void updateBrowseAdapter(List<LelinkServiceInfo> infos) {
        mBrowseAdapter.updateDatas(infos);
    }
}
