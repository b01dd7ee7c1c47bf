/*
 * Shows the school's class list and reloads it when other parts of the app ask for it. Setup
 * builds a ClassListAdapter with a MonitorClassList2Model registered as its view type, sends item
 * clicks to the model's setObservableBoolean, subscribes to EventBus and loads data. loadData
 * sends the school id as a base64-encoded request parameter. When ret is "0" it fills the adapter
 * with the class list; otherwise it shows the empty state. An EventMsg of "REFRESH_CLASS" or
 * "REFRESH_CHILD" triggers the same load, and the EventBus subscription ends in onDestroyView.
 */
package com.bralelix.mellevel_teacher.component.monitor.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.manager.adapter.ClassListAdapter;
import com.bralelix.mellevel_teacher.component.monitor.model.MonitorClassList2Model;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

/**
 * 描述 校区权限页面
 */
public class MonitorClassList2fragment extends BaseRecyclerViewFragment<ClassListAdapter> {
    private ClassListAdapter adapter;
    /**
     * Row model shared by the adapter, which builds rows through it, and by the click listener,
     * which passes it the tapped position.
     */
    private MonitorClassList2Model monitorClassList2Model;
    private ArrayList<PlayerListModle.ChannelListBean> playerListModle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter = new ClassListAdapter(getActivity());
        monitorClassList2Model = new MonitorClassList2Model(LayoutInflater.from(AppHook.get().currentActivity()));
        // Registering the model with the adapter makes it the view type used to build the class
        // rows.
        adapter.registerViewType(monitorClassList2Model);
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                // The click handler only forwards the position; any per-row state lives in the
                // model.
                monitorClassList2Model.setObservableBoolean(position);
            }
        });
        // This registration is paired with unregister in onDestroyView. EventBus rejects a second
        // register of the same object, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        loadData();
    }

    /**
     * No thread mode is given, so EventBus calls this method on the thread that posted the
     * message.
     */
    @Subscribe
    public void onEventMainThread(EventMsg eventMsg) {
        // Both message strings lead to the same full reload; any other message is ignored.
        if (eventMsg.getMsg().equals("REFRESH_CLASS")) {
            loadData();
        } else if (eventMsg.getMsg().equals("REFRESH_CHILD")) {
            loadData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void loadData() {
        ProgressDialogUtils.showDialog(getActivity());
        RequestParam param = new RequestParam();
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        // The parameter map is base64-encoded in place before the request object is passed to
        // getClassList.
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<ClassListModle>> httpInterface = BabyApplication.service().getClassList(param);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<ClassListModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<ClassListModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<ClassListModle> schoolModle) {
                        ProgressDialogUtils.dismissDialog();
                        if (schoolModle.getRet().equals("0")) {
                            getStateController().showContent(false);////恢复正常视图
                            // Each successful load hands the adapter the full class list from the
                            // response.
                            adapter.changeDataSet(false, schoolModle.getData().getClass_list());
                        } else {
                            getStateController().showEmpty(false);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register call in initComponentsData, so a recreated view
        // can register again and messages stop reaching a fragment that has no view.
        EventBus.getDefault().unregister(this);

    }
}
