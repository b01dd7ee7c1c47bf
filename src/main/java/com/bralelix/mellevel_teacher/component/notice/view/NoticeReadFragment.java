package com.bralelix.mellevel_teacher.component.notice.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.notice.NoticeStateModle;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.notice.adapter.ReadStateAdapter;
import com.bralelix.mellevel_teacher.databinding.FragmentNoticeReadBinding;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;

/**
 * Read statistics for one notice. It fetches them once, then builds two pager tabs: unread first,
 * read second.
 */
public class NoticeReadFragment extends BaseFragment{
    private FragmentManager fragmentManager;
    private FragmentNoticeReadBinding binding;
    private Fragment noticeReadListfragment;
    private Fragment noticeNoReadListfragment;
    private List<Fragment> list;
    private ReadStateAdapter adapter;
    private Bundle bundles;
    private String notice_id = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "notice_id" is sent as-is in the stats request.
        notice_id = getArguments().getString("notice_id");
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notice_read, container, false);
        return viewDataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentNoticeReadBinding) getReferenceDataBinding();
        list = new ArrayList<>();
        fragmentManager = getChildFragmentManager();
        // Both child fragments get this one Bundle. Anything written to it is seen by both.
        bundles = new Bundle();
        noticeReadListfragment = new NoticeReadListfragment();
        noticeNoReadListfragment = new NoticeNoReadListfragment();
        // The pager gets its adapter only after a successful response. A ret other than "0" leaves
        // it without one and shows no error state.
        onLoadingPage();
    }

    public void onLoadingPage() {
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam requestParam = new RequestParam();
        requestParam.setParameter("notice_id", notice_id);
        requestParam.encodeBase64(requestParam.getParameter());
        Observable<ApiResponseNoDataWraper<NoticeStateModle>> listObservable =
                BabyApplication.service().GetSchoolNoticeReadStats(requestParam);
        listObservable.compose(RxFactory.<ApiResponseNoDataWraper<NoticeStateModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<NoticeStateModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response errorResponse) {
                        ProgressDialogUtils.dismissDialog();
                        if (errorResponse != null) {
                            Log.e("response", errorResponse + "/");
                        }
                        getStateController().showError(true);
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<NoticeStateModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        if (schoolModle.getRet().equals("0")) {
                            // Arguments are set before the fragments are given to the adapter.
                            // Each reads "list" in onCreate, and setArguments throws once a
                            // fragment is added and its state saved.
                            bundles.putSerializable("list", schoolModle.getData());
                            noticeReadListfragment.setArguments(bundles);
                            noticeNoReadListfragment.setArguments(bundles);
                            // The add order fixes the tabs: index 0 is unread, index 1 is read.
                            // setCurrentItem(0) therefore opens on unread.
                            list.add(noticeNoReadListfragment);
                            list.add(noticeReadListfragment);
                            adapter = new ReadStateAdapter(fragmentManager, list);
                            binding.vp.setAdapter(adapter);
                            // With only two pages, a limit of 1 keeps the other page alive while
                            // one is shown.
                            binding.vp.setOffscreenPageLimit(1);
                            // With autoRefresh true, the tab titles follow the adapter's page
                            // titles whenever the adapter changes.
                            binding.tab.setupWithViewPager(binding.vp, true);
                            binding.vp.setCurrentItem(0);
                        }
                    }

                });
    }
}
