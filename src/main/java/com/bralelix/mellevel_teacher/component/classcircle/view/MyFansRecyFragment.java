/*
 * Paged list of the stored user's fans. Each page is fetched with GetUserFans using the base
 * class's page number and page size, plus the last total count the server reported. Results pass
 * back into the pull-to-refresh base class. Server errors and non-"0" return codes show the error
 * state, while a zero total on the first page shows the empty view. Tapping a fan opens that
 * person's detail screen through PersonalHookActivity.
 */
package com.bralelix.mellevel_teacher.component.classcircle.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.component.BasePullRefreshRecyclerFragment;
import com.garrolia.library.entries.user.FansInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.classcircle.adapter.MyFansItemAdapter;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

/**
 * @Description: 我的粉丝列表
 */

public class MyFansRecyFragment extends BasePullRefreshRecyclerFragment<MyFansItemAdapter, FansInfoModle.ItemsBean> {
    private MyFansItemAdapter adapter;
    /**
     * Total item count sent with each request. It is -1 until the first successful response, then
     * holds the server's latest total.
     */
    private int totalInt = -1;
    private Bundle bundle;
    Observable<ApiResponseNoDataWraper<FansInfoModle>> httpInterface = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter = new MyFansItemAdapter();
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapters, View view, int position) {
                bundle = new Bundle();
                // The tapped fan's id goes into the bundle under "id", which
                // PersonalDetailFragment receives inside PersonalHookActivity.
                bundle.putInt("id", adapter.getItem(position).getId());
                PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), PersonalDetailFragment.class.getName(), "", bundle);
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMainEvent(EventMsg msg) {
    }

    @Override
    public void onLoadingPage(final int currentPage, int pageSize, final boolean forceUpdate) {
        // The page number and page size come straight from the base class, together with the
        // stored id and the last known total.
        httpInterface = BabyApplication.service().GetUserFans(SharedPreferencesUtil.getNId(), currentPage, pageSize, totalInt);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<FansInfoModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<FansInfoModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response model) {
                        ProgressDialogUtils.dismissDialog();
                        if (model != null) {
                            Log.e("response", model.toString() + "/");
                        }
                        // A failed request shows the error state rather than completing the load
                        // with an empty list.
                        MyFansRecyFragment.this.getStateController().showError(true);
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<FansInfoModle> model) {
                        // Only a ret of "0" counts as success. The total is updated before the
                        // empty check so the next request sends the newest value.
                        if (model.getRet().equals("0")) {
                            totalInt = model.getData().getTotalItems();
                            // A total of 0 on page 1 shows the empty view. Otherwise this page's
                            // items go to the base class together with the forceUpdate flag it
                            // passed in.
                            if (getCurrentPage() == 1 && totalInt == 0) {
                                showOnEmpty(true);
                            } else {
                                List<FansInfoModle.ItemsBean> item = model.getData().getItems();
                                onLoadingCompleted(item, forceUpdate);
                            }
                        } else {
                            MyFansRecyFragment.this.getStateController().showError(true);
                        }
                    }
                });

    }

}
