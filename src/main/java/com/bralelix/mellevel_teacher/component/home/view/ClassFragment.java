/*
 * Shows a home page section whose body is a NewKindFragment child list, filtered by a class and by
 * a teacher or parent video mode that two header buttons choose. The class button fetches the
 * school's classes over the network, caches them per school id and opens HomeClassDialogFragment.
 * The video button opens HomeVideoDialogFragment. Each choice rebuilds the child list through
 * setFreagment, which reads the shared fields currentClassID and isTeacher. The first time the
 * page becomes visible it builds the list, and EventBus messages later refresh the stored class
 * label or rebuild the list after a video is published.
 */
package com.bralelix.mellevel_teacher.component.home.view;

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

public class ClassFragment extends BaseFragment {
    private FragmentNewClassBinding binding;
    private HomeClassDialogFragment classDialogFragment;
    private NewKindFragment newKindFragment;
    private HomeVideoDialogFragment videoDialogFragment;
    /**
     * School id that the cached classes were fetched for; -1 means no fetch has started yet, so
     * the first class tap always sends a request.
     */
    private int schoolId = -1;
    /**
     * Set on the first visible call of setUserVisibleHint, so the initial child list is built only
     * once.
     */
    private boolean isDataInited = false;
    /**
     * Gates onMainEvent; it is only assigned inside the first-visible branch of
     * setUserVisibleHint, so events posted before the page was first shown are ignored.
     */
    private boolean isVisible = false;

