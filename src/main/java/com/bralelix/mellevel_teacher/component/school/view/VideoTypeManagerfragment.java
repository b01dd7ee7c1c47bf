/*
 * Lists monitor channels and tracks which rows are selected, reporting each change as
 * EventClassMsg "add", "remove", "click_all" or "check_dismiss". The "type" argument chooses one
 * of three row models, and all of them share one position-to-id map so rows can draw their
 * selection. The channel list comes from the "list" argument, from VideoManagerfragment.list on
 * REFRESH_SETTING, or from onLoadingPage. EventMsg commands select all, clear, reload or toggle
 * one position. The fragment registers on EventBus in onCreate and again in onStart if absent, and
 * unregisters in onStop.
 */
package com.bralelix.mellevel_teacher.component.school.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.garrolia.library.receiver.EventClassMsg;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.component.baby.adapter.NewBabyOnlineAdapter;
import com.bralelix.mellevel_teacher.component.baby.view.VideoManagerfragment;
import com.bralelix.mellevel_teacher.component.school.modle.ClassManagerAuthModel;
import com.bralelix.mellevel_teacher.component.school.modle.ClassManagerTimeModel;
import com.bralelix.mellevel_teacher.component.school.modle.ClassManagerWeekModel;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class VideoTypeManagerfragment extends BaseRecyclerViewFragment<NewBabyOnlineAdapter> {
    private NewBabyOnlineAdapter adapter;
    /**
     * "1" selects the auth row model, "2" the week model, and anything else the time model; the
     * argument must be present because initComponentsData calls equals on it.
     */
    private String type;
    private ArrayList<MonitorChannel> monitorChannels;
    // position -> selected channel id, "" when deselected
    private Map<Integer, String> map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        monitorChannels = (ArrayList<MonitorChannel>) bundle.getSerializable("list");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter = new NewBabyOnlineAdapter(getActivity());
        // Created before the row models because each model receives this same map instance.
        map = new HashMap<>();
        if (type.equals("1")){
            adapter.registerViewType(new ClassManagerAuthModel(LayoutInflater.from(getActivity()), map));
        }else if (type.equals("2")){
            adapter.registerViewType(new ClassManagerWeekModel(LayoutInflater.from(getActivity()), map));
        }else {
            adapter.registerViewType(new ClassManagerTimeModel(LayoutInflater.from(getActivity()), map));
        }
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                // Toggles the selection. Example: if row 2 has id 57 and the map holds {2:"57"}, a
                // tap sets "" and posts remove "57"; a second tap sets "57" and posts add "57".
                if (map.get(position) != null && map.get(position).equals("" + VideoTypeManagerfragment.this.adapter.getList().get(position).getId())) {
                    map.put(position, "");
                    EventBus.getDefault().post(new EventClassMsg("remove", "" + VideoTypeManagerfragment.this.adapter.getList().get(position).getId()));
                } else {
                    map.put(position, "" + VideoTypeManagerfragment.this.adapter.getList().get(position).getId());
                    EventBus.getDefault().post(new EventClassMsg("add", "" + VideoTypeManagerfragment.this.adapter.getList().get(position).getId()));
                }
                // Redraws all rows so the models reading the map show the new state.
                adapter.notifyDataSetChanged();
            }
        });
        // With no list argument, the adapter stays empty until REFRESH_SETTING or onLoadingPage
        // supplies data.
        if(monitorChannels != null)
            adapter.changeDataSet(false, monitorChannels);

    }

    @Subscribe
    public void onEventMainThread(EventMsg eventMsg) {
        // Registration happens in onCreate, so an event can arrive before initComponentsData has
        // created the map.
        if (map == null){
            map = new HashMap<>();
        }
        // Selects every row by putting each index with its id into the map, then posts a single
        // click_all event instead of one event per row.
        if (eventMsg.getMsg().equals("CHECK_ALL")) {
            map.clear();
            for (int i = 0; i < adapter.getList().size(); i++) {
                map.put(i, "" + adapter.getList().get(i).getId());
            }
            EventBus.getDefault().post(new EventClassMsg("click_all", ""));
            adapter.notifyDataSetChanged();
        } else if (eventMsg.getMsg().equals("CHECK_DISMISS")) {
            // The dismiss event is posted before the map is cleared.
            EventBus.getDefault().post(new EventClassMsg("check_dismiss", ""));
            map.clear();
            adapter.notifyDataSetChanged();
        }else if (eventMsg.getMsg().equals("REFRESH_SETTING")) {
            // Reads the static list from VideoManagerfragment; the selection is cleared because
            // old positions no longer refer to the same rows.
            monitorChannels = VideoManagerfragment.list;
            map.clear();
            adapter.changeDataSet(false, monitorChannels);
        }else if(eventMsg.getMsg_id().equals("add")){
            int position  = Integer.valueOf(eventMsg.getMsg());
            map.put(position, "" + adapter.getList().get(position).getId());
            EventBus.getDefault().post(new EventClassMsg("add", "" + adapter.getList().get(position).getId()));
        }else if(eventMsg.getMsg_id().equals("remove")){
            int position  = Integer.valueOf(eventMsg.getMsg());
            map.put(position, "");
            EventBus.getDefault().post(new EventClassMsg("remove", "" + adapter.getList().get(position).getId()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the stored numeric school id, which must parse as an integer, and requests that
     * school's channels with null and 0 as the other arguments.
     */
    public void onLoadingPage() {
        Activity activity = AppHook.get().currentActivity();
        ProgressDialogUtils.showDialog(activity);
        Integer schoolId = Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(activity));
        HttpRetrofitUtils.API().GetMonitorChannels(schoolId, null, 0)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ListMoudle<MonitorChannel>>, ListMoudle<MonitorChannel>>(activity) {

                    @Override
                    public void onHttpError(String msg) {
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast(msg);
                        getStateController().showError(true);
                    }

                    @Override
                    public void onHttpSuccess(ListMoudle<MonitorChannel> listMonitorChannel) {
                        ProgressDialogUtils.dismissDialog();
                        final List<MonitorChannel> monitorChannels = listMonitorChannel.items;
                        // A null or empty result shows the empty state and leaves the adapter's
                        // current rows as they were.
                        if (monitorChannels == null || monitorChannels.size() <= 0) {
                            getStateController().showEmpty(true);
                            return;
                        }
                        // The result goes only to the adapter; the local variable shadows the
                        // monitorChannels field, so the field keeps its earlier value and the
                        // selection map is not touched.
                        adapter.changeDataSet(false, monitorChannels);

                    }
                });

    }
}
