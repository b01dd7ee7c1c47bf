/*
 * Lets a teacher compose and publish a task made of text, up to nine images or videos, chosen
 * classes, tags and optional publish and expiry times. The grid is backed by modelList, with a
 * shared "add" tile kept as its last entry whenever fewer than nine media are present. Media, tag
 * and class choices come back through onActivityResult. The confirm menu item runs releaseTask,
 * which validates the input, disables the item to lock the grid, and uploads every media path
 * through ossUpload. The upload callback fills fileList and calls publish, which sends createTask.
 * The success dialog then either resets the form for another task or switches the home screen's
 * pager and finishes this screen.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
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
import com.garrolia.library.yby.util.network.module.IdResultEntity;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.orhanobut.logger.Logger;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.commonlibrary.ossupload.FileEntity;
import com.bralelix.commonlibrary.ossupload.OssUpload;
import com.bralelix.commonlibrary.ossupload.OssUploadManager;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.EducationActivityTaskReleaseNewBinding;
import com.bralelix.mellevel_teacher.educationplan.ImageBrowserActivity;
import com.bralelix.mellevel_teacher.educationplan.adapter.TaskReleaseVideoAdapter;
import com.bralelix.mellevel_teacher.educationplan.fragment.DialogPublishSuccessFragment;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VideoFileModel;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.utils.PhotoUtil;
import com.bralelix.mellevel_teacher.utils.TransVideoCodeUtils;
import com.bralelix.mellevel_teacher.yby.util.MPhoneUtil;
import com.quanevik.appshelf.components.AppHook;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 任务发布界面
 */
public class EducationTaskReleaseActivity extends BaseRxActivity implements TaskReleaseVideoAdapter.OnItemClickListener {

    EducationActivityTaskReleaseNewBinding binding;
    TaskReleaseVideoAdapter adapter;
    /**
     * Entries shown in the grid: type 2 is an image, type 1 a video, and type 0 is the add tile.
     */
    private List<VideoFileModel> modelList;
    /**
     * Single add-tile instance; code finds it with contains/remove/equals rather than by index,
     * and re-adds it only while the list holds fewer than nine entries.
     */
    private VideoFileModel addFileModel;
    private TimePickerView pvTime,pvTime1;
    private ArrayList<String> tagsList;

    /**
     * Upload results; cleared and refilled in the upload callback before publish() serializes it
     * to JSON.
     */
    private List<FileEntity> fileList;

    private OssUpload ossUpload;
    /**
     * Assigned in OptionsMenu; its enabled state doubles as the lock that stops grid clicks and
     * deletes while an upload or publish is running.
     */
    MenuItem menuItem;
    /**
     * Null or empty blocks releaseTask; set from result code 3000 and set back to null when that
     * result selects no class.
     */
    private Integer[] classIds;//班级id
    private final String TAG = "EducationTaskRelease";
    private TransVideoCodeUtils transVideoCodeUtils = new TransVideoCodeUtils();
    private int transCodeNum = 0;
    private boolean isTransCode = false;
    private int uploadSize = 0;
    /**
     * True while the text is over 2000 characters; recomputed on every text change, so trimming
     * the text clears it.
     */
    private boolean charLength = false;
    private int duration = 0;
    /**
     * Null means the picker's cancel choice was taken; publish() passes these values as they
     * stand, formatted as "yyyy-MM-dd HH:mm".
     */
    private String publishTime = null;
    private String expireTime = null;
    private SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Shared by the image preview and the upload: getPicPathList and getVideoList each replace it
     * with a new list.
     */
    private ArrayList<String> mPathList;

