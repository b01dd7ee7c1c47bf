/*
 * A screen for writing a post with attached media and publishing it either to the relateType 0
 * section or to a relateType 1 section tied to a chosen class. onCreate reads the stored role, and
 * init wires the listeners, hands the launching intent to the media strategy and builds the two
 * section radio buttons. Sub-screens return through onActivityResult and fill tagsList, currentDW
 * and childInfos. On submit, uploadAndPublish validates the form and asks the strategy to upload.
 * publish then turns the uploaded files, the section, the children and the tags into one JSON body
 * posted to CreateContentV2.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureConfig;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.utils.DateUtil;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.garrolia.library.yby.util.network.module.ClassSchoolMoudle;
import com.garrolia.library.yby.util.network.module.IdResultEntity;
import com.garrolia.library.yby.util.network.module.SampleChildInfo;
import com.garrolia.library.yby.util.network.module.SectionMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.commonlibrary.ossupload.FileEntity;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.worksgallery.WorksGalleryActivity;
import com.bralelix.mellevel_teacher.databinding.ActPublishNewBinding;
import com.bralelix.mellevel_teacher.educationplan.model.PublishTarget;
import com.bralelix.mellevel_teacher.educationplan.videopublish.ChooseMediaStrategyPattern;
import com.bralelix.mellevel_teacher.educationplan.videopublish.MediaChooseStrategy;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.yby.base.YActBase;
import com.bralelix.mellevel_teacher.yby.widget.ViewSection;
import com.quanevik.appshelf.components.AppHook;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 发布动态
 */
public class VideoPublishActivity extends YActBase implements View.OnClickListener {
    private ActPublishNewBinding binding;
    /**
     * Role string read from shared preferences: "0" or "1" preselects the first section and "3" or
     * "4" the second, and publish parses it with Integer.valueOf into each target's userRole.
     */
    private String permission;
    /**
     * Captured once in onCreate and used later as the context for the strategy, the radio buttons
     * and the toasts.
     */
    private Activity currentActivity;
    /**
     * Publishing unit: schoolId comes from preferences in refreshPublishModel, while id and name
     * come from the class result (request 3000); an id of 0 means no class has been chosen yet.
     */
    private ClassSchoolMoudle currentDW;
    /**
     * Set only by the radio group listener, so it stays null while no section button is checked.
     */
    private SectionMoudle currentSection;
    /**
     * Null until a request 4000 result arrives; it is cleared when a different class is picked,
     * and publish adds one type 2 target per entry.
     */
    private List<SampleChildInfo> childInfos;
    private MediaChooseStrategy chooseStrategy;

