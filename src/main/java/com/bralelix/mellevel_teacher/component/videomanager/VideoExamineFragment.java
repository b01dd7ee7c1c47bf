/*
 * Shows a paged two-column grid of content awaiting review for one category, chosen by the "id"
 * argument (1 or 2 from VideoExamineActivity). Each page request combines the school id saved in
 * SharedPreferences, the category, the page index, a fixed 20 and the last reported total, and
 * getDataInfo feeds the reply to the base class's loading callbacks. Tapping an item opens
 * VideoExamineDetailActivity with that item. An EventBus "AuditContent" message triggers a
 * refresh, and a List<Integer> event removes matching ids from the adapter.
 */
package com.bralelix.mellevel_teacher.component.videomanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.component.BasePullRefreshRecyclerFragment;
import com.garrolia.library.entries.ae.VideoManagerModle;
import com.garrolia.library.entries.squre.NewSqureInfo;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.home.adapter.VideoManagerAdapter;
import com.bralelix.mellevel_teacher.component.videomanager.vm.VideoExamineVM;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class VideoExamineFragment extends BasePullRefreshRecyclerFragment<VideoManagerAdapter, NewSqureInfo.ItemsBean> {
    private static final String TAG = "RecommendFragment";

    private RecyclerView mRecyclerView;
    /**
     * Public so VideoExamineActivity can check the item count before bulk approval; it stays null
     * until initComponentsData runs.
     */
    public VideoManagerAdapter recommendAdapter;

    private int id=1;
    /**
     * Stays -1 until the first successful response; after that it holds the server's totalItems
     * and is sent back with each page request.
     */
    private int totalItem = -1;
    private Observable<ApiResponseNoDataWraper<VideoManagerModle>> httpInterface = null;

    private VideoExamineVM videoExamineVM;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must be set before the fragment is added, as VideoExamineActivity
        // does.
        id = getArguments().getInt("id");
        EventBus.getDefault().register(this);
        videoExamineVM=new VideoExamineVM();
    }
    /**
     * Collects the ids of every item currently in the adapter and sends them with "1" and 1, the
     * same arguments the detail screen's approve button uses. For example, three loaded items with
     * ids 7, 9 and 12 become [7, 9, 12]. Items on pages not yet loaded are not included.
     */
    public void AuditContent(){
        final List<Integer> list = new ArrayList<>();
        if (recommendAdapter!=null){
            if (recommendAdapter.getItemCount()>0){
                for (int i = 0; i < recommendAdapter.getItemCount(); i++) {
                    list.add(recommendAdapter.getItem(i).getId());
                }
                videoExamineVM.AuditContent("1", list, 1);
            }

        }

    }
    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        setStatusBarTransparent();

        mRecyclerView = getRecyclerView();
        recommendAdapter = new VideoManagerAdapter();
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager1);
        setAdapter(recommendAdapter);


        recommendAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), VideoExamineDetailActivity.class);
                Bundle bundle = new Bundle();
                // The item is stored as Serializable, and the detail screen casts it back to
                // NewSqureInfo.ItemsBean.
                bundle.putSerializable("data", recommendAdapter.getItem(position));

                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onLoadingPage(final int pageIndex, final int pageCount, final boolean isPullDownRefresh) {
        // The school id is read on every request, so a value saved by VideoExamineActivity applies
        // to the next page. Appending "" turns it and id into strings, and a fixed 20 is sent
        // instead of pageCount.
        httpInterface = BabyApplication.service().GetSchoolAuditingContents(SharedPreferencesUtil.getSchoolIdn(AppHook.getApp())+"",id+"", pageIndex,
                20, totalItem);


        // This line only builds the request; getDataInfo subscribes to it, so httpInterface must
        // be set before the call.
        getDataInfo(isPullDownRefresh);

    }
    @Subscribe
    public void onMainEvent(EventMsg mMessage) {
        // Only messages named AuditContent with a non-null list reload the list; all other
        // messages are ignored.
        if (mMessage.getMsg().equals("AuditContent")){
            if (mMessage.getList()!=null) {
                onRefresh();

            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    public void getDataInfo(final boolean isPullDownRefresh) {
        // Runs on callerSchedulers. HTTP errors are logged when a response exists and are reported
        // to the base class as a failed load.
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<VideoManagerModle>>callerSchedulers())

                .subscribe(new HttpAction<ApiResponseNoDataWraper<VideoManagerModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        if (response != null) {
                            Log.e("response", response.toString() + "/");

                        }
                        onLoadingError(isPullDownRefresh);
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<VideoManagerModle> mApiResponseNewIconWraperApiResponseActionWraper) {
                        // Content is shown before ret is checked, so the list view is visible
                        // whatever ret holds.
                        getStateController().showContent(true);
                        // When ret is "0" and data is present, totalItem is refreshed, and an
                        // empty first page shows the empty message instead of calling
                        // onLoadingCompleted. Any other ret completes the load with an empty list.
                        if (mApiResponseNewIconWraperApiResponseActionWraper.getRet().equals("0")) {
                            if (mApiResponseNewIconWraperApiResponseActionWraper.getData() != null) {
                                totalItem = mApiResponseNewIconWraperApiResponseActionWraper.getData().getTotalItems();
                                if (getCurrentPage()==1&&mApiResponseNewIconWraperApiResponseActionWraper.getData().getItems().size()==0){
                                    showOnEmpty(true,"没有需要审核的视频");
                                }else {
                                    onLoadingCompleted(mApiResponseNewIconWraperApiResponseActionWraper.getData().getItems(), isPullDownRefresh);

                                }


                            }

                        } else {
                            onLoadingCompleted(new ArrayList<NewSqureInfo.ItemsBean>(), isPullDownRefresh);
                        }
                    }
                });
    }
    @Subscribe
    public void onMainEvent(List<Integer> list) {
        // For each id in the event, removes the first adapter item with that id and stops
        // scanning; ids not present are skipped. For example, the event [4, 8] against items [3,
        // 4, 8] leaves [3].
        if (list!=null){
            if(list.size()>0){

                for (Integer lists:list) {
                    for (int i = 0; i < recommendAdapter.getItemCount(); i++) {
                        if(recommendAdapter.getItem(i).getId()==lists){
                            recommendAdapter.remove(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On a later attach, once the adapter exists, the list reloads to reflect reviews done
        // elsewhere; on the first attach nothing happens here.
        if (recommendAdapter!=null){
            onRefresh();
        }
    }
}
