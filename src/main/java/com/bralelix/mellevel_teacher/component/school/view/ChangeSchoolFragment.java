/*
 * Hosts the school-switching screen: it places a SchoolListfragment in the ln_boby container,
 * styles the status bar, and handles results from a QR scan. A scan or a picked photo comes back
 * through onActivityResult as JSON text. Gson turns that text into an AddClassBean, whose school
 * id then opens the class chooser. The Gson instance is created in initComponentsData, so that
 * setup has to run before any result arrives.
 */
package com.bralelix.mellevel_teacher.component.school.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.view.GuideView;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.classlist.view.ChooseClassListFragment;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.school.bean.AddClassBean;
import com.bralelix.mellevel_teacher.databinding.FragmentSchoolBinding;
import com.quanevik.appshelf.components.AppHook;

public class ChangeSchoolFragment extends BaseFragment {
    private FragmentSchoolBinding binding;
    private SchoolListfragment schoolListfragment;
    private MenuItem menuItem;
    private GuideView guideView;
    private Gson gson;
    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_school, viewGroup, false);
        return inflate;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Styles the status bar of whatever activity AppHook reports as current: a white
        // background, content kept below the bar, and dark status icons.
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        setTitle("切换幼儿园");
        binding= (FragmentSchoolBinding) getReferenceDataBinding();
        schoolListfragment=new SchoolListfragment();
        // replace swaps out anything already in ln_boby, so the container holds only this list,
        // and the list is not added to the back stack.
        getChildFragmentManager().beginTransaction().replace(R.id.ln_boby,schoolListfragment).commit();
        gson=new Gson();
   }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // findItem returns null when the menu has no action_confirm entry, so the next two lines
        // need that item to exist; the item is then hidden and retitled.
        menuItem= menu.findItem(R.id.action_confirm);
        menuItem.setVisible(false);
        menuItem.setTitle("扫码入园");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The confirm item runs the shared add-click action; any other item, including the up
        // button, navigates up. Both paths still return the superclass result.
        if (R.id.action_confirm== item.getItemId()) {
            NoticeViewmodle.addClick();
        }
        else {
            onSupportNavicationUp();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both branches share request code 0, so only the result
        // code tells a camera scan from a picked local photo. Each branch reads its payload under
        // a different extra key.
        if(requestCode == 0 && resultCode == Activity.RESULT_OK)
        {
            if (data !=null) {
                // Gson returns null for a null string, so a missing SCAN_RESULT extra reaches the
                // failure toast. Text that is not valid JSON for AddClassBean throws and lands in
                // the catch.
                String result = data.getStringExtra("SCAN_RESULT");
                try {
                    AddClassBean addClassBean= gson.fromJson(result, AddClassBean.class);
                    if (addClassBean==null){
                        ShowUtil.showToast("失败");
                    }else {
                        // Opens ChooseClassListFragment inside PersonalAddActivity with the school
                        // id read from the code.
                        PersonalAddActivity.jumpPersonalAddActivityOfClassList(AppHook.get().currentActivity(),ChooseClassListFragment.class.getName(),"选择班级",addClassBean.getSchool_id());
                    }
                }catch (Exception e){
                    ToastUtil.shortToast("二维码错误");
                    e.printStackTrace();
                }
            }
        }else if (requestCode == 0 && resultCode == 300) {
            if (data !=null) {
                String result = data.getStringExtra("LOCAL_PHOTO_RESULT");
                try {
                    AddClassBean addClassBean= gson.fromJson(result, AddClassBean.class);
                    if (addClassBean==null){
                        ShowUtil.showToast("失败");
                    }else {
                        PersonalAddActivity.jumpPersonalAddActivityOfClassList(AppHook.get().currentActivity(),ChooseClassListFragment.class.getName(),"选择班级",addClassBean.getSchool_id());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowUtil.showToast("二维码错误");
                }
            }
        }
        // The superclass sees every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
