/*
 * Shows one class's detail screen. It reads the class id, name and title from its arguments,
 * fetches the class detail from the server, and fills in the name and the teacher, student and
 * applicant counts. A ClassViewModle-built adapter fills the teacher list. The fetched bean feeds
 * the rename dialog, the teacher, student and applicant screens, and the delete menu action.
 * EventBus refresh messages fetch the detail again, and the teacher list reloads on each resume
 * and on teacher refreshes.
 */
package com.bralelix.mellevel_teacher.component.manager.view;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.entries.school.ClassListBean;
import com.garrolia.library.entries.school.ClassListModle;
import com.garrolia.library.receiver.EventMsg;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.videosetting.AddClassDialog;
import com.bralelix.mellevel_teacher.component.manager.adapter.TeacherListAdapter;
import com.bralelix.mellevel_teacher.component.manager.view.student.StudentFragment;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.databinding.FragmentClassInfoBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class ClassInfoFragment extends BaseFragment {

    private FragmentClassInfoBinding binding;
    private ClassListModle.ClassListBean classListBean;
    private String class_id = "";
    private String class_name = "";
    private String title;

    private TeacherListAdapter adapter;
    private ClassViewModle classViewModle;
    /**
     * Set only by a successful GetClassDetail response in loadData. Every click handler and the
     * delete menu action read it; the teacher, student, applicant and delete actions do nothing
     * until that response has arrived.
     */
    private ClassListBean newclassListBean;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            class_id = getArguments().getString("class_id");
            class_name = getArguments().getString("class_name");
            title = getArguments().getString("title");
            setTitle(title);
            classListBean = (ClassListModle.ClassListBean) getArguments().getSerializable("classListBean");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("TAG", "接收" + class_id);
        Log.e("TAG", "classname" + class_name);
        Log.e("TAG", "title" + title);
        EventBus.getDefault().register(this);
    }

    /**
     * Wires the four tap targets. Each acts on the bean from the latest detail response, not on
     * the bean passed in the arguments.
     */
    private void setLis() {
        binding.onclickUpdateclassname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rename dialog receives newclassListBean as a Parcelable, so before the first
                // detail response arrives it receives null.
                AddClassDialog addClassDialog = new AddClassDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("classListBean", newclassListBean);
                addClassDialog.setArguments(bundle);
                addClassDialog.show(AppHook.get().currentActivity().getFragmentManager(), "addClassDialog");
            }
        });

        binding.onclickTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newclassListBean == null) {
                    return;
                }
                // Opens PersonalHookActivity hosting ClassTeacherFragment by class name, passing
                // the class name and oid from the server bean.
                PersonalHookActivity.jumpPersonalHookActivityOfClass(AppHook.get().currentActivity(), ClassTeacherFragment.class.getName(), newclassListBean.name, newclassListBean.oid);
            }
        });

        binding.onclickStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newclassListBean == null) {
                    return;
                }
                PersonalHookActivity.jumpPersonalHookActivityOfClass(AppHook.get().currentActivity(), StudentFragment.class.getName(), newclassListBean.name, newclassListBean.oid);
            }
        });

        binding.onclickNewstudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newclassListBean == null) {
                    return;
                }
                // Applicants are shown in Apply2JoinActivity, which is given the whole detail
                // bean.
                Apply2JoinActivity.launchApply2Join(newclassListBean);
            }
        });
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_class_info, container, false);
        return dataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
    }

    @Override
    protected void initComponents(View view, Bundle savedInstanceState) {
        super.initComponents(view, savedInstanceState);
        // The binding is assigned before loadData because the detail callback writes straight into
        // its text views.
        binding = (FragmentClassInfoBinding) getReferenceDataBinding();
        loadData();
        // When the arguments held no bean, a minimal one is built from the id and name so the
        // layout variable set below is not null.
        if (classListBean == null) {
            classListBean = new ClassListModle.ClassListBean();
            classListBean.setClass_name(class_name);
            classListBean.setClass_id(class_id);
        }
        setLis();

        binding.setClassListBean(classListBean);
        classViewModle = new ClassViewModle();
        // The returned adapter is kept for the later getTeacherInfo calls from onResume and the
        // refresh handler.
        adapter = classViewModle.setRlAdapter(binding.teacherList, class_id, binding);
    }


    @Subscribe
    public void onEventMainThread(EventMsg refrshMsg) {
        if (refrshMsg.getMsg().equals("REFRESH_TEACHER")) {
            loadData();
            classViewModle.getTeacherInfo(class_id, adapter);
        } else if ("REFRESH_CHILD".equals(refrshMsg.getMsg())) {
            loadData();
        } else if (refrshMsg.getMsg().equals("REFRESH_CLASS")) {
            loadData();
        }

    }

    private void loadData() {
        Integer fields = 7;
        // class_id must hold a decimal integer: "12" requests class 12, while the empty default
        // makes parseInt throw NumberFormatException before any request is made.
        HttpRetrofitUtils.API().GetClassDetail(Integer.parseInt(class_id), fields)
                .compose(RxFactory.<Response<ClassListBean>>callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ClassListBean>, ClassListBean>(AppHook.getApp()) {
                    @Override
                    public void onHttpSuccess(ClassListBean entity) {
                        // Storing the entity enables the click handlers and the delete action.
                        // Each count gets a people suffix, so a teacherCount of 3 shows as 3人.
                        newclassListBean = entity;
                        binding.tvClassName.setText(entity.name);
                        binding.tvTeacherNum.setText(String.valueOf(entity.teacherCount + "人"));
                        binding.tvStudentNum.setText(String.valueOf(entity.studentCount + "人"));
                        binding.tvNewStudentNum.setText(String.valueOf(entity.applyCount + "人"));
                    }

                    @Override
                    public void onHttpError(String msg) {
                        // On failure the server message is toasted, and newclassListBean keeps its
                        // previous value, which is null on the first load.
                        ToastUtil.shortToast(msg);
                    }
                });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The action_confirm item must already exist in the menu the base class builds; otherwise
        // findItem returns null and setVisible throws. Here it is made visible and retitled as the
        // delete action.
        MenuItem item = menu.findItem(R.id.action_confirm);
        item.setVisible(true);
        item.setTitle("删除");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Deletion runs only once the detail has loaded, using the server oid. The event is still
        // passed to super, and its result is returned.
        if (R.id.action_confirm == item.getItemId()) {
            if (newclassListBean != null) {
                ClassViewModle.deleteClass(newclassListBean.oid);
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons, with content kept below the bar through
        // fitsSystemWindows.
        ImmersionBar.with(AppHook.get().currentActivity()).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the teacher list every time the fragment resumes. This relies on classViewModle
        // and adapter having been created in initComponents.
        classViewModle.getTeacherInfo(class_id, adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }
}
