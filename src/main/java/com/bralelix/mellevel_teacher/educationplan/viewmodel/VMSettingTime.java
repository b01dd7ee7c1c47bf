/*
 * Backs the screen for picking a task's time window, choosing between a default mode and a custom
 * start/end range shown in two text views. setBinding must run before setIntent, because setIntent
 * writes to the binding to restore a previous choice. The picker methods only change the text
 * views. The isDefault flag, flipped by setCustom and setDefault, decides what confirm reads.
 * confirm packs the result under the three public keys, returns it to the current activity and
 * finishes it.
 */
package com.bralelix.mellevel_teacher.educationplan.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivitySettingTimeBinding;
import com.quanevik.appshelf.components.AppHook;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VMSettingTime {

    public static final String TIMEKEY = "timeKey";
    public static final String TIMESTART = "timeStart";
    public static final String TIMEEND = "timeEnd";

    /**
     * Set by setBinding; every other method reads views through it, so none may run before
     * setBinding.
     */
    ActivitySettingTimeBinding binding;

    private String timeKey = "";
    private String timeStart = null;
    private String timeEnd = null;
    /**
     * Minute precision matches the pickers, which hide the seconds column; confirm returns the
     * text views' strings in this form.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    /**
     * Starts true, so confirm with no toggle returns the default mode and null times.
     */
    private boolean isDefault = true;

    public void setBinding(ActivitySettingTimeBinding bind) {
        this.binding = bind;
        binding.tvStartTime.setText(format.format(new Date()));
        // This placeholder marks "no end chosen"; confirm rejects it by exact string comparison,
        // so the two literals must stay identical.
        bind.tvEndTime.setText("请选择结束时间");
    }

    public void setIntent(Intent intent) {
        // With a null intent the fields and views keep the values from setBinding.
        if (intent != null) {
            timeKey = intent.getStringExtra(TIMEKEY);
            timeStart = intent.getStringExtra(TIMESTART);
            timeEnd = intent.getStringExtra(TIMEEND);
            if ("自定义".equals(timeKey)) {
                setCustom();
                // Restores the stored range only when both ends are present; otherwise the custom
                // mode shows the values from setBinding.
                if (!TextUtils.isEmpty(timeStart) && !TextUtils.isEmpty(timeEnd)) {
                    binding.tvStartTime.setText(timeStart);
                    binding.tvEndTime.setText(timeEnd);
                }
            } else {
                setDefault();
                binding.tvStartTime.setText(format.format(new Date()));
                binding.tvEndTime.setText("请选择结束时间");
            }
        }
    }

    public void confirm() {
        if (isDefault) {
            timeKey = "默认(及时发布、当日完成)";
            // Default mode carries no range, so null extras are sent.
            timeStart = null;
            timeEnd = null;
        } else {
            timeKey = "自定义";
            timeStart = binding.tvStartTime.getText().toString();
            timeEnd = binding.tvEndTime.getText().toString();
            // In custom mode the start view always holds a time, so in practice this blocks only
            // an unpicked end; the activity stays open.
            if (TextUtils.isEmpty(timeStart) || TextUtils.isEmpty(timeEnd) || "请选择结束时间".equals(timeEnd)) {
                ToastUtil.shortToast("请选择时间");
                return;
            }
        }
        Intent intent = new Intent();
        intent.putExtra(TIMEKEY, timeKey);
        intent.putExtra(TIMESTART, timeStart);
        intent.putExtra(TIMEEND, timeEnd);
        // Assumes the current activity is the one that started this screen, since it receives the
        // result and is finished.
        Activity activity = AppHook.get().currentActivity();
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void setStartTime() {
        TimePickerView pvTime = new TimePickerBuilder(AppHook.get().currentActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                binding.tvStartTime.setText(format.format(date.getTime()));
            }
        })
                .setCancelText("取消")
                .setType(new boolean[]{true, true, true, true, true, false})
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling the start picker resets the start to the current time rather
                        // than keeping the previous pick.
                        binding.tvStartTime.setText(format.format(new Date()));
                    }
                })
                .build();
        pvTime.show();
    }


    public void setEndTime() {
        TimePickerView pvTime = new TimePickerBuilder(AppHook.get().currentActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                binding.tvEndTime.setText(format.format(date.getTime()));
            }
        })
                .setCancelText("取消")
                .setType(new boolean[]{true, true, true, true, true, false})
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling restores the placeholder, so confirm in custom mode will
                        // reject until an end is picked again.
                        binding.tvEndTime.setText("请选择结束时间");
                    }
                })
                .build();
        pvTime.show();
    }


    public void setCustom() {
        isDefault = false;
        binding.ivDefault.setImageResource(R.mipmap.iv_edu_unselect);
        binding.ivCustom.setImageResource(R.mipmap.iv_edu_select);
        // Enables the start and end rows only in custom mode.
        binding.tvStart.setEnabled(true);
        binding.tvEnd.setEnabled(true);
    }

    public void setDefault() {
        isDefault = true;
        binding.ivDefault.setImageResource(R.mipmap.iv_edu_select);
        binding.ivCustom.setImageResource(R.mipmap.iv_edu_unselect);
        binding.tvStart.setEnabled(false);
        binding.tvEnd.setEnabled(false);
    }
}
