/*
 * Binds classes to a single channel, which is passed as the serializable "week" argument. On
 * creation it requests the school's class list. Save gathers the adapter's selected classes into
 * two lists. Entries holding only the class id are sent as bindClass together with the channel id.
 * Entries holding id and name replace the channel's class list, but only after the server answers
 * with ret "0". On that success the dialog shows a toast, dismisses and posts the updated channel
 * on the default EventBus; any other ret shows a failure toast.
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
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.dialog.adapter.ListClassAdapter;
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

public class VideoSelectClassDialog extends DialogFragment {
    private List<ClassListModle.ClassListBean> list;
    private Dialog dialog;
    private VideoSettingTimeDiaLogViewmodle diaLogViewmodle;
    private FragmentDialogVideoSelectClassBinding binding;
    private ListClassAdapter listTimeAdapter;
    /**
     * The channel being edited. Its class list is replaced on a successful save, and this same
     * object is then posted on the EventBus.
     */
    private PlayerListModle.ChannelListBean week;
    /**
     * Request payload: one entry per selected class, carrying only its id.
     */
    private List<ClassListModle.ClassListBeanUp> listStr;
    /**
     * Entries with both id and name, built in the same order as listStr and applied to the channel
     * only after the server accepts.
     */
    private List<PlayerListModle.ChannelListBean.ClassListBean> list2;
    private ClassListModle.ClassListBeanUp classListBeanUp;
    private PlayerListModle.ChannelListBean.ClassListBean classListBean;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_video_select_class, container, false);
        AutoUtils.autoSize(binding.getRoot());
        week= (PlayerListModle.ChannelListBean) getArguments().getSerializable("week");
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        diaLogViewmodle = new VideoSettingTimeDiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        diaLogViewmodle.setDialogBack();
        list = new ArrayList<>();
        listTimeAdapter = new ListClassAdapter(getActivity());
        binding.listTime.setAdapter(listTimeAdapter);
        RxViewEvent.rxEvent(binding.settingSave, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Both lists are recreated on each click, so a repeated save starts from the
                // current selection only.
                listStr = new ArrayList<ClassListModle.ClassListBeanUp>();
                list2 = new ArrayList<PlayerListModle.ChannelListBean.ClassListBean>();
                for (int i = 0; i < listTimeAdapter.getList().size(); i++) {
                    // Selection is read from each adapter item's isSelect flag, where "1" means
                    // selected.
                    if (listTimeAdapter.getList().get(i).getIsSelect().equals("1")){
                        classListBeanUp = new ClassListModle.ClassListBeanUp();
                        classListBean = new PlayerListModle.ChannelListBean.ClassListBean();
                        classListBeanUp.setClass_id(listTimeAdapter.getList().get(i).getId());
                        listStr.add(classListBeanUp);
                        classListBean.setClass_id(listTimeAdapter.getList().get(i).getId());
                        classListBean.setClass_name(listTimeAdapter.getList().get(i).getName());
                        list2.add(classListBean);
                    }
                }
                addChannelBind();
            }
        });
        loadData();
        return binding.getRoot();
    }
    /**
     * Shows the progress dialog and requests the class list for the school id kept in shared
     * preferences, with the parameters passed through RequestParam.encodeBase64. Both outcomes
     * dismiss the progress dialog, and an error response is only logged.
     */
    private void loadData() {
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam param = new RequestParam();
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<ClassListModle>> httpInterface = BabyApplication.service().getClassList(param);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<ClassListModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<ClassListModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                ProgressDialogUtils.dismissDialog();
                if (response != null) {
                    Log.e("response", response.toString() + "/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<ClassListModle> schoolModle) {
                ProgressDialogUtils.dismissDialog();
                if (schoolModle.getRet().equals("0")) {
                }
            }
        });
    }

    /**
     * Sends the channel id together with the selected class ids as bindClass. Any ret other than
     * "0" shows a failure toast and leaves both the dialog and the channel unchanged.
     */
    public void addChannelBind() {
        RequestParam param = new RequestParam();
        param.setParameter("channel_id", week.getChannel_id());
        param.setParameter("bindClass",listStr);
        param.encodeBase64(param.getParameter());
                Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface = BabyApplication.service().addChannelBind(param);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<BaseModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                // An error is only logged, without a toast, so the dialog simply stays open.
                ProgressDialogUtils.dismissDialog();
                if (response != null) {
                    Log.e("response", response.toString() + "/");
                }
            }
            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                ProgressDialogUtils.dismissDialog();
                if (schoolModle.getRet().equals("0")) {
                    // The channel object changes only here, after the server accepts, so a failed
                    // save leaves it as it was.
                    week.setClass_list(list2);
                    ShowUtil.showToast(getActivity(),"设置成功");
                    dismiss();
                    // Posted after dismiss(); subscribers receive the same channel instance
                    // carrying its new class list.
                    EventBus.getDefault().post(week);
                }else {
                    ShowUtil.showToast(getActivity(),"设置失败");
                }
            }
        });
    }

}
