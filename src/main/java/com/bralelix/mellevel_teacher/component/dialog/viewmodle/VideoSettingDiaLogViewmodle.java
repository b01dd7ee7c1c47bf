/*
 * Turns video-channel schedule data into display text, checks and submits one channel's open-time
 * settings, and opens the child dialogs that edit weeks, classes and time ranges. It works on two
 * data shapes. PlayerListModle.ChannelListBean holds a seven-character weekday flag string and
 * four fixed time slots. MonitorChannel holds a list of open rules, each with its own list of time
 * ranges; display, lookup and delete read only the first rule's ranges, while addWeekStr writes to
 * every rule. Shared state is the dialog (set only by the Dialog constructor), the weekday label
 * map (filled by the no-argument constructor, or lazily by getWeek), the last SelectTimeDialog and
 * the batch list.
 */
package com.bralelix.mellevel_teacher.component.dialog.viewmodle;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.dialog.videosetting.TimeListDialog;
import com.bralelix.mellevel_teacher.component.dialog.videosetting.VideoPatchSelectClassDialog;
import com.bralelix.mellevel_teacher.component.dialog.videosetting.VideoPatchSelectWeekDialog;
import com.bralelix.mellevel_teacher.component.dialog.videosetting.VideoSelectClassDialog;
import com.bralelix.mellevel_teacher.component.dialog.videosetting.VideoSelectWeekDialog;
import com.bralelix.mellevel_teacher.kotlin.dialog.SelectTimeDialog;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import rx.Observable;

public class VideoSettingDiaLogViewmodle {
    /**
     * Null when the no-argument constructor was used, so the dismiss helpers do nothing in that
     * case and setDialogBack needs the Dialog constructor.
     */
    private Dialog dialog;
    /**
     * Maps the 0-based weekday index as a string to its label, with "0" for Monday and "6" for
     * Sunday. getWeeks and getOpenRules both look labels up here.
     */
    private Map<String, String> map;
    private SelectTimeDialog selectTimeDialog;

    public VideoSettingDiaLogViewmodle(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only this constructor fills the label map. The Dialog constructor leaves it null until
     * getWeek first runs.
     */
    public VideoSettingDiaLogViewmodle() {
        map = new HashMap<>();
        map.put("0", "周一");
        map.put("1", "周二");
        map.put("2", "周三");
        map.put("3", "周四");
        map.put("4", "周五");
        map.put("5", "周六");
        map.put("6", "周日");
    }

    /**
     * Reads po as one flag per character, where a '1' at index i selects the weekday at key i. For
     * example "1010000" gives the Monday and Wednesday labels joined with a comma.
     */
    public String getWeeks(String po) {
        String Str = "";
        if (po != null && po.length() > 0) {
            for (int i = 0; i < po.length(); i++) {

                if ((po.charAt(i) + "").equals("1")) {

                    if (!Str.equals("")) {
                        Str += ",";
                    }
                    Str += getWeek(i + "");
                }
            }

        }
        // No '1' found, including a null or empty po, yields the placeholder text. open compares
        // against that exact string to detect an empty week choice.
        if (Str.equals("")) {
            Str = "请添加播放时间";
        }
        // Runs after the join, so all seven flags set is shown as the single every-day label
        // instead of seven names.
        if("1111111".equals(po)){
            Str = "每天";
        }
        return Str;
    }


    /**
     * Rebuilds the map when this instance came from the Dialog constructor. A key outside "0".."6"
     * returns null.
     */
    public String getWeek(String position) {
        if (map == null) {
            map = new HashMap<>();
            map.put("0", "周一");
            map.put("1", "周二");
            map.put("2", "周三");
            map.put("3", "周四");
            map.put("4", "周五");
            map.put("5", "周六");
            map.put("6", "周日");
        }
        return map.get(position);
    }

    /**
     * 拼接开放的星期
     */
    public String getOpenRules(MonitorChannel channelBean) {
        List<MonitorChannel.OpenRule> openRule = channelBean.getOpenRule();
        StringBuilder builder = new StringBuilder("");
        if (openRule != null && openRule.size() > 0) {
            for (int i = 0; i < openRule.size(); i++) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                String week = getWeek(openRule.get(i).getWeek());
                builder.append(week);
            }
        }
        String openRules = builder.toString();
        if("".equals(openRules)){
            openRules = "请添加播放时间";
        }
        // Any list of exactly seven rules is shown as every day, without checking which weekdays
        // they hold.
        if(openRule != null && openRule.size() == 7){
            openRules = "每天";
        }

        return openRules;
    }

