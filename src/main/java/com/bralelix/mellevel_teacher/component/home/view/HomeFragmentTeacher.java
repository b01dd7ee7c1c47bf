/*
 * Runs the teacher home screen. It loads the user's roles from the server, picks one by the saved
 * position, stores that role's school, class, child and permission in SharedPreferencesUtil, and
 * then builds the title from those stored values. EventBus ties the steps together: the role load
 * and onRefresh post "permission", which makes VMHomeFragmentTeacher reload its data and marquee,
 * and "dismissHomeDialog" closes the publish dialogs. The fragment registers on the bus in
 * onResume and unregisters in onDestroyView. The role request starts once per initComponents,
 * while the title is rebuilt on every resume.
 */
package com.bralelix.mellevel_teacher.component.home.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.UserRoleBean;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.orhanobut.logger.Logger;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.viewModle.KindergartenViewModle;
import com.bralelix.mellevel_teacher.component.home.viewModle.VMHomeFragmentTeacher;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.databinding.FragmentHomeTeacherBinding;
import com.bralelix.mellevel_teacher.educationplan.activity.EducationTaskReleaseActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.kotlin.view.WebViewHelp;
import com.bralelix.mellevel_teacher.mta_helper.MTAHelper;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.functions.Action1;

public class HomeFragmentTeacher extends BaseFragment {

