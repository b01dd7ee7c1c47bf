/*
 * Pull-to-refresh list of school notices. onLoadingPage builds a Base64-encoded request with the
 * stored school id and a zero-based page, then calls GetSchoolNoticeAll. It passes the returned
 * notices to the base class, or switches it to the empty or error state. Tapping a row opens
 * NoticeInfoFragment in PersonalHookActivity with that notice, then updates the row locally.
 * EventBus messages "REFRESH_NOTICE" and "ADD_NOTICE", received between setup and onDestroyView,
 * remove the last tapped row or reload page 1.
 */
package com.bralelix.mellevel_teacher.component.notice.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BasePullRefreshRecyclerFragment;
import com.garrolia.library.entries.notice.NoticeModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.notice.adapter.NoticeListAdapter;
import com.bralelix.mellevel_teacher.component.notice.model.NoticeAllModel;
import com.bralelix.mellevel_teacher.component.notice.model.NoticeReadModel;
import com.bralelix.mellevel_teacher.component.notice.model.NoticeUnReadModel;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class NoticeMsgfragment extends BasePullRefreshRecyclerFragment<NoticeListAdapter, NoticeModle.NoticeListBean> {
    private NoticeListAdapter adapter;
    /**
     * Selects the row layout and the tap behaviour. onCreate sets it to an empty string, so "1",
     * "2" and "0" never match: the all-notices rows and the mark-as-read tap path apply.
     */
    private String type;
    /**
     * Index of the last tapped row, or -1 before any tap; the "REFRESH_NOTICE" handler removes the
     * row at this index.
     */
    private int position = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        type = "";//接收类型

    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter = new NoticeListAdapter(getActivity());
        // With type set to "" this falls through to NoticeAllModel.
        if (type.equals("1")) {
            adapter.registerViewType(new NoticeReadModel(LayoutInflater.from(getActivity())));


        } else if (type.equals("2")) {
            adapter.registerViewType(new NoticeUnReadModel(LayoutInflater.from((getActivity()))));
        } else {
            adapter.registerViewType(new NoticeAllModel(LayoutInflater.from(getActivity())));

        }
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapters, View view, int positions) {
                // Recorded before navigating so that a later "REFRESH_NOTICE" event can remove the
                // same row.
                NoticeMsgfragment.this.position = positions;
                PersonalHookActivity.jumpPersonalHookActivityOfinfo(
                        AppHook.get().currentActivity(),
                        NoticeInfoFragment.class.getName(),
                        "通知详情",
                        adapter.getItem(positions));
                // Type "0" removes the opened row at once. Otherwise the row stays and its read
                // flag is set to "1", so the redraw shows it as read.
                if (type.equals("0")) {
                    adapter.getList().remove(positions);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.getList().get(positions).setBread("1");
                    adapter.notifyDataSetChanged();
                }
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initComponentsData; after this, events no longer reach
        // onMainEvent.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void onMainEvent(EventMsg event) {
        if (event.getMsg().equals("REFRESH_NOTICE")) {
            // Skips removal when no row has been tapped yet.
            if (position != -1) {
                adapter.getList().remove(position);
                adapter.notifyDataSetChanged();
            }
        } else if (event.getMsg().equals("ADD_NOTICE")) {
            // Reloads from the first page with refresh set after an "ADD_NOTICE" event.
            onLoadingPage(1, 10, true);
        }


    }

    @Override
    public void onLoadingPage(int page, int pageSize, boolean refresh) {
        RequestParam requestParam = new RequestParam();
        requestParam.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        // For example, base-class page 1 is sent as 0 and page 3 as 2.
        requestParam.setParameter("page", page - 1);//服务端页码从0开始
        requestParam.setParameter("page_sum", 10);
        requestParam.encodeBase64(requestParam.getParameter());
        Observable<ApiResponseNoDataWraper<NoticeModle>> listObservable =
                BabyApplication.service().GetSchoolNoticeAll(requestParam);
        listObservable.compose(RxFactory.<ApiResponseNoDataWraper<NoticeModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<NoticeModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response errorResponse) {
                        ProgressDialogUtils.dismissDialog();
                        if (errorResponse != null) {
                            Log.e("response", errorResponse + "/");
                        }
                        getStateController().showError(true);
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<NoticeModle> schoolModle) {

                        if (schoolModle.getRet().equals("0")) {
                            // A null list goes to onLoadingCompleted as an empty list without
                            // switching to the content state; a non-null list shows content first.
                            if ( schoolModle.getData().getNoticeList()!=null){
                                getStateController().showContent(true);
                                // Only an empty first page shows the empty view; an empty later
                                // page is passed to onLoadingCompleted like any other page.
                                if (page == 1 && schoolModle.getData().getNoticeList().size() == 0) {
                                    showOnEmpty(true);
                                } else {
                                    onLoadingCompleted(schoolModle.getData().getNoticeList(), refresh);
                                }

                            }else{
                                onLoadingCompleted(new ArrayList<>(), refresh);
                            }

                        } else {
                            // Any ret other than "0" shows the error state, even though the HTTP
                            // call itself succeeded.
                            getStateController().showError(true);
                        }
                    }

                });
    }

}