    /**
     * Uses a 1-based index, unlike the string overload: 1 is Monday and 7 is Sunday. Any other
     * value yields an empty string.
     */
    private String getWeek(int pos) {
        String s = "";
        switch (pos) {
            case 1:
                s = "周一";
                break;
            case 2:
                s = "周二";
                break;
            case 3:
                s = "周三";
                break;
            case 4:
                s = "周四";
                break;
            case 5:
                s = "周五";
                break;
            case 6:
                s = "周六";
                break;
            case 7:
                s = "周日";
                break;
        }
        return s;
    }

    /**
     * Non-empty slots time1 to time4 are joined with commas, with none at the end.
     * With time1 "08:00" and time4 "10:00" the result is "08:00,10:00".
     */
    public String setTimeStr(PlayerListModle.ChannelListBean week) {
        String str = "";
        if (!TextUtils.isEmpty(week.getTime1())) {
            str += week.getTime1() + ",";
        }
        if (!TextUtils.isEmpty(week.getTime2())) {
            str += week.getTime2() + ",";
        }
        if (!TextUtils.isEmpty(week.getTime3())) {
            str += week.getTime3() + ",";
        }
        if (!TextUtils.isEmpty(week.getTime4())) {
            str += week.getTime4();
        } else if (str.endsWith(",")) {
            str = str.substring(0, str.length() - 1);
        }
        if (str.equals("")) {
            str = "暂未设置";
        }
        return str;
    }


