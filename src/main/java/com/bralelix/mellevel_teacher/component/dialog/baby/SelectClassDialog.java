/*
 * Lets the user pick which of the school's classes are bound to one channel, then saves the
 * choice. onCreateView reads the channel from the fragment arguments and makes the dialog untitled
 * and impossible to cancel. It also attaches the class adapter, wires the save button and calls
 * loadData, which fills the adapter with the school's classes. A save tap collects the ticked
 * classes into listStr and list2 and calls addChannelBind. On success the dialog closes and the
 * updated channel object is posted on EventBus.
 */
package com.bralelix.mellevel_teacher.component.dialog.baby;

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
import com.garrolia.library.rx.RxFactory;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.BeanClass;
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

/**
 * 选择班级设置
 */
public class SelectClassDialog extends DialogFragment {
    private FragmentDialogVideoSelectClassBinding binding;
    private Dialog dialog;
    private VideoSettingTimeDiaLogViewmodle diaLogViewmodle;
    /**
     * Upload form of the ticked classes, holding only class ids. It is rebuilt on each save tap
     * and sent as the bindClass parameter, so addChannelBind must run after it is filled.
     */
    private List<ClassListModle.ClassListBeanUp> listStr;
    private List<ClassListModle.ClassListBean> list;
    /**
     * Display form of the ticked classes, with both id and name, which becomes the channel's class
     * list.
     */
    private List<PlayerListModle.ChannelListBean.ClassListBean> list2;
    private ClassListModle.ClassListBeanUp classListBeanUp;
    private ListClassAdapter listTimeAdapter;
    private PlayerListModle.ChannelListBean week;
    private PlayerListModle.ChannelListBean.ClassListBean
            classListBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_video_select_class, container, false);
        AutoUtils.autoSize(binding.getRoot());
        // The "week" argument holds the channel whose classes are set; save reads its channel id
        // and replaces its class list.
        week = (PlayerListModle.ChannelListBean) getArguments().getSerializable("week");
        dialog = getDialog();
        // A fully transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Must happen before the dialog's content view is set, which DialogFragment does after
        // onCreateView returns; asking for a window feature after content is added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Together with the line above this blocks both outside touches and the back key, so the
        // dialog stays open until it is dismissed in code, as after a successful save.
        setCancelable(false);
        diaLogViewmodle = new VideoSettingTimeDiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        diaLogViewmodle.setDialogBack();
        list = new ArrayList<ClassListModle.ClassListBean>();
        listTimeAdapter = new ListClassAdapter(getActivity());
        // The adapter is attached empty; loadData fills it once the class list arrives.
        binding.listTime.setAdapter(listTimeAdapter);
        RxViewEvent.rxEvent(binding.settingSave, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each save tap starts from fresh lists of the ticked classes (isSelect exactly
                // "1"; a null mark counts as not ticked). The week's class list is replaced by
                // list2 before the bind request goes out.
                listStr=new ArrayList<>();
                list2=new ArrayList<>();
                for (BeanClass c : listTimeAdapter.getList()) {
                    if ("1".equals(c.getIsSelect())) {
                        // Each ticked class yields two beans: an id-only one for the request and
                        // an id-plus-name one for the channel. With rows A (id 3, mark "1") and B
                        // (id 5, mark "0"), listStr holds [3] and list2 holds [3 with A's name].
                        classListBeanUp = new ClassListModle.ClassListBeanUp();
                        classListBeanUp.setClass_id(c.getId());
                        listStr.add(classListBeanUp);
                        classListBean = new PlayerListModle.ChannelListBean.ClassListBean();
                        classListBean.setClass_id(c.getId());
                        classListBean.setClass_name(c.getName());
                        list2.add(classListBean);
                    }
                }
                week.setClass_list(list2);
                addChannelBind();
            }
        });
        // Each time the view is created the class list is fetched afresh.
        loadData();
        return binding.getRoot();
    }

    private void loadData() {
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam param = new RequestParam();
        // The school id comes from shared preferences, so the dialog lists the classes of the
        // school saved there, not of one passed in the arguments.
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<ClassListModle>> Observable = BabyApplication.service().getClassList(param);
        Observable.compose(RxFactory.<ApiResponseNoDataWraper<ClassListModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<ClassListModle>>(AppHook.get().currentActivity()) {

            @Override
            public void onHttpError(Response response) {
                ProgressDialogUtils.dismissDialog();
                if (response != null)
                    Log.e("response", response.toString() + "/");
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<ClassListModle> schoolModle) {
                ProgressDialogUtils.dismissDialog();
                // Only ret "0" fills the list; any other ret just closes the progress spinner and
                // leaves the adapter as it was, with no message.
                if (schoolModle.getRet().equals("0")) {
                    List<BeanClass> beans = new ArrayList<>();
                    // Each server class becomes a BeanClass built from name and id, the same
                    // fields the save loop reads back with getName and getId.
                    for (ClassListModle.ClassListBean c : schoolModle.getData().getClass_list()) beans.add(new BeanClass(c.getClass_name(), c.getClass_id()));
                    listTimeAdapter.changeDataSet(false, beans);
                }
            }
        });

    }
    /**
     * 绑定班级
     */
    public void addChannelBind() {
        RequestParam param = new RequestParam();
        // Sends the channel id together with the ticked ids; an empty listStr is still sent when
        // nothing is ticked.
        param.setParameter("channel_id", week.getChannel_id());
        param.setParameter("bindClass", listStr);
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<BaseModle>> Observable = BabyApplication.service().addChannelBind(param);
        Observable.compose(RxFactory.<ApiResponseNoDataWraper<BaseModle>>callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                ProgressDialogUtils.dismissDialog();
                if (response != null)
                    Log.e("response", response.toString() + "/");
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                ProgressDialogUtils.dismissDialog();
                // On success the dialog closes before the channel is posted, so subscribers
                // receive week carrying the class list that was just saved.
                if (schoolModle.getRet().equals("0")) {
                    ShowUtil.showToast(getActivity(),"设置成功");
                    SelectClassDialog.this.dismiss();
                    EventBus.getDefault().post(week);
                } else {
                    ShowUtil.showToast(getActivity(),"设置失败");
                }
            }
        });

    }

}
