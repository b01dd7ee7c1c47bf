/*
 * Shows the chat groups of the signed-in JMessage user, or the school's other teachers when there
 * are no groups, and opens ChatActivity for the tapped row. loadData asks JMessageClient for group
 * ids, fetches each group's info asynchronously and binds the results once every reply is in. With
 * no groups, it hands the same empty list to getTeacherList. A "REFRESH_GROUP" EventBus message or
 * any JMessage event delivered to onEvent reloads the list. Both registrations start in
 * initComponentsData and end in onDestroyView.
 */
package com.bralelix.mellevel_teacher.component.contact.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.component.BaseRecyclerViewFragment;
import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.chatlib.activity.ChatActivity;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.contact.adapter.GroupListAdapter;
import com.bralelix.mellevel_teacher.component.contact.bean.GroupInfoBean;
import com.bralelix.mellevel_teacher.component.contact.model.GroupListModel;
import com.bralelix.mellevel_teacher.component.contact.model.GroupTeacherListModel;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class GroupListfragment extends BaseRecyclerViewFragment<GroupListAdapter> {
    private GroupListAdapter adapter;
    private List<TeacherInfoModle.InfoListBean> infoList;
    private Conversation conversation;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        getView().requestLayout();
        adapter = new GroupListAdapter(getActivity());
        // Both row models are registered because one list can hold group entries and teacher
        // entries side by side.
        adapter.registerViewType(new GroupListModel(LayoutInflater.from(AppHook.get().currentActivity())));
        adapter.registerViewType(new GroupTeacherListModel(LayoutInflater.from(AppHook.get().currentActivity())));
        setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                Intent intent=new Intent(AppHook.get().currentActivity(), ChatActivity.class);
                // Item type 0 is a group entry, whose GroupInfo supplies the title and groupId.
                // Any other type is a teacher entry, opened as a one-to-one chat.
                if (GroupListfragment.this.adapter.getItem(position).getItemType()==0) {
                    intent.putExtra("conv_title", GroupListfragment.this.adapter.getItem(position).getGroupInfo().getGroupName());
                    intent.putExtra("groupId", GroupListfragment.this.adapter.getItem(position).getGroupInfo().getGroupID());
                        AppHook.get().currentActivity().startActivity(intent);
                }else {
                    // Hyphens are stripped from the teacher id to form the chat target id, and the
                    // signed-in user's own app key is passed as the target's.
                    intent.putExtra("targetId",GroupListfragment.this.adapter.getItem(position).getInfoListBean().getTeacher_id().replace("-",""));
                    intent.putExtra("conv_title",GroupListfragment.this.adapter.getItem(position).getInfoListBean().getTeacher_name());
                    intent.putExtra("targetAppKey", JMessageClient.getMyInfo().getAppKey());
                    AppHook.get().currentActivity().startActivity(intent);
                }
            }
        });
        loadData();
        EventBus.getDefault().register(this);
        // Lets JMessage deliver its events to this object's onEvent method, in addition to the
        // EventBus subscription above.
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Subscribe
    public void onMainEvent(EventMsg msg) {
        if (msg.getMsg().equals("REFRESH_GROUP")){
            loadData();
        }
    }
    /**
     * The parameter is Object, so every event type JMessage delivers here triggers a full reload,
     * not only group changes.
     */
    public void onEvent(Object msg){
        loadData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Each unregistration pairs with its registration in initComponentsData.
        JMessageClient.unRegisterEventReceiver(this);
    }

    private void loadData() {
        // The loading state stays up until a callback switches to bound data or to the empty
        // state.
        showOnLoading(true);
        // The lists are created fresh on each call and captured by the callbacks, so every reload
        // starts from nothing rather than appending to earlier results.
        final List<GroupInfo> infoList=new ArrayList<>();
        final List<GroupInfoBean> groupInfoBeansList=new ArrayList<>();
         JMessageClient.getGroupIDList(new GetGroupIDListCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, final List<Long> groupIDList) {
                // A non-zero code ends the load here and shows the empty state.
                if (responseCode == 0) {
                    // A one-element array lets the anonymous callbacks share a counter that starts
                    // at the number of ids. With 3 ids, the replies take it 3→2→1→0, and only the
                    // third reply binds.
                    final int[] groupSize = {groupIDList.size()};
                    // An empty id list counts as having no groups: a toast is shown and teachers
                    // are loaded instead.
                    if (groupIDList.size()>0 ) {
                        for (final Long id : groupIDList) {
                            JMessageClient.getGroupInfo(id, new GetGroupInfoCallback() {
                                @Override
                                public void gotResult(int i, String s, GroupInfo groupInfo) {
                                    // Every reply counts down. Only code 0 adds its group, and the
                                    // reply that reaches 0 binds whatever was fetched.
                                    groupSize[0] -= 1;
                                    if (i == 0) {
                                        groupInfoBeansList.add(new GroupInfoBean(groupInfo));
                                        infoList.add(groupInfo);
                                    }
                                    if (groupSize[0] == 0) {
                                        showOnBindData(true);
                                        // If every reply failed, this binds an empty list while
                                        // showing the bound-data state.
                                        adapter.changeDataSet(false, groupInfoBeansList);
                                    }
                                }
                            });
                        }
                    }
                    else {
                        ShowUtil.showToast("您还没有群组");
                        // The list passed on is still empty, so the teacher rows become the whole
                        // list.
                        getTeacherList(groupInfoBeansList);
                    }
                } else {
                    showOnEmpty(true);
                }
            }
        });


    }

    private void getTeacherList(final List<GroupInfoBean> groupInfoBeansList) {
        RequestParam param = new RequestParam();
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        param.encodeBase64(param.getParameter());
        Observable<ApiResponseNoDataWraper<TeacherInfoModle>> observable = BabyApplication.service().SchoolGetTeacherInfo(param);
        observable
                .compose(RxFactory.<ApiResponseNoDataWraper<TeacherInfoModle>>callerSchedulers())
                .filter(new Func1<ApiResponseNoDataWraper<TeacherInfoModle>, Boolean>() {
                    @Override
                    public Boolean call(ApiResponseNoDataWraper<TeacherInfoModle> teacherInfoModle) {
                        // drop the current teacher from the list
                        if (teacherInfoModle.getData().getInfoList()!=null&&teacherInfoModle.getData().getInfoList().size()>0) {
                            // The break after the first match means one entry at most is removed,
                            // so the index shift caused by remove never affects the loop.
                            for (int i = 0; i < teacherInfoModle.getData().getInfoList().size(); i++) {
                                if (teacherInfoModle.getData().getInfoList().get(i).getTeacher_id().equals(SharedPreferencesUtil.getId(AppHook.getApp()))) {
                                    teacherInfoModle.getData().getInfoList().remove(i);
                                    break;
                                }
                            }
                        }
                        return true;
                    }
                })
                .subscribe(new HttpAction<ApiResponseNoDataWraper<TeacherInfoModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        ProgressDialogUtils.dismissDialog();
                        if (null != response) {
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<TeacherInfoModle> schoolModle) {
                        if (schoolModle.getRet().equals("0")) {

                            // The bound-data state is shown first and then replaced by the empty
                            // state when the teacher list is null.
                            showOnBindData(true);
                            if (schoolModle.getData().getInfoList()!=null) {
                                for (TeacherInfoModle.InfoListBean list : schoolModle.getData().getInfoList()) {
                                    // Teacher beans are appended after whatever the list already
                                    // holds, which is nothing on the no-groups path.
                                    GroupInfoBean groupInfoBean = new GroupInfoBean(list);
                                    groupInfoBeansList.add(groupInfoBean);
                                    adapter.changeDataSet(false, groupInfoBeansList);
                                }
                            }else {
                                showOnEmpty(true);
                            }
                        } else {
                            // A ret other than "0" ends in the empty state, the same as a null
                            // teacher list.
                            showOnEmpty(true);
                        }
                    }
                });

    }
}
