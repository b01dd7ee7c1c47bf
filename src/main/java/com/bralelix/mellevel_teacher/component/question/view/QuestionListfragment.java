/*
 * Pages the school's questionnaires into a pull-to-refresh recycler list and opens the detail
 * screen on tap. The base class calls onLoadingPage with a 1-based page index; the request sends
 * it as page minus one with 10 items per page, plus school id, grant and child id from shared
 * preferences. A tap records the row index and opens QuestionInfoFragment with that row's item. On
 * the event bus, "REFRESH_QUESTION" removes the recorded row and "ADD_QUESTION" reloads from the
 * first page.
 */
package com.bralelix.mellevel_teacher.component.question.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BasePullRefreshRecyclerFragment;
import com.garrolia.library.entries.question.QuestionModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.question.adapter.QuestionListAdapter;
import com.bralelix.mellevel_teacher.component.question.model.QuestionModel;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class QuestionListfragment extends BasePullRefreshRecyclerFragment<QuestionListAdapter,QuestionModle.QuestionInfoListBean> {
    private QuestionListAdapter adapter;
    /**
     * -1 means no row has been opened yet; only then is a refresh message ignored.
     */
    private int position=-1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter=new QuestionListAdapter(getActivity());
        adapter.registerViewType(new QuestionModel(LayoutInflater.from(getActivity())));
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapters, View view, int positions) {
                // The index is kept so that a later "REFRESH_QUESTION" can remove this same row
                // from the list.
                position=positions;
                // The tapped item goes to the detail fragment as its argument bean, which that
                // fragment reads back by its key.
                PersonalHookActivity.jumpPersonalHookActivityOfinfo(AppHook.get().currentActivity(), QuestionInfoFragment.class.getName(),"问卷详情",adapter.getItem(positions));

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
    public void onMainEvent(EventMsg event) {
        //注意，这里是一个获取不到对应的fragment的消息的，也就是这里的消息是所有的fragment都可以收到的。
        if(event.getMsg().equals("REFRESH_QUESTION")){
            if(position!=-1){
                // The row at the index from the last tap is removed and the whole list redrawn,
                // without asking the server again.
                adapter.getList().remove(position);
                adapter.notifyDataSetChanged();
            }
        }
        else if(event.getMsg().equals("ADD_QUESTION")){
            // onRefresh reloads from the first page so a newly added questionnaire shows up.
            onRefresh();
        }
    }
    @Override
    public void onLoadingPage(final int pageIndex, int pageCount, final boolean refresh) {
        RequestParam requestParam = new RequestParam();
        requestParam.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        // The server page is zero-based: pageIndex 1 sends page 0, and pageIndex 3 sends page 2
        // with page_num 10.
        requestParam.setParameter("page",pageIndex-1);
        requestParam.setParameter("page_num",10);
        requestParam.setParameter("user_grant", SharedPreferencesUtil.getGrant(AppHook.getApp()));
        requestParam.setParameter("child_id", SharedPreferencesUtil.getChildId(AppHook.getApp()));
        // Encoding runs after every parameter is set, so all five are part of the encoded request.
        requestParam.encodeBase64(requestParam.getParameter());

        Observable<ApiResponseNoDataWraper<QuestionModle>> call =BabyApplication.service().GetQuestionInfo(requestParam);
        call.compose(RxFactory.<ApiResponseNoDataWraper<QuestionModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<QuestionModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Log.e("response",response.toString()+"/");
                        }
                        // The error state replaces the list on any HTTP failure, whichever page
                        // was being loaded.
                        getStateController().showError(true);
                    }
                    @Override
                    public void onHttpSuccess(final ApiResponseNoDataWraper<QuestionModle> schoolModle) {
                        if (schoolModle.getRet().equals("0")) {
                            if (schoolModle.getData() != null) {
                                getStateController().showContent(true);
                                // An empty first page shows the empty view; an empty later page
                                // goes to onLoadingCompleted, leaving the rows already loaded in
                                // place.
                                if (pageIndex == 1 && schoolModle.getData().getQuestionInfoList().size() == 0) {
                                    showOnEmpty(true);
                                } else {
                                    onLoadingCompleted(schoolModle.getData().getQuestionInfoList(), refresh);
                                }
                            }else{
                                // A success with no data is passed on as an empty page, so the
                                // base class still finishes its loading cycle.
                                onLoadingCompleted(new ArrayList<QuestionModle.QuestionInfoListBean>(), refresh);
                            }

                        } else {
                            // A ret other than "0" shows the empty state rather than the error
                            // state.
                            getStateController().showEmpty(true);
                        }
                    }
                });
    }
}