    /**
     * Only the first open rule's ranges are shown, each as "begin-end" and joined by commas. For
     * example 08:00–09:00 and 14:00–15:00 become "08:00-09:00,14:00-15:00". An empty result
     * becomes the not-set placeholder.
     */
    public String setTimeStr(MonitorChannel week) {
        StringBuilder builder = new StringBuilder("");
        List<MonitorChannel.OpenRule> openRule = week.getOpenRule();
        if (openRule != null && openRule.size() > 0) {
            List<MonitorChannel.OpenRule.Times> times = openRule.get(0).getTimes();
            if (times != null && times.size() > 0) {
                for (int i = 0; i < times.size(); i++) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(times.get(i).getBegin()).append("-").append(times.get(i).getEnd());
                }
            }
        }
        String time = builder.toString();
        if("".equals(time)){
            time = "暂未设置";
        }
        return time;
    }

    /**
     * Dismisses only a dialog that is present and showing. backClick behaves the same way.
     */
    public void dismissClick() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void backClick() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Catches the back key and dismisses the dialog itself. Returning true consumes the key, so
     * the dialog's default back handling does not run.
     */
    public void setDialogBack() {
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //keyCode就是那个键对应的代码，会返回布尔值
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //隐藏
                    dialog.dismiss();
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
    }


    /**
     * Validates in a fixed order and shows only the first failure: the channel name, then the week
     * flags (through getWeeks' placeholder), then whether all four time slots are empty.
     */
    public void open(PlayerListModle.ChannelListBean week) {
        if (TextUtils.isEmpty(week.getChannel_name())) {
            ShowUtil.showToast(AppHook.getApp(), "通道名称不能为空");
        } else if (getWeeks(week.getWeek()).equals("请添加播放时间")) {
            ShowUtil.showToast(AppHook.getApp(), "播放的星期不能为空");
        } else if (TextUtils.isEmpty(week.getTime1()) && TextUtils.isEmpty(week.getTime2()) && TextUtils.isEmpty(week.getTime3()) && TextUtils.isEmpty(week.getTime4())) {
            ShowUtil.showToast(AppHook.getApp(), "通道时段不能为空");
        } else {
            RequestParam param = new RequestParam();
            param.setParameter("channel_id", week.getChannel_id() + "");
            param.setParameter("channel_name", week.getChannel_name() + "");
            // The raw flag string is sent as is, not the labels built by getWeeks.
            param.setParameter("openWeek", week.getWeek());
            if (week.isOpen()) {
                param.setParameter("open", "1");
            } else {
                param.setParameter("open", "0");
            }
            param.setParameter("time1", week.getTime1());
            param.setParameter("time2", week.getTime2());
            param.setParameter("time3", week.getTime3());
            param.setParameter("time4", week.getTime4());

            // Encodes the collected parameters before the request is built from param, so every
            // setParameter call must come before this line.
            param.encodeBase64(param.getParameter());
            Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface = BabyApplication.service().setChannelOpenTime(param);
            httpInterface
                    .compose(RxFactory.<ApiResponseNoDataWraper<BaseModle>>callerSchedulers())
                    .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
                        @Override
                        public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                            ProgressDialogUtils.dismissDialog();
                            // Ret "0" is success and leaves the current activity through
                            // onBackPressed. "-10021" is reported as a duplicate time range. Any
                            // other code shows the server's desc text.
                            if (schoolModle.getRet().equals("0")) {
                                AppHook.get().currentActivity().onBackPressed();
                            } else if (schoolModle.getRet().equals("-10021")) {
                                ShowUtil.showToast(AppHook.getApp(), "时间段重复");
                            } else {
                                ShowUtil.showToast(AppHook.getApp(), schoolModle.getDesc());
                            }
                        }

                        @Override
                        public void onHttpError(Response response) {
                            ProgressDialogUtils.dismissDialog();
                            if (response != null) {
                                Log.e("response", response.toString() + "/");
                            }
                        }
                    });
        }
    }


    public void save() {
        backClick();
    }

    /**
     * Passes the bean to the week picker under the "week" argument key. The class picker below
     * uses the same key with a different fragment tag.
     */
    public void playerSetting(PlayerListModle.ChannelListBean week) {
        VideoSelectWeekDialog videoSelectTimeDialog = new VideoSelectWeekDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("week", week);
        videoSelectTimeDialog.setArguments(bundle);
        videoSelectTimeDialog.show(AppHook.get().currentActivity().getFragmentManager(), "videoSelectTimeDialog");
    }

    public void playerPermissSetting(PlayerListModle.ChannelListBean week) {
        VideoSelectClassDialog videoSelectTimeDialog = new VideoSelectClassDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("week", week);
        videoSelectTimeDialog.setArguments(bundle);
        videoSelectTimeDialog.show(AppHook.get().currentActivity().getFragmentManager(), "videoSelectClassDialog");
    }


    /**
     * Class names are joined with commas in list order. A null or empty class list gives the
     * not-set placeholder.
     */
    public String getClassname(PlayerListModle.ChannelListBean channelListBean) {
        String str = "";
        if (channelListBean.getClass_list() != null && channelListBean.getClass_list().size() > 0) {
            for (PlayerListModle.ChannelListBean.ClassListBean classListBean : channelListBean.getClass_list()) {
                if (!str.equals("")) {
                    str += ",";
                }
                str += classListBean.getClass_name();
            }
        } else {
            str = "暂未设置";
        }
        return str;
    }

    /**
     * Same joining as the other overload, but reads MonitorChannel's classes and their name field.
     */
    public String getClassname(MonitorChannel channelListBean) {
        StringBuilder builder = new StringBuilder("");
        if (channelListBean.getClasses() != null && channelListBean.getClasses().size() > 0) {
            for (MonitorChannel.Classes classListBean : channelListBean.getClasses()) {
                if(builder.length() > 0){
                    builder.append(",");
                }
                builder.append(classListBean.getName());
            }
        } else {
            builder.append("暂未设置");
        }

        return builder.toString();
    }


    /**
     * position is boxed to an Integer so it can travel as a Serializable argument together with
     * the bean.
     */
    public void timeSetting(PlayerListModle.ChannelListBean week, int position) {
        selectTimeDialog = new SelectTimeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("week", week);
        bundle.putSerializable("position", position);
        selectTimeDialog.setArguments(bundle);
        selectTimeDialog.show(AppHook.get().currentActivity().getFragmentManager(), "selectTimeDialog");
    }

    /**
     * True only when all four slots are filled, which means no slot is free.
     */
    public boolean isTime(PlayerListModle.ChannelListBean channelBean) {
        if (!TextUtils.isEmpty(channelBean.getTime1())
                && !TextUtils.isEmpty(channelBean.getTime2())
                && !TextUtils.isEmpty(channelBean.getTime3())
                && !TextUtils.isEmpty(channelBean.getTime4())) {
            return true;
        }
        return false;
    }

    /**
     * i is 1-based from 1 to 4, and any other value clears nothing. Every delete flag is reset
     * afterwards, so no slot stays marked for deletion.
     */
    public void delete(int i, PlayerListModle.ChannelListBean channelBean) {
        switch (i) {
            case 1:
                channelBean.setTime1("");
                break;
            case 2:

                channelBean.setTime2("");
                break;
            case 3:

                channelBean.setTime3("");
                break;
            case 4:

                channelBean.setTime4("");

                break;
        }
        channelBean.setDelete1(false);
        channelBean.setDelete2(false);
        channelBean.setDelete3(false);
        channelBean.setDelete4(false);
    }

    /**
     * i is a 0-based index into the first rule's ranges, and an index at or past the end is
     * ignored. notifyChange lets bound views redraw after the list changes.
     */
    public void delete(int i, MonitorChannel channelBean) {
        if(channelBean !=null && channelBean.getOpenRule().size() > 0){
            List<MonitorChannel.OpenRule.Times> times = channelBean.getOpenRule().get(0).getTimes();
            if(i < times.size()){
                times.remove(i);
            }
        }

        channelBean.notifyChange();
    }

    /**
     * Toggles the flag for slot i (1 to 4) and clears the other three, so at most one slot is
     * marked at a time. Any other i leaves all flags unchanged.
     */
    public void isDeleteClick(int i, PlayerListModle.ChannelListBean channelBean) {
        switch (i) {
            case 1:
                if (channelBean.isDelete1()) {
                    channelBean.setDelete1(false);
                } else {
                    channelBean.setDelete1(true);
                }
                channelBean.setDelete2(false);
                channelBean.setDelete3(false);
                channelBean.setDelete4(false);
                break;
            case 2:
                channelBean.setDelete1(false);
                if (channelBean.isDelete2()) {
                    channelBean.setDelete2(false);
                } else {
                    channelBean.setDelete2(true);
                }
                channelBean.setDelete3(false);
                channelBean.setDelete4(false);
                break;
            case 3:
                channelBean.setDelete1(false);

                channelBean.setDelete2(false);
                if (channelBean.isDelete3()) {
                    channelBean.setDelete3(false);
                } else {
                    channelBean.setDelete3(true);
                }
                channelBean.setDelete4(false);
                break;
            case 4:
                channelBean.setDelete1(false);
                channelBean.setDelete2(false);
                channelBean.setDelete3(false);
                if (channelBean.isDelete4()) {
                    channelBean.setDelete4(false);
                } else {
                    channelBean.setDelete4(true);
                }
                break;
        }
    }

    /**
     * Only logs the new switch state.
     */
    public void bindSwitch(boolean s) {
        Log.e("onCheckedChanged",s + "");
    }

    /**
     * Forwards every switch change to bindSwitch.
     */
    public CompoundButton.OnCheckedChangeListener onCheckedChanged = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            bindSwitch(b);
        }
    };

    /**
     * 判断两个时间段是否重叠，时间格式为 yyyy-MM-dd HH:mm:ss
     */
    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Any parse failure returns false, meaning no overlap. Ranges that only touch count as
     * overlapping. For 10:00–11:00 against 11:00–12:00, the fourth test holds because 11:00 is
     * after 10:00 and not after 11:00.
     */
    private static boolean isOverlap(String startdate1, String enddate1, String startdate2, String enddate2) {
        Date date1S = null;
        Date date1E = null;
        Date date2S = null;
        Date date2E = null;
        try {
            date1S = format.parse(startdate1);
            date1E = format.parse(enddate1);
            date2S = format.parse(startdate2);
            date2E = format.parse(enddate2);
        } catch (ParseException e) {
            return false;
        }
        // Each pair of tests checks whether one range's start falls inside the other range.
        // Together they cover a start in either range.
        if ((date1S.getTime() >= date2S.getTime() && date1S.getTime() < date2E.getTime()) ||
                (date1S.getTime() > date2S.getTime() && date1S.getTime() <= date2E.getTime()) ||
                (date2S.getTime() >= date1S.getTime() && date2S.getTime() < date1E.getTime()) ||
                (date2S.getTime() > date1S.getTime() && date2S.getTime() <= date1E.getTime())) {
            return true;
        }
        return false;
    }

    /**
     * Sets the button to the state it reports, so the click has no other effect.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            compoundButton.setChecked(b);
        }
    };

    public void click(int po, boolean checked) {
        Log.e("po", po + "po" );
    }

    /**
     * A null or empty week becomes the "none" placeholder; anything else is returned unchanged.
     */
    public String getWeekStr(String week) {
        if(week == null || week.equals("") ){
            return "无";
        }else{
            return week;
        }
    }

    /**
     * Returns the pos-th range (0-based) of the first rule as "begin-end". A missing channel, rule
     * or list, or a pos past the end, gives the "none" placeholder. For example, pos 2 with two
     * ranges gives the placeholder.
     */
    public String setTime(MonitorChannel week, int pos) {
        String s = "无";
        if(week != null){
            if(week.getOpenRule() != null && week.getOpenRule().size() > 0){
                if(week.getOpenRule().get(0).getTimes() != null && week.getOpenRule().get(0).getTimes().size() > 0){
                    if(week.getOpenRule().get(0).getTimes().size() > pos){
                        MonitorChannel.OpenRule.Times times = week.getOpenRule().get(0).getTimes().get(pos);
                        return times.getBegin() +"-"+ times.getEnd();
                    }
                }else if(week.getOpenRule().get(0).getTimes() == null){
                    return s;
                }
            }
        }
        return s;

    }

    /**
     * The callback writes into week, which is also passed to the picker dialog. The same range is
     * applied to every open rule in turn. position is the index being edited: an existing index is
     * replaced and a larger one appends.
     */
    public void addWeekStr(MonitorChannel week, final int position) {
        Log.e("TAG", "点击" + position );
        //时间
        selectTimeDialog = new SelectTimeDialog();
        selectTimeDialog.setSelectCallBack(new SelectTimeDialog.SelectCallBack() {
            @Override
            public void time(String start, String end) {
                Log.e("TAG", "==" + start + end);
                // With no rules at all, nothing is written and the user is asked to set the weekly
                // period first.
                List<MonitorChannel.OpenRule> openRule = week.getOpenRule();
                if (openRule != null && openRule.size() > 0) {
                    for (int i = 0; i < openRule.size(); i++) {
                        if (week.getOpenRule().get(i).getTimes() != null && week.getOpenRule().get(i).getTimes().size() > 0) {

                            //原来的时段集合
                            List<MonitorChannel.OpenRule.Times> times = week.getOpenRule().get(i).getTimes();

                            //判断输入时间段是不是跟原来的时间段重复
                            if (times != null && times.size() > 0) {


                                //选择的时间
                                Integer selectbeginHour = Integer.valueOf(start.substring(0, 2));
                                // Hours and minutes are read at fixed offsets 0–2 and 3–5, so
                                // start, end and every stored bound must begin with "HH:mm". Each
                                // is then compared as minutes since midnight.
                                Integer selectbeginMinute = Integer.valueOf(start.substring(3, 5));
                                Integer selectendHour = Integer.valueOf(end.substring(0, 2));
                                Integer selectendtMinute = Integer.valueOf(end.substring(3, 5));
                                //判断原来的时间段跟选择的时间段是否重复

                                for (int j = 0; j < times.size(); j++) {

                                    //点击的条目，替换为选择的时间段
                                    if(j == position){
                                        // The entry at position is not compared. It is overwritten
                                        // with the selected range after the loop.
                                    }else{
                                        String Begin = times.get(j).getBegin();//原来的开始时间
                                        String Eed = times.get(j).getEnd();//原来的结束时间
                                        //当前选择的时间段跟原来的时间段之间的判断
                                        Integer beginHour = Integer.valueOf(Begin.substring(0, 2));
                                        Integer beginMinute = Integer.valueOf(Begin.substring(3, 5));
                                        Integer endHour = Integer.valueOf(Eed.substring(0, 2));
                                        Integer endMinute = Integer.valueOf(Eed.substring(3, 5));
                                        // The three tests below flag three cases. The first is an
                                        // identical range. The second is a selected start strictly
                                        // inside an existing range. The third is a selected end
                                        // after the existing start while the selected start is
                                        // before the existing end.
                                        Log.e("TAG", "原开始时间" + beginHour + beginMinute );
                                        Log.e("TAG", "原结束时间" + endHour + endMinute );

                                        // Example: existing 08:00–09:00 is 480–540. A selection of
                                        // 08:30–10:00 is 510–600, and 510 lies between 480 and
                                        // 540, so it conflicts. A selection of 09:00–10:00 is
                                        // 540–600, which fails every test because 540 is not below
                                        // 540, so touching ranges are allowed.
                                        if ((selectbeginHour*60 + selectbeginMinute == (beginHour*60 + beginMinute) && selectendHour*60 + selectendtMinute == (endHour*60 + endMinute))
                                                || (selectbeginHour*60+ selectbeginMinute < endHour*60+ endMinute && selectbeginHour*60+ selectbeginMinute > beginHour*60+ beginMinute)||

                                        (selectendHour*60+ selectendtMinute > beginHour*60+ beginMinute && selectbeginHour*60+ selectbeginMinute < endHour*60+ endMinute)) {
                                            ToastUtil.shortToast("时间段重复请重新添加");

                                            // The return leaves the whole callback. Rules earlier
                                            // in the loop keep their update, and later rules are
                                            // not touched.
                                            return;
                                        }
                                    }

                                }

                                    //找到将要去保存的选择的时间
                                    if(times.size() > position){
                                        times.get(position).setBegin(start);
                                        times.get(position).setEnd(end);
                                    }else{
                                        MonitorChannel.OpenRule.Times time = week.getOpenRule().get(i).new Times();
                                        time.setBegin(start);
                                        time.setEnd(end);
                                        times.add(time);
                                    }

                            } else {

                                MonitorChannel.OpenRule.Times time = week.getOpenRule().get(i).new Times();
                                time.setBegin(start);
                                time.setEnd(end);
                                times.add(time);
                            }
                        } else if (week.getOpenRule().get(i).getTimes() != null && week.getOpenRule().get(i).getTimes().size() == 0 || week.getOpenRule().get(i).getTimes() == null) {
                            MonitorChannel.OpenRule openRule1 = week.getOpenRule().get(i);
                            List<MonitorChannel.OpenRule.Times> timesList = new ArrayList<>();
                            MonitorChannel.OpenRule.Times time = week.getOpenRule().get(i).new Times();
                            time.setBegin(start);
                            time.setEnd(end);
                            timesList.add(time);
                            openRule1.setTimes(timesList);
                        }
                        // Runs once per rule, so bound views update after each rule changes.
                        week.notifyChange();
                    }
                }else{
                    ToastUtil.shortToast("请先设置周期");
                }


            }
        });
        Bundle bundle = new Bundle();

        bundle.putSerializable("week", week);
        bundle.putSerializable("position", position);
        selectTimeDialog.setArguments(bundle);
        selectTimeDialog.show(AppHook.get().currentActivity().getFragmentManager(), "selectTimeDialog");
    }
    /**
     * Rebuilt on every update call and handed to the chosen batch dialog as its "list" argument.
     */
    private ObservableArrayList<String> list;
    /**
     * 批量设置
     * @param type  1 班级设置  2 周设置  其他 时间段设置
     */
    public void update(String channel, String type) {
        // type must be non-null, because equals is called on it. The list always holds just the
        // one channel passed in.
        list = new ObservableArrayList<>();
        list.add(channel);
        if(type.equals("1")){
            VideoPatchSelectClassDialog videoPatchSelectClassDialog = new VideoPatchSelectClassDialog();
            Bundle bundle = new Bundle();

            bundle.putSerializable("list", list);
            videoPatchSelectClassDialog.setArguments(bundle);
            videoPatchSelectClassDialog.show(AppHook.get().currentActivity().getFragmentManager(), "videoPatchSelectClassDialog");

        }else if(type.equals("2")){
            VideoPatchSelectWeekDialog videoSelectTimeDialog = new VideoPatchSelectWeekDialog();
            Bundle bundle = new Bundle();

            bundle.putSerializable("list", list);
            videoSelectTimeDialog.setArguments(bundle);
            videoSelectTimeDialog.show(AppHook.get().currentActivity().getFragmentManager(), "videoSelectTimeDialog");

        }else{
            // Any type other than "1" or "2" opens the time-range list.
            TimeListDialog timeListDialog = new TimeListDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", list);
            timeListDialog.setArguments(bundle);
            timeListDialog.show(AppHook.get().currentActivity().getFragmentManager(), "timeListDialog");
        }
    }

    /**
     * view must be a TextView. Only "1" counts as selected; any other value, including null, is
     * treated as unselected, so the item becomes "1" and is highlighted. A selected item turns
     * back to "0" with a white background.
     */
    public void setCheck(View view, BeanClass beanClass) {
        TextView tv = (TextView) view;

        if("1".equals(beanClass.getIsSelect())){
            beanClass.setIsSelect("0");
            tv.setBackgroundColor(AppHook.get().currentActivity().getResources().getColor(R.color.white));
        }else{
            beanClass.setIsSelect("1");
            tv.setBackgroundColor(AppHook.get().currentActivity().getResources().getColor(R.color.ff9800));

        }
    }
    /**
     * Same toggle and colours as setCheck, for a second binding point.
     */
    public void setChecks(View view, BeanClass beanClass) {
        TextView tv = (TextView) view;

        if("1".equals(beanClass.getIsSelect())){
            beanClass.setIsSelect("0");
            tv.setBackgroundColor(AppHook.get().currentActivity().getResources().getColor(R.color.white));
        }else{
            beanClass.setIsSelect("1");
            tv.setBackgroundColor(AppHook.get().currentActivity().getResources().getColor(R.color.ff9800));

        }
    }

}
