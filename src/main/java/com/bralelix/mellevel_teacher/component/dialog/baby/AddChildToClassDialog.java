/*
 * Places a child into the class whose id arrives as the class_id argument. The child is chosen
 * from the list returned by getSelfChilds. onCreateView builds a dialog the user cannot cancel,
 * fetches that list, keeps only the entries with classId 0 and wires each row tap to the add
 * request. The same add request can also come from ClassViewModle, which holds this dialog as its
 * static callback from onCreateView until onDestroyView clears it. A successful add posts a
 * REFRESH_CHILD EventMsg and asks AppHook to finish an activity.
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
import com.garrolia.library.api.BaseEntity;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.yby.util.network.module.KidMoudle;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.adapter.AddChildToClassAdapter;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingTimeDiaLogViewmodle;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogSelectChildBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.yby.util.network.BaseObserver;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.ui.ViewUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class AddChildToClassDialog extends DialogFragment implements ClassViewModle.CallBack {

    private FragmentDialogSelectChildBinding binding;

    private VideoSettingTimeDiaLogViewmodle diaLogViewmodle;
    private Dialog dialog;
    private ArrayList<String> lists;
    private AddChildToClassAdapter listTimeAdapter;

    /**
     * Children from the last list response whose classId is 0. It is rebuilt on every successful
     * load and handed to the adapter.
     */
    private ArrayList<KidMoudle> listsClass;
    /**
     * Target class for every add request, read once from the arguments; a missing key gives the
     * Bundle default of 0.
     */
    private Integer class_id;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_select_child, container, false);
        AutoUtils.autoSize(binding.getRoot());
        class_id = getArguments().getInt("class_id");

        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Requesting no title works here because DialogFragment has not yet set the dialog's
        // content view during onCreateView, and the feature must be requested before any content
        // exists.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touch-outside and back-press cancelling are both turned off, so the user cannot close
        // the dialog by tapping outside it or pressing back.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        diaLogViewmodle = new VideoSettingTimeDiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        diaLogViewmodle.setDialogBack();

        listTimeAdapter = new AddChildToClassAdapter(getActivity());
        binding.listTime.setAdapter(listTimeAdapter);

        binding.listTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KidMoudle childListBean = listTimeAdapter.getItem(position);
                Log.e("", "");
                // Tapping a row sends the add request for that child's id at once, with no
                // confirmation step.
                onLoadingPage(childListBean.id);
            }

        });
        // Starts the list fetch; the adapter stays empty until onSuccees fills it.
        onLoadingPage();

        // Makes this dialog ClassViewModle's static callback so that callBack can start adds.
        // onDestroyView must reset it to null, or the view model would keep a reference to a
        // destroyed fragment.
        ClassViewModle.setCallBack(this);


        return binding.getRoot();
    }


    /**
     * Fetches the children and shows the ones without a class; the overload that takes an Integer
     * does the add. The progress dialog shown here is dismissed in each of the three observer
     * callbacks.
     */
    public void onLoadingPage( ) {
        ProgressDialogUtils.showDialog(getActivity());

        //请求添加孩子列表
        HttpRetrofitUtils.API().getSelfChilds().compose(RxFactory.<YResultMoudle<ListMoudle<KidMoudle>>>callerSchedulers())
                .subscribe(new BaseObserver<ListMoudle<KidMoudle>>() {
                    @Override
                    protected void onSuccees(YResultMoudle<ListMoudle<KidMoudle>> t) {
                        ProgressDialogUtils.dismissDialog();

                        List<KidMoudle> list = new ArrayList<>();
                        // Only an errCode of 0 rebuilds the list; any other code skips the rebuild
                        // in this method.
                        if (t.errCode == 0) {
                            if (t != null && t.data != null && t.data.items != null && t.data.items.size() != 0) {
                                list.addAll(t.data.items);
                            } else {
                                // An empty or missing item list only raises a toast, after which
                                // the loop below finds no rows and the empty view is shown.
                                ToastUtil.shortToast("没有孩子");
                            }
                            // keep only children that are not in a class yet
                            listsClass = new ArrayList<KidMoudle>();
                            for (int i = 0; i < list.size(); i++) {
                                // Example: items with classId 0, 5 and 0 leave two rows, because
                                // the child already in class 5 is dropped.
                                if (TextUtils.isEmpty(list.get(i).classId + "") || list.get(i).classId == 0) {
                                    listsClass.add(list.get(i));
                                }
                            }
                            // When no row passes the filter, the list is hidden and the empty text
                            // is shown in its place, and the adapter is not updated.
                            if (listsClass.size() > 0) {
                                listTimeAdapter.changeDataSet(false, listsClass);
                            } else {
                                ViewUtils.hideView(binding.listTime);
                                ViewUtils.showView(binding.emtyTv);
                            }

                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        ProgressDialogUtils.dismissDialog();
                        ToastUtil.shortToast("请确认网络状态，稍后再试");
                    }

                    @Override
                    protected void onCodeError(YResultMoudle<ListMoudle<KidMoudle>> t) throws Exception {
                        ProgressDialogUtils.dismissDialog();
                        super.onCodeError(t);
                        ToastUtil.shortToast(t.errMsg);
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the static callback set in onCreateView, so later ClassViewModle calls do not
        // reach a detached dialog.
        ClassViewModle.setCallBack(null);
    }


    /**
     * Adds the given child to class_id. The progress dialog is dismissed in onCompleted or
     * onError, since RxJava 1 ends a stream with exactly one of the two.
     */
    public void onLoadingPage(Integer child) {
        ProgressDialogUtils.showDialog(getActivity());

        HttpRetrofitUtils.API().AddChildToClass(child, class_id).compose(RxFactory.<ApiResponseNoDataWraper<BaseEntity>>callerSchedulers())
                .subscribe(new Observer<ApiResponseNoDataWraper<BaseEntity>>() {

                    @Override
                    public void onCompleted() {
                        ProgressDialogUtils.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProgressDialogUtils.dismissDialog();
                        ToastUtil.shortToast("添加失败");
                    }

                    @Override
                    public void onNext(ApiResponseNoDataWraper<BaseEntity> baseModle) {

                        // A ret of "0" means success. Putting the constant first also sends a null
                        // ret to the else branch, which shows the server's desc text.
                        if ("0".equals(baseModle.getRet())) {
                            ToastUtil.shortToast("添加成功");
                            // Lets REFRESH_CHILD listeners reload their child lists; the event is
                            // posted before AppHook finishes the activity.
                            EventBus.getDefault().post(new EventMsg("REFRESH_CHILD"));
                            AppHook.get().finishActivity();
                        } else {
                            ToastUtil.shortToast(baseModle.getDesc());
                        }

                    }
                });

    }


    @Override
    public void callBack(int channelId) {
        // The channelId from ClassViewModle is used directly as the child id for an add into
        // class_id.
        onLoadingPage(channelId);
    }
}
