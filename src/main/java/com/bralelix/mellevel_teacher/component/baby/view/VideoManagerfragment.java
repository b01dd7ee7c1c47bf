/*
 * Lets the user view and switch the video mode of a school's monitor channels and tracks which
 * channel ids are selected. Setup registers with EventBus, binds an observable id list, starts
 * loading the channels and then listens to the mode radio group. A successful load checks the
 * radio button for the current mode, and the change listener swaps in a child
 * VideoTypeManagerfragment that carries the mode and channel list. Events posted by child views
 * add, remove, select all or clear ids in listClass, and can trigger a reload. The channel list
 * and the id list are public static fields, so they outlive one instance and other classes can see
 * them.
 */
package com.bralelix.mellevel_teacher.component.baby.view;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.garrolia.library.receiver.EventClassMsg;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.baby.viewmodle.VideoManagerViewModle;
import com.bralelix.mellevel_teacher.component.school.view.VideoTypeManagerfragment;
import com.bralelix.mellevel_teacher.databinding.FragmentVideoManagetBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

/**
 * 视频设置
 */
public class VideoManagerfragment extends BaseFragment{
    private FragmentVideoManagetBinding binding;
    private FragmentManager fragmentManager;
    private VideoTypeManagerfragment  classManagerfragment;
    /**
     * Static, so the last chosen mode persists across instances of this fragment for the life of
     * the process. It starts at "2", which the load step maps to the type_cycle button.
     */
    private static String type = "2";      //分辨类型
    /**
     * Assigned only after a successful, non-empty load; until then it is null or still holds data
     * from an earlier instance. Each child fragment receives it in its arguments.
     */
    public static ArrayList<MonitorChannel> list;
    /**
     * Ids of the selected channels, stored as strings. It is recreated on every setup and bound to
     * the layout, so the view reacts to its changes.
     */
    public static ObservableArrayList<String> listClass;      //全选集合
    private VideoManagerViewModle videoManagerViewModle;
    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The attach flag is false, so the view is not added to the container here; setup later
        // retrieves this binding through getReferenceDataBinding.
        FragmentVideoManagetBinding mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_managet, container, false);
        return mBinding;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Gives the current activity a white status bar with dark icons and lets the window fit
        // the system bars.
        ImmersionBar.with(AppHook.get().currentActivity()).
                statusBarColor(R.color.white).
                fitsSystemWindows(true).
                statusBarDarkFont(true).
                init();
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // Registration here is paired with unregistration in onDestroyView, so onEventMainThread
        // only receives events between those two points.
        EventBus.getDefault().register(this);
        binding = (FragmentVideoManagetBinding) getReferenceDataBinding();
        fragmentManager = getChildFragmentManager();
        listClass = new ObservableArrayList<>();
        binding.setKindergartenViewModle(new VideoManagerViewModle());
        binding.setList(listClass);
        // The response normally arrives after this method returns, by which time the radio
        // listener at the next line is attached. The check made on success therefore opens the
        // child fragment for the current mode.
        onLoadingPage();             //获取视频数据
        binding.rgType.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * 请求数据，布局数据
     */
    public void onLoadingPage() {
        Activity activity = AppHook.get().currentActivity();
        ProgressDialogUtils.showDialog(activity);
        // The school id is read from preferences and parsed as an Integer. optFields is 0 when the
        // stored permission equals "2", and 1 for any other value, including null.
        Integer school_id = Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(activity));
        int optFields = "2".equals(SharedPreferencesUtil.getSchoolPermission(activity)) ? 0 : 1;
        HttpRetrofitUtils.API()
                .GetMonitorChannels(school_id, null, optFields)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ListMoudle<MonitorChannel>>, ListMoudle<MonitorChannel>>(activity) {
                    // On failure, closes the progress dialog, shows the message and switches the
                    // page to its error state.
                    @Override
                    public void onHttpError(String errorMsg) {
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast(errorMsg);
                        getStateController().showError(true);
                    }

                    @Override
                    public void onHttpSuccess(ListMoudle<MonitorChannel> data) {
                        ProgressDialogUtils.dismissDialog();
                        // The cast assumes the server's item list is an ArrayList.
                        ArrayList<MonitorChannel> plans = (ArrayList<MonitorChannel>) data.items;
                        // Only a non-empty result replaces the channel list. A null or empty
                        // result shows the empty state and leaves the previous list as it was.
                        if (plans != null && plans.size() > 0) {
                            list = new ArrayList<MonitorChannel>();
                            list.addAll(plans);
                            binding.setType(type);
                            binding.setMonitorChannels(plans);
                            // Maps the stored mode to a radio id: "1" to type_auth, "2" to
                            // type_cycle, "3" to type_time, and any other value to
                            // type_auth_class. When this changes the checked button, the change
                            // listener fires and rebuilds the child fragment.
                            if (type.equals("2")) {
                                binding.rgType.check(R.id.type_cycle);
                            } else if (type.equals("1")) {
                                binding.rgType.check(R.id.type_auth);
                            } else if (type.equals("3")) {
                                binding.rgType.check(R.id.type_time);
                            } else {
                                binding.rgType.check(R.id.type_auth_class);
                            }
                            // Posted after the list and bindings are updated, so any subscriber
                            // that reads the static list sees the new data.
                            EventBus.getDefault().post(new EventMsg("REFRESH_SETTING"));
                        } else {
                            getStateController().showEmpty(true);
                        }
                    }
                });
    }

    /**
     * 根据不同类型跳转到不同布局
     */
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            classManagerfragment = new VideoTypeManagerfragment();
            Bundle bundle = new Bundle();
            switch (checkedId){
                case R.id.type_auth:
                    type = "1";
                    group.check(R.id.type_auth);
                    bundle.putString("type", type);
                    bundle.putSerializable("list", list);
                    binding.setType(type);
                    binding.checkAll.setText("全选");
                    classManagerfragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.ln_setting, classManagerfragment).commit();
                    break;
                case R.id.type_cycle:
                    group.check(R.id.type_cycle);
                    type = "2";
                    bundle.putString("type", type);
                    bundle.putSerializable("list", list);
                    binding.setType(type);
                    binding.checkAll.setText("全选");
                    classManagerfragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.ln_setting, classManagerfragment).commit();
                    break;
                case R.id.type_time:
                    group.check(R.id.type_time);
                    type = "3";
                    bundle.putString("type", type);
                    bundle.putSerializable("list", list);
                    binding.setType(type);
                    binding.checkAll.setText("全选");
                    classManagerfragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.ln_setting, classManagerfragment).commit();
                    break;
            }
            // Runs after every change, so a selection never carries over from one mode to another.
            if(listClass!=null){
                listClass.clear();          //清楚全选集合
            }
        }
    };

    /**
     * remove
     *
     * @param list
     * @param id
     */
    public void remove(ObservableArrayList<String> list, String id) {
        // Collects every entry equal to id first and removes them afterwards, because removing
        // inside the for-each would throw ConcurrentModificationException. For example, [a, b, a]
        // with id a leaves [b]. A null list or id returns without changes.
        if (list == null || id == null) return;
        List<String> tmps = new ArrayList<>();

        for (String tmp : list) {
            if (id.equals(tmp)) {
                tmps.add(tmp);
            }
        }

        list.removeAll(tmps);
    }

    @Subscribe
    public void onEventMainThread(EventClassMsg eventMsg) {
        if (eventMsg.getMsg().equals("add")) {
            listClass.add(eventMsg.getChannel_id());
        } else if (eventMsg.getMsg().equals("remove")) {
            try {
                remove(listClass, eventMsg.getChannel_id());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(eventMsg.getMsg().equals("refresh")){
            listClass.clear();
            onLoadingPage();
            if(binding.checkAll.getText().toString().equals("取消"))
                binding.checkAll.setText("全选");
        } else if("click_all".equals(eventMsg.getMsg())) {
            listClass.clear();
            // Rebuilds the selection from the static channel list, so it reflects the last
            // successful load.
            for (MonitorChannel item : list) {
                listClass.add(item.getId() + "");
            }
        } else if("check_dismiss".equals(eventMsg.getMsg())) {
            listClass.clear();
        }
        // Rebinding after every message pushes the current selection to the layout.
        binding.setList(listClass);
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here rather than in onStop keeps events arriving while the fragment is
        // stopped but its view still exists.
        EventBus.getDefault().unregister(this);
    }
}
