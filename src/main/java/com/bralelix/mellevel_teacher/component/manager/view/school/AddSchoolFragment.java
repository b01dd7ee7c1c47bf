/*
 * A form for adding or editing a school. When a "schoolListBean" argument is present, the form
 * edits that bean and shows the "tilte" argument as its title; otherwise it starts from a new,
 * empty bean. The single bean is bound to the layout and passed to every SchoolViewMolle spinner
 * helper. The photo URL listener writes into that same bean. City names are loaded from
 * AreaDBUtil, with the bean's current region moved to the front. Gallery picks are shown in
 * imghead, and AreaDBUtil.drop runs when the view is torn down.
 */
package com.bralelix.mellevel_teacher.component.manager.view.school;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.dm.db.AreaDBUtil;
import com.garrolia.library.entries.DB.DLAreaBean;
import com.garrolia.library.entries.school.CreateSchoolModle;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.SchoolViewMolle;
import com.bralelix.mellevel_teacher.databinding.FragmentAddSchoolBinding;
import com.bralelix.mellevel_teacher.utils.PhotoUtil;
import com.bralelix.mellevel_teacher.utils.SelectPhotoUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.quanevik.appshelf.converter.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Class: 添加学校
 */
public class AddSchoolFragment extends BaseFragment {


    /**
     * One shared instance: the binding, the spinners and urlListener all read or write it.
     */
    private CreateSchoolModle.SchoolListBean addSchoolBean;
    /**
     * City names in spinner order; a city matching the bean's region sits at index 0, so this
     * order can differ from the order of the area list.
     */
    private List<String> listCity = new ArrayList<String>();
    private String tilte;
    private FragmentAddSchoolBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave both fields null, which leads to add mode below.
        try {
            addSchoolBean=(CreateSchoolModle.SchoolListBean)getArguments().getSerializable("schoolListBean");
            tilte=getArguments().getString("tilte");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_school, container, false);
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentAddSchoolBinding)getReferenceDataBinding();

        // A null bean means add mode and the layout's default title; a passed-in bean means edit
        // mode.
        if (addSchoolBean ==null){
            addSchoolBean = new CreateSchoolModle.SchoolListBean();
        }else {
            binding.title.setText(tilte);
        }
        binding.setAddSchoolBean(addSchoolBean);

        SchoolViewMolle.setLanguageSpinner(binding.languch,addSchoolBean);
        SchoolViewMolle.setTypeSpinner(binding.type,addSchoolBean);
        SchoolViewMolle.setAreaSpinner(binding.arae,addSchoolBean);
        SchoolViewMolle.setStudentSumSpinner(binding.studentNum,addSchoolBean);

        // A null result skips building the city spinner entirely.
        List<DLAreaBean> list=AreaDBUtil.getAppByCode("2100");
        if (list!=null){
            for (int i=0;i<list.size();i++){
                // Example: areas [A, B, C] with region_id matching B. A is appended, giving [A]; B
                // is inserted at 0, giving [B, A]; C is appended, giving [B, A, C].
                if (TextUtils.isEmpty(addSchoolBean.getRegion_id())==false&&addSchoolBean.getRegion_id().equals(list.get(i).getId())){
                    listCity.add(0,list.get(i).getCity_name());
                }else {
                    listCity.add(list.get(i).getCity_name());
                }
            }
            SchoolViewMolle.setCity(binding.region,addSchoolBean,listCity,list);
        }
        // Registered after the bean is guaranteed non-null, so the callback always has a bean to
        // write to.
        PhotoUtil.setUrlListener(urlListener);
    }

    /**
     * The uploaded photo's URL is stored as the bean's image id.
     */
    PhotoUtil.UrlListener urlListener = new PhotoUtil.UrlListener() {
        @Override
        public void getUrl(String url) {
            addSchoolBean.setImage_id(url);
        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results (request 0) are ignored here. Gallery results
        // (request 188) are shown in imghead.
        if(requestCode == 0 && resultCode == Activity.RESULT_OK){
            // 拍照结果在此不做处理
        }else if (requestCode==PictureConfig.CHOOSE_REQUEST&&resultCode==Activity.RESULT_OK){
            //相册选择结果
            SelectPhotoUtils.onActivityResult(binding.imghead,data);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the AreaDBUtil.getAppByCode lookup made in initComponentsData.
        AreaDBUtil.drop();
    }
}
