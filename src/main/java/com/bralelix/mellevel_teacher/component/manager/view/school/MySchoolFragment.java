/*
 * Hosts SchooCreatelListfragment in its ln_boby container through the child fragment manager. It
 * also receives the result for request code 0. When that result succeeds, the "SCAN_RESULT" string
 * is stored as the school id in shared preferences.
 */
package com.bralelix.mellevel_teacher.component.manager.view.school;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notice.view.NoticeMsgfragment;
import com.bralelix.mellevel_teacher.component.personal.view.school.SchooCreatelListfragment;
import com.bralelix.mellevel_teacher.databinding.FragmentMySchoolBinding;
import com.quanevik.appshelf.components.AppHook;

/**
 * Class: 我的学校
 */
public class MySchoolFragment extends BaseFragment {

    private FragmentMySchoolBinding binding;

    private NoticeMsgfragment noticeMsgfragment;
    private SchooCreatelListfragment classListfragment;

    private FragmentManager fragmentManager;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my_school, container, false);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentMySchoolBinding) getReferenceDataBinding();

        //获取fragmentManager
        fragmentManager = getChildFragmentManager();

        classListfragment = new SchooCreatelListfragment();
        // replace rather than add, so running initComponentsData again still leaves a single child
        // in ln_boby.
        fragmentManager.beginTransaction().replace(R.id.ln_boby, classListfragment).commit();

    }

    //二维码回调结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        //扫一扫二维码结果
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                // If the extra is missing this is null, and that null is stored as-is.
                String strData = data.getStringExtra("SCAN_RESULT");
                //通过 String 保存数据 SCAN_RESULT 得到解析后的字符信息
                SharedPreferencesUtil.setStrSchoolId(AppHook.getApp(), strData);
            }
        }
    }
}
