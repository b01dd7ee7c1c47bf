/*
 * Backs the publish-notice form by binding a new PubulishNoticeBean to the layout and filling it
 * as the user makes choices. The audience spinner writes its index as the type. The class id comes
 * either from preferences or from the class spinner that NoticeViewmodle fills. The image id
 * arrives through the PhotoUtil.UrlListener callback. A picture chosen with the picker returns
 * through onActivityResult, which hands it to SelectPhotoUtils to show in the head view.
 */
package com.bralelix.mellevel_teacher.component.notice.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.notice.bean.PubulishNoticeBean;
import com.bralelix.mellevel_teacher.component.notice.viewmodle.NoticeViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentPublishNoticeBinding;
import com.bralelix.mellevel_teacher.utils.PhotoUtil;
import com.bralelix.mellevel_teacher.utils.SelectPhotoUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.ui.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishNoticeFragment extends BaseFragment implements PhotoUtil.UrlListener {
    private FragmentPublishNoticeBinding binding;
    private Gson gson = new Gson();
    private PubulishNoticeBean pubulishNoticeBean;
    private String classStr;

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_publish_notice, container, false);
        return viewDataBinding;
    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        binding = (FragmentPublishNoticeBinding) getReferenceDataBinding();
        // A fresh bean on each setup, so earlier choices are not carried over when the view is set
        // up again.
        pubulishNoticeBean = new PubulishNoticeBean();
        binding.setPubulishNoticeBean(pubulishNoticeBean);
        List<String> list = new ArrayList<>();
        // Order matters because the spinner index becomes the type: everyone, teacher and parent
        // map to "0", "1" and "2".
        list.add("所有人");
        list.add("老师");
        list.add("家长");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, list);
        binding.spType.setAdapter(adapter);
        binding.spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // For example, picking the third entry, parent, stores "2".
                pubulishNoticeBean.setType(i + "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Falls back to "0", the same value as the first entry, everyone.
                pubulishNoticeBean.setType("0");

            }
        });

        // Grant "3" or "4" hides class selection and fixes the class to the stored class id.
        if (SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("3") || SharedPreferencesUtil.getGrant(AppHook.getApp()).equals("4")) {
            ViewUtils.hideView(binding.spClass);
            pubulishNoticeBean.setClass_id(SharedPreferencesUtil.getClassId(AppHook.getApp()));

        } else {
            // Any other grant has NoticeViewmodle load the class list into spClass, with the bean
            // passed along.
            NoticeViewmodle.getClassList(binding.spClass, pubulishNoticeBean);

        }
        // Registers this fragment with PhotoUtil so that getUrl receives the uploaded image's URL.
        PhotoUtil.setUrlListener(this);
    }

    /**
     * The condition reduces to requestCode 188 with resultCode Activity.RESULT_OK. Every
     * other pair is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // a camera result (request code 0) is ignored here
        if ((requestCode != 0 || resultCode != Activity.RESULT_OK) && requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK)
            SelectPhotoUtils.onActivityResult(binding.head, data);
    }

    @Override
    public void getUrl(String url) {
        // The URL string itself is stored as the notice's image id.
        pubulishNoticeBean.setImage_id(url);
    }
}
