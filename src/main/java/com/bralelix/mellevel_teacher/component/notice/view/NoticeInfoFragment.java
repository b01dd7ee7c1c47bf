/*
 * Shows one notice's details. The notice bean passed in the arguments is bound to the layout. A
 * request carrying its notice_id is sent through UpdateSchoolNotice behind a progress dialog. The
 * read-state and setting views appear only when the notice's creator id equals the stored user id.
 * The bean is read in onCreate, so it is in place before initComponentsData binds it and reads its
 * fields.
 */
package com.bralelix.mellevel_teacher.component.notice.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.notice.NoticeModle;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.databinding.FragmentNoticeInfoBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.ui.ViewUtils;

import retrofit2.Response;

import rx.Observable;

public class NoticeInfoFragment extends BaseFragment {
    private FragmentNoticeInfoBinding binding;
    /**
     * Set once in onCreate from the "noticeListBean" argument; later steps dereference it without
     * a null check.
     */
    private NoticeModle.NoticeListBean noticeListBean;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle holding a serializable NoticeModle.NoticeListBean under
        // "noticeListBean"; with no bundle, getArguments() returns null and this line throws.
        noticeListBean = (NoticeModle.NoticeListBean) getArguments().getSerializable("noticeListBean");
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notice_info, container, false);
        return viewDataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentNoticeInfoBinding) getReferenceDataBinding();
        binding.setNoticeListBean(noticeListBean);
        // The request is sent each time the view is set up, so reopening the details sends it
        // again.
        loadData(noticeListBean.getNotice_id());
        // The creator id is the receiver of equals, so a null creator id would throw here; a
        // viewer whose stored id differs sees neither view.
        if (noticeListBean.getCreater_id().equals(SharedPreferencesUtil.getId(AppHook.getApp()))) {
            ViewUtils.showView(binding.videoSetting);
            ViewUtils.showView(binding.readState);

        } else {
            ViewUtils.hideView(binding.readState);
            ViewUtils.hideView(binding.videoSetting);
        }
    }

    private void loadData(String notice_id) {
        // Shown before the request; both callbacks dismiss it, so a completed call closes the
        // dialog on either path.
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam requestParam = new RequestParam();
        requestParam.setParameter("notice_id", notice_id);
        requestParam.encodeBase64(requestParam.getParameter());
        Observable<ApiResponseNoDataWraper<BaseModle>> listObservable =
                BabyApplication.service().UpdateSchoolNotice(requestParam);
        listObservable.compose(RxFactory.<ApiResponseNoDataWraper<BaseModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response errorResponse) {
                        ProgressDialogUtils.dismissDialog();
                        // The error response can be null, so it is logged only when present.
                        if (errorResponse != null) {
                            Log.e("response", errorResponse + "/");
                        }

                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        if (schoolModle.getRet().equals("0")) {
                        }
                    }


                });
    }


}
