/*
 * Shows a QR code that encodes the "id" argument, drawn into zxingImage with the app logo, along
 * with labels built from the "title" argument and the stored school name. The user can save a
 * snapshot of the lnBoby container in two ways: by tapping videoSetting, or by choosing the
 * confirm menu item. Both paths run the same steps. They build the view's drawing cache, copy it
 * into a Bitmap, hand it to ZxingUtils.saveImage, and announce any saved file to the media scanner
 * so it shows up in the gallery.
 */
package com.bralelix.mellevel_teacher.component.manager.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxingUtils.ZxingUtils;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentZxingImageBinding;
import com.quanevik.appshelf.components.AppHook;

import java.io.File;

import rx.functions.Action1;

/**
 * Class: 二维码
 */
public class ZxingImageFragment extends BaseFragment {

    /**
     * Assigned in initComponentsData; the menu handler reads it too, so saving relies on the view
     * having been set up first.
     */
    private FragmentZxingImageBinding binding;

    /**
     * The exact text encoded into the QR image.
     */
    private String id;
    private String title;
    /**
     * Kept from onCreateOptionsMenu; it is only made visible and renamed there.
     */
    private MenuItem menuItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment has no arguments, getArguments() returns null; the exception is caught
        // and both fields stay null.
        try {
            id = getArguments().getString("id");
            title = getArguments().getString("title");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected ViewDataBinding onCreateContentDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_zxing_image, container, false);

    }

    @Override
    protected void initComponentsData(Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);

        binding = (FragmentZxingImageBinding) getReferenceDataBinding();

        // The action bar title is fixed; the "title" argument goes to binding.title instead.
        setTitle("学校二维码");
        Log.e("TAG", "title" + title);

        binding.title.setText(title);
        //生成二维码图标
        ZxingUtils.createQRImage(id, binding.zxingImage, getActivity(), R.mipmap.app_logo_new);
        // With title "学校二维码", an empty stored school name gives the plain label "二维码". Otherwise
        // the stored name is prefixed with no empty check.
        if (title.equals("学校二维码")) {
            //设置名字
            String school_nameString = SharedPreferencesUtil.getSchoolName(AppHook.getApp());
            if (!TextUtils.isEmpty(school_nameString)) {
                binding.qrCodeName.setText(school_nameString + "二维码");
            } else {
                binding.qrCodeName.setText("二维码");
            }
        } else {
            //设置名字
            binding.qrCodeName.setText(SharedPreferencesUtil.getSchoolName(AppHook.getApp()) + "二维码");
        }


        // Runs the same snapshot-and-save steps as the confirm menu item.
        RxViewEvent.rxEvent(binding.videoSetting, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                View dView = binding.lnBoby;
                // The cache is enabled and built before getDrawingCache so it reflects the current
                // layout of lnBoby.
                dView.setDrawingCacheEnabled(true);
                dView.buildDrawingCache();
                Bitmap bm = Bitmap.createBitmap(dView.getDrawingCache());
                //获取截图并保存成本地文件
                File file = ZxingUtils.saveImage(bm, getActivity());
                // saveImage can return null, so the scan broadcast is sent only when there is a
                // file to index.
                if (file != null) {
                    //发送更新媒体库的广播
                    getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
            }
        });


    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Expects the menu inflated by the base class to contain action_confirm; here it becomes
        // the visible "保存" (save) item.
        menuItem = menu.findItem(R.id.action_confirm);
        menuItem.setVisible(true);
        menuItem.setTitle("保存");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the confirm item saves; super still runs for every item, including this one.
        if (R.id.action_confirm == item.getItemId()) {
            Log.e("TAG", "保存");
            View dView = binding.lnBoby;
            dView.setDrawingCacheEnabled(true);
            dView.buildDrawingCache();
            Bitmap bm = Bitmap.createBitmap(dView.getDrawingCache());
            //获取截图并保存成本地文件
            File file = ZxingUtils.saveImage(bm, getActivity());
            if (file != null) {
                //发送更新媒体库的广播
                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }

        }
        return super.onOptionsItemSelected(item);
    }

}
