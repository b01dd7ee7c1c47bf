/*
 * Lists the children returned by UserGetChildList that have no class, and on a tap moves the
 * chosen child into the class named by the school_id and class_id arguments. onLoadingPage() loads
 * the list and keeps only entries with an empty class_id. onLoadingPage(String) calls
 * ChildIntoClass and closes the dialog on any HTTP success. The dialog is registered on the
 * default EventBus from onCreateView until onDestroyView, so an EventClassMsg with REFRESH_CHILD
 * also starts a join, using the message's channel id as the child id.
 */
package com.bralelix.mellevel_teacher.component.dialog.baby;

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
import android.widget.AdapterView;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.entries.student.ChildInfoModle;
import com.garrolia.library.receiver.EventClassMsg;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.dialog.adapter.SelectChildAdapter;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingTimeDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogSelectChildBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.ui.ViewUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class SelectChildDialog extends DialogFragment {

    private FragmentDialogSelectChildBinding binding;

    private VideoSettingTimeDiaLogViewmodle diaLogViewmodle;
    private Dialog dialog;
    private ArrayList<String> lists;
    private SelectChildAdapter listTimeAdapter;


    /**
     * Rows from the last successful list response whose class_id is empty, rebuilt on each load.
     */
    private ArrayList<ChildInfoModle.ChildListBean> listsClass;
    /**
     * Both ids come from the arguments and are sent unchanged with every ChildIntoClass request.
     */
    private String school_id;
    private String class_id;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_select_child, container, false);
        AutoUtils.autoSize(binding.getRoot());
        school_id = getArguments().getString("school_id");
        class_id = getArguments().getString("class_id");

        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // The user cannot cancel it by tapping outside or pressing back, so it closes only through
        // dismiss() after a join response.
        setCancelable(false);
        diaLogViewmodle = new VideoSettingTimeDiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        diaLogViewmodle.setDialogBack();

        listTimeAdapter = new SelectChildAdapter(getActivity());
        binding.listTime.setAdapter(listTimeAdapter);


        binding.listTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChildInfoModle.ChildListBean childListBean = listTimeAdapter.getItem(position);
                childListBean.getClass_id();
                Log.e("", "");
                // A tap sends the join request for that row's child_id at once.
                onLoadingPage(childListBean.getChild_id());
            }

        });
        onLoadingPage();

        // Must be paired with the unregister in onDestroyView, because greenrobot EventBus throws
        // if the same subscriber registers twice.
        EventBus.getDefault().register(this);

        return binding.getRoot();
    }


    /**
     * Fetches the child list; no parameters are set on the RequestParam before it is encoded and
     * sent.
     */
    public void onLoadingPage() {
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam param = new RequestParam();
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<ChildInfoModle>> httpInterface = BabyApplication.service().UserGetChildList(param);
        httpInterface.compose(RxFactory.callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<ChildInfoModle>>(AppHook.get().currentActivity()) {

            @Override
            public void onHttpError(Response response) {
                ProgressDialogUtils.dismissDialog();
                // HTTP errors only close the progress dialog and log the response, leaving the
                // list as it was.
                if (response != null)
                    Log.e("response", response.toString() + "/");
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<ChildInfoModle> schoolModle) {
                ProgressDialogUtils.dismissDialog();
                // Only a ret of "0" updates the view; any other value leaves the list untouched.
                if (schoolModle.getRet().equals("0")) {
                    // The adapter gets a new, empty ChannelListBean before its rows are replaced.
                    listTimeAdapter.setListClass(new PlayerListModle.ChannelListBean());
                    // keep only children that are not in a class yet
                    listsClass = new ArrayList<ChildInfoModle.ChildListBean>();
                    for (int i = 0; i < schoolModle.getData().getChild_list().size(); i++) {
                        // Example: class_id values "", "12" and "" keep the first and third
                        // children, and the child already in class 12 is left out.
                        if (TextUtils.isEmpty(schoolModle.getData().getChild_list().get(i).getClass_id())) {
                            listsClass.add(schoolModle.getData().getChild_list().get(i));
                        }
                    }
                    // When nothing passes the filter, the list view is hidden and the empty text
                    // is shown instead.
                    if (listsClass.size() > 0)
                        listTimeAdapter.changeDataSet(false, listsClass);
                    else {
                        ViewUtils.hideView(binding.listTime);
                        ViewUtils.showView(binding.emtyTv);
                    }

                }
            }

        });

    }


    /**
     * Runs for every EventClassMsg posted while this dialog is registered; only REFRESH_CHILD
     * starts a join, with getChannel_id used as the child id.
     */
    @Subscribe
    public void onMainEvent(EventClassMsg eventClassMsg) {

        if (eventClassMsg.getMsg().equals("REFRESH_CHILD")) {
            onLoadingPage(eventClassMsg.getChannel_id());
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters so the bus stops delivering events to a fragment whose view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Joins the given child to class_id in school_id. Any HTTP success dismisses the dialog, and a
     * toast appears only when ret is not "0"; on an HTTP error the dialog stays open.
     */
    public void onLoadingPage(String child) {
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam param = new RequestParam();
        param.setParameter("school_id", school_id);
        param.setParameter("child_id", child);
        param.setParameter("class_id", class_id);
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface = BabyApplication.service().ChildIntoClass(param);
        httpInterface.compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {

                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();

                        if (response != null)
                            Log.e("response", response.toString() + "/");
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        if (schoolModle.getRet().equals("0")) {
                            dismiss();
                            // Posted after dismiss() so that listeners can refresh their child
                            // lists once the join has succeeded.
                            EventBus.getDefault().post(new EventMsg("REFRESH_CHILD"));
                        } else {
                            ShowUtil.showToast("失败:" + schoolModle.getDesc());
                            dismiss();
                        }
                    }

                });

    }


}