    /**
     * Starts this screen through startActivityForResult, so the caller gets the result under its
     * own request code.
     */
    public static void jumpEducationTaskRelease(Activity context,int requestCode){
        Intent intent = new Intent(context,EducationTaskReleaseActivity.class);
        context.startActivityForResult(intent,requestCode);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init(), because init() attaches listeners to views in it.
        setContentView(binding = (EducationActivityTaskReleaseNewBinding) getDataBinding(R.layout.education_activity_task_release_new));
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)    //解决状态栏和布局重叠问题
                .statusBarDarkFont(true)
        .init();
        // The uploader is created before init() so it is ready by the time the confirm item
        // triggers releaseTask.
        ossUpload=new OssUploadManager(AppHook.get().currentActivity());
        init();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The stored position list is cleared on every way out of this screen: the up button here,
        // the back key in onKeyDown, and goLookDetail.
        SharedPreferencesUtil.setPositionList("");
        return super.onSupportNavigateUp();
    }

    private void init() {
        tagsList=new ArrayList<>();
        /**
         * 时间选择
         */
        timeOptions();

        RxViewEvent.rxEvent(binding.layoutInclude.allChooseClass, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                EduAssociateClassActivity
                        .jumpEduAssociateActivity(
                                AppHook.get().currentActivity(),
                                EduAssociateClassActivity.CHOOSETYPE.multiple
                        );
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
                // Request code 666 is the one onActivityResult reads the returned tag list under;
                // the current tags are passed in so the tags screen starts from them.
                TaskTagsActivity.launchTaskTags(
                        AppHook.get().currentActivity(),
                        666,
                        tagsList
                );
            }
        });

        binding.etInputTask.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charWord, int start, int before, int count) {
                // Label shows the live count, for example "150/2000字"; at 2001 characters a toast
                // appears and charLength blocks release until the text is shortened.
                binding.tvWordCount.setText(charWord.length()+"/"+"2000字");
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

    }


    /**
     * Turns picker results into grid entries: images are decoded at a 100dp sample size and videos
     * get a thumbnail. Entries that fail to decode or throw are skipped, and the loop stops adding
     * once the list holds nine.
     */
    private void getImg(List<LocalMedia> selectList) {
        // The add tile is taken out first so the nine-entry limit counts only media and the tile
        // can be put back at the end.
        modelList.remove(addFileModel);
        for (LocalMedia localMedia : selectList) {
            String mPicturePath = localMedia.getPath();
            try {
                Bitmap bm;
                VideoFileModel model = new VideoFileModel();
                if (PictureMimeType.isPictureType(localMedia.getPictureType()) == 1) {
                    bm = PhotoUtil.decodeSampledBitmap(localMedia.getPath(), MPhoneUtil.dp2px(this, 100));
                    model.type = 2;
                    model.bitmap = bm;
                    model.picturePath = mPicturePath;
                    if (bm != null && modelList.size() < 9) {
                        modelList.add(model);
                    }
                } else if (PictureMimeType.isPictureType(localMedia.getPictureType()) == 2) {
                    //视频格式为mp4才能播放
                    if (MPhoneUtil.getExtensionName(mPicturePath).equalsIgnoreCase("mp4")) {
                        bm = ThumbnailUtils.createVideoThumbnail(mPicturePath, 1);
                        model.type = 1;
                        model.bitmap = bm;
                        // Picker duration is in milliseconds, so 95,000 ms becomes 95 seconds.
                        duration = new Long(localMedia.getDuration()/1000).intValue();
                        model.picturePath = mPicturePath;
                        if (bm != null && modelList.size() < 9) {
                            modelList.add(model);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (modelList.size() > 0) {
            uploadSize=modelList.size();
            // The add tile comes back only while there is room: with nine media the grid has no
            // add tile.
            if (modelList.size() < 9) {
                modelList.add(addFileModel);
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.shortToast("视频格式不正确");
            modelList.add(addFileModel);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList = null;
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK){
                    selectList = PictureSelector.obtainMultipleResult(data);
                    getImg(selectList);
                }
                break;
            case 666:
                if(resultCode == RESULT_OK){
                    // The returned list replaces tagsList as a whole; at most three tags are shown
                    // below, but every tag in the list is sent by publish().
                    tagsList=data.getStringArrayListExtra("tagList");
                    if (tagsList.size()>0){
                        binding.layoutInclude.tvTagsOne.setText(tagsList.get(0));
                        binding.layoutInclude.tvTagsOne.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutInclude.tvTagsOne.setVisibility(View.INVISIBLE);
                    }
                    if (tagsList.size()>1){
                        binding.layoutInclude.tvTagsTwo.setText(tagsList.get(1));
                        binding.layoutInclude.tvTagsTwo.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutInclude.tvTagsTwo.setVisibility(View.INVISIBLE);
                    }
                    if (tagsList.size()>2){
                        binding.layoutInclude.tvTagsThree.setText(tagsList.get(2));
                        binding.layoutInclude.tvTagsThree.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutInclude.tvTagsThree.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            // Result code 3000 carries the chosen classes under "select_list"; their ids fill
            // classIds and their names are joined with "、" for display.
            case 3000:
                if (resultCode == RESULT_OK) {
                    List<BeanClass> selectClassList = data.getParcelableArrayListExtra("select_list");
                    if (selectClassList != null && selectClassList.size() > 0) {
                        StringBuilder builder = new StringBuilder("");
                        classIds = new Integer[selectClassList.size()];
                        for (int i = 0;i<selectClassList.size();i++){
                            classIds[i] = Integer.valueOf(selectClassList.get(i).getId());
                            if (builder.length() > 0) {
                                builder.append("、");
                            }
                            builder.append(selectClassList.get(i).getName());
                        }
                        binding.layoutInclude.tvClassName.setText(builder.toString());
                    } else {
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
        String[] tags = null;
        // With no tags, null is sent instead of an empty array.
        if (tagsList.size()>0){
            tags = tagsList.toArray(new String[tagsList.size()]);
        }
        // The school id is read from preferences and parsed with Integer.valueOf, which throws if
        // the stored value is not a number.
        int schoolId = Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(AppHook.get().currentActivity()));
        HttpRetrofitUtils.API().createTask(
                schoolId,
                classIds,
                binding.etInputTask.getText().toString(),
                new Gson().toJson(fileList),
                0,
                null,
                tags,
                publishTime,
                expireTime)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<IdResultEntity>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        // On failure the grid is unlocked and the add tile restored, because
                        // releaseTask removed it before the upload.
                        menuItem.setEnabled(true);
                        restoreAddTile();
                        if (response != null) {
                            ToastUtil.shortToast(EducationTaskReleaseActivity.this,response.message());
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<IdResultEntity>> listMoudleYResultMoudle) {
                        if (listMoudleYResultMoudle.errCode == 0){
                            // The first returned item's id is read only on the errCode 0 path.
                            int id = listMoudleYResultMoudle.data.items.get(0).id;
                            DialogPublishSuccessFragment dialogFragment = new DialogPublishSuccessFragment();
                            if (dialogFragment.isAdded()) {
                                dialogFragment.dismiss();
                            } else {
                                // The callback is attached after show(); the dialog's buttons can
                                // only be pressed later, so it is in place by then.
                                dialogFragment.show(getFragmentManager(),"taskRelease");

                            }
                            dialogFragment.setCallBackPublish(new DialogPublishSuccessFragment.CallBackPublish() {
                                @Override
                                public void onNextPublish() {
                                    nextPublish();
                                    dialogFragment.dismiss();
                                }

                                @Override
                                public void goLookDetail() {
                                    SharedPreferencesUtil.setPositionList("");
                                    EventBus.getDefault().post("joint_education");
                                    EventBus.getDefault().post("dismissHomeDialog");
                                    // Takes the running HomeActivity, moves its pager and view
                                    // model to index 1, then finishes this screen.
                                    HomeActivity homeActivity = (HomeActivity) AppHook.get().getActivity(HomeActivity.class);
                                    ViewPager viewPager = homeActivity.getViewPager();
                                    viewPager.setCurrentItem(1);
                                    homeActivity.homeViewModel.setSelect(1);
                                    AppHook.get().finishActivity();
                                    dialogFragment.dismiss();
                                }
                            });
                        } else {
                            // A non-zero errCode gets the same recovery as an HTTP error, and the
                            // server's errMsg is shown.
                            menuItem.setEnabled(true);
                            restoreAddTile();
                            ToastUtil.shortToast(EducationTaskReleaseActivity.this,listMoudleYResultMoudle.errMsg);
                        }
                    }
                });
    }

    @Override
    public void initComponents() {
        super.initComponents();
        setTitle("任务发布");
        modelList = new ArrayList<>();
        fileList = new ArrayList<>();
        // The adapter holds the same modelList instance, so every change to the list must be
        // followed by notifyDataSetChanged.
        adapter = new TaskReleaseVideoAdapter(AppHook.get().currentActivity(), modelList);
        binding.gridView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();
        addFileModel = new VideoFileModel();
        // The add tile has no picturePath; only its icon bitmap and type 0 are set.
        addFileModel.bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.iv_alternately_add, null);
        addFileModel.type = 0;
        modelList.add(addFileModel);
        // The adapter is told which entry is the add tile, presumably so it can draw that tile
        // differently.
        adapter.setAddFileModel(addFileModel);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps are ignored while the confirm item is disabled, i.e. during upload and publish.
        if (menuItem.isEnabled()){
            AddOrPlay(position);
        }
    }

    private void AddOrPlay(int position) {
        if (modelList.get(position).equals(addFileModel)) {
            // The list still contains the add tile, so the number of media is size - 1 and the
            // remaining room is 9 - (size - 1); with three media the list size is 4 and six more
            // may be picked.
            jump(PictureMimeType.ofAll(), 9 - modelList.size() + 1);
        } else {
            if (modelList.get(position).type == 1) {
                EduPlayerDetailActivity.launch(AppHook.get().currentActivity(), modelList.get(position).picturePath);
            } else {
                // The tile is removed and put back around the path collection. Only image paths
                // (type 2) go into mPathList, so the grid index is mapped to the image's index.
                if (modelList.contains(addFileModel)) {
                    modelList.remove(addFileModel);
                    mPathList = getPicPathList(modelList);
                    modelList.add(addFileModel);
                } else {
                    mPathList = getPicPathList(modelList);
                }
                // The preview opens at the tapped image's index within the image-only list; two
                // grid entries with the same path both open at the first one.
                ImageBrowserActivity.launch(AppHook.get().currentActivity(), mPathList, mPathList.indexOf(modelList.get(position).picturePath));
            }
        }
    }

    @Override
    public void OptionsMenu(Menu menu) {
        menuItem = menu.findItem(R.id.action_confirm);
        menuItem.setVisible(true);
    }

    @Override
    public void ItemSelected(MenuItem item) {
        if (R.id.action_confirm == item.getItemId()) {
            releaseTask();
        }
    }

    @Override
    public void onDeleteClick(View view, int position) {
        if (menuItem.isEnabled()){
            deleteResource(position);
        }
    }

    /**
     * Removing an entry from a full grid of nine leaves room again, so the add tile is re-added
     * whenever it is absent.
     */
    private void deleteResource(int pos){
        modelList.remove(pos);
        if (modelList.size() == 0) {
            modelList.add(addFileModel);
        } else {
            if (!modelList.contains(addFileModel)) {
                modelList.add(addFileModel);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void releaseTask() {
        // Nothing to send at all: empty text and only the add tile in the grid.
        if (binding.etInputTask.getText().toString().isEmpty() && modelList.size() == 1 && modelList.contains(addFileModel)){
            ToastUtil.shortToast(AppHook.get().currentActivity(),"发个视频或者写点什么吧");
            return;
        }

        // Text is required even when media were added.
        if (TextUtils.isEmpty(binding.etInputTask.getText().toString())) {
            ToastUtil.shortToast("任务内容不能为空");
            return;
        }
        if (charLength){
            ToastUtil.shortToast("文字字数超过2000");
            return;
        }
        if (classIds == null || classIds.length == 0) {
            ToastUtil.shortToast(this, "请选择一个发布班级");
            return;
        }

        // Disabling the confirm item also locks the grid, since clicks and deletes check it. It is
        // enabled again on an HTTP error, on a non-zero errCode, or by nextPublish.
        menuItem.setEnabled(false);
        // The add tile is always kept last, so removing the final entry drops it and leaves only
        // media.
        if (modelList.contains(addFileModel)){
            modelList.remove(modelList.size() - 1);
        }
        // Collects the paths of all remaining entries, images and videos alike, into mPathList for
        // the upload.
        getVideoList(modelList);
        // Upload runs on all collected paths, and publish() is called only from this callback, so
        // fileList is always filled before the request is built.
        ossUpload.uploadAll(mPathList, "媒体资源上传", false, new Function1<List<FileEntity>, Unit>() {
            @Override
            public Unit invoke(List<FileEntity> fileEntities) {
                Logger.d(fileEntities);
                // Uploaded entries replace the contents of fileList, which publish() serializes.
                fileList.clear();
                fileList.addAll(fileEntities);
                publish();
                return null;
            }
        });

    }

    /**
     * Undoes the tile removal made by releaseTask; a grid that already holds nine media stays
     * without a tile.
     */
    private void restoreAddTile() {
        if (!modelList.contains(addFileModel) && modelList.size() < 9) {
            modelList.add(addFileModel);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the gallery in multi-select mode with camera capture, no crop and no compression;
     * videos up to 7200 seconds are accepted, and maxSelectNum caps both images and videos.
     */
    private void jump(int mimeType, int maxSelectNum) {
        PictureSelector.create(this)
                .openGallery(mimeType)
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(2) // 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)
                .compress(false) // 是否压缩
                .openClickSound(true)
                .videoQuality(1)
                .videoMaxSecond(7200)
                .recordVideoSecond(7200)
                .videoMaxSelectNum(maxSelectNum)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .glideOverride(120, 120)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Observable.from emits synchronously here, so mPathList is complete when the method returns;
     * non-image entries map to "" and are filtered out.
     */
    private ArrayList<String> getPicPathList(List<VideoFileModel> entities) {
        mPathList = new ArrayList<>();
        Observable<VideoFileModel> observable = Observable.from(entities);
        observable
                .map(new Func1<VideoFileModel, String>() {
                    @Override
                    public String call(VideoFileModel fileModel) {
                        return fileModel.type == 2 ? fileModel.picturePath : "";
                    }
                })
                .subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (!"".equals(s)) {
                    mPathList.add(s);
                }
            }
        });
        return mPathList;
    }

    /**
     * Maps every entry to its path with no filter; releaseTask removes the add tile first so its
     * missing path is not included.
     */
    private ArrayList<String> getVideoList(List<VideoFileModel> entities) {
        mPathList = new ArrayList<>();
        Observable<VideoFileModel> observable = Observable.from(entities);
        observable.map(new Func1<VideoFileModel, String>() {
                    @Override
                    public String call(VideoFileModel fileModel) {
                        return fileModel.picturePath;
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        mPathList.add(s);
                    }
                });
        return mPathList;
    }

    /**
     * Resets text, grid and uploaded files and unlocks the grid; class, tag and time choices are
     * left as they were, so the next task reuses them.
     */
    private void nextPublish(){
        binding.etInputTask.setText("");
        modelList.clear();
        modelList.add(addFileModel);
        adapter.notifyDataSetChanged();
        fileList.clear();
        menuItem.setEnabled(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            SharedPreferencesUtil.setPositionList("");
        }
        return super.onKeyDown(keyCode, event);
    }

    private void timeOptions(){
        // Both pickers show year, month, day, hour and minute with seconds hidden, matching the
        // "yyyy-MM-dd HH:mm" format.
        pvTime = new TimePickerBuilder(AppHook.get().currentActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The Long millis are formatted through SimpleDateFormat.format(Object), giving
                // for example a time part of "15:05".
                publishTime=format.format(date.getTime());
                binding.layoutInclude.tvScheduleContent.setText(publishTime);
            }
        }).setCancelText("立即发布").setType(new boolean[]{true,true,true,true,true,false})
        .addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button is relabelled "立即发布" and clears publishTime, so publish()
                // sends null for it.
                binding.layoutInclude.tvScheduleContent.setText("立即发布");
                publishTime = null;
            }
        })
        .build();
        pvTime1 = new TimePickerBuilder(AppHook.get().currentActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                expireTime=format.format(date.getTime());
                binding.layoutInclude.tvExpirationContent.setText(expireTime);
            }
        }).setCancelText("默认7天后到期").setType(new boolean[]{true,true,true,true,true,false})
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel restores the "默认7天后到期" label and sends a null expiry.
                        binding.layoutInclude.tvExpirationContent.setText("默认7天后到期");
                        expireTime=null;
                    }
                })
                .build();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The transcoding helper's subscriptions are released when the screen is destroyed.
        transVideoCodeUtils.unSubscribe();
    }

}
