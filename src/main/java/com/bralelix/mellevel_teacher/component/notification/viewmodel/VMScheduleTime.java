/*
 * Backs the publish-schedule screen: it shows the publish time and two reminder choices, lets the
 * user change them with pickers, and returns them to the caller on confirm. Reminder choices are
 * kept as two parallel lists, one of labels and one of minute counts, that initTipsTimeData fills.
 * confirm returns the time exactly as displayed, together with the two minute values.
 */
package com.bralelix.mellevel_teacher.component.notification.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bralelix.mellevel_teacher.databinding.ActivityScheduleTimeBinding;
import com.quanevik.appshelf.components.AppHook;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VMScheduleTime {
    private ActivityScheduleTimeBinding binding;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Calendar calendar = Calendar.getInstance(Locale.CHINA);
    private String datetime = "";
    private TimePickerView pvTime;
    private List<String> mListTips = new ArrayList<>();
    private List<Integer> mListTime = new ArrayList<>();
    private Integer beforetime;
    private Integer aftertime;

    public VMScheduleTime(ActivityScheduleTimeBinding binding, String publishTime, Integer beforetime, Integer aftertime) {
        this.binding = binding;
        // Must run before the indexOf lookups below, which need both lists filled.
        initTipsTimeData();
        this.beforetime = beforetime;
        this.aftertime = aftertime;
        // Maps a minute count to its label index: 60 gives index 2 and the label "1小时". Values
        // must be one of the listed counts, because indexOf returns -1 otherwise and get(-1)
        // throws IndexOutOfBoundsException.
        int beforeIndex = mListTime.indexOf(beforetime);
        int afterIndex = mListTime.indexOf(aftertime);
        this.binding.tvBeforeTipsTime.setText(mListTips.get(beforeIndex));
        this.binding.tvAfterTipsTime.setText(mListTips.get(afterIndex));
        this.binding.tvTime.setText(publishTime);
        // Built once here and shown on demand by chooseTime; a selection writes the formatted time
        // into the label.
        pvTime = new TimePickerBuilder(AppHook.get().currentActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                datetime = format.format((date.getTime()));
                VMScheduleTime.this.binding.tvTime.setText(datetime);
            }
        }).setCancelText("立即发布").setType(new boolean[]{true, true, true, true, true, false}).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button puts the immediate-publish text back into the label.
                VMScheduleTime.this.binding.tvTime.setText("立即发布");
            }
        }).build();
    }

    /**
     * Index i of both lists describes the same choice: index 1 pairs "0.5小时" with 30 and index 7
     * pairs "24小时" with 1440.
     */
    private void initTipsTimeData() {
        mListTips.add("不提醒");
        mListTips.add("0.5小时");
        mListTips.add("1小时");
        mListTips.add("2小时");
        mListTips.add("3小时");
        mListTips.add("6小时");
        mListTips.add("12小时");
        mListTips.add("24小时");
        mListTime.add(0);
        mListTime.add(30);
        mListTime.add(60);
        mListTime.add(120);
        mListTime.add(180);
        mListTime.add(360);
        mListTime.add(720);
        mListTime.add(1440);

    }

    public void finishGoBack() {
        AppHook.get().finishActivity();
    }

    public void confirm() {
        Activity activity = AppHook.get().currentActivity();
        Intent intent = new Intent();
        // Sends whatever the label shows, which is either a formatted time or the
        // immediate-publish text.
        intent.putExtra("publishTime", binding.tvTime.getText());
        intent.putExtra("beforeTips", beforetime);
        intent.putExtra("afterTips", aftertime);
        activity.setResult(activity.RESULT_OK, intent);
        activity.finish();
    }

    public void chooseTime() {
        pvTime.show();
    }

    public void beforeTips() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AppHook.get().currentActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picked index selects from both lists, so the label and the stored minute
                // count stay paired.
                binding.tvBeforeTipsTime.setText(mListTips.get(options1));
                beforetime = mListTime.get(options1);
            }
        }).build();
        pvOptions.setPicker(mListTips);
        pvOptions.show();
    }

    public void afterTips() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AppHook.get().currentActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                binding.tvAfterTipsTime.setText(mListTips.get(options1));
                aftertime = mListTime.get(options1);
            }
        }).build();
        pvOptions.setPicker(mListTips);
        pvOptions.show();
    }

}