    FragmentHomeTeacherBinding binding;
    private VMHomeFragmentTeacher fragmentTeacher;
    /**
     * Set only by the send button; onMainEvent returns early while it is still null.
     */
    private HomeDialogPublishFragment homeDialogPublishFragment;
    /**
     * Index into the server's role list, read from saved preferences. It is reset to 0 when it
     * falls outside the returned list.
     */
    private int position;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_teacher, container, false);
        return mDataBinding;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        // Resets the status bar of the current activity to a white background with dark text and
        // icons, and makes the content fit below it.
        ImmersionBar.with(AppHook.get().currentActivity())
                .reset()
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
    }

    @Override
    protected void initComponents(View mainView, Bundle savedInstanceState) {
        super.initComponents(mainView, savedInstanceState);
        binding = (FragmentHomeTeacherBinding) getReferenceDataBinding();
        // Read before onRefreshs so that the response handler picks the saved role.
        position = SharedPreferencesUtil.getPosition(AppHook.getApp());
        // The request is asynchronous. Its success handler calls onRefresh again once the
        // preferences hold the chosen role.
        onRefreshs();
        KindergartenViewModle kindergartenViewModle = new KindergartenViewModle();
        binding.setKindergartenViewModle(kindergartenViewModle);

        // VMHomeFragmentTeacher takes the binding. Later events call its loadNetWorkData,
        // marqeeView and releaseSource.
        fragmentTeacher = new VMHomeFragmentTeacher(binding);
        binding.setHomeFragment(fragmentTeacher);

        binding.kindSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Publishing is allowed only for the permission strings "0" through "4". Any other
                // value, including the empty string stored after a failed role load, shows a toast
                // instead.
                String schoolPermission = SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity());
                if ("0".equals(schoolPermission) || "1".equals(schoolPermission) || "2".equals(schoolPermission)
                        || "3".equals(schoolPermission) || "4".equals(schoolPermission)) {
                    // A new dialog is made on each click and shown under the tag publishFragment.
                    // The field keeps the latest one for onMainEvent.
                    homeDialogPublishFragment = new HomeDialogPublishFragment();
                    if (homeDialogPublishFragment.isAdded()) {
                        homeDialogPublishFragment.dismiss();
                    } else {
                        homeDialogPublishFragment.show(getChildFragmentManager(), "publishFragment");
                    }

                } else {
                    ToastUtil.shortToast("你没有权限发布视频");
                }
            }
        });
        // RxViewEvent wraps clicks on imageSwitch, and each click opens
        // EducationTaskReleaseActivity from the current activity.
        RxViewEvent.rxEvent(binding.imageSwitch, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(AppHook.get().currentActivity(),EducationTaskReleaseActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initComponentsData(Bundle bundle) {
        super.initComponentsData(bundle);
    }

    /**
     * Builds the title as the school name plus a bracketed suffix. For permission "2" the suffix
     * is the stored child name; otherwise it is ClassViewModle.getGrant of the permission. For
     * school "A", permission "2" and child "B", the title is "A(B)". With no school name it shows
     * the contact-admin prompt and posts "permission", so onMainEvent still asks the view model to
     * load.
     */
    public void onRefresh() {
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getSchoolName(AppHook.getApp()))) {

            String more = SharedPreferencesUtil.getSchoolName(AppHook.getApp());
            if (SharedPreferencesUtil.getSchoolPermission(AppHook.getApp()).equals("2")) {
                more = more + "(" + SharedPreferencesUtil.getChildName(AppHook.getApp()) + ")";
            } else {
                more = more + "(" + ClassViewModle.getGrant(SharedPreferencesUtil.getSchoolPermission(AppHook.getApp())) + ")";

            }
            binding.title.setText("" + more);

        } else {
            binding.title.setText("请联系管理员开通权限");
            EventBus.getDefault().post("permission");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // fragmentTeacher is set only in initComponents, so a result that arrives before that is
        // dropped.
        if (fragmentTeacher != null) {
            fragmentTeacher.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WebViewHelp.initWebView();

        // onResume runs on every return to the fragment, and EventBus throws on a second register
        // of the same subscriber, so the check comes first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Rebuilds the title from preferences each time, which picks up any role change stored
        // while the fragment was away.
        onRefresh();
    }

    /**
     * Fetches the user's roles for role codes 0, 1, 3, 4, 5 and 6, and caches the role at
     * position. A success with items stores the chosen role and posts events. A success with no
     * items, or a nonzero errCode, clears the cached school, class, child, permission and grant
     * and turns hide-plaza off. HTTP errors are only logged and leave the preferences unchanged.
     */
    private void onRefreshs() {
        List<Integer> roles = new ArrayList<>();
        roles.add(0);
        roles.add(1);
        roles.add(3);
        roles.add(4);
        roles.add(5);
        roles.add(6);

        HttpRetrofitUtils.API().getSelfRoles(null, roles)
                .compose(RxFactory.<YResultMoudle<ListMoudle<UserRoleBean>>>callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<UserRoleBean>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        if (response != null) {
                            Logger.d(response);
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<UserRoleBean>> response) {
                        if (response.errCode == 0) {
                            if (response.data.items != null && response.data.items.size() > 0) {
                                List<UserRoleBean> datas = response.data.items;
                                // Clamp to the list: with position 3 and two roles, 3 > 1, so the
                                // first role is used.
                                if(position > datas.size()-1){
                                    position = 0;
                                }
                                UserRoleBean bean = datas.get(position);
                                SharedPreferencesUtil.setSchoolId(AppHook.getApp(), "" + bean.school.getOid());
                                SharedPreferencesUtil.setSchoolIdn(AppHook.getApp(), "" + bean.school.getId());
                                SharedPreferencesUtil.setSchoolName(AppHook.getApp(), "" + bean.school.getName());
                                // A role may have no class or no child. In that case each of these
                                // keys stores an empty string, except class idn, which stores "0".
                                SharedPreferencesUtil.setClassId(AppHook.getApp(), bean == null ? "" : bean.className == null ? "" : "" + bean.className.getOid());
                                SharedPreferencesUtil.setClassIdn(AppHook.getApp(), bean == null ? "0" : bean.className == null ? "0" : "" + bean.className.getId());
                                SharedPreferencesUtil.setClassName(AppHook.getApp(), bean == null ? "" : bean.className == null ? "" : "" + bean.className.getName());
                                SharedPreferencesUtil.setChildId(AppHook.getApp(), bean == null ? "" : bean.child == null ? "" : "" + bean.child.getOid());
                                SharedPreferencesUtil.setChildIdn(AppHook.getApp(), bean == null ? "" : bean.child == null ? "" : "" + bean.child.getId());
                                SharedPreferencesUtil.setChildName(AppHook.getApp(), bean == null ? "" : bean.child == null ? "" : "" + bean.child.getName());
                                SharedPreferencesUtil.setSchoolPermission(AppHook.getApp(), "" + datas.get(position).role);

                                // Posted after school, class, child and permission are stored, so
                                // a subscriber that reads them in onMainEvent sees the new role.
                                // Grant is written only after this post.
                                EventBus.getDefault().post("permission");

                                SharedPreferencesUtil.setGrant(AppHook.getApp(), "" + datas.get(position).role);

                                // Posts REFRESH_HOME_TRUE or REFRESH_HOME_FALSE to tell listeners
                                // whether a school id is now stored.
                                if (TextUtils.isEmpty(SharedPreferencesUtil.getSchoolId(AppHook.getApp()))) {
                                    EventBus.getDefault().post(new EventMsg("REFRESH_HOME_FALSE"));
                                } else {
                                    EventBus.getDefault().post(new EventMsg("REFRESH_HOME_TRUE"));
                                }

                                // HomeActivity.isLaunching is a static flag. It is cleared here,
                                // so REFRESH_SCHOOL is posted only on the first successful load
                                // after the flag was set.
                                if (HomeActivity.isLaunching) {
                                    EventBus.getDefault().post(new EventMsg("REFRESH_SCHOOL"));
                                    HomeActivity.isLaunching = false;
                                }
                                // Called after all writes so the title reflects the newly stored
                                // role.
                                onRefresh();
                                WebViewHelp.setUserInfo();
                                MTAHelper.reportProperty();
                            } else {
                                // An empty role list clears the same keys as an error response,
                                // and it also tells home listeners that there is no school.
                                EventBus.getDefault().post(new EventMsg("REFRESH_HOME_FALSE"));
                                SharedPreferencesUtil.setSchoolId(AppHook.getApp(), "");
                                SharedPreferencesUtil.setSchoolName(AppHook.getApp(), "");
                                SharedPreferencesUtil.setSchoolPermission(AppHook.getApp(), "");
                                SharedPreferencesUtil.setClassId(AppHook.getApp(), "");
                                SharedPreferencesUtil.setClassName(AppHook.getApp(), "");
                                SharedPreferencesUtil.setChildId(AppHook.getApp(), "");
                                SharedPreferencesUtil.setChildName(AppHook.getApp(), "");
                                SharedPreferencesUtil.setGrant(AppHook.getApp(), "");
                                SharedPreferencesUtil.setHidePlaza(AppHook.getApp(), false);
                            }
                        } else {
                            SharedPreferencesUtil.setSchoolId(AppHook.getApp(), "");
                            SharedPreferencesUtil.setSchoolName(AppHook.getApp(), "");
                            SharedPreferencesUtil.setSchoolPermission(AppHook.getApp(), "");
                            SharedPreferencesUtil.setClassId(AppHook.getApp(), "");
                            SharedPreferencesUtil.setClassName(AppHook.getApp(), "");
                            SharedPreferencesUtil.setChildId(AppHook.getApp(), "");
                            SharedPreferencesUtil.setChildName(AppHook.getApp(), "");
                            SharedPreferencesUtil.setGrant(AppHook.getApp(), "");
                            SharedPreferencesUtil.setHidePlaza(AppHook.getApp(), false);
                            // The server's errMsg is shown as a toast after the cached values are
                            // cleared.
                            ToastUtil.shortToast(response.errMsg);

                        }
                    }

                });

    }

    /**
     * EventBus subscriber for plain strings posted on the default bus. Strings other than the two
     * handled below are ignored.
     */
    @Subscribe
    public void onMainEvent(String fileName) {
        if ("permission".equals(fileName)) {
            fragmentTeacher.loadNetWorkData();
            fragmentTeacher.marqeeView();
        } else if ("dismissHomeDialog".equals(fileName)) {
            if (homeDialogPublishFragment == null) {
                return;
            }
            // The nested dynamic and task dialogs are closed first, each only if it exists and has
            // a dialog, and then the publish dialog itself.
            HomeDialogPublishDynamicFragment dynamicFragment = homeDialogPublishFragment.getDynamicFragment();
            if (dynamicFragment != null && dynamicFragment.getDialog() != null) {
                dynamicFragment.getDialog().dismiss();
            }

            HomeDialogPublishTaskFragment taskFragment = homeDialogPublishFragment.getTaskFragment();
            if (taskFragment != null && taskFragment.getDialog() != null) {
                taskFragment.getDialog().dismiss();
            }
            if (homeDialogPublishFragment.getDialog() != null) {
                homeDialogPublishFragment.getDialog().dismiss();
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onResume. The view model also releases its resources here.
        EventBus.getDefault().unregister(this);
        fragmentTeacher.releaseSource();
    }
}
