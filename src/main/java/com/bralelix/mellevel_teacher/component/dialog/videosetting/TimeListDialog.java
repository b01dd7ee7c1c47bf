/*
 * Applies one time schedule to several selected channels at once. It receives the full channel
 * list and the selected ids, filters the selected channels, and shows the first of them. On save
 * it copies the times of that first channel's first openRule into every rule of every selected
 * channel. onLoadingPage then posts each channel's id and per-week rules with those times.
 * selectChannelList is shared by the click handler and onLoadingPage, and on success a refresh
 * event is posted and the dialog is dismissed.
 */
package com.bralelix.mellevel_teacher.component.dialog.videosetting;

import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.gson.Gson;
import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.garrolia.library.receiver.EventClassMsg;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogTimeListBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.functions.Action1;

public class TimeListDialog extends DialogFragment {
    private Dialog dialog;
    private VideoSettingDiaLogViewmodle diaLogViewmodle;
    private FragmentDialogTimeListBinding binding;
    private ArrayList<MonitorChannel> monitorChannelList;
    /**
     * Built once in onCreateView in the order of the ids in lists. Its first element is both the
     * channel shown in the layout and the source of the schedule copied to all the others.
     */
    private ArrayList<MonitorChannel> selectChannelList;
    private ArrayList<String> lists;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_time_list, container, false);
        monitorChannelList = (ArrayList<MonitorChannel>) getArguments().getSerializable("playerListModle");
        lists = getArguments().getStringArrayList("list");
        AutoUtils.autoSize(binding.getRoot());
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        diaLogViewmodle = new VideoSettingDiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        //用于记录选择的监控器，需要修改周期
        selectChannelList = new ArrayList<>();
        //将选择的list的摄像头过滤出来，存入selectChannelList中，用于取OpenRule展示
        for (String channelId : lists
                ) {
            // Ids are matched as strings against getId() + "". An id listed twice adds its channel
            // twice, and an id with no match adds nothing. Example: lists ["3","7"] with channel
            // ids 3, 5, 7 gives [3, 7].
            for (int i = 0; i < monitorChannelList.size(); i++) {
                if (channelId.equals(monitorChannelList.get(i).getId() + "")) {
                    selectChannelList.add(monitorChannelList.get(i));
                }
            }

        }
        // Needs at least one match. With none, get(0) throws IndexOutOfBoundsException before the
        // dialog is shown.
        binding.setMonitorChannel(selectChannelList.get(0));
        RxViewEvent.rxEvent(binding.settingSave, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Only the first selected channel's rules are checked here. A null or empty list
                // stops the save with a toast.
                List<MonitorChannel.OpenRule> openRuleList = selectChannelList.get(0).getOpenRule();
                if (null != openRuleList && (openRuleList == null || openRuleList.size() != 0)) {
                    //取到第0个选择器的openRule
                    MonitorChannel.OpenRule openRule = openRuleList.get(0);
                    // Each selected channel is checked in turn. When one without rules is found
                    // the handler returns, but channels earlier in the list have already had
                    // setTimes called on their rules.
                    for (MonitorChannel channel : selectChannelList
                            ) {
                        List<MonitorChannel.OpenRule> openRules = channel.getOpenRule();
                        //取到选择器的openRule，进行空判断
                        if (null == openRules || (openRules != null && openRules.size() == 0)) {
                            //openRules如果是空的话，就弹出个别通道没有设置周期的提示
                            ShowUtil.showToast(getActivity(), "个别通道没有设置周期");
                            return;
                        } else {
                            //openRules如果不是空了话，就循环遍历所有的openRule，并设置
                            for (int i = 0; i < openRules.size(); i++) {
                                // Every rule of the channel, whatever its week, gets the times of
                                // the first rule of the first selected channel. Example: if
                                // channel 3's first rule has times T, then every weekly rule of
                                // channel 7 gets T too.
                                List<MonitorChannel.OpenRule.Times> times = openRule.getTimes();
                                openRules.get(i).setTimes(times);
                            }
                        }
                    }
                    //将数据传入网络请求，并成功后弹框消失，刷新界面
                    onLoadingPage();

                } else {
                    //openRuleList 如果是空的，就弹出来弹出个别通道没有设置周期的提示
                    ShowUtil.showToast(getActivity(), "个别通道没有设置周期");
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * Each selected channel becomes {"id", "name": null, "openRule": [{"week", "times"}…]}. Every
     * rule keeps its own week, and times are again taken from the first rule of the first channel.
     * This relies on the save handler having checked that every selected channel has a non-null
     * rule list, or openRules.size() throws.
     */
    public void onLoadingPage() {
        ProgressDialogUtils.showDialog(getActivity());
        List<Map<String, Object>> channels = new ArrayList<>();
        for (int i = 0; i < selectChannelList.size(); i++) {
            Map<String, Object> channel = new HashMap<>();
            channel.put("id", selectChannelList.get(i).getId().intValue());
            channel.put("name", null);
            List<MonitorChannel.OpenRule> openRules = selectChannelList.get(i).getOpenRule();
            List<Map<String, Object>> ruleList = new ArrayList<>();
            // Fixed to the first selected channel whatever i is, so all channels receive the same
            // times.
            MonitorChannel monitor = selectChannelList.get(0);
            for (int j = 0; j < openRules.size(); j++) {
                Map<String, Object> rule = new HashMap<>();
                rule.put("week", (openRules.get(j)).getWeek());
                rule.put("times", monitor.getOpenRule().get(0).getTimes());
                ruleList.add(rule);
            }
            channel.put("openRule", ruleList);
            channels.add(channel);
        }

        Map<String, List> map = new HashMap<>();
        map.put("channels", channels);

        String json = new Gson().toJson(map);

        Log.e("TAG", "json" + json);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, json);

        HttpRetrofitUtils.API().UpdateMonitorChannels(requestBody)
                .compose(RxFactory.<Response<ResponseBody>>callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ResponseBody>, ResponseBody>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        // On failure the progress dialog is hidden and the error is shown, leaving
                        // this dialog open.
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onHttpSuccess(ResponseBody baseEntity) {
                        ProgressDialogUtils.dismissDialog();
                        // Subscribers reload on "refresh", and only then is the dialog dismissed.
                        EventBus.getDefault().post(new EventClassMsg("refresh", ""));
                        dismiss();
                    }
                });
    }
}
