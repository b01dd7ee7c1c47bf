/*
 * Lists monitor channels in a one-column grid and opens the player when a channel is tapped.
 * onCreate clears MonitorViewmodel's static device and channel collections, registers with
 * EventBus and creates the stop-time dialog. The list loads from initComponentsData when
 * BabyViewmodle.isLogin() is true, and again on each "refresh" EventClassMsg. The request carries
 * the stored school id, plus the class id for permissions "2", "3" and "4". A successful response
 * sets type to "2", which lets taps start MediaFunSDkActivity. Other bus events toggle the
 * stop-time dialog after a player timeout, or close the progress dialog on code 1004.
 */
package com.bralelix.mellevel_teacher.component.baby.view;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.garrolia.library.receiver.EventBabyPlayer;
import com.garrolia.library.receiver.EventClassMsg;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.component.baby.adapter.NewBabyOnlineAdapter;
import com.bralelix.mellevel_teacher.component.baby.model.BabyOnlineModel;
import com.bralelix.mellevel_teacher.component.baby.viewmodle.BabyViewmodle;
import com.bralelix.mellevel_teacher.component.dialog.video.StopTimeDialogFragment;
import com.bralelix.mellevel_teacher.component.videopayer.view.MediaFunSDkActivity;
import com.bralelix.mellevel_teacher.component.videopayer.viewmole.MonitorViewmodel;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class BabyOnlineFragment extends BaseRecyclerViewFragment<NewBabyOnlineAdapter> {

    /**
     * The click listener reaches this through BabyOnlineFragment.this.adapter, because its own
     * adapter parameter hides the field.
     */
    public NewBabyOnlineAdapter adapter;
    private BabyViewmodle babyViewmodle;
    /**
     * Assigned only in onHttpSuccess, where it becomes "2".
     */
    private String type;
    private StopTimeDialogFragment stopTimeDialogFragment;
    /**
     * The host activity's platform FragmentManager, used to show the stop-time dialog.
     */
    private FragmentManager fragmentManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These collections are static, so clearing them here stops entries from an earlier
        // instance from carrying over.
        MonitorViewmodel.devices.clear();
        MonitorViewmodel.channelIdn.clear();
        // Uses the no-argument constructor, unlike BabyFragment, which passes its binding.
        babyViewmodle = new BabyViewmodle();
        EventBus.getDefault().register(this);
        stopTimeDialogFragment = new StopTimeDialogFragment();
        fragmentManager = getActivity().getFragmentManager();
    }

    @Override
    protected void initComponents(View container, Bundle savedInstanceState) {
        super.initComponents(container, savedInstanceState);
        // Padding is given in raw pixels.
        getRecyclerView().setPadding(6, 0, 6, 0);
        adapter = new NewBabyOnlineAdapter(getActivity());
        adapter.registerViewType(new BabyOnlineModel(LayoutInflater.from(getActivity())));
        setAdapter(adapter);
        // A span count of 1 lays the channels out as a single vertical column.
        GridLayoutManager layoutManeger = new GridLayoutManager(getActivity(), 1);
        getRecyclerView().setLayoutManager(layoutManeger);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                // A tap opens the player only when type is "2". The player gets the whole adapter
                // list and the tapped position.
                if (!type.equals("1")) {
                    if (type.equals("2")) {
                        MediaFunSDkActivity.jumpMediaActivity(getActivity(), BabyOnlineFragment.this.adapter.getList(), position);
                    }
                }
            }
        });
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // Without a login, nothing is requested here, but a later "refresh" event still calls
        // loadData.
        if (babyViewmodle.isLogin()) {
            loadData();
        }
    }

    private void loadData() {
        Activity activity = AppHook.get().currentActivity();
        // Stored ids must parse as integers, or Integer.valueOf throws NumberFormatException.
        Integer schoolid = Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(activity));
        Integer classid = Integer.valueOf(SharedPreferencesUtil.getClassIdn(activity));
        String permission = SharedPreferencesUtil.getSchoolPermission(activity);
        // Only these permissions are restricted to their own class; the others query the whole school
        if ("2".equals(permission)||"4".equals(permission)||"3".equals(permission)){
            classid = Integer.valueOf(SharedPreferencesUtil.getClassIdn(activity));
        }else {
            // For example, permission "3" keeps the stored class id, while "1" sends null.
            classid = null;
        }
            // Both callbacks dismiss the progress dialog, so it closes whether the request
            // succeeds or fails.
            HttpRetrofitUtils.API().GetMonitorChannels(schoolid, classid, 0).compose(RxFactory.callerSchedulers()).subscribe(new HttpCodeAction<retrofit2.Response<ListMoudle<MonitorChannel>>, ListMoudle<MonitorChannel>>(AppHook.get().currentActivity()) {
                @Override
                public void onHttpError(String errorMsg) {
                    ProgressDialogUtils.dismissDialog();
                    ShowUtil.showToast(errorMsg);
                    // A failed request switches the list's state controller to its error view.
                    getStateController().showError(true);
                }

                @Override
                public void onHttpSuccess(ListMoudle<MonitorChannel> model) {
                    type = "2";
                    ProgressDialogUtils.dismissDialog();
                    List<MonitorChannel> data = model.items;
                    // An empty or null item list shows the empty state and also clears the
                    // adapter, so channels from an earlier load do not stay on screen.
                    if (data != null && data.size() > 0) {
                        adapter.changeDataSet(false, data);
                    } else {
                        showOnEmpty(true);
                        adapter.changeDataSet(false, new ArrayList<MonitorChannel>());
                    }
                }
            });
    }


    /**
     * Because the subscription is sticky, the last EventClassMsg posted before registration is
     * delivered as soon as onCreate registers. It is never removed here, so a new instance
     * receives it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventClassMsg eventClassMsg) {
        if (eventClassMsg.getMsg().equals("refresh")) {
            loadData();
        } else if (eventClassMsg.getMsg().equals("PLAYER_TIME_TIMEOUT")) {
            Log.e("PLAYER_TIME_TIMEOUT","PLAYER_TIME_TIMEOUT");
            // The Handler is tied to the main thread, because this subscriber runs with
            // ThreadMode.MAIN.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The fragment may be detached by the time the 800 ms delay ends; in that case
                    // the dialog is left alone.
                    if (!isAdded()) {
                        return;
                    }
                    // Each timeout event toggles the dialog: it is dismissed if already added, and
                    // shown otherwise.
                    if (stopTimeDialogFragment.isAdded()) {
                        stopTimeDialogFragment.dismiss();
                    } else {
                        stopTimeDialogFragment.show(fragmentManager, "stopTimeDialogFragment");
                    }
                }
            }, 800);
        } else if (String.valueOf(1004).equals(eventClassMsg.getMsg())) {
            ProgressDialogUtils.dismissDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(EventBabyPlayer eventClassMsg) {
        if (1004 == eventClassMsg.mMsg) {
            ProgressDialogUtils.dismissDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the progress dialog from outliving the view.
        ProgressDialogUtils.dismissDialog();
        EventBus.getDefault().unregister(this);
    }
}
