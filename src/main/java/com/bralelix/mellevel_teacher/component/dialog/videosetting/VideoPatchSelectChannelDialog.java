/*
 * Assigns channels in a batch to the classes whose ids arrive in the arguments. loadData fetches
 * the school's live channel list and fills the adapter. The "all" button toggles every item's
 * selection flag, and the save button collects the channel ids of items flagged "1". onLoadingPage
 * then sends the class ids and channel ids to SetChannelOpenClassBatch. A response with ret "0"
 * broadcasts a refresh event and closes the dialog.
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

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.entries.school.ChannelOpenModle;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.receiver.EventClassMsg;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.dialog.adapter.ListChannelAdapter;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingTimeDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogVideoSelectClassBinding;
import com.quanevik.appshelf.components.AppHook;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;

public class VideoPatchSelectChannelDialog extends DialogFragment {
    private Dialog dialog;
    private VideoSettingTimeDiaLogViewmodle diaLogViewmodle;
    private FragmentDialogVideoSelectClassBinding binding;
    private ListChannelAdapter listTimeAdapter;
    private List<ClassListModle.ClassListBean> list;
    /**
     * Class ids passed in by the caller under "list". They are sent unchanged as classList.
     */
    private ArrayList<String> lists;
    /**
     * Rebuilt from the adapter's flags on every save click. onLoadingPage reads it, so it must be
     * filled before that call.
     */
    private ArrayList<String> listsChannel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_video_select_class, container, false);
        AutoUtils.autoSize(binding.getRoot());
        lists = getArguments().getStringArrayList("list");
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        diaLogViewmodle = new VideoSettingTimeDiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        diaLogViewmodle.setDialogBack();
        list = new ArrayList<>();
        listTimeAdapter = new ListChannelAdapter(getActivity());
        // The adapter is attached before loadData runs, so the response always has a list to fill.
        binding.listTime.setAdapter(listTimeAdapter);
        RxViewEvent.rxEvent(binding.all, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The button's own label holds the toggle state. The label "全选" means select
                // everything next, and any other label means clear everything. Example: with 5
                // items, the first click sets all five flags to "1" and changes the label, and the
                // second click sets them back to "0".
                if (binding.all.getText().toString().equals("全选")) {
                    for (int i = 0; i < listTimeAdapter.getList().size(); i++) {
                        listTimeAdapter.getList().get(i).setIsSelect("1");
                    }
                    binding.all.setText("取消");
                } else {
                    for (int i = 0; i < listTimeAdapter.getList().size(); i++) {
                        listTimeAdapter.getList().get(i).setIsSelect("0");
                    }
                    binding.all.setText("全选");
                }
            }
        });
        RxViewEvent.rxEvent(binding.settingSave, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                listsChannel = new ArrayList<>();
                // Collects the channel_id of every item whose flag is exactly "1", and an item
                // with a null flag throws at equals. With nothing selected, onLoadingPage still
                // runs and sends an empty channelList.
                for (int i = 0; i < listTimeAdapter.getList().size(); i++) {
                    if (listTimeAdapter.getList().get(i).getIsSelect().equals("1")) {
                        listsChannel.add(listTimeAdapter.getList().get(i).getChannel_id());
                    }
                }
                onLoadingPage();
            }
        });
        loadData();
        return binding.getRoot();
    }

    public void loadData() {
        ProgressDialogUtils.showDialog(getActivity());
        //请求getLiveList，数据代入PlayerListModel
        RequestParam param = new RequestParam();
        // Every parameter is set before encodeBase64 is called, the same order onLoadingPage
        // follows.
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<PlayerListModle>> httpInterface =
                BabyApplication.service().getLiveList(param);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<PlayerListModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<PlayerListModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                ProgressDialogUtils.dismissDialog();
                if (null != response) {
                    Log.e("response", response.toString() + "/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<PlayerListModle> schoolModle) {
                ProgressDialogUtils.dismissDialog();
                // Only ret "0" fills the adapter. Any other ret leaves it unchanged without a
                // message, after the progress dialog has already been hidden.
                if (schoolModle.getRet().equals("0")) {
                    listTimeAdapter.changeDataSet(false, schoolModle.getData().getChannel_list());
                }
            }
        });
    }

    public void onLoadingPage() {
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam param = new RequestParam();
        // classList and channelList are sent as the id string lists. tab always carries the fixed
        // value "tab".
        param.setParameter("classList", lists);
        param.setParameter("channelList", listsChannel);
        param.setParameter("tab", "tab");
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(getActivity()));
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<ChannelOpenModle>> httpInterface =
                BabyApplication.service().SetChannelOpenClassBatch(param);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<ChannelOpenModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<ChannelOpenModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                ProgressDialogUtils.dismissDialog();
                if (null != response) {
                    Log.e("response", response.toString() + "/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<ChannelOpenModle> schoolModle) {
                ProgressDialogUtils.dismissDialog();
                // A ret other than "0" hides the progress dialog but keeps this dialog open with
                // no message. Only "0" posts the refresh event and dismisses.
                if (schoolModle.getRet().equals("0")) {
                    EventBus.getDefault().post(new EventClassMsg("refresh", ""));
                    dismiss();
                }
            }
        });
    }

}
