/*
 * Lets the user pick a start and an end time of day on four wheels, an hour wheel and a minute
 * wheel for each. onCreateView reads the "week" channel and "position" from the arguments, styles
 * the dialog window and fills the wheels. Pressing OK joins each hour/minute pair into an "HH:mm"
 * string and checks it with getTimes. Only if the end is later than the start is the dialog
 * dismissed and both strings passed to the registered SelectCallBack. setWeekTime can write such a
 * pair into the channel's first open rule.
 */
package com.bralelix.mellevel_teacher.kotlin.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.view.wheelview.adapter.ArrayWheelAdapter;
import com.garrolia.library.view.wheelview.widget.WheelView;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogSelectTimeBinding;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class SelectTimeDialog extends DialogFragment {
    private FragmentDialogSelectTimeBinding binding;
    private Dialog dialog;
    private VideoSettingDiaLogViewmodle diaLogViewmodle;
    private MonitorChannel monitorChannel;
    /**
     * Index into the open rule's time list that setWeekTime writes to, read from the "position"
     * argument.
     */
    private int position;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_select_time, container, false);
        // Precondition: the fragment must be given an arguments bundle holding a serializable
        // MonitorChannel under "week" and an int under "position".
        monitorChannel = (MonitorChannel) getArguments().getSerializable("week");
        position = getArguments().getInt("position");
        AutoUtils.autoSize(binding.getRoot());
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android requires window features to be requested before the content view is set, so this
        // has to run while the view is still being built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Together with the line above, this keeps an outside tap or the back key from closing the
        // dialog.
        setCancelable(false);
        diaLogViewmodle = new VideoSettingDiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        binding.wheelTime.setWheelAdapter(new ArrayWheelAdapter(getActivity())); // 文本数据源
        binding.wheelTime.setSkin(WheelView.Skin.Holo);
        binding.wheelTime.setWheelData(getDateTime());  // 数据集合
        binding.wheelTime.setWheelSize(5);
        // The hour labels are "00" to "23" in order, so index 7 selects "07", and 5 rows are
        // visible at once.
        binding.wheelTime.setSelection(7);
        setStyle(binding.wheelTime);
        binding.wheelSecond.setWheelAdapter(new ArrayWheelAdapter(getActivity())); // 文本数据源
        binding.wheelSecond.setSkin(WheelView.Skin.Holo);
        binding.wheelSecond.setWheelSize(5);
        binding.wheelSecond.setWheelData(getDateSecond());
        // Index 30 of the minute labels is "30", so the default start is 07:30.
        binding.wheelSecond.setSelection(30);
        setStyle(binding.wheelSecond);
        binding.wheelTime2.setWheelAdapter(new ArrayWheelAdapter(getActivity())); // 文本数据源
        binding.wheelTime2.setSkin(WheelView.Skin.Holo);
        binding.wheelTime2.setWheelData(getDateTime());  // 数据集合
        binding.wheelTime2.setWheelSize(5);
        // The default end hour is "09", which with the minute below gives 09:30.
        binding.wheelTime2.setSelection(9);
        setStyle(binding.wheelTime2);
        binding.wheelSecond2.setWheelAdapter(new ArrayWheelAdapter(getActivity())); // 文本数据源
        binding.wheelSecond2.setSkin(WheelView.Skin.Holo);
        binding.wheelSecond2.setWheelSize(5);
        binding.wheelSecond2.setSelection(30);
        binding.wheelSecond2.setWheelData(getDateSecond());
        setStyle(binding.wheelSecond2);
        RxViewEvent.rxEvent(binding.timeOk, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Builds "HH:mm" from the selected labels, for example "07" and "30" give "07:30".
                String starTime=binding.wheelTime.getSelectionItem()+":"+binding.wheelSecond.getSelectionItem();
                String endTime=binding.wheelTime2.getSelectionItem()+":"+binding.wheelSecond2.getSelectionItem();
                if (getTimes(starTime,endTime)) {
                    // The callback is only invoked when the dialog was still showing, and it runs
                    // after dismiss.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        if (selectCallBack!=null){
                            selectCallBack.time(starTime,endTime);
                        }
                    }
                }
            }
        });
        return binding.getRoot();
    }
    /**
     * Updates begin and end of the entry at position in the first open rule's times. If position
     * is past the end, a new Times is appended instead. For example, with 2 entries and position
     * 5, the new entry lands at index 2. A null or empty list is left untouched.
     */
    private void setWeekTime(int position,String starTime,String endTime) {
        List<MonitorChannel.OpenRule.Times> list = monitorChannel.getOpenRule().get(0).getTimes();
            if (list!=null&&list.size()>0) {
                if (list.size() > position) {
                    list.get(position).setBegin(starTime);
                    list.get(position).setEnd(endTime);
                } else {
                    // Times is an inner class, so it is created through the OpenRule instance that
                    // owns the list.
                    MonitorChannel.OpenRule.Times times = monitorChannel.getOpenRule().get(0).new Times();
                    times.setBegin(starTime);
                    times.setEnd(endTime);
                    list.add(times);
                }
            }
    }


    private void setStyle(WheelView wheel) {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#0288ce");
        style.textColor = Color.GRAY;
        style.selectedTextSize = 20;
        wheel.setStyle(style);
    }

    /**
     * Returns 24 zero-padded labels whose index equals the hour, so setSelection(n) selects hour
     * n.
     */
    private ArrayList<String> getDateTime() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) list.add("0" + i);
            else list.add("" + i);
        }
        return list;
    }

    /**
     * Returns 60 zero-padded labels "00" to "59", where the index equals the minute.
     */
    private ArrayList<String> getDateSecond() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) list.add("0" + i);
            else list.add("" + i);
        }
        return list;
    }
    /**
     * Adds ":00" and parses both times on the same fixed date, so only the time of day counts. For
     * example, "07:30" to "09:30" gives a diff of 7,200,000 ms, logged as 0 days, 2 hours, 0
     * minutes. A diff of zero or less shows a toast and returns false, so a range crossing
     * midnight such as 23:00 to 01:00 is rejected. A parse failure also returns false.
     */
    private boolean getTimes(String starTime,String endTime) {
        boolean falg=true;
        // 计算两个时间的间隔
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = df.parse("2004-03-26 "+starTime+":00");
            Date d2 = df.parse("2004-03-26 "+endTime+":00");
            long diff = d2.getTime() - d1.getTime();
            // Both dates fall on the same day, so the difference is under a day and days is 0
            // here.
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
            long minutes = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);
            Log.e("time",days+"天"+hours+"小时"+minutes+"分");
            if (diff<=0) {
                ShowUtil.showToast(getActivity(), "结束时间不能大于等于开始时间！");
                falg=false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            falg=false;
        }
        return falg;
    }

    /**
     * Receives the chosen start and end as "HH:mm" strings once they pass getTimes.
     */
    public interface SelectCallBack{
        void time(String starTime,String endTime);
    }

    /**
     * Null until setSelectCallBack is called. In that case OK still dismisses the dialog, but
     * nothing is reported.
     */
    private SelectCallBack selectCallBack;

    public void setSelectCallBack(SelectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
    }
}
