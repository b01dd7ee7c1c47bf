/*
 * Builds the two-level recipient list for choosing notification targets and returns the choice to
 * the calling screen. initListView either reuses a list passed in, restoring the last chosen group
 * from preferences, or starts from an empty list and calls getClasses. getClasses fetches the
 * school's classes and appends two groups to that same list before refreshing the adapter. confirm
 * reads the selected group from the adapter, stores its position, and finishes the current
 * activity with a title and the full group list as its result.
 */
package com.bralelix.mellevel_teacher.component.notification.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.component.notification.adapter.TargetAdapter;
import com.bralelix.mellevel_teacher.component.notification.model.TargetChild;
import com.bralelix.mellevel_teacher.component.notification.model.TargetModel;
import com.bralelix.mellevel_teacher.databinding.ActivityChooseNotificationTargetBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class VMChooseTarget {
    /**
     * The list the adapter was built with when no list was supplied; getClasses appends to it, so
     * the adapter shows the new groups after notifyDataSetChanged.
     */
    private List<TargetModel> models;
    private TargetAdapter targetAdapter;
    private  ActivityChooseNotificationTargetBinding binding;

    public VMChooseTarget(ActivityChooseNotificationTargetBinding binding) {
        this.binding = binding;
    }

    public void initListView(List<TargetModel> list) {
        if (list == null) {
            models = new ArrayList<>();
            targetAdapter = new TargetAdapter(AppHook.get().currentActivity(), models);
            binding.expandListView.setAdapter(targetAdapter);
            getClasses();
        } else {
            targetAdapter = new TargetAdapter(AppHook.get().currentActivity(), list);
            // Reselects the group position saved by the last confirm, so a reopened screen shows
            // the earlier choice.
            targetAdapter.setSelectGroup(SharedPreferencesUtil.getTargetGroupPos());
            binding.expandListView.setAdapter(targetAdapter);
            binding.expandListView.expandGroup(0);
        }
    }

    public void getClasses() {
        Context ctx = AppHook.get().currentActivity();
        // The school id comes from preferences as text; if it is blank after trimming, no request
        // is sent, because the later Integer.valueOf parse needs a number.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getSchoolIdn(ctx).trim())) {
            ToastUtil.shortToast("数据获取失败");
            return;
        }
        HttpRetrofitUtils.API().getSchoolClass(Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(ctx)))
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<BeanClass>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        if (response != null) {
                            ToastUtil.shortToast(response.message());
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<BeanClass>> ts) {
                        if (ts != null) {
                            if (ts.errCode == 0) {
                                List<TargetChild> parentList = new ArrayList<>();
                                List<TargetChild> teacherList = new ArrayList<>();
                                int ScoohlId = Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(AppHook.get().currentActivity()));
                                // Each class yields two children with the same name, class id and
                                // school id that differ only in Role: 2 for the first group and 4
                                // for the second. With three classes, both groups end up holding
                                // three children.
                                for (BeanClass age : ts.data.items) {
                                    TargetChild parent = new TargetChild();
                                    TargetChild teacher = new TargetChild();
                                    parent.name = age.name;
                                    teacher.name = age.name;
                                    int cId = Integer.valueOf(age.id);
                                    parent.ClassId = cId;
                                    teacher.ClassId = cId;
                                    parent.Role = 2;
                                    teacher.Role = 4;
                                    parent.SchoolId = ScoohlId;
                                    teacher.SchoolId = ScoohlId;
                                    parentList.add(parent);
                                    teacherList.add(teacher);
                                }
                                TargetModel all = new TargetModel();
                                all.category = "全校";
                                all.title = "家长/老师";
                                all.childList = parentList;
                                // Groups are appended in a fixed order, so position 0 is the group
                                // built from parentList and position 1 is the one built from
                                // teacherList; expandGroup(0) opens the first.
                                models.add(all);
                                TargetModel allTeacher = new TargetModel();
                                allTeacher.category = "全校老师";
                                allTeacher.title = "老师";
                                allTeacher.childList = teacherList;
                                models.add(allTeacher);
                                targetAdapter.notifyDataSetChanged();
                                binding.expandListView.expandGroup(0);
                            } else {
                                ToastUtil.shortToast(ts.errMsg);
                            }

                        } else {
                            ToastUtil.shortToast("没有数据");
                        }
                    }
                });
    }

    //确定
    public void confirm() {
        // A position of -1 means no group is selected, which only shows a toast and keeps the
        // screen open.
        int pos = targetAdapter.getSelectGroup();
        if (-1 == pos) {
            ToastUtil.shortToast("请选择接收对象");
        } else {
            SharedPreferencesUtil.setTargetGroupPos(pos);
            Activity activity = AppHook.get().currentActivity();
            TargetModel targetModel = targetAdapter.getModels().get(pos);
            Intent intent = new Intent();
            intent.putExtra("title", targetModel.category + "(" + targetModel.title + ")");
            // The whole group list is returned, not only the selected group; the caller learns
            // which group was chosen from the "title" extra, e.g. category A with title B gives
            // "A(B)".
            intent.putParcelableArrayListExtra("targets", (ArrayList) targetAdapter.getModels());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

}
