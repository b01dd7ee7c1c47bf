/*
 * Lists the user's children in a recycler view and opens a child's detail screen on tap.
 * onLoadingPage fetches the whole list from the server and replaces the adapter's data, so it
 * serves both the first load and every refresh. The list reloads when an EventBus message
 * REFRESH_CHILD or DELETE_BABY arrives, while the fragment is registered between
 * initComponentsData and onDestroyView.
 */
package com.bralelix.mellevel_teacher.component.personal.view.child;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.entries.student.ChildInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.manager.adapter.StudentListAdapter;
import com.bralelix.mellevel_teacher.component.manager.mdle.BabyListModel;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class MyChildListfragment extends BaseRecyclerViewFragment<StudentListAdapter> {
    private StudentListAdapter adapter;

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // Adds a 20-pixel top padding to the list; setPadding takes pixels.
        getRecyclerView().setPadding(0, 20, 0, 0);
        adapter = new StudentListAdapter(getActivity());
        // The adapter gets its row type from BabyListModel before it is attached.
        adapter.registerViewType(new BabyListModel(LayoutInflater.from(getActivity())));
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                // The listener's own adapter parameter hides the field, so the field is reached
                // through MyChildListfragment.this. The tapped child is handed to
                // PersonalAddActivity together with ChildInfoFragment's class name and a title.
                PersonalAddActivity.jumpPersonalAddActivityOfInfo(AppHook.get().currentActivity(), ChildInfoFragment.class.getName(), "我的宝宝", MyChildListfragment.this.adapter.getItem(position));
            }
        });
        onLoadingPage();
        EventBus.getDefault().register(this);
    }
    @Subscribe
    public void onEventMainThread(EventMsg msg){
        if (msg.getMsg().equals("REFRESH_CHILD")){
            onLoadingPage();
        }else if ("DELETE_BABY".equals(msg.getMsg()))
            onLoadingPage();

    }
    public void onLoadingPage() {
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam param = new RequestParam();
        // The request carries no parameters of its own, but the empty map is still passed through
        // encodeBase64 as in other requests.
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<ChildInfoModle>> service = BabyApplication.service().UserGetChildList(param);
        service.compose(RxFactory.<ApiResponseNoDataWraper<ChildInfoModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<ChildInfoModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null)
                            Log.e("response", response.toString() + "/");
                        // On a failed request the list's state controller switches to its error
                        // state.
                        getStateController().showError(true);
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<ChildInfoModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        if (schoolModle.getRet().equals("0")) {
                            // When ret is "0", the adapter's rows are replaced with the server's
                            // child_list.
                            adapter.changeDataSet(false, schoolModle.getData().getChild_list());
                        } else {
                            // Any other ret replaces the rows with an empty list rather than
                            // leaving stale ones.
                            adapter.changeDataSet(false, new ArrayList<ChildInfoModle.ChildListBean>());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
