/*
 * Screen for editing vote settings: a title, a list of options and an optional deadline passed in
 * by the caller. launchVoteInfoActivity puts them in the intent. onCreate shows the deadline text
 * directly and hands the title and options to VMVoteInfo to fill the list. The menu offers a clear
 * action and the confirm action, each routed to the view model.
 */
package com.bralelix.mellevel_teacher.component.notification.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notification.viewmodel.VMVoteInfo;
import com.bralelix.mellevel_teacher.databinding.ActivityVoteInfoBinding;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

public class VoteInfoActivity extends BaseRxActivity {
    private ActivityVoteInfoBinding binding;
    private VMVoteInfo vmVoteInfo;
    private String title;
    private List<String> optionsList;
    private static final String TITLE = "title";
    private static final String OPTIONS = "options";
    private static final String TIME = "time";

    public static void launchVoteInfoActivity(Activity activity, int request,
                                              String titile, List<String> options, String time) {
        Intent intent = new Intent(activity, VoteInfoActivity.class);
        intent.putExtra(TITLE, titile);
        // options must be an ArrayList or null, since any other List type fails this cast.
        intent.putStringArrayListExtra(OPTIONS, (ArrayList<String>) options);
        intent.putExtra(TIME, time);
        activity.startActivityForResult(intent, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getDataBinding(R.layout.activity_vote_info);
        setContentView(binding);

        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();

        vmVoteInfo = new VMVoteInfo(binding);
        binding.setVoteInfo(vmVoteInfo);
        Intent intent = getIntent();
        title = intent.getStringExtra(TITLE);
        optionsList = intent.getStringArrayListExtra(OPTIONS);
        String time = intent.getStringExtra(TIME);
        // A null time means no deadline was set, so a fixed no-deadline label is shown instead.
        if (time == null) {
            binding.tvTime.setText("无截止时间");
        } else {
            binding.tvTime.setText(time);
        }

        vmVoteInfo.initListView(title, optionsList);
    }

    @Override
    public void OptionsMenu(Menu menu) {
        // The clear item is added in code with id 2 and order 49; ItemSelected matches that same
        // literal id, so the two must stay in step.
        menu.add(Menu.NONE, 2, 49, "清空");
        menu.findItem(R.id.action_confirm).setVisible(true);
        MenuItem clearItem = menu.findItem(2);
        // Forced into the bar so the clear action stays visible next to confirm.
        clearItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public void ItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 2:
                vmVoteInfo.clearData();
                break;
            case R.id.action_confirm:
                vmVoteInfo.confirm();
                break;
        }
    }

    @Override
    public void initComponents() {
        super.initComponents();
        setTitle("设置投票信息");
    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();
    }

}
