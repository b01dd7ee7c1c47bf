/*
 * Runs the launch screen. It prepares the web view helper, shows a cached full-screen advert when
 * one is stored and allowed, and on every resume checks runtime permissions through
 * LaunchActivityPermissionsDispatcher. Once the permissions are granted, showPermission reveals
 * the skip button, starts LaunchViewModle's timer and calls the application's rdOncreate. The
 * timer is cancelled on pause and on stop, so it starts again only after the next successful check
 * in onResume. A never-ask-again result shows a dialog, built in onCreate, that offers the
 * settings screen or finishes the activity.
 */
package com.bralelix.mellevel_teacher.component.launch.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.garrolia.library.entries.ad.ADInfoModle;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.DateUtil;
import com.garrolia.library.utils.PermissionUtil;
import com.garrolia.library.utils.VerificationUtils;
import com.bralelix.push.utils.JEventUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.launch.viewmodle.LaunchViewModle;
import com.bralelix.mellevel_teacher.databinding.ActivityLauncherBinding;
import com.bralelix.mellevel_teacher.kotlin.view.WebViewHelp;
import com.bralelix.mellevel_teacher.utils.ADDiskLruHelp;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import rx.functions.Action1;

@RuntimePermissions
public class LaunchActivity extends AppCompatActivity {
    private ADDiskLruHelp adDiskLruHelp =new ADDiskLruHelp();
    /**
     * The disk cache key under which the advert JSON is stored and read.
     */
    private final String ADFULL="full_advert";
    private ActivityLauncherBinding binding;
    private Dialog dialog;
    private boolean isAllowPermission=false;//第一次进入alert是否允许授权
    private LaunchViewModle launchViewModle;//首发页面启动页面跳转逻辑
    /**
     * Null means there is no advert: the image click does nothing and the timer receives null.
     */
    private ADInfoModle adInfoModle;
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so that the inflated layout uses it.
        setTheme(R.style.FastFullScreenTheme);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launcher);
        Intent it=getIntent();
        it.getExtras();
        WebViewHelp.initWebView();
        if(!VerificationUtils.isLogin()){
            WebViewHelp.setUserInfo();
        }

      // The advert is used only when cached JSON exists and isLogin() returns false; otherwise
      // adInfoModle stays null.
      String advertInfo=  adDiskLruHelp.getDiskCache(ADFULL);
        if(TextUtils.isEmpty(advertInfo)||VerificationUtils.isLogin()){
            adInfoModle=null;
        }else{
            adInfoModle=new Gson().fromJson(advertInfo,ADInfoModle.class);
            // Glide shows the launch image while loading and on failure, and caches both the
            // original and the transformed data on disk.
            Glide.with(getApplication())
                    .load(adInfoModle.getCoverUrl())
                    .apply(new RequestOptions()
                            .error(R.mipmap.bg_launch_image)//异常时候图片
                            .placeholder(R.mipmap.bg_launch_image)//占位图
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.img);
        }


        launchViewModle=new LaunchViewModle(this);
        // Records a launch event tagged with the current time as formatted by DateUtil.
        JEventUtils.LaunchCountEvent( "splash",getApplication(),DateUtil.getCurrentTimeFormatHour());
        binding.btSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchViewModle.justSkip(LaunchActivity.this);
            }
        });
        RxViewEvent.rxEvent(binding.img, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the advert link only when an advert was loaded and its URL is non-empty.
                if(adInfoModle!=null&& !TextUtils.isEmpty(adInfoModle.getUrl())){
                    WebViewHelp.open(adInfoModle.getUrl(),"");
                }
            }
        });
        // The dialog is built here, before any permission result can arrive, so askAgain always
        // finds one to show.
        askAgainDialog();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // While isAllowPermission is false, each resume goes through the dispatcher's check;
        // otherwise showPermission runs directly.
        if (!isAllowPermission) {
            LaunchActivityPermissionsDispatcher.showPermissionWithPermissionCheck(LaunchActivity.this);
        } else {
            showPermission();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling on both pause and stop keeps the timer from moving on while the screen is
        // hidden; onResume starts it again.
        launchViewModle.cancelTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        launchViewModle.cancelTimer();
    }

    boolean  isf=true;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to the dispatcher, which routes it to showPermission, askAgain or
        // permissionDenied.
        LaunchActivityPermissionsDispatcher.onRequestPermissionsResult(LaunchActivity.this, requestCode, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the launch screen cannot be left that way; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * Runs only once all seven permissions are granted. Since it is reached again on each resume,
     * goHomeTimer and rdOncreate can be called more than once in a single launch.
     */
    @NeedsPermission(value = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showPermission() {
        binding.btSkip.setVisibility(View.VISIBLE);
        launchViewModle.goHomeTimer(LaunchActivity.this,adInfoModle,binding.btSkip);
        ((BabyApplication) BabyApplication.getInstance()).rdOncreate();
    }

    /**
     * Proceeds straight to the system request without showing any explanation first.
     */
    @OnShowRationale(value = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void rationalePermission(final PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied(value = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void permissionDenied() {
        //拒绝权限

    }

    /**
     * The isShowing check keeps repeated results from stacking the same dialog.
     */
    @OnNeverAskAgain(value = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void askAgain() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * The positive button opens the app's permission settings through PermissionUtil; the negative
     * button closes the dialog and finishes this activity.
     */
    private void askAgainDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("权限设置提示")
                .setMessage("应用权限被拒绝,为了不影响您的正常使用，请在 权限 中开启对应权限")
                .setPositiveButton("进入设置", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        PermissionUtil.toPermissionSetting(LaunchActivity.this);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        dialog = builder.create();

    }



}
