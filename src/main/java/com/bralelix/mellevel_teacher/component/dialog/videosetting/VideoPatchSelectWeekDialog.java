/*
 * Sets the weekdays on which a group of monitor channels are open. Channel ids come from the
 * "list" argument and the full channel objects from "playerListModle". The day list starts with
 * all seven days selected, and save turns the selected positions into day numbers 1 to 7.
 * onLoadingPage looks up each requested id among the channel objects and builds an entry whose
 * openRule has one rule per selected day. When the channel's first existing rule has time ranges,
 * they are copied into each new rule. The entries are sent as {"channels": [...]}; success posts a
 * refresh event and dismisses the dialog.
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
import com.bralelix.mellevel_teacher.component.dialog.adapter.ListTimeAdapter;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingTimeDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogVideoSelectBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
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

public class VideoPatchSelectWeekDialog extends DialogFragment {
    /**
     * Seven characters, one per day; position i stands for day number i+1 when save reads the
     * list.
     */
    private String week;
    private List<String> list;
    private Dialog dialog;
    private VideoSettingTimeDiaLogViewmodle diaLogViewmodle;
    private FragmentDialogVideoSelectBinding binding;
    private ListTimeAdapter listTimeAdapter;
    /**
     * Full channel objects; only those whose id matches an entry of channelList are sent.
     */
    private List<MonitorChannel> monitorChannelList;
    private ArrayList<String> channelList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_video_select, container, false);
        binding.title.setText("周期");
        AutoUtils.autoSize(binding.getRoot());
        // Every day starts selected, so saving with no changes sends all seven days.
        week = "1111111";
        channelList = getArguments().getStringArrayList("list");
        monitorChannelList= (List<MonitorChannel>) getArguments().getSerializable("playerListModle");
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        diaLogViewmodle = new VideoSettingTimeDiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        diaLogViewmodle.setDialogBack();
        list = new ArrayList<>();
        // Splits the string into one-character entries, giving seven "1" strings that the adapter
        // shows and save reads back.
        for (int i = 0; i < week.length(); i++) {
            list.add(week.charAt(i) + "");
        }
        listTimeAdapter = new ListTimeAdapter(getActivity(), list);
        binding.listTime.setAdapter(listTimeAdapter);
        listTimeAdapter.changeDataSet(false, list);
        RxViewEvent.rxEvent(binding.settingSave, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Positions holding "1" become 1-based day numbers. For example, entries
                // ["1","0","1","1","1","1","0"] give [1,3,4,5,6].
                List<Integer> listStr = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if ("1".equals(list.get(i))) {
                        listStr.add(i + 1);
                    }
                }
                onLoadingPage(listStr);
            }
        });
        return binding.getRoot();
    }

    /**
     * Matches each requested id against every channel by comparing the channel id as text. An id
     * listed twice therefore yields two entries, and an id with no matching channel yields none.
     */
    public void onLoadingPage(List<Integer> weeks) {
        ProgressDialogUtils.showDialog(getActivity());
        List<Map<String, Object>> channels = new ArrayList<>();
        Map<String, Object> map;
        for (int i = 0; i < channelList.size(); i++) {
            for (MonitorChannel channel : monitorChannelList) {
                if (channelList.get(i).equals(channel.getId()+"")) {
                    map = new HashMap<>();
                    map.put("id", Integer.valueOf(channelList.get(i)));
                    map.put("name", channel.getName());
                        List<MonitorChannel.OpenRule> openRule1 = channel.getOpenRule();
                        // Enters only when openRule is non-null and non-empty; a null or empty
                        // list goes to the week-only branch at the end.
                        if (openRule1 != null && (openRule1 == null || openRule1.size() != 0)) {
                            // When the first rule's times is null or empty, each selected day gets
                            // a rule holding only its week number, e.g. [{"week":1},{"week":3}].
                            if ((openRule1.size() > 0 && openRule1.get(0).getTimes() == null) || openRule1.get(0).getTimes().size() == 0) {
                                Log.e("TAG", "第二条");
                                List<Map<String, Object>> rules = new ArrayList<>();
                                for (Integer j : weeks) {
                                    Map<String, Object> rule = new HashMap<>();
                                    rule.put("week", j);
                                    rules.add(rule);
                                }
                                map.put("openRule", rules);
                                channels.add(map);
                            } else if (openRule1.size() > 0 && openRule1.get(0).getTimes().size() > 0) {
                                // Copy the first rule's time ranges to every selected week day
                                List<Map<String, Object>> rules = new ArrayList<>();
                                for (Integer j : weeks) {
                                    Map<String, Object> rule = new HashMap<>();
                                    List<Map<String, Object>> rule2 = new ArrayList<>();
                                    // Only the first rule's ranges are read. With weeks [1,2] and
                                    // a first rule holding one range, two rules are sent, each
                                    // with that same begin/end pair; ranges in later rules are not
                                    // sent.
                                    for (int n = 0; n < openRule1.get(0).getTimes().size(); n++) {
                                        Map<String, Object> rule3 = new HashMap<>();
                                        rule3.put("begin", channel.getOpenRule().get(0).getTimes().get(n).getBegin());
                                        rule3.put("end", channel.getOpenRule().get(0).getTimes().get(n).getEnd());
                                        rule2.add(rule3);
                                    }
                                    rule.put("week", j);
                                    rule.put("times", rule2);
                                    rules.add(rule);
                                }
                                map.put("openRule", rules);
                                channels.add(map);
                            }
                        } else {
                            // A channel with no rules gets week-only rules, in the same shape as
                            // the empty-times branch.
                            Log.e("TAG", "第三条");
                            List<Map<String, Object>> rules = new ArrayList<>();
                            for (Integer j : weeks) {
                                Map<String, Object> rule = new HashMap<>();
                                rule.put("week", j);
                                rules.add(rule);
                            }
                            map.put("openRule", rules);
                            channels.add(map);
                        }
                    }
                }
            }
        // Each entry carries id, name and openRule; with no day selected, openRule is an empty
        // list.
        Map<String, List> map1 = new HashMap<>();
          map1.put("channels", channels);
            String json = new Gson().toJson(map1);
            Log.e("TAG", "json" + json);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, json);
            HttpRetrofitUtils.API().UpdateMonitorChannels(body)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ResponseBody>, ResponseBody>(getActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onHttpSuccess(ResponseBody baseEntity) {
                        ProgressDialogUtils.dismissDialog();
                        // Success posts the refresh event and then dismisses; an error shows its
                        // message and leaves the dialog open.
                        EventBus.getDefault().post(new EventClassMsg("refresh", ""));
                        dismiss();
                    }
                });
        }

    }
