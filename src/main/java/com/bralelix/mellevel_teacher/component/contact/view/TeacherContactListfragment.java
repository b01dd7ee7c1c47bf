/*
 * Fetches the school's teachers, drops the current user, and shows the rest in a ListView through
 * an inline BaseAdapter, with an empty-state view when none remain. The adapter, the click handler
 * and showTeachers all share the teachers list. loadTeachers runs once at start and again on each
 * "REFRESH_SCHOOL" event. A tap opens ChatActivity for that teacher, using an IM id built from the
 * teacher id.
 */
package com.bralelix.mellevel_teacher.component.contact.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import cn.jpush.im.android.api.JMessageClient;

import com.bralelix.chatlib.activity.ChatActivity;
import com.bralelix.chatlib.activity.fragment.BaseRxFragment;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.databinding.FragmentContactTeacherBinding;
import com.bralelix.mellevel_teacher.databinding.ItemContactTeacherListBinding;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.teacher.TeacherInfoModle;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.quanevik.appshelf.components.AppHook;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 联系老师: the school's other teachers; tapping one opens a one-to-one chat. Reloads when the
 * school changes ("REFRESH_SCHOOL").
 */
public class TeacherContactListfragment extends BaseRxFragment {
    private FragmentContactTeacherBinding binding;
    /**
     * Holds only what is shown: showTeachers refills it, and the adapter and the click handler
     * index into it by position.
     */
    private final List<TeacherInfoModle.InfoListBean> teachers = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_contact_teacher, container, false);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentContactTeacherBinding) getReferenceDataBinding();
        binding.title.setText("联系老师");
        // The layout's add button is hidden on this screen.
        binding.addClass.setVisibility(View.GONE);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return teachers.size();
            }

            @Override
            public TeacherInfoModle.InfoListBean getItem(int position) {
                return teachers.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row already carries its binding, which getBinding retrieves instead
                // of inflating again.
                ItemContactTeacherListBinding item = convertView == null
                        ? (ItemContactTeacherListBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_contact_teacher_list, parent, false)
                        : (ItemContactTeacherListBinding) DataBindingUtil.getBinding(convertView);
                item.setTeacherInfoModle(getItem(position));
                // Binding immediately keeps a recycled row from showing the previous teacher until
                // the next frame.
                item.executePendingBindings();
                return item.getRoot();
            }
        };
        binding.convListView.setAdapter(adapter);
        binding.convListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TeacherInfoModle.InfoListBean teacher = teachers.get(position);
                Intent intent = new Intent(AppHook.get().currentActivity(), ChatActivity.class);
                // The IM user name is the teacher id with its dashes removed.
                intent.putExtra("targetId", teacher.getTeacher_id().replace("-", ""));
                intent.putExtra("conv_title", teacher.getTeacher_name());
                // The app key is only added when JMessage reports a logged-in user.
                if (JMessageClient.getMyInfo() != null) {
                    intent.putExtra("targetAppKey", JMessageClient.getMyInfo().getAppKey());
                }
                AppHook.get().currentActivity().startActivity(intent);
            }
        });
        // Registered before the first load, so a "REFRESH_SCHOOL" event sent during that load
        // triggers another one.
        EventBus.getDefault().register(this);
        loadTeachers();
    }

    @Subscribe
    public void onMainEvent(EventMsg msg) {
        if ("REFRESH_SCHOOL".equals(msg.getMsg())) {
            loadTeachers();
        }
    }

    private void loadTeachers() {
        RequestParam param = new RequestParam();
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
        // The request parameters are Base64-encoded before sending.
        param.encodeBase64(param.getParameter());
        BabyApplication.service().SchoolGetTeacherInfo(param)
                .compose(RxFactory.<ApiResponseNoDataWraper<TeacherInfoModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<TeacherInfoModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        // A failed request empties the list and shows the empty state.
                        showTeachers(null);
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<TeacherInfoModle> teacherInfo) {
                        // Only ret "0" with data counts as success; any other reply is treated
                        // like an empty list.
                        showTeachers("0".equals(teacherInfo.getRet()) && teacherInfo.getData() != null
                                ? teacherInfo.getData().getInfoList() : null);
                    }
                });
    }

    private void showTeachers(List<TeacherInfoModle.InfoListBean> list) {
        // Cleared on every call, so a failed reload also removes the teachers shown earlier.
        teachers.clear();
        if (list != null) {
            String myId = SharedPreferencesUtil.getId(AppHook.getApp());
            for (TeacherInfoModle.InfoListBean teacher : list) {
                // TextUtils.equals accepts nulls, so a teacher without an id is kept.
                if (!TextUtils.equals(teacher.getTeacher_id(), myId)) {
                    teachers.add(teacher);
                }
            }
        }
        // Exactly one of the empty view and the list is visible at a time.
        adapter.notifyDataSetChanged();
        binding.nullConversation.setVisibility(teachers.isEmpty() ? View.VISIBLE : View.GONE);
        binding.convListView.setVisibility(teachers.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initComponentsData.
        EventBus.getDefault().unregister(this);
    }
}
