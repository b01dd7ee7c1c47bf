/*
 * Builds the kindergarten home screen: a title, a banner and the list driven by
 * KindergartenViewModle. initComponents binds the view model to the layout and its RecyclerView,
 * registers with JMessageClient and EventBus, and then calls onRefresh. onRefresh updates the view
 * model with the current count and writes the school name with a grant-based suffix into the
 * title. loadData then merges a banner request and a school-stats request into one subscription.
 * Banner data fills two banner views whose taps open WebViewActivity, while stats data re-notifies
 * the view model. count is raised only by "REFRESH_VIDEO_MANAGER" events and is passed on every
 * notifyData call.
 */
package com.bralelix.mellevel_teacher.component.baby.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.im.android.api.JMessageClient;

import com.google.gson.Gson;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.BabyService;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.home.BannerListModle;
import com.garrolia.library.entries.home.SchoolInfoStatsModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.view.GuideView;
import com.mellevel.webviewlib.WebViewActivity;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.home.adapter.BannerAdapter;
import com.bralelix.mellevel_teacher.component.home.viewModle.KindergartenViewModle;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.databinding.FragmentHomeKindergatenBinding;
import com.bralelix.mellevel_teacher.yby.widget.banner.BannerLayout;
import com.bralelix.mellevel_teacher.yby.widget.banner.adapter.adapter.WebBannerAdapter;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import rx.Observable;

public class KindergartenHomeFragment extends BaseFragment {
    private FragmentHomeKindergatenBinding binding;
    private KindergartenViewModle kindergartenViewModle;
    private Gson gson = new Gson();
    private GuideView guideView;

