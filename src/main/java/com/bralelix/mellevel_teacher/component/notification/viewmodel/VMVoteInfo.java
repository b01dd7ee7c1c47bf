/*
 * Backs the vote editing screen: a RecyclerView adapter holds the vote title and option texts, a
 * picker sets the deadline, and confirm returns title, options and deadline to the caller.
 * initListView must run before confirm or clearData, since both use mList and voteAdapter. A
 * shared-preferences clear flag tells the caller whether to drop its vote: clearData sets it and
 * confirm unsets it.
 */
package com.bralelix.mellevel_teacher.component.notification.viewmodel;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.garrolia.library.utils.HideInputUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notification.adapter.VoteAdapter;
import com.bralelix.mellevel_teacher.databinding.ActivityVoteInfoBinding;
import com.quanevik.appshelf.components.AppHook;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VMVoteInfo {
    private ActivityVoteInfoBinding binding;
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Calendar calendar = Calendar.getInstance(Locale.CHINA);
    private String datetime = "";
    private VoteAdapter voteAdapter;
    private List<String> mList;
    private TimePickerView pvTime;

    public VMVoteInfo(ActivityVoteInfoBinding binding) {
        this.binding = binding;
        // Minute-precision picker; its cancel button shows the no-deadline label instead of a
        // time.
        pvTime = new TimePickerBuilder(AppHook.get().currentActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                datetime = format.format((date.getTime()));
                binding.tvTime.setText(datetime);
            }
        }).setCancelText("无截止时间").setType(new boolean[]{true, true, true, true, true, false}).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvTime.setText("无截止时间");
            }
        }).build();
    }

    public void remind() {
    }

    /**
     * Checks a non-blank trimmed title and then every option, stopping at the first blank one;
     * only after both pass does it return data.
     */
    public void confirm() {
        String title = voteAdapter.getTitle().trim();
        String endTime = null;
        if ("".equals(title)) {
            ToastUtil.shortToast("请输入标题");
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            // Options are trimmed only for this check and are returned as entered, while the title
            // is returned trimmed.
            String option = mList.get(i).trim();
            if ("".equals(option)) {
                ToastUtil.shortToast("选项不能为空");
                return;
            }
        }
        //先隐藏输入法
        HideInputUtils.hideInput(AppHook.get().currentActivity());

        String time = binding.tvTime.getText().toString();
        // The no-deadline label maps to a null end time; any other text is passed through as the
        // deadline.
        if (!"无截止时间".equals(time)) {
            endTime = time;
        }
        SharedPreferencesUtil.voteSetClear(false);
        //将投票数据传回上一页面
        Activity activity = AppHook.get().currentActivity();
        Intent intent = new Intent();
        intent.putExtra("title", title);
        // The cast holds because initListView always creates mList as an ArrayList.
        intent.putStringArrayListExtra("options", (ArrayList<String>) mList);
        intent.putExtra("endTime", endTime);
        activity.setResult(activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Resets the draft to two blank options, an empty title and no deadline, and sets the clear
     * flag so the caller drops its vote even if this screen is left without confirming.
     */
    public void clearData() {
        //清理数据
        mList.clear();
        for (int i = 0; i < 2; i++) {
            mList.add("");
        }
        binding.tvTime.setText("无截止时间"); //设置投票截止时间
        voteAdapter.setTitle("");
        voteAdapter.notifyDataSetChanged();
        SharedPreferencesUtil.voteSetClear(true);
    }

    public void deadline() {
        pvTime.show();
    }

    public void initListView(String voteTitle, List<String> options) {
        // With no options from the caller, the vote starts with two blank ones.
        if (options == null) {
            mList = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                mList.add("");
            }
        } else {
            // Copies the options, so edits in the adapter do not change the caller's list.
            mList = new ArrayList<>();
            mList.addAll(options);
        }
        voteAdapter = new VoteAdapter(voteTitle, mList, binding.myScroll);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppHook.get().currentActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(voteAdapter);

        //设置头部
        View header = LayoutInflater.from(AppHook.get().currentActivity()).inflate(R.layout.item_vote_header, binding.recyclerView, false);
        LinearLayout ll_content = (LinearLayout) header.findViewById(R.id.ll_content);
        // The same padding of 45 pixels is applied on all four sides of the header content and of
        // the footer.
        int padding = 45;
        ll_content.setPadding(padding, padding, padding, padding);
        voteAdapter.setHeaderView(header);
        //设置底部
        View footer = LayoutInflater.from(AppHook.get().currentActivity()).inflate(R.layout.item_vote_footer, binding.recyclerView, false);
        footer.setPadding(padding, padding, padding, padding);
        voteAdapter.setFooterView(footer);
    }

}
