/*
 * Lets a teacher publish a video, whose path arrives in the launching Intent, into one of the
 * sections loaded from the server. Each section becomes a radio button, and the selected section's
 * relateType decides whether the form shows a unit picker (1) or a child picker (2); the lists
 * behind those pickers are loaded only once, when a section first needs them. The upload button
 * validates the form and hands the file to UploadManager, which reports progress and outcome
 * through UIDisplayer. On success the upload result is parsed into a FileEntity and passed to
 * publish, which turns the current selection into school, class and child ids and calls
 * createContent. EventBus registration in onCreate is paired with unregistration in onDestroy, and
 * a "REFRESH_CHILD" event reloads the child list.
 */
package com.bralelix.mellevel_teacher.yby.publish;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.yby.util.network.module.AssumeRoleTokenModule;
import com.garrolia.library.yby.util.network.module.ClassSchoolMoudle;
import com.garrolia.library.yby.util.network.module.FileEntity;
import com.garrolia.library.yby.util.network.module.IdResultEntity;
import com.garrolia.library.yby.util.network.module.KidMoudle;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.SectionMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.rd.veuisdk.SdkEntry;
import com.rd.veuisdk.utils.PathUtils;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.push.live.utils.ToastUtils;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.child.AddChildFragment;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.yby.base.YActBase;
import com.bralelix.mellevel_teacher.yby.util.MPhoneUtil;
import com.bralelix.mellevel_teacher.yby.util.YAlertUtil;
import com.bralelix.mellevel_teacher.yby.util.network.BaseObserver;
import com.bralelix.mellevel_teacher.yby.util.ossupload.UIDisplayer;
import com.bralelix.mellevel_teacher.yby.util.ossupload.UploadManager;
import com.bralelix.mellevel_teacher.yby.widget.ViewSection;
import com.bralelix.mellevel_teacher.yby.widget.ViewTitleBar;
import com.quanevik.appshelf.components.AppHook;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActPublish extends YActBase implements View.OnClickListener {

    /**
     * Guards getChilds against overlapping requests: it is set before the request and cleared in
     * each of its three callbacks, so a second call made while one is running returns at once.
     */
    boolean isRefreshing = false;
    /**
     * Becomes true only after the section list loaded with at least one item and the first button
     * was checked; uploadAndPublish refuses to start until then and retries the load instead.
     */
    boolean initOK = false;
    private static final int RESULT_LOAD_IMAGE = 1;
    private View bt_choosedoc;
    private View bt_fbdw;
    private TextView bt_upload;
    private EditText et_desc;
    private View bt_glbb;
    private ImageView iv_video;
    private Switch bt_switch;
    private View progressview;
    private TextView bt_refreshtoken;
    private TextView tv_bb, tv_dw;
    private RadioGroup rg;
    private ProgressBar progressbar;
    private AssumeRoleTokenModule token;
    /**
     * Activity returned by AppHook when onCreate ran; used as the context for toasts, dialogs,
     * UI-thread posting and the SDK player.
     */
    private Activity current;
    private ViewTitleBar titlebar;//标题栏
    private UIDisplayer mUIDisplayer;
    UploadManager uploadManager;
    /**
     * currentDW and cuurentKid hold the selection that publish reads, while kids and classSchools
     * cache the server lists and stay null until a load gets a response, which refreshModel uses
     * to decide whether to load.
     */
    private ClassSchoolMoudle currentDW;
    private KidMoudle cuurentKid;
    private ListMoudle<KidMoudle> kids;
    private ListMoudle<ClassSchoolMoudle> classSchools;
    private SectionMoudle currentSection;

    private String mImgEndpoint = "http://img-cn-hangzhou.aliyuncs.com";
    private final String mBucket = "请输入bucket名称";
    private String mRegion = "";

    private static final String FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "oss/";
    private static final String FILE_PATH = FILE_DIR + "wangwang.zip";

    /**
     * Path of the video to publish, read from the Intent in getImg on every onResume; stays empty
     * until the first resume.
     */
    private String mPicturePath = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_publish);
        // current is captured before the views and listeners are set up because init passes it to
        // UIDisplayer.
        current = AppHook.get().currentActivity();
        uploadManager = new UploadManager();
        bt_choosedoc = findViewById(R.id.bt_choosedoc);
        bt_fbdw = findViewById(R.id.bt_fbdw);
        et_desc = (EditText) findViewById(R.id.et_desc);
        bt_glbb = findViewById(R.id.bt_glbb);
        bt_switch = (Switch) findViewById(R.id.bt_switch);
        progressview = findViewById(R.id.progressview);
        iv_video = (ImageView) findViewById(R.id.iv_video);
        bt_refreshtoken = (TextView) findViewById(R.id.bt_refreshtoken);
        tv_bb = (TextView) findViewById(R.id.tv_bb);
        tv_dw = (TextView) findViewById(R.id.tv_dw);
        bt_upload = (TextView) findViewById(R.id.bt_upload);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        titlebar = (ViewTitleBar) findViewById(R.id.titlebar);
        rg = (RadioGroup) findViewById(R.id.rg);
        // Registered here and unregistered in onDestroy, so onMainEvent can receive events for as
        // long as the activity exists.
        EventBus.getDefault().register(this);
        // init must run after the findViewById calls above, since it attaches listeners to those
        // views and starts the section load.
        init();
    }

    private void init() {
        titlebar.setCenterTv("发布").setLeftBackBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Saving locally copies the file on a worker thread so the blocking copy does not run on
        // the UI thread; only a path with an mp4 extension that exists on disk is copied.
        titlebar.setRightTv("保存本地", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(mPicturePath);
                        if (MPhoneUtil.getExtensionName(mPicturePath).equalsIgnoreCase("mp4") && file.exists()) {
                            // The copy finishes before the toast is posted, so the reported path
                            // already holds the full file.
                            final String localPath = PathUtils.getDstFilePath(null);
                            MPhoneUtil.CopySdcardFile(mPicturePath, localPath);
                            if (null != current) {
                                current.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.shortToast("视频已保存至" + localPath);
                                        //更新相册
                                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        // The scan broadcast carries the copied file's Uri and is
                                        // sent through the application object rather than the
                                        // activity.
                                        Uri uri = Uri.fromFile(new File(localPath));
                                        intent.setData(uri);
                                        BabyApplication.getInstance().sendBroadcast(intent);
                                        disMissLoadingDialog();
                                    }
                                });
                            }
                        } else {
                            // For a missing or non-mp4 file nothing is copied and no message is
                            // shown; only the loading dialog is closed, on the UI thread because
                            // this code runs on the worker thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    disMissLoadingDialog();
                                }
                            });
                        }
                    }
                }).start();

            }
        });
        bt_choosedoc.setOnClickListener(this);
        bt_refreshtoken.setOnClickListener(this);
        bt_glbb.setOnClickListener(this);
        bt_fbdw.setOnClickListener(this);
        bt_upload.setOnClickListener(this);

        // UIDisplayer receives the thumbnail view, the progress bar and the token text view; both
        // callbacks below hide progressview, which uploadAndPublish showed before starting.
        mUIDisplayer = new UIDisplayer(iv_video, progressbar, bt_refreshtoken, current);
        mUIDisplayer.setUpLoadInterface(new UIDisplayer.upLoadInterface() {
            @Override
            public void onSuccess(String result) {
                progressview.setVisibility(View.GONE);
                if (result != null) {
                    try {
                        // The upload result must look like {"data":{"name","size","url"}}.
                        // getJSONObject throws when "data" is missing, and that exception is logged
                        // and reported to the user, so publish is never called. Missing inner keys become "" or 0
                        // through optString and optInt.
                        JSONObject obj = new JSONObject(result).getJSONObject("data");
                        if (obj != null) {
                            FileEntity file = new FileEntity();
                            file.Name = obj.optString("name");
                            file.Size = obj.optInt("size");
                            file.Type = 2;
                            file.Url = obj.optString("url");
                            // publish is reached only after an upload succeeded and its result
                            // parsed, so the file it receives always carries the server's name,
                            // size and url.
                            publish(file);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.shortToast(current, "哎呀，遇到点问题，稍后再试试");
                    }
                }
            }

            @Override
            public void onFailer(String msg) {
                ToastUtil.shortToast(current, "哎呀，遇到点问题，稍后再试试");
                progressview.setVisibility(View.GONE);
            }
        });


        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each radio button's tag is cast to SectionMoudle, so the buttons built in
                // initSectionData are expected to carry their section as the tag; rg.check there
                // fires this listener for the first section.
                currentSection = (SectionMoudle) radioGroup.findViewById(i).getTag();
                refreshModel();
            }
        });
        initSectionData();
    }

    /**
     * Both pickers are hidden first, then the one matching relateType is shown; any other
     * relateType leaves both hidden. A list is loaded only while its cache is null, so switching
     * sections 2, 1, 2 requests children once after a successful load, while a failed load leaves
     * the cache null and the next selection retries.
     */
    private void refreshModel() {
        if (currentSection != null) {
            bt_glbb.setVisibility(View.GONE);
            bt_fbdw.setVisibility(View.GONE);
            switch (currentSection.relateType) {
                case 1:
                    bt_fbdw.setVisibility(View.VISIBLE);
                    if (classSchools == null) {
                        getSchoolClass();
                    }
                    break;
                case 2:
                    bt_glbb.setVisibility(View.VISIBLE);
                    if (kids == null) {
                        getChilds();
                    }
                    break;
            }
        }
    }

    /**
     * Stores the child publish will use and shows its name; null shows the placeholder text
     * instead.
     */
    private void setKid(KidMoudle t) {
        cuurentKid = t;
        if (t != null) {
            tv_bb.setText(t.name);
        } else {
            tv_bb.setText("暂无宝贝");
        }
    }

    /**
     * The label suffix follows the unit's type (0 versus any other value), matching the labels
     * chooseUnit builds for its list.
     */
    private void setDW(ClassSchoolMoudle t) {
        currentDW = t;
        if (t != null) {
            if (t.type == 0) {
                tv_dw.setText(t.name + "(校园风采)");
            } else {
                tv_dw.setText(t.name + "(教师视频)");
            }
        } else {
            tv_bb.setText("暂无单位");
        }
    }

    /**
     * Loads the teacher's children and preselects the first. An empty list sets cuurentKid to null
     * but still caches the empty list, so refreshModel will not reload it, while chooseKids sends
     * the user to the add-child screen.
     */
    private void getChilds() {
        if (isRefreshing) return;
        isRefreshing = true;
        showLoadingDialog();
        HttpRetrofitUtils.API().getSelfChilds().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ListMoudle<KidMoudle>>() {

                    @Override
                    protected void onSuccees(YResultMoudle<ListMoudle<KidMoudle>> t) {
                        isRefreshing = false;
                        disMissLoadingDialog();
                        if (t != null && t.data != null && t.data.items != null && t.data.items.size() != 0) {
                            setKid(t.data.items.get(0));
                        } else {
                            cuurentKid = null;
                        }
                        // kids is replaced with the response data whenever a response arrives,
                        // which can also store null and let refreshModel load again.
                        if (t != null)
                            kids = t.data;
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        disMissLoadingDialog();
                        ToastUtils.showToast(current, "请确认网络状态，稍后再试");
                        isRefreshing = false;
                    }

                    @Override
                    protected void onCodeError(YResultMoudle<ListMoudle<KidMoudle>> t) throws Exception {
                        disMissLoadingDialog();
                        super.onCodeError(t);
                        ToastUtils.showToast(current, t.errMsg);
                        isRefreshing = false;
                    }
                });
    }

    /**
     * Loads the units the teacher may publish for and preselects the first; unlike getChilds this
     * request has no in-flight guard.
     */
    private void getSchoolClass() {
        showLoadingDialog();
        HttpRetrofitUtils.API().getSelfClasses().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ListMoudle<ClassSchoolMoudle>>() {

                    @Override
                    protected void onSuccees(YResultMoudle<ListMoudle<ClassSchoolMoudle>> t) {
                        disMissLoadingDialog();
                        if (t != null && t.data != null && t.data.items != null && t.data.items.size() != 0) {
                            setDW(t.data.items.get(0));
                        } else {
                            currentDW = null;
                        }
                        if (t != null)
                            classSchools = t.data;
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        disMissLoadingDialog();
                        ToastUtils.showToast(current, "请确认网络状态，稍后再试");

                    }

                    @Override
                    protected void onCodeError(YResultMoudle<ListMoudle<ClassSchoolMoudle>> t) throws Exception {
                        disMissLoadingDialog();
                        super.onCodeError(t);
                        ToastUtils.showToast(current, t.errMsg);
                    }
                });
    }

    private void initSectionData() {
        //加载栏目
        showLoadingDialog();
        // Loads the sections that accept publishing; every error callback only closes the dialog
        // and shows a message, leaving initOK false so uploadAndPublish retries.
        HttpRetrofitUtils.API().getPlazaSectionsByPublish().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ListMoudle<SectionMoudle>>() {

                    @Override
                    protected void onSuccees(YResultMoudle<ListMoudle<SectionMoudle>> t) {
                        disMissLoadingDialog();
                        Log.w("SectionMoudle", new Gson().toJson(t));
                        if (t == null || t.data == null || t.data.items == null)
                            return;
                        // Old buttons are removed before adding new ones so a reload triggered
                        // from uploadAndPublish does not duplicate sections.
                        rg.removeAllViews();
                        for (int i = 0; i < t.data.items.size(); i++) {
                            ViewSection.addRadioButton(current, t.data.items.get(i), rg);
                        }
                        if (t.data.items.size() != 0) {
                            // Checking the first button fires the change listener, which sets
                            // currentSection and calls refreshModel before initOK is set on the
                            // next line.
                            rg.check(rg.getChildAt(0).getId());
                            initOK = true;
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        disMissLoadingDialog();
                        ToastUtils.showToast(current, "请确认网络状态，稍后再试");
                    }

                    @Override
                    protected void onCodeError(YResultMoudle<ListMoudle<SectionMoudle>> t) throws Exception {
                        disMissLoadingDialog();
                        super.onCodeError(t);
                        ToastUtils.showToast(current, t.errMsg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Reads the video path from the Intent's video-path extra and, for an mp4 extension, shows a
     * MINI_KIND thumbnail; other extensions leave the image view unchanged, and any exception is
     * shown as text through UIDisplayer.
     */
    private void getImg(Intent data) {
        mPicturePath = data.getStringExtra("视频路径");
        Log.d("PickPicture", mPicturePath);
        try {
            File file = new File(mPicturePath);
            if (MPhoneUtil.getExtensionName(mPicturePath).equalsIgnoreCase("mp4")) {
                Bitmap bm = ThumbnailUtils.createVideoThumbnail(mPicturePath, MediaStore.Video.Thumbnails.MINI_KIND);
                mUIDisplayer.displayImage(bm);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mUIDisplayer.displayInfo(e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        // bt_choosedoc plays the video at mPicturePath through SdkEntry; bt_refreshtoken is
        // registered as a listener but has no case here, so its clicks do nothing in this method.
        switch (v.getId()) {
            case R.id.bt_choosedoc:
                SdkEntry.playVideo(current, mPicturePath);
                break;
            case R.id.bt_fbdw://单位
                chooseUnit();
                break;
            case R.id.bt_glbb://关联宝贝
                chooseKids();
                break;
            case R.id.bt_upload://开始上传
                uploadAndPublish();
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The Intent is reread on every resume, so the path and thumbnail are set again after
        // returning from another screen.
        getImg(getIntent());
    }


    /**
     * With no children cached, the add-child screen opens instead of a dialog. Otherwise the
     * dialog opens on the current child's index, for example index 1 for B in [A, B, C], falling
     * back to 0 when the current child is not in the list; contains and indexOf depend on
     * KidMoudle's equals.
     */
    private void chooseKids() {
        if (kids == null || kids.items == null || kids.items.size() == 0) {
            PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), AddChildFragment.class.getName(), "a");
            return;
        }
        List<String> strs = new ArrayList<>();
        for (KidMoudle temp : kids.items) {
            strs.add(temp.name);
        }
        int cint = 0;
        if (kids.items.contains(cuurentKid)) {
            cint = kids.items.indexOf(cuurentKid);
        }
        YAlertUtil.showListAlert(current, cint, "选择宝贝", strs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                setKid(kids.items.get(i));
                dialogInterface.dismiss();
            }
        });

    }

    /**
     * With no units a message is shown and nothing else happens. The list labels add the same type
     * suffix as setDW, and the dialog opens on the current unit's index or on 0.
     */
    private void chooseUnit() {
        if (classSchools == null || classSchools.items == null || classSchools.items.size() == 0) {
            ToastUtil.shortToast(current,"当前用户没有管理的幼儿园或班级");
            return;
        }
        List<String> strs = new ArrayList<>();
        for (ClassSchoolMoudle temp : classSchools.items) {
            if (temp.type == 0) {
                strs.add(temp.name + "(校园风采)");
            } else {
                strs.add(temp.name + "(教师视频)");
            }

        }
        int cint = 0;
        if (classSchools.items.contains(currentDW)) {
            cint = classSchools.items.indexOf(currentDW);
        }
        YAlertUtil.showListAlert(current, cint, "选择发布单位", strs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                setDW(classSchools.items.get(i));
                dialogInterface.dismiss();
            }
        });
    }


    /**
     * Checks run in order: sections loaded, description not empty, then the picker required by the
     * section's relateType. The upload starts only when all pass, and publish repeats the form
     * checks when the upload finishes because the form can change while it runs.
     */
    public void uploadAndPublish() {
        if (!initOK) {
            initSectionData();
            ToastUtil.shortToast(current, "出了点小问题，再试试");
            return;
        }
        if (et_desc.getText().toString().isEmpty()) {
            ToastUtil.shortToast(current, "给视频写点什么吧");
            return;
        }
        if (currentSection.relateType == 1 && currentDW == null) {
            ToastUtil.shortToast(current, "请选择一个发布单位");
            return;
        }
        if (currentSection.relateType == 2 && cuurentKid == null) {
            ToastUtil.shortToast(current, "请选择一个孩子");
            return;
        }


        progressview.setVisibility(View.VISIBLE);
        // The upload is started with progressview, which stays visible until one of the
        // UIDisplayer callbacks in init hides it.
        uploadManager.asyncPutImage(mPicturePath, mUIDisplayer,progressview);
    }

    public void publish(FileEntity file) {

        // The "id" extra defaults to 0 and is sent as text, so a launch without it sends "0".
        String id = "" + getIntent().getIntExtra("id", 0);

        int schoolid = 0, classid = 0, childid = 0;
        if (et_desc.getText().toString().isEmpty()) {
            ToastUtil.shortToast(current, "给视频写点什么吧");
            return;
        }
        // For relateType 1 a unit of type 0 sends only its school id with class 0, and any other
        // unit type sends its own id as the class id plus its school id.
        if (currentSection.relateType == 1) {

            if (currentDW == null) {
                ToastUtil.shortToast(current, "请选择一个发布单位");
                return;
            }
            if (currentDW.type == 0) {
                schoolid = currentDW.schoolId;
                classid = 0;
            } else {
                classid = currentDW.id;
                schoolid = currentDW.schoolId;
            }
        }
        // For relateType 2 all three ids come from the child, so a child with id 7, class 3 and
        // school 1 sends school 1, class 3, child 7; any other relateType sends all three as 0.
        if (currentSection.relateType == 2) {
            if (cuurentKid == null) {
                ToastUtil.shortToast(current, "请选择一个孩子");
                return;
            }
            childid = cuurentKid.id;
            classid = cuurentKid.classId;
            schoolid = cuurentKid.schoolId;
        }
        if (file == null) {
            ToastUtil.shortToast(current, "未识别到文件，请重新发布");
            return;
        }
        showLoadingDialog();
        ArrayList<FileEntity> files = new ArrayList<>();
        files.add(file);
        // The switch maps checked to 0 and unchecked to 1, and the single file is sent as a
        // one-element JSON array.
        HttpRetrofitUtils.API().createContent(currentSection.id, schoolid,
                classid, childid, et_desc.getText().toString(), bt_switch.isChecked() ? 0 : 1,
                1, new Gson().toJson(files), id).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<IdResultEntity>() {
                    @Override
                    protected void onSuccees(YResultMoudle<IdResultEntity> t) {
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        disMissLoadingDialog();
                        ToastUtil.shortToast(current, "发布失败！请稍后再试。");
                    }

                    @Override
                    protected void onCodeError(YResultMoudle<IdResultEntity> t) throws Exception {
                        super.onCodeError(t);
                        disMissLoadingDialog();
                        ToastUtil.shortToast(current, t.errMsg);
                    }
                });

    }


    /**
     * With EventBus's default thread mode this runs on the poster's thread; a "REFRESH_CHILD"
     * message that arrives while a child load is in flight is dropped by the isRefreshing guard.
     */
    @Subscribe
    public void onMainEvent(EventMsg eventMsg) {
        if ("REFRESH_CHILD".equals(eventMsg.getMsg())) {
            getChilds();
        }

    }

    /**
     * Unregistering here balances the register call in onCreate, so events stop reaching the
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