    private Handler handler = new Handler();
    /**
     * Counts the "REFRESH_VIDEO_MANAGER" events handled by this instance, starting at 0.
     */
    private int count = 0;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_kindergaten, container, false);
        return binding;
    }

    @Override
    protected void initComponents(View container, Bundle savedInstanceState) {
        super.initComponents(container, savedInstanceState);
        binding = (FragmentHomeKindergatenBinding) getReferenceDataBinding();
        kindergartenViewModle = new KindergartenViewModle();
        binding.setKindergartenViewModle(kindergartenViewModle);
        kindergartenViewModle.setRecycleView(binding.kindRy);
        // JMessageClient delivers to the receiver's onEvent methods; here that is the empty
        // onEvent(Object).
        JMessageClient.registerEventReceiver(this);
        EventBus.getDefault().register(this);
        // Runs last, because it needs the binding and the view model set just above.
        onRefresh();
    }

    public void onRefresh() {
        kindergartenViewModle.notifyData(count);
        // With no stored school name, the title keeps its previous text, but the data still
        // reloads.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getSchoolName(AppHook.getApp()))) {
            String schoolName = SharedPreferencesUtil.getSchoolName(AppHook.getApp());
            // Grant "2" gives "SchoolName(ChildName)"; any other grant appends the label that
            // ClassViewModle.getGrant returns for it.
            if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("2")) {
                schoolName += "(" + SharedPreferencesUtil.getChildName(AppHook.getApp()) + ")";
            } else {
                schoolName += "(" + ClassViewModle.getGrant(SharedPreferencesUtil.getGrant(AppHook.getApp())) + ")";
            }
            binding.tvTitle.setText(schoolName);
            binding.tvTitle.setFocusable(true);
        }
        loadData();
    }

    private void loadData() {

        RequestParam bannerParam = new RequestParam();
        bannerParam.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        // Encoded only after its one parameter, school_id, has been set.
        bannerParam.encodeBase64(bannerParam.getParameter());

        RequestParam param = new RequestParam();
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        param.setParameter("child_id", SharedPreferencesUtil.getChildId(AppHook.getApp()));
        param.setParameter("user_grant", SharedPreferencesUtil.getGrant(AppHook.getApp()));
        // The stats request adds child and grant to school_id before encoding.
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<BannerListModle>> AppBannerList =
                BabyApplication.service().GetAppBannerList(bannerParam);

        Observable<ApiResponseNoDataWraper<SchoolInfoStatsModle>> schoolInfoStats =
                BabyApplication.service().GetSchoolInfoStats(param);

        // merge forwards each response as it arrives, in either order, to one subscriber.
        // onHttpSuccess therefore runs once per emitted response and tells them apart by the type
        // of getData().
        Observable.merge(AppBannerList, schoolInfoStats).compose(RxFactory.<Object>callerSchedulers()).subscribe(new HttpAction<Object>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(retrofit2.Response response) {
                // Failures are only logged, so the banner and title keep their previous content.
                if (response != null)
                    Log.e("response", response.toString() + "/");
            }

            @Override
            public void onHttpSuccess(Object response) {
                ApiResponseNoDataWraper<Object> model = (ApiResponseNoDataWraper) response;
                // Only a ret of "0" is handled; responses with any other ret value are ignored.
                if (model.getRet().equals("0")) {
                    if (model.getData() instanceof BannerListModle) {
                        BannerListModle modle = (BannerListModle) model.getData();

                        // With an empty or null banner list, neither banner view is touched.
                        if (modle.getBanner_list() != null && modle.getBanner_list().size() > 0) {
                            // Pages rotate every 2000 ms.
                            binding.rollPage.setPlayDelay(2000);

                            binding.rollPage.setAdapter(new BannerAdapter(AppHook.get().currentActivity(), modle.getBanner_list()));

                            List<String> list = new ArrayList<>();
                            if (modle.getBanner_list() != null) {
                                for (BannerListModle.BannerListBean media : modle.getBanner_list()) {
                                    // For example, image id 7 gives BabyService.file_url +
                                    // "GetFile?file_id=7".
                                    list.add(BabyService.file_url + "GetFile?file_id=" + media.getImage_id());
                                }
                            }
                            final WebBannerAdapter webBannerAdapter = new WebBannerAdapter(getActivity(), list);
                            // The beans are stored alongside the URL list built from the same
                            // banner list, so a tap position indexes both.
                            webBannerAdapter.setData(modle.getBanner_list());
                            webBannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    if (webBannerAdapter.getData() != null) {
                                        List<BannerListModle.BannerListBean> modle = (List<BannerListModle.BannerListBean>) webBannerAdapter.getData();
                                        // A null or empty URL makes the tap do nothing.
                                        if (!android.text.TextUtils.isEmpty(modle.get(position).getUrl())) {
                                            Intent intent = new Intent(AppHook.get().currentActivity(), WebViewActivity.class);
                                            intent.putExtra("url", modle.get(position).getUrl());
                                            AppHook.get().currentActivity().startActivity(intent);
                                        }
                                    }
                                }
                            });

                            binding.recycler.setMoveSpeed(0.7f);
                            binding.recycler.setAdapter(webBannerAdapter);
                            // Deferring with post starts auto-play only after the view has handled
                            // the new adapter.
                            binding.recycler.post(new Runnable() {
                                @Override
                                public void run() {
                                    binding.recycler.setAutoPlaying(true);
                                }
                            });
                        }
                    } else {
                        // Any successful response without BannerListModle data reaches this branch
                        // and refreshes the view model with the current count.
                        SchoolInfoStatsModle modle = (SchoolInfoStatsModle) model.getData();
                        kindergartenViewModle.notifyData(count);
                    }


                }
            }
        });


    }


    public void onEvent(Object o) {
    }


    @Subscribe
    public void onMainEvent(EventMsg eventMsg) {
        // Reruns the whole refresh: the title, notifyData and both requests.
        if (eventMsg.getMsg().equals("REFRESH_HOME_TRUE")) {
            onRefresh();
        }
    }

    /**
     * Sticky delivery lets a "REFRESH_VIDEO_MANAGER" posted before this view existed still bump
     * count. removeStickyEvent then clears only this event, leaving other sticky events pending.
     * This subscriber also receives ordinary posts, so it alone handles "REFRESH_VIDEO_MANAGER".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent2(EventMsg eventMsg) {
        if (eventMsg.getMsg().equals("REFRESH_VIDEO_MANAGER")) {
            // For example, after two such events count is 2, and that value is passed here and in
            // every later refresh.
            count++;
            kindergartenViewModle.notifyData(count);
            EventBus.getDefault().removeStickyEvent(eventMsg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the two registrations made in initComponents.
        EventBus.getDefault().unregister(this);
        JMessageClient.unRegisterEventReceiver(this);
    }

}
