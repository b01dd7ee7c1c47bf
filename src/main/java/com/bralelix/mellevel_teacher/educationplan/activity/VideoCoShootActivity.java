/*
 * Lets a teacher pick one MP4 video, write task text, and choose classes, tags, a publish time and
 * an expiry time, then submit all of it as a task. Submitting validates the form, compresses the
 * video and uploads it behind a progress overlay. The upload callback turns the server reply into
 * a file entry, transcoding it first when it is not H.264 with AAC, and then publish() sends the
 * create-task request. Picker screens report back through onActivityResult, which fills
 * videoFileModel, tagsList and classIds for submit time to read. After a successful publish, a
 * dialog offers to reset the form or to switch to the home screen's second page.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.garrolia.library.yby.util.network.module.FileEntity;
import com.garrolia.library.yby.util.network.module.IdResultEntity;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.EducationActivityCoShootVideoNewBinding;
import com.bralelix.mellevel_teacher.educationplan.fragment.DialogPublishSuccessFragment;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VideoFileModel;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.utils.TransVideoCodeUtils;
import com.bralelix.mellevel_teacher.yby.util.CompressUtil;
import com.bralelix.mellevel_teacher.yby.util.MPhoneUtil;
import com.bralelix.mellevel_teacher.yby.util.ossupload.UIDisplayer;
import com.bralelix.mellevel_teacher.yby.util.ossupload.UploadManager;
import com.quanevik.appshelf.components.AppHook;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.functions.Action1;

public class VideoCoShootActivity extends BaseRxActivity {


EducationActivityCoShootVideoNewBinding binding;
    /**
     * Publish-time picker, built in timeOptions(). Confirming fills publishTime, and its cancel
     * button sets publishTime back to null.
     */
    private TimePickerView pvTime;
     /**
      * Expiry-time picker, built in timeOptions(). It fills expireTime the same way, and its
      * cancel button clears it.
      */
     private TimePickerView pvTime1;
     UploadManager uploadManager;
     private VideoFileModel videoFileModel;
     MenuItem menuItem;
     /**
      * Tags chosen on the tag screen. The whole list is replaced each time that screen returns,
      * and publish() sends it as an array, or as null when it is empty.
      */
     private ArrayList<String> tagsList;
     private UIDisplayer mUIDisplayer;
     private CompressUtil compressUtil;
     private final String TAG = "EducationTaskRelease";
     private List<FileEntity> fileList;
     private TransVideoCodeUtils transVideoCodeUtils = new TransVideoCodeUtils();
     /**
      * Ids of the selected classes. It is null until classes are chosen and is reset to null on an
      * empty selection, so releaseTask() refuses to submit.
      */
     private Integer[] classIds;
     /**
      * Records whether the uploaded file went to transcoding, which decides whether publish() runs
      * at once or waits for the transcode completion.
      */
     private boolean isTransCode = false;
     /**
      * Set by the text watcher once the input exceeds 2000 characters, and checked by
      * releaseTask() before uploading.
      */
     private boolean charLength = false;
     /**
      * Video length in whole seconds, taken in getImg() and copied into the uploaded file entry.
      */
     private int duration = 0;

     /**
      * Starts this screen for a result under the caller's request code.
      */
     public static void jumpVideoCoShoot(Activity context,int code){
         Intent intent = new Intent(context,VideoCoShootActivity.class);
         context.startActivityForResult(intent,code);
     }

     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         // The binding is assigned before init(), because init() wires listeners onto its views.
         setContentView(binding = (EducationActivityCoShootVideoNewBinding) getDataBinding(R.layout.education_activity_co_shoot_video_new));
         ImmersionBar.with(AppHook.get().currentActivity()).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
         uploadManager = new UploadManager();
         init();
         compressUtil = new CompressUtil(AppHook.get().currentActivity());
     }

     @Override
     public boolean onSupportNavigateUp() {
         // The stored position list is cleared when leaving by up navigation, just as onKeyDown
         // does for the back key.
         SharedPreferencesUtil.setPositionList("");
         return super.onSupportNavigateUp();
     }

     @Override
     public void OptionsMenu(Menu menu) {
         // The confirm item doubles as the submit button; releaseTask() disables it, and
         // nextPublish() or a failed upload re-enables it.
         menuItem = menu.findItem(R.id.action_confirm);
         menuItem.setVisible(true);
         menuItem.setTitle("提交");
     }

     @Override
     public void ItemSelected(MenuItem menuItem) {
         // Only the confirm item starts submission. Its checks and the upload are in
         // releaseTask().
         if(R.id.action_confirm==menuItem.getItemId()){
             releaseTask();
         }
     }

     private void init() {
         tagsList = new ArrayList<>();
         timeOptions();
         // Opens the class picker in multiple-choice mode. Its result comes back to
         // onActivityResult as a "select_list" extra.
         RxViewEvent.rxEvent(binding.layoutInclude.allChooseClass, new Action1<Void>() {
             @Override
             public void call(Void aVoid) {
                 EduAssociateClassActivity.jumpEduAssociateActivity(AppHook.get().currentActivity(), EduAssociateClassActivity.CHOOSETYPE.multiple);
             }
         });
         RxViewEvent.rxEvent(binding.layoutInclude.allSchedule, new Action1<Void>() {
             @Override
             public void call(Void aVoid) {
                 pvTime.show();
             }
         });
         RxViewEvent.rxEvent(binding.layoutInclude.allExpiration, new Action1<Void>() {
             @Override
             public void call(Void aVoid) {
                 pvTime1.show();
             }
         });
         RxViewEvent.rxEvent(binding.layoutInclude.allTag, new Action1<Void>() {
             @Override
             public void call(Void aVoid) {
                 // The tag screen is started with request code 666, the same code onActivityResult
                 // handles, and it receives the current tagsList.
                 TaskTagsActivity.launchTaskTags(AppHook.get().currentActivity(),666,tagsList);
             }
         });
         // UIDisplayer drives the upload progress bar. The interface set below is how the upload
         // started in releaseTask() reports success or failure back to this screen.
         mUIDisplayer = new UIDisplayer(null,binding.progressbar,binding.btRefreshtoken,this);
         mUIDisplayer.setUpLoadInterface(new UIDisplayer.upLoadInterface() {
             @Override
             public void onSuccess(String result) {
                 // The flag is reset on every upload, so a reply with no MP4 entry goes straight
                 // to publish().
                 isTransCode = false;
                 if(result!= null){
                     try {
                         FileEntity file = new FileEntity();
                         // The reply must hold a "data" object. optString and optInt give an empty
                         // string and 0 when a key is missing, while a malformed reply throws and
                         // is routed to onFailer.
                         JSONObject object = new JSONObject(result).getJSONObject("data");
                         if(object == null){
                             return;
                         }

                         file.Name = object.optString("name");
                         file.Size = object.optInt("size");
                         file.Url = object.optString("url");
                         // Only names containing ".mp4" produce an entry. For any other name
                         // nothing is added, and publish() still runs with fileList as it is.
                         if(file.Name.contains(".mp4")){
                             file.Type = 2;
                             file.Duration = duration;
                             // 判断格式是否为h264
                             boolean h264 = transVideoCodeUtils.isH264AndAAC(videoFileModel.picturePath);
                             // The format check reads videoFileModel.picturePath. releaseTask()
                             // replaced that path with the compressed output, so the compressed
                             // file is the one inspected.
                             if(!h264){
                                 // Transcoding takes over this entry. Its converted files arrive
                                 // later through the Completion set below instead of being added
                                 // here.
                                 transVideoCodeUtils.transCodec(file);
                                 isTransCode = true;
                             }else{
                                 if(file!=null){
                                     // Files that are already H.264 with AAC are added unchanged,
                                     // and publish() runs right after.
                                     fileList.add(file);
                                 }
                             }
                         }
                     } catch (JSONException e) {
                         e.printStackTrace();
                         onFailer(e.toString());
                         return;
                     }
                 }
                 if(isTransCode){
                     transVideoCodeUtils.inputNum = 1;
                     transVideoCodeUtils.setCompletion(new TransVideoCodeUtils.Completion() {
                         @Override
                         public void complete(List<FileEntity> fileList) {
                             // On the transcoding path only the converted entries reach fileList.
                             // The overlay is hidden and publish() is called from inside this
                             // callback.
                             VideoCoShootActivity.this.fileList.addAll(fileList);
                             binding.progressview.setVisibility(View.GONE);
                             publish();
                         }
                     });
                 }else{
                     transVideoCodeUtils.inputNum = -1;
                     binding.progressview.setVisibility(View.GONE);
                     publish();
                 }
             }
             @Override
             public void onFailer(String errInfo) {
                 // The progress overlay is hidden and the confirm item is enabled again after a
                 // failed upload.
                 ToastUtil.shortToast(VideoCoShootActivity.this, "哎呀，遇到点问题，稍后再试试");
                 binding.progressview.setVisibility(View.GONE);
                 menuItem.setEnabled(true);
             }
         });
         binding.etInputTask.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {
             }
             @Override
             public void onTextChanged(CharSequence charWord, int start, int before, int count) {
                 // Shows the live count. For example, 2001 characters display "2001/2000字", show
                 // the toast and set charLength. Deleting back to 2000 clears the flag on the next
                 // change.
                 binding.tvWordCount.setText(charWord.length() + "/2000字");
                 charLength = false;
                 if(charWord.length()>2000){
                     ToastUtil.shortToast("字数长度超过2000");
                     charLength = true;
                 }
             }
             @Override
             public void afterTextChanged(Editable s) {
             }
         });
         RxViewEvent.rxEvent(binding.isPlayer, new Action1<Void>() {
             @Override
             public void call(Void aVoid) {
                 // The play icon and the thumbnail are visible only while videoFileModel is set:
                 // getImg() shows them together, and deleteResource() and nextPublish() hide them
                 // as they clear it.
                 EduPlayerDetailActivity.launch(AppHook.get().currentActivity(),videoFileModel.picturePath);
             }
         });
         RxViewEvent.rxEvent(binding.videoThumbnail, new Action1<Void>() {
             @Override
             public void call(Void aVoid) {
                 EduPlayerDetailActivity.launch(AppHook.get().currentActivity(),videoFileModel.picturePath);
             }
         });

         RxViewEvent.rxEvent(binding.ivDelete, new Action1<Void>() {
             @Override
             public void call(Void aVoid) {
                 deleteResource();
             }
         });
         RxViewEvent.rxEvent(binding.ivCoShootAdd, new Action1<Void>() {
             @Override
             public void call(Void aVoid) {
                 jump();
             }
         });
     }

     // 视频路径赋予
     private void getImg(List<LocalMedia> selectList) {
         // Only the first selection is used, and jump() limits the picker to one video.
         LocalMedia localMedia = selectList.get(0);
         String mPicturePath = localMedia.getPath();
         try {
             // Only a type code of 2 is handled. Other picks are ignored silently.
             boolean isVideo = PictureMimeType.isPictureType(localMedia.getPictureType()) == 2;
             if (isVideo) {
                 String extName = MPhoneUtil.getExtensionName(mPicturePath);
                 // The extension check ignores case, so "MP4" passes. Any other video format only
                 // gets a toast and leaves the current selection as it was.
                 if (extName.equalsIgnoreCase("mp4")) {
                     binding.ivCoShootAdd.setVisibility(View.GONE);
                     binding.isPlayer.setVisibility(View.VISIBLE);
                     binding.videoThumbnail.setVisibility(View.VISIBLE);
                     binding.ivDelete.setVisibility(View.VISIBLE);
                     // A new model replaces any earlier pick. The duration set below is whole
                     // seconds by integer division: 65432 becomes 65.
                     videoFileModel = new VideoFileModel();
                     Bitmap bm = ThumbnailUtils.createVideoThumbnail(mPicturePath, MediaStore.Video.Thumbnails.MINI_KIND);
                     videoFileModel.type = 1;
                     videoFileModel.bitmap = bm;
                     // 视频时长
                     duration = new Long(localMedia.getDuration()/1000).intValue();
                     videoFileModel.picturePath = mPicturePath;
                     binding.videoThumbnail.setImageBitmap(bm);
                 } else {
                     ToastUtil.shortToast("视频格式不正确");
                 }
             }
         }catch (Exception e){
             e.printStackTrace();
             mUIDisplayer.displayInfo(e.toString());
         }
     }

     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
         // Request codes route each result: the video pick, 666 for tags and 3000 for classes.
         // Results that are not RESULT_OK change nothing.
         switch (requestCode) {

             case PictureConfig.CHOOSE_REQUEST:
                 // 图片、视频选择结果回调
                 if (resultCode == RESULT_OK) {
                     List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                     getImg(selectList);
                 }
                 break;
             case 666:
                 // 选择标签
                 if (resultCode == RESULT_OK) {
                      // Up to three tags are shown, one per slot, and unused slots are set
                      // INVISIBLE. For example, two tags fill slots one and two and hide slot
                      // three.
                      tagsList = data.getStringArrayListExtra("tagList");
                     if(tagsList.size()>0){
                         binding.layoutInclude.tvTagsOne.setText(tagsList.get(0));
                         binding.layoutInclude.tvTagsOne.setVisibility(View.VISIBLE);
                     }else{
                         binding.layoutInclude.tvTagsOne.setVisibility(View.INVISIBLE);
                     }
                     if(tagsList.size()>1){
                         binding.layoutInclude.tvTagsTwo.setText(tagsList.get(1));
                         binding.layoutInclude.tvTagsTwo.setVisibility(View.VISIBLE);
                     }else{
                         binding.layoutInclude.tvTagsTwo.setVisibility(View.INVISIBLE);
                     }
                     if(tagsList.size()>2){
                         binding.layoutInclude.tvTagsThree.setText(tagsList.get(2));
                         binding.layoutInclude.tvTagsThree.setVisibility(View.VISIBLE);
                     }else{
                         binding.layoutInclude.tvTagsThree.setVisibility(View.INVISIBLE);
                     }

                 }
                 break;
             case 3000:
                 // 选择班级
                 if (resultCode == RESULT_OK) {
                     // Each selected class adds its id to classIds at the same index and its name
                     // to the label.
                     List<BeanClass> selectClassList = data.getParcelableArrayListExtra("select_list");
                     if(selectClassList!=null&&selectClassList.size()>0){
                         StringBuilder classIdName = new StringBuilder("");
                         classIds = new Integer[selectClassList.size()];
                         for(int i=0;i<selectClassList.size();i++){
                             classIds[i] = Integer.valueOf(selectClassList.get(i).getId());
                             // 班级名称拼接
                             if(classIdName.length() > 0){
                                 // The separator goes only between names, so picking A and B gives
                                 // "A、B".
                                 classIdName.append("、");
                             }
                             classIdName.append(selectClassList.get(i).getName());
                         }
                         binding.layoutInclude.tvClassName.setText(classIdName.toString());
                     }else{
                         classIds = null;
                         binding.layoutInclude.tvClassName.setText("");
                     }
                 }
                 break;
             default:
                 break;
         }
     }

    public void publish() {
        // The text is checked again here because publish() runs later, from the asynchronous
        // upload callback.
        if(TextUtils.isEmpty(binding.etInputTask.getText().toString())){
            ToastUtil.shortToast("任务内容不能为空");
        }else{
            String[] tags = null;
            // An empty tag list is sent as null rather than as an empty array.
            if(tagsList.size()>0){
                tags = tagsList.toArray(new String[tagsList.size()]);
            }
            // The school id is stored as a string in shared preferences and parsed to an int here.
            int schoolId = Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(AppHook.get().currentActivity()));
            // Sends the classes, the text, fileList as JSON and the tags. publishTime and
            // expireTime are null when the "立即发布" and "默认7天后到期" options were chosen.
            HttpRetrofitUtils.API().createTask(schoolId, classIds,
                    binding.etInputTask.getText().toString(),new Gson().toJson(fileList), 1, null, tags, publishTime, expireTime)
                    .compose(RxFactory.<YResultMoudle<ListMoudle<IdResultEntity>>>callerSchedulers())
                    .subscribe(new HttpAction<YResultMoudle<ListMoudle<IdResultEntity>>>(AppHook.get().currentActivity()) {
                        @Override
                        public void onHttpError(Response errResponse) {
                            if (errResponse != null)
                                ToastUtil.shortToast(VideoCoShootActivity.this, errResponse.message());
                        }

                        @Override
                        public void onHttpSuccess(YResultMoudle<ListMoudle<IdResultEntity>> result) {
                            // errCode 0 marks success. Any other code shows the server's errMsg
                            // and leaves the form as it is.
                            if (result.errCode == 0) {
                                int taskId = result.data.items.get(0).id;
                                DialogPublishSuccessFragment dialogFragment = new DialogPublishSuccessFragment();
                                // A freshly created fragment is never added yet, so this branch
                                // always shows the dialog.
                                if (dialogFragment.isAdded()) dialogFragment.dismiss();
                                else dialogFragment.show(getFragmentManager(), "taskRelease");
                                dialogFragment.setCallBackPublish(new DialogPublishSuccessFragment.CallBackPublish() {
                                    @Override
                                    public void onNextPublish() {
                                        // The form is reset for another task, and the dialog is
                                        // closed afterwards.
                                        nextPublish();
                                        dialogFragment.dismiss();
                                    }
                                    @Override
                                    public void goLookDetail() {
                                        SharedPreferencesUtil.setPositionList("");
                                        // Posts two string events on the default EventBus,
                                        // switches HomeActivity's pager and view model to index 1,
                                        // then finishes the current activity.
                                        EventBus.getDefault().post("joint_education");
                                        EventBus.getDefault().post("dismissHomeDialog");
                                        HomeActivity homeActivity = (HomeActivity) AppHook.get().getActivity(HomeActivity.class);
                                        ViewPager viewPager = homeActivity.getViewPager();
                                        viewPager.setCurrentItem(1);
                                        homeActivity.homeViewModel.setSelect(1);
                                        AppHook.get().finishActivity();
                                        dialogFragment.dismiss();
                                    }
                                });
                            } else {
                                ToastUtil.shortToast(VideoCoShootActivity.this, result.errMsg);
                            }
                        }
                    });
        }
    }


     @Override
     public void initComponents() {
         super.initComponents();
         setTitle("任务详情");
         // fileList is created here. onSuccess and nextPublish() both add to it or clear it.
         fileList = new ArrayList<>();
     }
     @Override
     public void initComponentsData() {
         super.initComponentsData();

     }

     // 视频路径清空
     private void deleteResource() {
         // Clearing the model makes releaseTask() ask for a video again. fileList and the other
         // fields are left alone.
         videoFileModel = null;
         binding.videoThumbnail.setVisibility(View.GONE);
         binding.ivCoShootAdd.setVisibility(View.VISIBLE);
         binding.isPlayer.setVisibility(View.GONE);
         binding.ivDelete.setVisibility(View.GONE);
     }

     /**
      * 检查任务信息
      * 上传任务资源
      */
     private void releaseTask() {
         // The checks run in a fixed order, and only the first failure is reported: text, then
         // video, then length, then classes.
         if(binding.etInputTask.getText().toString().isEmpty()){
             ToastUtil.shortToast(AppHook.get().currentActivity(),"请输入任务标题");
         }else if(videoFileModel == null){
             ToastUtil.shortToast(AppHook.get().currentActivity(),"请上传任务视频");
         }else if(charLength){
             ToastUtil.shortToast("文字字数超过2000");
         }else if(classIds == null || classIds.length == 0){
             ToastUtil.shortToast(this, "请选择一个发布班级");
         }else{
             // The confirm item is disabled before compression starts, and the upload callbacks
             // re-enable it.
             menuItem.setEnabled(false);
             compressUtil.compressVideo(videoFileModel.picturePath, new CompressUtil.CompressCallBack() {
                 @Override
                 public void compressPath(String path) {
                     // The compressed path replaces the original, so the later format check and
                     // the player use the compressed file.
                     videoFileModel.picturePath = path;
                     binding.progressview.setVisibility(View.VISIBLE);
                     uploadManager.asyncPutImage(path, mUIDisplayer, binding.progressview);
                 }
             });
         }
     }

     // 上传视频，跳转相册
     private void jump() {
         // Opens a video-only gallery with the camera option, limited to one video.
         PictureSelector.create(this)
                 .openGallery(PictureMimeType.ofVideo())
                 .theme(R.style.picture_default_style)
                 .imageSpanCount(4)// 每行显示个数
                 .selectionMode(2)// 多选 or 单选
                 .previewImage(true)// 是否可预览图片
                 .previewVideo(true)// 是否可预览视频
                 .enablePreviewAudio(false) // 是否可播放音频
                 .isCamera(true)// 是否显示拍照按钮   true or false
                 .enableCrop(false)// 是否裁剪 true or false
                 .compress(false)// 是否压缩 true or false
                 .openClickSound(true)// 是否开启点击声音 true or false
                 .videoQuality(1)// 视频录制质量 0 or 1
                 .videoMaxSecond(7200)
                 .videoMinSecond(3)
                 .videoMaxSelectNum(1)
                 .maxSelectNum(1)
                 .recordVideoSecond(7200)// 视频录制秒数
                 .glideOverride(120, 120)// glide 加载宽高
                 .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
     }

     // 下一次发布
     private void nextPublish() {
         // Clears the text, the video and fileList for the next task. The classes, tags and times
         // stay as they were.
         binding.etInputTask.setText("");
         binding.ivDelete.setVisibility(View.GONE);
         binding.videoThumbnail.setVisibility(View.GONE);
         binding.isPlayer.setVisibility(View.GONE);
         binding.ivCoShootAdd.setVisibility(View.VISIBLE);
         videoFileModel=null;
         fileList.clear();
         menuItem.setEnabled(true);
     }

     @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
         // Only the back key clears the stored position list. The key event is still passed on to
         // the superclass in every case.
         if (keyCode == KeyEvent.KEYCODE_BACK) {
             SharedPreferencesUtil.setPositionList("");
         }
         return super.onKeyDown(keyCode, event);
     }
     /**
      * The "yyyy-MM-dd HH:mm" pattern matches the picker fields, which show year through minute
      * with seconds turned off.
      */
     private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
     private String publishTime = null;
     private String expireTime =null;
     private void timeOptions() {
         // The six setType flags show year, month, day, hour and minute and hide seconds.
         // format.format receives the epoch milliseconds as a long, which SimpleDateFormat accepts
         // as a Number.
         pvTime = new TimePickerBuilder(AppHook.get().currentActivity(), new OnTimeSelectListener() {
             @Override
             public void onTimeSelect(Date date, View v) {
                 // 绑定发布时间
                 publishTime = format.format(date.getTime());
                 binding.layoutInclude.tvScheduleContent.setText(publishTime);
             }
         }).setCancelText("立即发布").setType(new boolean[]{true, true, true, true, true, false}).addOnCancelClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 binding.layoutInclude.tvScheduleContent.setText("立即发布");
                 // Choosing "立即发布" sends a null publishTime.
                 publishTime = null;
             }
         }).build();
         pvTime1 = new TimePickerBuilder(AppHook.get().currentActivity(), new OnTimeSelectListener() {
             @Override
             public void onTimeSelect(Date date, View v) {// 绑定到期时间
                 expireTime = format.format(date.getTime());
                 binding.layoutInclude.tvExpirationContent.setText(expireTime);
             }
         }).setCancelText("默认7天后到期").setType(new boolean[]{true, true, true, true, true, false}).addOnCancelClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 binding.layoutInclude.tvExpirationContent.setText("默认7天后到期");
                 // Choosing the default-expiry option sends a null expireTime, matching the label
                 // shown.
                 expireTime = null;
             }
         }).build();

     }
}