    //判断点击那个班级
    List<BeanClass> classes;
    /**
     * Current video mode; setFreagment passes its negation as isPatriarch.
     */
    boolean isTeacher = true;
    /**
     * Class id handed to the child list; "0" is the fallback whenever the stored id is empty.
     */
    private String currentClassID = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Delivery starts again when a new view is created for this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration follows the view's lifetime, so events posted while no view exists are not
        // received; onViewCreated checks isRegistered because EventBus throws when the same
        // subscriber registers twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding contentDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_class, container, false);
        return contentDataBinding;
    }

    @Override
    protected void initComponents(View view, Bundle savedInstanceState) {
        super.initComponents(view, savedInstanceState);

    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        // The cast requires the base class's reference binding to be the fragment_new_class
        // binding inflated in onCreateContentDataBinding.
        binding = (FragmentNewClassBinding) getReferenceDataBinding();

        if(isTeacher){
            binding.iv2.setText("教师视频");
        }else{
            binding.iv2.setText("园区视频");
        }

        // Label and id are both read from SharedPreferences, so the header starts on the class
        // saved there, or on "全部" when no name is stored.
        if(TextUtils.isEmpty(SharedPreferencesUtil.getClassName(AppHook.getApp()))) {
            binding.iv1.setText("全部");
        }else{
            binding.iv1.setText(SharedPreferencesUtil.getClassName(AppHook.getApp()));
        }
        currentClassID = SharedPreferencesUtil.getClassIdn(AppHook.getApp());
        if(TextUtils.isEmpty(currentClassID)) {
            currentClassID = "0";
        }
        //点击班级
        RxViewEvent.rxEvent(binding.iv1, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Three cases: no stored school id shows a toast; the same school with classes
                // already cached reopens the dialog without a request; otherwise schoolId is
                // updated and the classes are fetched. The stored id must be numeric for
                // Integer.valueOf. Example: classes cached for school 5 and the stored id is now
                // 7, so 7 != 5 and a new fetch runs.
                if (TextUtils.isEmpty(SharedPreferencesUtil.getSchoolIdn(getContext()))) {
                    ToastUtil.shortToast("获取学校失败，重新切换一下试试吧");
                } else if (schoolId == Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(getContext())) && classes != null) {
                    showClassDialog();
                } else {
                    schoolId = Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(getContext()));
                    // Clearing the cache before the request means a failed or empty response
                    // leaves classes null, so the next tap fetches again even though schoolId
                    // already matches.
                    classes = null;
                    ProgressDialogUtils.showDialog(getContext());
                    //获取班级
                    HttpRetrofitUtils.API().getSchoolClass(Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(getContext())))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<ListMoudle<BeanClass>>() {
                                @Override
                                protected void onSuccees(YResultMoudle<ListMoudle<BeanClass>> t) throws Exception {
                                    ProgressDialogUtils.dismissDialog();
                                    // A null data body only closes the progress dialog; no class
                                    // dialog opens and the cache stays null.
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
                // The dialog is created once and reused; its callback stores the chosen mode,
                // updates the label and rebuilds the child list for the current class.
                if (videoDialogFragment == null) {
                    videoDialogFragment = new HomeVideoDialogFragment();
                }
                videoDialogFragment.show(getChildFragmentManager(), "videoDialogFragment",isTeacher, new HomeVideoDialogFragment.onClickOKListener() {
                    @Override
                    public void onClickOK(boolean isTeacher) {
                        ClassFragment.this.isTeacher = isTeacher;
                        if(isTeacher){
                            binding.iv2.setText("教师视频");
                        }else {
                            binding.iv2.setText("家长天地");
                        }
                        setFreagment(currentClassID,isTeacher);
                    }
                });
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible call acts; later visibility changes do nothing here. It needs
        // binding already set by initComponentsData, since setFreagment reads binding.lnBaby.
        if (isVisibleToUser && !isDataInited) {
            currentClassID = SharedPreferencesUtil.getClassIdn(AppHook.getApp());
            if(TextUtils.isEmpty(currentClassID)) {
                currentClassID = "0";
            }
            setFreagment(currentClassID,isTeacher);
            getChildFragmentManager().beginTransaction().replace(binding.lnBaby.getId(), newKindFragment).commit();
            isDataInited = true;
            isVisible = isVisibleToUser;
        }
    }


    private void showClassDialog() {
        if (classes != null) {
            if (classDialogFragment == null) {
                classDialogFragment = new HomeClassDialogFragment();
            }
            // currentClassID goes to the dialog as the current selection; a chosen class
            // overwrites the id and label and rebuilds the list, while a null choice changes
            // nothing.
            classDialogFragment.show(getChildFragmentManager(), "classDialogFragment", classes, currentClassID, new HomeClassDialogFragment.OKClickedListener() {
                @Override
                public void onOKClicked(BeanClass beanClass) {
                    if (beanClass != null) {
                        currentClassID = beanClass.id;
                        binding.iv1.setText(beanClass.name);
                        setFreagment(currentClassID,isTeacher);
                    }
                }
            });
        }
    }
    /**
     * Toggles the conType panel between VISIBLE and GONE; before the binding exists it does
     * nothing.
     */
    public void setVisible(){

        if(binding!=null){
            if(binding.conType.getVisibility()==View.VISIBLE){
                binding.conType.setVisibility(View.GONE);
            }else{
                binding.conType.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * False before the binding exists, otherwise whether conType is currently VISIBLE.
     */
    public boolean isDMenuVisible(){
        return binding != null && binding.conType.getVisibility() == View.VISIBLE;
    }

    /**
     * Each call builds a fresh NewKindFragment that replaces whatever lnBaby held. Example:
     * classId "12" with isTeacher true gives the arguments type 1, id "12", isPatriarch false.
     */
    public void setFreagment(String classId,boolean isTeacher){
        //创建Fragment 通过点击班级刷新界面
        newKindFragment=new NewKindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("id", classId);
        bundle.putBoolean("isPatriarch",!isTeacher);
        newKindFragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(binding.lnBaby.getId(), newKindFragment).commit();
    }

    @Subscribe
    public void onMainEvent(Object object) {
        // Subscribing to Object delivers every posted event to this method; only EventMsg
        // instances are handled, and only once isVisible is set.
        if (object instanceof EventMsg && isVisible) {
            EventMsg event = (EventMsg) object;
            // This branch only re-reads the stored class id and name into the header; it does not
            // rebuild the child list, so the new id is used on the next setFreagment call.
            if (event.getMsg().equals("REFRESH_NEW_KIND_LIST")) {
                //刷新当前班级id与班级名称
                currentClassID = SharedPreferencesUtil.getClassIdn(AppHook.getApp());
                if(TextUtils.isEmpty(currentClassID)) {
                    currentClassID = "0";
                }
                if(TextUtils.isEmpty(SharedPreferencesUtil.getClassName(AppHook.getApp()))) {
                    binding.iv1.setText("全部");
                }else{
                    binding.iv1.setText(SharedPreferencesUtil.getClassName(AppHook.getApp()));
                }
            }else if ("refresh_publish_video".equals(event.getMsg())){
                //发布视频后刷新列表
                if(TextUtils.isEmpty(currentClassID)){
                    currentClassID="0";
                }

                // Builds a new child list with the current class and mode, replacing the one on
                // screen.
                setFreagment(currentClassID,isTeacher);
                getChildFragmentManager().beginTransaction().replace(binding.lnBaby.getId(), newKindFragment).commit();
            }
        }
    }

}
