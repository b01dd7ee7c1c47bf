/*
 * Shows a school's students in one of two modes, chosen by the "class_id" argument. With a
 * class_id, it shows StudentListfragment for that class, plus the search box and the "调班" (adjust
 * class) menu item. Without one, it shows StudentClassListfragment and hides both. While the
 * student list is the current child, each search edit is posted on EventBus as an EventMsg
 * carrying the raw text. The confirm item is handed to ClassViewModle.selectClass, and onMainEvent
 * switches its title between "调班" and "全选" (select all) based on ClassViewModle.listChild.
 */
package com.bralelix.mellevel_teacher.component.manager.view.student;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.receiver.EventMsg;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.component.notice.view.NoticeMsgfragment;
import com.bralelix.mellevel_teacher.databinding.FragmentStudentBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;
import com.quanevik.appshelf.ui.ViewUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Class: 学生Fragment
 */
public class StudentFragment extends BaseFragment {

    private FragmentStudentBinding binding;

    private NoticeMsgfragment noticeMsgfragment;
    //学生信息
    private StudentListfragment studentListfragment;
    //班级信息
    private StudentClassListfragment studentClassListfragment;
    private String type = "1";
    private FragmentManager fragmentManager;
    //班级id
    private String class_id = null;
    //页面标题
    private String title = null;
    //调班/全选
    MenuItem menuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //title 为空时读取 tilte
        try {
            // Without arguments both fields stay null, which leads to the class-list mode.
            class_id = getArguments().getString("class_id");
            title = getArguments().getString("title");
            if (TextUtils.isEmpty(title)) {
                title = getArguments().getString("tilte");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(AppHook.get().currentActivity()).statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true).init();
    }
    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_student, container, false);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentStudentBinding) getReferenceDataBinding();

        fragmentManager = getChildFragmentManager();

        // Both children are created each time, but only one is attached below.
        studentListfragment = new StudentListfragment();
        studentClassListfragment = new StudentClassListfragment();

        //通过班级id 判断是否需要显示搜索栏
        if (class_id != null) {
            //传递参数
            Bundle bundle = new Bundle();
            // Hands the class id to the list child under the same key.
            bundle.putString("class_id", class_id);
            studentListfragment.setArguments(bundle);

            ViewUtils.showView(binding.studentSearchInput);
            // replace keeps a single child in ln_boby.
            fragmentManager.beginTransaction().replace(R.id.ln_boby, studentListfragment).commit();
        } else {
            ViewUtils.hideView(binding.studentSearchInput);
            fragmentManager.beginTransaction().replace(R.id.ln_boby, studentClassListfragment).commit();
        }

        //设置标题
        if (!TextUtils.isEmpty(title))
            setTitle(title);

        // The watcher is attached even when the search box is hidden.
        binding.studentSearchInput.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            // Runs before every edit, hiding the action bar title and showing the back indicator
            // each time.
            ActionBar actionBar = StudentFragment.this.getContext().getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.mipmap.iv_common_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Checks the child actually present in ln_boby, so text is posted only while the
            // student list is shown.
            Fragment contentFragment = fragmentManager.findFragmentById(R.id.ln_boby);
            if (contentFragment instanceof StudentListfragment) {
                Log.e("afterTextChanged", "afterTextChanged" + s.toString());

                // The message is the raw text itself, so clearing the box posts an empty message.
                EventBus.getDefault().post(new EventMsg("" + s.toString()));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Kept for onMainEvent, which therefore expects the menu to have been created first.
        menuItem = menu.findItem(R.id.action_confirm);

        // The item is shown only in single-class mode.
        if (class_id != null) {
            menuItem.setVisible(true);
        } else {
            menuItem.setVisible(false);
        }
        menuItem.setTitle("调班");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_confirm == item.getItemId()) {
            // The item itself is passed on, so selectClass receives the menu item directly.
            ClassViewModle.selectClass(item);
        }
        return super.onOptionsItemSelected(item);
    }

    public void onMainEvent(EventMsg event) {
        // "REFRESH_TEXT" with a non-empty listChild gives "调班"; a null or empty listChild gives
        // "全选".
        if (event.getMsg().equals("REFRESH_TEXT")) {
            if (ClassViewModle.listChild != null && ClassViewModle.listChild.size() > 0) {
                menuItem.setTitle("调班");
            } else {
                menuItem.setTitle("全选");
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
