/*
 * Lists the school's classes and opens a parent-contact screen for the tapped class.
 * initComponentsData builds the adapter, wires the tap handler, loads once and registers on
 * EventBus. After that, a "REFRESH_CHILD" message reloads the list, until onDestroyView
 * unregisters. Each load sends the stored school id to getClassList, caches the returned class
 * list as JSON in SharedPreferences and puts the same list into the adapter.
 */
package com.bralelix.mellevel_teacher.component.contact.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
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
import com.bralelix.mellevel_teacher.component.manager.mdle.StudentClassListModel;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;

public class ContactClassListfragment extends BaseRecyclerViewFragment<ClassListAdapter> {
    /**
     * Serialises the fetched class list into the JSON string cached by
     * SharedPreferencesUtil.setClassList.
     */
    private Gson gson;
    private ArrayList<PlayerListModle.ChannelListBean> playerListModle;
    private ClassListAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();

    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        adapter = new ClassListAdapter(getActivity());
        // The row layout is inflated with the current activity's inflater, taken from AppHook
        // rather than from this fragment.
        adapter.registerViewType(new StudentClassListModel(LayoutInflater.from(AppHook.get().currentActivity())));
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                // Hands over the fragment class name, a title and the tapped class's id.
                PersonalAddActivity.jumpPersonalAddActivityOfNotice(
                        AppHook.get().currentActivity(),
                        ParentContactFragment.class.getName(),
                        "联系家长",
                        ContactClassListfragment.this.adapter.getItem(position).getClass_id());
            }
        });
        // The first load is a direct call; the EventBus registration after it only serves later
        // refresh messages.
        loadData();
        EventBus.getDefault().register(this);
    }
    @Subscribe
    public void onEventMainThread(EventMsg msg) {
        // getMsg must not be null here, and only the exact text REFRESH_CHILD triggers a reload;
        // any other message is ignored.
        if (msg.getMsg().equals("REFRESH_CHILD")){
            loadData();
        }
    }

    private void loadData() {
            // The dialog is closed in both onHttpError and onHttpSuccess, whatever the reply's ret
            // value.
            ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
            final RequestParam param = new RequestParam();
            param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
            // The parameters are Base64-encoded in place, and the whole RequestParam is then
            // passed to the service.
            param.encodeBase64(param.getParameter());
            Observable<ApiResponseNoDataWraper<ClassListModle>> observable = BabyApplication.service().getClassList(param);
            observable
                    .compose(RxFactory.<ApiResponseNoDataWraper<ClassListModle>>callerSchedulers())
                    .subscribe(new HttpAction<ApiResponseNoDataWraper<ClassListModle>>(AppHook.get().currentActivity()) {
                        @Override
                        public void onHttpError(Response response) {
                            ProgressDialogUtils.dismissDialog();
                            if (null != response) {
                                Log.e("response", response.toString() + "/");
                            }
                        }

                        @Override
                        public void onHttpSuccess(ApiResponseNoDataWraper<ClassListModle> schoolModle) {
                            ProgressDialogUtils.dismissDialog();
                            // A ret other than "0" closes the dialog but leaves both the cached
                            // JSON and the current rows unchanged.
                            if (schoolModle.getRet().equals("0")) {
                                String  gsons = gson.toJson(
                                        schoolModle.getData().getClass_list());
                                // The cached string is the JSON array of the class list exactly as
                                // returned, written before the adapter receives that same list.
                                SharedPreferencesUtil.setClassList(AppHook.getApp(),gsons);
                                ClassListModle.ClassListBean classListBean=new ClassListModle.ClassListBean();
                                classListBean.setClass_id("");
                                classListBean.setClass_name("未分班");
                                adapter.changeDataSet(false, schoolModle.getData().getClass_list());
                            }
                        }
                    });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initComponentsData, so a rebuilt view can register again
        // without EventBus rejecting a duplicate registration.
        EventBus.getDefault().unregister(this);;
    }
}
