/*
 * Edits one monitor channel's name and saves it back to the server. On creation it reads the
 * channel from the arguments, binds it to the layout and view model, and starts a request for the
 * school's channel list so the channel's current openRule can be captured. The save button checks
 * that the name is not empty and then calls onLoadingPage. onLoadingPage posts the id, name and
 * captured openRule as JSON, and on success it broadcasts a refresh event and closes the dialog.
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
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogVideoSetBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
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

/**
 * <p/>单个摄像头设置
 * <p/>
 */
public class SingleVideoSettingDialog extends DialogFragment {
    private Dialog dialog;
    private VideoSettingDiaLogViewmodle diaLogViewmodle;
    private FragmentDialogVideoSetBinding binding;
    private MonitorChannel monitorChannel;
    private ArrayList<String> lists;
    /**
     * Set only by the getOpenRule response. It stays null until that response arrives, and also if
     * the request fails or no channel id matches. onLoadingPage sends whatever it holds at the
     * moment of the click.
     */
    private List<MonitorChannel.OpenRule> openRule = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_video_set, container, false);
        AutoUtils.autoSize(binding.getRoot());
        // The channel arrives as a Serializable under the key "list". Arguments must be set and
        // must hold a MonitorChannel, otherwise getArguments or the cast throws.
        monitorChannel = (MonitorChannel) getArguments().getSerializable("list");
        dialog = getDialog();
        // Transparent background, no title bar, and both outside-touch and back-button cancelling
        // disabled, so the dialog closes only when code calls dismiss, as the save success path
        // does.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        diaLogViewmodle = new VideoSettingDiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        binding.setMonitorChannel(monitorChannel);
        // Started before any save can run. It is asynchronous, so a very quick save may still see
        // openRule as null.
        getOpenRule();
        RxViewEvent.rxEvent(binding.nameSave, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The check reads from the same MonitorChannel object that is bound to the layout,
                // so it sees whatever name that object holds at click time.
                if (TextUtils.isEmpty(monitorChannel.getName())) {
                    ShowUtil.showToast(getActivity(), "通道名称不能为空");
                } else {
                    onLoadingPage();
                }
            }
        });
        return binding.getRoot();
    }

    private void getOpenRule() {
        // The school id is stored as a string and parsed here, so a non-numeric stored value
        // throws NumberFormatException.
        Integer schooldIdn = Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(AppHook.get().currentActivity()));
        HttpRetrofitUtils.API().GetMonitorChannels(schooldIdn, null, 0)
                .compose(RxFactory.<Response<ListMoudle<MonitorChannel>>>callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ListMoudle<MonitorChannel>>, ListMoudle<MonitorChannel>>(AppHook.get().currentActivity()) {

                    @Override
                    public void onHttpError(String errorMsg) {
                    }

                    @Override
                    public void onHttpSuccess(ListMoudle<MonitorChannel> listMoudle) {
                        // 找到当前通道，保存其openRule
                        List<MonitorChannel> monitorChannels = listMoudle.items;
                        for (MonitorChannel channel : monitorChannels
                                ) {
                            Integer id = channel.getId();
                            // Ids are compared by Integer value. The first match wins because of
                            // the break, and a channel with a null id throws here.
                            if (id.equals(monitorChannel.getId())) {
                                openRule = channel.getOpenRule();
                                break;
                            }
                        }
                    }
                });
    }

    public void onLoadingPage() {
        ProgressDialogUtils.showDialog(getActivity());
        // Builds the body {"channels":[{"id":…,"name":…,"openRule":…}]} with a single entry.
        // TimeListDialog uses the same wrapper for several channels.
        List<Map<String, Object>> channels = new ArrayList<>();
        Map<String, Object> channel = new HashMap<>();
        channel.put("id", monitorChannel.getId().intValue());
        channel.put("name", monitorChannel.getName());
        // The fetched openRule goes back with the new name, so the request carries the schedule as
        // it was last fetched.
        channel.put("openRule", openRule);
        channels.add(channel);

        Map<String, List> map = new HashMap<>();
        map.put("channels", channels);

        String json = new Gson().toJson(map);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, json);

        HttpRetrofitUtils.API().UpdateMonitorChannels(requestBody)
                .compose(RxFactory.<Response<ResponseBody>>callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ResponseBody>, ResponseBody>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        // On failure the progress dialog is hidden and the error is shown, and
                        // this dialog stays open so the save can be tried again.
                        Log.e("TAG", "失败" + errorMsg);
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onHttpSuccess(ResponseBody baseEntity) {
                        Log.e("TAG", "成功");
                        ProgressDialogUtils.dismissDialog();
                        // The "refresh" event lets EventBus subscribers reload channel data. The
                        // dismiss comes after it, so the dialog closes only after a successful
                        // update.
                        EventBus.getDefault().post(new EventClassMsg("refresh", ""));
                        dismiss();
                    }
                });
    }
}
