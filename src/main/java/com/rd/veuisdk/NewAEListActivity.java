/*
 * Lists video templates under two tabs, with loading and display left to NewAEListVM. Each tab
 * passes its own numeric category to setdata, and the first category is loaded at start-up. The
 * list is refreshed on a PAY_OK event and whenever the screen restarts. Any RESULT_OK coming back,
 * such as from the detail screen, is passed on to this screen's caller.
 */
package com.rd.veuisdk;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.garrolia.library.receiver.EventMsg;
import com.rd.veuisdk.ae.model.AETemplateInfo;
import com.rd.veuisdk.databinding.ActivityBabySchoolModelBinding;
import com.rd.veuisdk.vm.NewAEListVM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewAEListActivity extends BaseActivity {

    private String TAG = "AEListActivity";
    private Context mContext;
    private List<AETemplateInfo> mList;
    private NewAEListVM newAEListVM;
    private ActivityBabySchoolModelBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = new ArrayList<>();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_baby_school_model);
        mContext = this;
        newAEListVM = new NewAEListVM();
        newAEListVM.initRecy(binding.recyclerView);
        newAEListVM.initTab(binding.lableTablayout);
        // The view model keeps its own isRunning field, so it is assigned again in onResume and
        // onPause after the base class calls.
        newAEListVM.isRunning = isRunning;
        initView();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        binding.back.setColorFilter(getResources().getColor(R.color.black));
        binding.modelTablayout.addTab(binding.modelTablayout.newTab().setText("学校模版"));
        binding.modelTablayout.addTab(binding.modelTablayout.newTab().setText("学生模版"));
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Tab 0 loads category 100000 and tab 1 loads 100001, both through the same setdata call.
        binding.modelTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    newAEListVM.setdata(100000, isRunning);
                } else if (tab.getPosition() == 1) {
                    newAEListVM.setdata(100001, isRunning);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener is attached only after the tabs are added, so the first tab's data is
        // loaded here directly.
        newAEListVM.setdata(100000, isRunning);
    }

    private final int REQUEST_FOR_DETAIL_CODE = 700;


    /**
     * Every request code is handled the same way: an OK result's edit_result and edit_id are
     * copied to this screen's result, and the screen finishes.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            default:
                if (resultCode == RESULT_OK) {
                    String path = data.getStringExtra("edit_result");
                    int id = data.getIntExtra("edit_id", 0);
                    Intent intent = new Intent();
                    intent.putExtra("edit_result", path);
                    intent.putExtra("edit_id", id);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * A completed payment changes what the list shows, so the view model reloads it.
     */
    @Subscribe
    public void onMainEvent(EventMsg eventMsg) {
        if (eventMsg.getMsg().equals("PAY_OK")) {
            if (newAEListVM != null) {
                newAEListVM.refreshFrag();
            }
        }
    }

    /**
     * Returning from another screen also reloads the list so its contents stay current.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (newAEListVM != null) {
            newAEListVM.refreshFrag();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        newAEListVM.isRunning = isRunning;
    }

    @Override
    protected void onPause() {
        super.onPause();
        newAEListVM.isRunning = isRunning;
    }

    /**
     * Unregistering here stops PAY_OK events from reaching a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
