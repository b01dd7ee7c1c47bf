/*
 * Hosts a child NewKindFragment list that can be filtered by class and switched between two
 * audiences. The list loads lazily: initComponentsData sets up the binding and click handlers, and
 * the first visible call to setUserVisibleHint builds the list. The iv1 button fetches the current
 * school's classes once per school, caches them, and opens a picker. The iv2 button toggles the
 * isTeacher flag. A class pick, a toggle, the first visible load or a "refresh_publish_video"
 * event each rebuild the list through setFreagment, using the shared currentClassID and isTeacher
 * state.
 */
package com.bralelix.mellevel_teacher.educationplan.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.home.HomeClassDialogFragment;
import com.bralelix.mellevel_teacher.component.dialog.home.HomeVideoDialogFragment;
import com.bralelix.mellevel_teacher.component.home.view.NewKindFragment;
import com.bralelix.mellevel_teacher.databinding.FragmentNewClassBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.yby.util.network.BaseObserver;
import com.quanevik.appshelf.components.AppHook;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ParentalWorldFragment extends BaseFragment {
    private FragmentNewClassBinding binding;
    private HomeClassDialogFragment classDialogFragment;
    /**
     * School whose classes are cached in classes; -1 means nothing has been fetched yet, so the
     * first iv1 click always requests.
     */
    private int schoolId = -1;
    /**
     * Class list for schoolId, or null while a request is pending or after a failed one;
     * showClassDialog does nothing while it is null.
     */
    List<BeanClass> classes;
    private HomeVideoDialogFragment videoDialogFragment;
    private NewKindFragment newKindFragment;
    private boolean isDataInited = false;//是否请求了数据
    /**
     * Set true only on the first visible load; until then onMainEvent ignores every event.
     */
    private boolean isVisible = false;
    /**
     * Audience toggle chosen in the video dialog; setFreagment passes its inverse as
     * "isPatriarch".
     */
    boolean isTeacher=false;
    /**
     * Class filter sent to the list; "0" is used whenever the stored class id is empty.
     */
    private String currentClassID = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes onMainEvent; unregistered in onDestroyView and registered again in
        // initComponentsData when the view is recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreate and initComponentsData, so a recreated view
        // does not register twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_new_class, container, false);
    }

    @Override
    protected void initComponents(View createView, Bundle savedInstanceState) {
        super.initComponents(createView, savedInstanceState);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentNewClassBinding) getReferenceDataBinding();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Restores the last class from preferences; an empty value falls back to "0" below.
        currentClassID = SharedPreferencesUtil.getClassIdn(AppHook.getApp());
        if (TextUtils.isEmpty(currentClassID)) {
            currentClassID = "0";
        }
        RxViewEvent.rxEvent(binding.iv1, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Guards the Integer.valueOf parses below against an empty school id.
                if (TextUtils.isEmpty(SharedPreferencesUtil.getSchoolIdn(getContext()))) {
                    ToastUtil.shortToast("获取学校失败，重新切换一下试试吧");
                    return;
                }
                // Reuses the cached list when the school is unchanged, e.g. schoolId 12, stored
                // "12" and classes loaded opens the picker with no request.
                if (schoolId == Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(getContext())) && classes != null) {
                    showClassDialog();
                } else {
                    // Records the new school and drops the old list first, so a failed request
                    // leaves classes null and the next click requests again.
                    schoolId = Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(getContext()));
                    classes = null;
                    ProgressDialogUtils.showDialog(getContext());
                    HttpRetrofitUtils.API().getSchoolClass(Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(getContext())))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<ListMoudle<BeanClass>>() {
                                @Override
                                protected void onSuccees(YResultMoudle<ListMoudle<BeanClass>> t) throws Exception {
                                    ProgressDialogUtils.dismissDialog();
                                    // With a null payload the spinner is dismissed but no picker
                                    // appears and classes stays null.
                                    if (t.data != null) {
                                        classes = t.data.items;
                                        showClassDialog();
                                    }
                                }

                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                    ProgressDialogUtils.dismissDialog();
                                    ToastUtil.shortToast("出现了点状况请稍后再试");
                                }

                                @Override
                                protected void onCodeError(YResultMoudle<ListMoudle<BeanClass>> t) throws Exception {
                                    super.onCodeError(t);
                                    ProgressDialogUtils.dismissDialog();
                                    ToastUtil.shortToast("出现了点状况请稍后再试");
                                }
                            });
                }
            }
        });
        RxViewEvent.rxEvent(binding.iv2, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (videoDialogFragment == null) {
                    videoDialogFragment = new HomeVideoDialogFragment();
                }
                videoDialogFragment.show(getChildFragmentManager(), "videoDialogFragment", isTeacher,new HomeVideoDialogFragment.onClickOKListener() {
                    @Override
                    public void onClickOK(boolean isPatriarch) {
                        // The dialog's flag becomes isTeacher, so the button label and the next
                        // list build follow the latest choice.
                        isTeacher = isPatriarch;
                        if (isPatriarch) {
                            binding.iv2.setText("教师视频");
                        } else {
                            binding.iv2.setText("家长天地");
                        }

                        setFreagment(currentClassID, isPatriarch);
                    }
                });
            }
        });
        // If the fragment was already visible before binding was set, the earlier
        // setUserVisibleHint call skipped the load; this call runs it now.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }

    }

    /**
     * @param isVisibleToUser 显示隐藏
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Runs the first load only once, and only after initComponentsData has set binding.
            if (!isDataInited && binding != null) {//可见并且没有被初始化过
                setFreagment(currentClassID, isTeacher);
                getChildFragmentManager().beginTransaction().replace(binding.lnBaby.getId(), newKindFragment).commit();
                isDataInited = true;
                isVisible = isVisibleToUser;
            }
        }

    }


    private void showClassDialog() {
        if (classes != null) {
            if (classDialogFragment == null) {
                classDialogFragment = new HomeClassDialogFragment();
            }
            // Passes currentClassID so the picker can mark the current selection.
            classDialogFragment.show(getChildFragmentManager(), "classDialogFragment", classes, currentClassID, new HomeClassDialogFragment.OKClickedListener() {
                @Override
                public void onOKClicked(BeanClass clas) {
                    // A null pick leaves the filter, label and list unchanged.
                    if (clas != null) {
                        currentClassID = clas.id;
                        binding.iv1.setText(clas.name);
                        setFreagment(currentClassID, isTeacher);
                    }
                }
            });
        }
    }

    /**
     * 显示隐藏下拉栏
     */
    public void setVisible() {
        if (binding != null) {
            // Each call flips conType between VISIBLE and GONE; INVISIBLE counts as hidden and
            // becomes VISIBLE.
            if (binding.conType.getVisibility() == View.VISIBLE) {
                binding.conType.setVisibility(View.GONE);
            } else {
                binding.conType.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 下拉菜单是否可见
     */
    public boolean isDMenuVisible() {
        // False before the view is bound.
        return binding != null && binding.conType.getVisibility() == View.VISIBLE;
    }


    /**
     * Builds a fresh NewKindFragment on each call and replaces whatever is in lnBaby. Arguments:
     * type 1, the class id, and isPatriarch as the inverse of ispatri, so isTeacher true gives
     * isPatriarch false.
     */
    public void setFreagment(String id, boolean ispatri) {
        newKindFragment = new NewKindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("id", id);
        bundle.putBoolean("isPatriarch", !ispatri);
        newKindFragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(binding.lnBaby.getId(), newKindFragment).commit();
    }

    @Subscribe
    public void onMainEvent(Object event) {
        if (event instanceof EventMsg) {
            // Events that arrive before the first visible load are dropped, not queued.
            if (!isVisible) return;
            EventMsg msg = (EventMsg) event;
            // Updates only the filter id and label; the list itself is not rebuilt here.
            if (msg.getMsg().equals("REFRESH_NEW_KIND_LIST")) {
                currentClassID = SharedPreferencesUtil.getClassIdn(AppHook.getApp());
                // An empty stored class name shows "全部" on the button.
                if (TextUtils.isEmpty(SharedPreferencesUtil.getClassName(AppHook.getApp()))) {
                    binding.iv1.setText("全部");
                } else {
                    binding.iv1.setText(SharedPreferencesUtil.getClassName(AppHook.getApp()));
                }
            } else if ("refresh_publish_video".equals(msg.getMsg())) {
                // Keeps the "0" fallback if currentClassID was cleared from preferences by an
                // earlier refresh event.
                if (TextUtils.isEmpty(currentClassID)) {
                    currentClassID = "0";
                }
                setFreagment(currentClassID, isTeacher);
                getChildFragmentManager().beginTransaction().replace(binding.lnBaby.getId(), newKindFragment).commit();
            }
        }
    }
}