    // 页面标签
    private ArrayList<String> tagsList;
    /**
     * Formatted as "yyyy-MM-dd HH:mm" by the picker, or taken from DateUtil.getDateTime; only the
     * first 10 characters are displayed, and the full value is sent as creationTime.
     */
    private String archiveRecordTime;
    /**
     * True while the description is longer than 2000 characters; uploadAndPublish refuses to
     * submit while it is set.
     */
    private boolean charLength=false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActPublishNewBinding) getDataBinding(R.layout.act_publish_new);
        setContentView(binding);
        setTitle("发布动态");
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        currentActivity = AppHook.get().currentActivity();
        permission = SharedPreferencesUtil.getSchoolPermission(AppHook.getApp());
        // Must run after permission is read, because refreshPublishModel chooses the preselected
        // section from it.
        init();
    }


    private void init() {
        //添加编辑框监听
        binding.etDesc.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charWord, int start, int before, int count) {
                // The flag is reset on every change so that it tracks the current length: typing a
                // 2001st character sets it, and deleting one clears it again; the toast repeats on
                // each change while the text is over the limit.
                charLength=false;
                if (charWord.length()>2000){
                    ToastUtil.shortToast("字数长度超过2000");
                    charLength=true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tagsList = new ArrayList<>();
        if (TextUtils.isEmpty(binding.tvTags.getText())) {
            // INVISIBLE rather than GONE keeps the tag row's layout stable until onActivityResult
            // fills in a tag.
            binding.tvTags.setVisibility(View.INVISIBLE);
        }
        binding.arlTag.setOnClickListener(this);
        binding.btUpload.setOnClickListener(this);
        binding.arlBabyArchive.setOnClickListener(this);
        binding.rlChooseVideo.setOnClickListener(this);
        binding.arlAssociationClass.setOnClickListener(this);
        binding.arlTime.setOnClickListener(this);
        Intent intent = getIntent();
        chooseStrategy = new ChooseMediaStrategyPattern();
        // The strategy gets the binding so it can draw the chosen media itself, then receives the
        // launching intent through onChooseResult, the same method later fed the picker's
        // CHOOSE_REQUEST result.
        chooseStrategy.init(currentActivity, binding);
        chooseStrategy.onChooseResult(intent);
        binding.rg.setOnCheckedChangeListener((radioGroup, i) -> {
            // The checked button's tag is cast back to the SectionMoudle passed to
            // ViewSection.addRadioButton; the name test then decides which rows show: the top
            // switch for the first section, the class and children rows for the other. The time
            // row is hidden in both cases and appears only after children are picked.
            currentSection = (SectionMoudle) radioGroup.findViewById(i).getTag();
            if ("校园风采".equals(currentSection.name)){
                binding.arlIsTopping.setVisibility(View.VISIBLE);
                binding.arlAssociationClass.setVisibility(View.GONE);
                binding.arlBabyArchive.setVisibility(View.GONE);
                binding.arlTime.setVisibility(View.GONE);
            }else {
                binding.arlAssociationClass.setVisibility(View.VISIBLE);
                binding.arlBabyArchive.setVisibility(View.VISIBLE);
                binding.arlTime.setVisibility(View.GONE);
                binding.arlIsTopping.setVisibility(View.GONE);
            }
        });
        // Called after the checked-change listener is attached, so the programmatic check in
        // refreshPublishModel fires the listener and sets currentSection.
        refreshPublishModel();
    }

    // 初始化权限各项数据
    private void refreshPublishModel() {
        currentDW = new ClassSchoolMoudle();
        // A blank stored school id falls back to 0.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getSchoolIdn(AppHook.get()
                .currentActivity()).trim()))
            currentDW.schoolId = Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(AppHook.get()
                    .currentActivity()));
        else
            currentDW.schoolId = 0;
        // Creates exactly two sections: index 0 with relateType 0, index 1 with relateType 1. The
        // local currentSection shadows the field, so the field is still set only through the
        // listener.
        for (int i = 0; i < 2; i++) {
            SectionMoudle currentSection = new SectionMoudle();
            if (i == 0) {
                currentSection.name = "校园风采";
                currentSection.relateType = 0;
            } else {
                currentSection.name = "班级动态";
                currentSection.relateType = 1;
            }
            ViewSection.addRadioButton(currentActivity, currentSection, binding.rg);
        }
        // Any other role, for example "2", leaves no button checked, so currentSection stays null
        // and submitting asks the user to choose a section.
        if ("0".equals(permission) || "1".equals(permission)) {
            binding.rg.check(binding.rg.getChildAt(0).getId());
        } else if ("3".equals(permission) || "4".equals(permission)) {
            binding.rg.check(binding.rg.getChildAt(1).getId());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_upload:
                uploadAndPublish();
                break;
            case R.id.rl_chooseVideo:
                chooseStrategy.chooseMediaResource();
                break;
            case R.id.arl_tag:
                setTag();
                break;
            case R.id.arl_association_class:
                EduAssociateClassActivity.jumpEduAssociateActivity(AppHook.get().currentActivity(), EduAssociateClassActivity.CHOOSETYPE.single);
                break;
            case R.id.arl_baby_archive:
                // currentDW.id is 0 until a class result arrives, so children can only be picked
                // after a class.
                int classId = currentDW.id;
                if (classId == 0) {
                    ShowUtil.showToast("请先选择班级");
                } else {
                    BabyDiarySelectChildActivity.jumpSelectChildActivity(AppHook.get().currentActivity(), classId);
                }
                break;
            case R.id.arl_time:
                // Only year, month and day are selectable; the selection is formatted with hours
                // and minutes but only "yyyy-MM-dd" is shown, and Cancel resets the value to the
                // current time from DateUtil.
                new TimePickerBuilder(AppHook.get().currentActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        archiveRecordTime = formatter.format(date.getTime());
                        binding.tvTime.setText(archiveRecordTime.substring(0,10));
                    }
                }).setCancelText("取消").setType(new boolean[]{true, true, true,false, false, false}).addOnCancelClickListener(view -> {
                    archiveRecordTime = DateUtil.getDateTime();
                    binding.tvTime.setText(archiveRecordTime.substring(0,10));
                }).build().show();
                break;
        }
    }


    private void setTag() {
        // Request code 666 is matched in onActivityResult, which replaces tagsList with the
        // returned list.
        SetTagsActivity.launchTaskTags(AppHook.get().currentActivity()
                , 666, tagsList);
    }

    // 通过策略上传资源，并将上传结果交给发布方法
    public void uploadAndPublish() {
        // Checks run in order and the first failure only toasts: empty text, then over 2000
        // characters, then no section, then a relateType 1 section with an empty class label.
        if (binding.etDesc.getText().toString().isEmpty()) {
            ShowUtil.showToast("请随便写点什么吧~");
        } else if (charLength){//字数超过2000
            ToastUtil.shortToast("文字字数超过2000");
        }  else if (currentSection == null) {
            ShowUtil.showToast("请选择发布板块");
        }  else if (currentSection.relateType == 1 && TextUtils.isEmpty(binding.tvAssociateClass.getText().toString())) {
            ShowUtil.showToast("请选择一个班级");
        } else {
            // Disabled to block a second submission; only publish's HTTP callbacks enable it
            // again.
            binding.btUpload.setEnabled(false);
            chooseStrategy.uploadResource(new MediaChooseStrategy.UploadingCallBack() {
                @Override
                public void resource(Object o) {
                    // The strategy may deliver either one FileEntity, which is wrapped in a
                    // one-element list, or a list; any non-FileEntity value is cast to a list of
                    // FileEntity.
                    if (o instanceof FileEntity) {
                        FileEntity fileEntity= (FileEntity) o;
                        ArrayList<FileEntity> entities=new ArrayList<>();
                        entities.add(fileEntity);
                        VideoPublishActivity.this.publish(entities);
                    } else {
                        List<FileEntity> entities = (List<FileEntity>) o;
                        VideoPublishActivity.this.publish(entities);
                    }
                }
            });
        }
    }

    /**
     * Builds the request body from the uploaded files and the current form state, posts it, and on
     * success opens the works gallery.
     */
    public void publish(List<FileEntity> files) {
        // The top-level flags sent in the body is always 0; pinning is carried per target instead.
        int flags = 0;
        Gson gson = new Gson();
        // The int extra "id" defaults to 0, so without it the string "0" is sent as videoTmplteId.
        String id = "" + getIntent().getIntExtra("id", 0);

        if (files == null) {
            ToastUtil.shortToast(currentActivity, "未识别到文件，请重新发布");
        } else {
            List<PublishTarget> targets = new ArrayList<>();

            // relateType 0 targets the whole school with class 0, while relateType 1 also carries
            // the selected class id; childid is 0 in both cases.
            if (currentSection.relateType ==0){
                schoolid = currentDW.schoolId;
                classid = 0 ;
                childid = 0;
            }else if (currentSection.relateType == 1){
                schoolid = currentDW.schoolId;
                classid = currentDW.id;
                childid = 0;
            }

            // Exactly one section target of type 1 is added: sectionId 1 for relateType 0 and
            // sectionId 3 for relateType 1.
            if (currentSection.relateType == 0) {
                PublishTarget target1 = new PublishTarget();
                target1.type = 1;
                PublishTarget.Target obj = target1.new Target();
                obj.sectionId = 1;
                obj.schoolId = schoolid;
                obj.classId = classid;
                obj.childId = childid;
                obj.userRole = Integer.valueOf(permission);
                obj.flags = 0;
                if (binding.btnSwitchZhiding.isChecked()){
                    // Sets bit 2 when the top switch is on, so flags becomes 0|2 = 2; relateType 1
                    // targets never set it.
                    obj.flags = (obj.flags|2);
                }
                target1.target = obj;
                targets.add(target1);
            } else if (currentSection.relateType == 1) {
                PublishTarget target0= new PublishTarget();
                target0.type = 1;
                PublishTarget.Target obj = target0.new Target();
                obj.sectionId = 3;
                obj.schoolId = schoolid;
                obj.classId = classid;
                obj.childId = childid;
                obj.userRole = Integer.valueOf(permission);
                obj.flags = 0;
                target0.target = obj;
                targets.add(target0);
            }
            // A type 3 target with no inner Target is added on every publish.
            PublishTarget target2= new PublishTarget();
            target2.type = 3;
            targets.add(target2);

            if (childInfos != null){
                // Each selected child becomes its own type 2 target holding only childId; the
                // childid field ends up with the last child's id.
                for (SampleChildInfo o: childInfos){
                    PublishTarget target = new PublishTarget();
                    target.type = 2;
                    PublishTarget.Target obj = target.new Target();
                    childid = o.id;
                    obj.childId = childid;
                    target.target = obj;
                    targets.add(target);
                }
            }

            // Shown before the request and dismissed in both the error and the success callback.
            ProgressDialogUtils.showDialog(AppHook.get().currentActivity());

            // Only the single displayed tag, the first of tagsList, is sent, so tags holds either
            // one entry or none.
            List<String> tags = new ArrayList<>();
            if (!TextUtils.isEmpty(binding.tvTags.getText())) {
                tags.add(binding.tvTags.getText().toString());
            }
            Map<String, Object> childmap = new HashMap<>();
            childmap.put("body", binding.etDesc.getText().toString());
            childmap.put("files", files);
            childmap.put("flags", flags);
            childmap.put("targets", targets);
            childmap.put("tags", tags);
            childmap.put("videoTmplteId", id);
            childmap.put("creationTime", archiveRecordTime);
            // Gson serializes the map keys as the JSON object's fields, and the files and targets
            // lists become nested arrays.
            String json = gson.toJson(childmap);
            Log.e("TAG", "json" + json.toString());
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody t = RequestBody.create(mediaType, json);
            HttpRetrofitUtils.API().CreateContentV2(t)
                    .compose(RxFactory.<Response<IdResultEntity>>callerSchedulers())
                    .subscribe(new HttpCodeAction<Response<IdResultEntity>, IdResultEntity>(AppHook.get()
                            .currentActivity()) {
                        @Override
                        public void onHttpError(String errorMsg) {
                            // On failure the dialog closes, the server message is toasted and the
                            // button is enabled again so the user can retry.
                            ProgressDialogUtils.dismissDialog();
                            ShowUtil.showToast(errorMsg);
                            binding.btUpload.setEnabled(true);
                        }

                        @Override
                        public void onHttpSuccess(IdResultEntity catTablesBos) {
                            ProgressDialogUtils.dismissDialog();
                            binding.btUpload.setEnabled(true);
                            // Any state other than 0, 1 or 2 shows no toast, but navigation still
                            // happens.
                            int state=catTablesBos.state;
                            //0：待审核 1：审核通过，已发布 2:已拒绝
                            if (state==0){
                                ToastUtil.shortToast(currentActivity,"待审核");
                            }else if (1==state){
                                ToastUtil.shortToast(currentActivity,"发布成功");
                            }else if (2==state){
                                ToastUtil.shortToast(currentActivity,"已拒绝");
                            }
                            //跳转到作品页面
                            Intent intent = new Intent(currentActivity, WorksGalleryActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清除其上方的页面
                            startActivity(intent);
                            // The plain string "dismissHomeDialog" is posted to any EventBus
                            // subscribers after the gallery is started.
                            EventBus.getDefault().post("dismissHomeDialog");
                        }
                    });
        }

    }


    /**
     * Working ids shared between the section branch and the child loop in publish; they keep their
     * last values between calls.
     */
    int schoolid = 0;
    int classid = 0;
    int childid = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // The picker result is handed back to the strategy, which owns the chosen
                    // media until upload.
                    chooseStrategy.onChooseResult(data);
                }
                break;
            case 666:
                if (resultCode == RESULT_OK) {
                    tagsList = data.getStringArrayListExtra("tagList");
                    // Only the first returned tag is displayed, and an empty list clears and hides
                    // the label.
                    if (tagsList.size() > 0) {
                        binding.tvTags.setText(tagsList.get(0));
                        binding.tvTags.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvTags.setText("");
                        binding.tvTags.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 3000:
                if (resultCode == RESULT_OK) {
                    BeanClass bean = data.getParcelableExtra("select_list");
                    if (bean != null) {
                        int classId = Integer.valueOf(bean.id);
                        // Picking a different class clears the children, their label and the time
                        // row, because those children belonged to the previous class; picking the
                        // same class again keeps them.
                        if (currentDW.id != classId) {
                            binding.tvArchive.setText("");
                            binding.tvTime.setText("");
                            binding.arlTime.setVisibility(View.GONE);
                            if (childInfos != null){
                                childInfos.clear();
                            }
                        }
                        currentDW.id = classId;
                        currentDW.name = bean.name;
                        binding.tvAssociateClass.setText(bean.name);
                    }
                }
                break;
            case 4000:
                if (resultCode == RESULT_OK) {
                    childInfos = data.getParcelableArrayListExtra("childs");
                    // Several children show as the first name plus a count, e.g. three children
                    // give the first name, "等", 3 and "个宝宝". Any non-empty pick shows the time
                    // row, defaulted to now.
                    if (childInfos.size() > 0) {
                        String nickName="";
                        if (childInfos.size()>1){
                            nickName = childInfos.get(0).name + "等" + childInfos.size() + "个宝宝";
                            binding.tvArchive.setText(nickName);
                        }else {
                            binding.tvArchive.setText(childInfos.get(0).name);
                        }
                        binding.arlTime.setVisibility(View.VISIBLE);
                        archiveRecordTime = DateUtil.getDateTime();
                        binding.tvTime.setText(archiveRecordTime.substring(0,10));
                    } else {
                        // An empty pick hides the time row but leaves archiveRecordTime unchanged,
                        // so an earlier value is still sent as creationTime.
                        binding.tvArchive.setText("");
                        binding.arlTime.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }
}
