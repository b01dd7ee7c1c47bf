/*
 * Lets a user submit a child's work for an education task: up to 200 characters of text plus
 * either up to nine images or a single mp4 video, picked through PictureSelector. modelList is
 * shared by reference with the grid adapter and holds the chosen items. addFileModel, the add
 * button, is kept as the last entry while more images can be added. Taps on the add button open
 * the gallery, and its result comes back through onActivityResult into getImg. The submit button
 * runs releaseTask, which validates the input and then either calls publish or shows the progress
 * view.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.FileEntity;
import com.garrolia.library.yby.util.network.module.IdResultEntity;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.EducationActivityWorksCommitBinding;
import com.bralelix.mellevel_teacher.educationplan.ImageBrowserActivity;
import com.bralelix.mellevel_teacher.educationplan.adapter.TaskReleaseVideoAdapter;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VideoFileModel;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.utils.PhotoUtil;
import com.bralelix.mellevel_teacher.yby.util.CompressUtil;
import com.bralelix.mellevel_teacher.yby.util.MPhoneUtil;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 作品提交
 */
public class EducationWorksCommitActivity extends BaseRxActivity implements TaskReleaseVideoAdapter.OnItemClickListener {


    EducationActivityWorksCommitBinding binding;
    /**
     * Task id read from the launching intent; it is -1 when the extra is absent.
     */
    private Integer eduTaskId;
    /**
     * Child id parsed from shared preferences; it is 0 when the stored string is empty.
     */
    private Integer childIdn;

    /**
     * Controls which gallery the add button opens: All (images and video) only when nothing is
     * chosen yet, otherwise Image.
     */
    private enum CHOOSETYPE {
        All, Image, Video
    }

    TaskReleaseVideoAdapter adapter;
    private List<VideoFileModel> modelList;
    private ArrayList<String> mPathList;
    /**
     * Entry with type 0 and the add icon; the adapter and the list code find it by identity, so
     * the same instance must be reused.
     */
    private VideoFileModel addFileModel; //添加按钮对应的条目
    /**
     * Always 0 in this code; releaseTask uses it to read the single chosen item.
     */
    private int uploadIndex = 0; //当前上传图片的索引
    private int uploadSize = 0;//需要上传图片的个数
    private CHOOSETYPE choosetype;
    private CompressUtil compressUtil;
    /**
     * Set by the text watcher whenever the input is longer than 200 characters; releaseTask
     * refuses to submit while it is true.
     */
    private boolean charLength = false; //字数超过200


    /**
     * Serialized to JSON by Gson in publish and sent as the file field of the request.
     */
    private List<FileEntity> fileList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding = (EducationActivityWorksCommitBinding) getDataBinding(R.layout.education_activity_works_commit));

        ImmersionBar.with(AppHook.get().currentActivity()).statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();

        eduTaskId = getIntent().getIntExtra("eduTaskId", -1);
        Context c = AppHook.get().currentActivity();
        binding.tvChildName.setText(SharedPreferencesUtil.getChildName(c));
        String ids = SharedPreferencesUtil.getChildIdn(c);
        // A stored value that is not numeric would make Integer.valueOf throw
        // NumberFormatException here.
        if (TextUtils.isEmpty(ids))
            childIdn = 0;
        else
            childIdn = Integer.valueOf(ids);
        init();
        compressUtil = new CompressUtil(this);
    }

    private void init() {
        RxViewEvent.rxEvent(binding.btnPosition, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                releaseTask();

            }
        });
        binding.etInputTask.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charWord, int start, int before, int count) {
                // Shows the running count, e.g. "12/200字". The flag is reset on every change, so
                // deleting back to 200 characters clears an earlier over-limit state.
                binding.tvWordCount.setText(charWord.length() + "/200字");
                charLength = false;
                if (charWord.length() > 200) {
                    ToastUtil.shortToast("字数长度超过200");
                    charLength = true;
                }
             }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 将选中的图片或视频加入列表，选中一个视频后停止处理其余条目
    private void getImg(List<LocalMedia> selectList) {
        // Takes the add button out first, so the size checks below count only real media.
        modelList.remove(addFileModel);
        for (LocalMedia media : selectList) {
            //视频和图片判断
            String mPicturePath = media.getPath();
            Bitmap bitmap;
            try {
                //解析图片
                VideoFileModel model = new VideoFileModel();
                // Type 2 marks an image, decoded and downsampled to about 100dp for the grid cell.
                if (PictureMimeType.isPictureType(media.getPictureType()) == 1) {
                    bitmap = PhotoUtil.decodeSampledBitmap(media.getPath(), MPhoneUtil.dp2px(this, 100));
                    model.type=2;
                    model.bitmap = bitmap;
                    model.picturePath = mPicturePath;
                    // Items whose bitmap failed to decode, and items beyond the ninth, are dropped
                    // without notice.
                    if (bitmap != null && modelList.size() < 9) {
                        modelList.add(model);
                    }
                }
                else if (PictureMimeType.isPictureType(media.getPictureType()) == 2) {
                    //解析视频
                    if (MPhoneUtil.getExtensionName(mPicturePath).equalsIgnoreCase("mp4")) {
                        bitmap = ThumbnailUtils.createVideoThumbnail(mPicturePath, MediaStore.Images.Thumbnails.MINI_KIND);
                        model.type = 1;
                        model.bitmap = bitmap;
                        model.picturePath = mPicturePath;
                        if (bitmap != null && modelList.size() < 9) {
                            modelList.add(model);
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                // A failure on one item is only printed, and the loop goes on with the next item.
                e.printStackTrace();
            }
        }
        if (modelList.size() > 0) {
            if (modelList.size() < 9) {
                // The add button comes back only for image lists under nine items. Example: three
                // images give a list of four and uploadSize 3. A video first, or nine images,
                // leaves the list without the add button.
                if (modelList.get(0).type != 1) {
                    modelList.add(addFileModel);
                    //去除+号
                    uploadSize = modelList.size() - 1;
                    choosetype = CHOOSETYPE.Image;
                } else {
                    uploadSize = modelList.size();
                }
            } else uploadSize = modelList.size();
            adapter.notifyDataSetChanged();
        } else {
            // Reached when nothing usable was selected. The add button is restored so the user can
            // pick again.
            ToastUtil.shortToast("视频格式不正确");
            modelList.add(addFileModel); //没有可用的文件，则重新将添加按钮添加到链表末尾
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a successful gallery result for CHOOSE_REQUEST, the code jump passes to
            // forResult, is handled.
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    getImg(selectList);
                }
                break;
        }
    }

    /**
     * Starts this screen for a result, passing the task id under the same key that onCreate reads.
     */
    public static void jumpEducationWorksCommit(Activity context, int requestCode,Integer eduTaskId) {
        Intent i = new Intent(context, EducationWorksCommitActivity.class);
        i.putExtra("eduTaskId", eduTaskId);
        context.startActivityForResult(i, requestCode);
    }


    /**
     * 提交作业
     */
    public void publish(){

        // Sends task id, child id, the current text and fileList as JSON, on the schedulers from
        // RxFactory.callerSchedulers.
        HttpRetrofitUtils.API()
                .CreateEduTaskWork(eduTaskId,childIdn,binding.etInputTask.getText().toString(),new Gson().toJson(fileList))
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<IdResultEntity>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        // Re-enables submit after a transport error, because releaseTask disabled
                        // it before calling publish.
                        binding.btnPosition.setClickable(true);
                        if (response != null)
                            ToastUtil.shortToast(EducationWorksCommitActivity.this,response.message());
                    }
                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<IdResultEntity>> t) {
                        // errCode 0 means success and closes the screen. Any other code keeps the
                        // screen open, re-enables submit and shows errMsg.
                        if (t.errCode == 0) {
                            finish();
                        } else {
                            binding.btnPosition.setClickable(true);
                            ToastUtil.shortToast(EducationWorksCommitActivity.this,t.errMsg);
                        }
                    }
                });
    }

    @Override
    public void initComponents() {
        super.initComponents();
        setTitle("作品提交");
        modelList = new ArrayList<>();
        fileList = new ArrayList<>();
        // The adapter holds this same list instance, so every change below becomes visible after
        // notifyDataSetChanged.
        adapter = new TaskReleaseVideoAdapter(AppHook.get().currentActivity(), modelList);
        binding.gridView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();
        // Creates the add-button entry once and appends it, so the grid starts with a single add
        // cell.
        addFileModel = new VideoFileModel();
        Bitmap bit = BitmapFactory.decodeResource(getResources(), R.mipmap.iv_task_release_add, null);
        addFileModel.bitmap = bit;
        addFileModel.type = 0;
        modelList.add(addFileModel);
        adapter.setAddFileModel(addFileModel);
    }


    @Override
    public void onItemClick(View view, int position) {
        // Taps are ignored while submit is disabled, i.e. after releaseTask has started a
        // submission.
        if (binding.btnPosition.isClickable())
            AddOrPlay(position);
    }

    private void AddOrPlay(int position) {
        if (modelList.get(position).equals(addFileModel)) {
            // A list holding only the add button means nothing is chosen yet, so the gallery may
            // offer video too. Otherwise only images can be added.
            if (modelList.size() == 1)
                choosetype = CHOOSETYPE.All;
            else
                choosetype = CHOOSETYPE.Image;
            if (choosetype == CHOOSETYPE.All)
                jump(PictureMimeType.ofAll());
            else
                jump(PictureMimeType.ofImage());
        } else {
            //不是加号则去除+号
            if (modelList.get(position).type == 1) {
                EduPlayerDetailActivity.launch(AppHook.get().currentActivity(),modelList.get(position).picturePath);
            } else {
                // The image browser gets paths without the add button. The button is re-appended
                // at the end, so the positions of the images stay the same and the tapped position
                // is still valid.
                if (modelList.contains(addFileModel)) {
                    modelList.remove(addFileModel);
                    mPathList = getPicPathList(modelList);
                    modelList.add(addFileModel);
                } else
                    mPathList = getPicPathList(modelList);
                ImageBrowserActivity.launch(AppHook.get().currentActivity(),mPathList, position);
            }
        }
    }

    @Override
    public void onDeleteClick(View view, int position) {
        if (binding.btnPosition.isClickable())
            deleteResource(position);
    }

    /**
     * 删除发布任务视频资源
     */
    private void deleteResource(int pos) {
        // If the list becomes empty, selection restarts in All mode. Otherwise the add button is
        // appended if missing, e.g. after deleting from a full nine-image list, and only images
        // can be added.
        modelList.remove(pos);
        if (modelList.size() == 0) {
            choosetype = CHOOSETYPE.All;
            modelList.add(addFileModel);  //将+号放置到末尾
        } else {
            if (!modelList.contains(addFileModel))
                modelList.add(addFileModel);
            choosetype = CHOOSETYPE.Image;
        }
        adapter.notifyDataSetChanged();
    }


    /*
    1.未输入文字或者上传图片
    2.一张图片
    3.一个文件视频
    4.上传文件多个或图片多个
     */
    private void releaseTask() {
        // Blocks submission only when the text is empty and no media is chosen. Either one alone
        // is enough to submit.
        if (binding.etInputTask.getText().toString().isEmpty())
            if (modelList.size() == 1 && modelList.contains(addFileModel)) {
                ToastUtil.shortToast(AppHook.get().currentActivity(), "发个视频或者写点什么吧");
                return;
            }
        if (charLength) {
            ToastUtil.shortToast("文字字数超过200");
            return;
        }
        // Disables submit, and with it item taps and deletes, until a request result re-enables
        // it.
        binding.btnPosition.setClickable(false);
        // Text only: the request is sent at once.
        if (modelList.size() == 1 && modelList.contains(addFileModel)) { //未选择视频
            publish();
        } else if (modelList.size() == 1 && !modelList.contains(addFileModel)) {//仅仅选择一条本地视频
            //压缩视频文件
            if (1 == modelList.get(uploadIndex).type) {
                compressUtil.compressVideo(modelList.get(uploadIndex).picturePath, new CompressUtil.CompressCallBack() {
                    @Override
                    public void compressPath(String path) {
                        binding.progressview.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                binding.progressview.setVisibility(View.VISIBLE);
            }
        }
        else {//选择多条视频
            binding.progressview.setVisibility(View.VISIBLE);
        }
    }

    //选择视频和图片
    private void jump(int mimeType) {
        // Multi-select gallery with camera, image and video preview, no cropping and no
        // compression. Videos are listed up to 7200 seconds, i.e. two hours. Thumbnails load at
        // 120x120.
        PictureSelectionModel selectModel = PictureSelector.create(this).openGallery(mimeType)
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)//多选or单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪 接口回调中返回的是path
                .compress(false)// 是否压缩
                .openClickSound(true)// 是否开启点击声音
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(7200)// 显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(7200)// 录制视频秒数
                .glideOverride(120, 120);// glide 加载宽高
        // Sets the selection limits: nine items, of which at most one is a video.
        if (0 == PictureMimeType.ofAll()) {  //视频和图片
            selectModel.maxSelectNum(9).videoMaxSelectNum(1);   //最大选择数量9，图片
        } else if (1 == PictureMimeType.ofImage()) {
            selectModel.maxSelectNum(9);
        } else if (2 == PictureMimeType.ofVideo()) {
            selectModel.videoMaxSelectNum(1);
        }
        // The result arrives in onActivityResult under this request code.
        selectModel.forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /***
     * 选中资源地址的集合
     */
    private ArrayList<String> getPicPathList(List<VideoFileModel> entities) {
        // Replaces the field with a fresh list and fills it with each entity's picturePath in
        // input order; an empty input gives an empty list. Observable.from with no scheduler emits
        // during subscribe, so the list is complete when it is returned.
        mPathList = new ArrayList<>();
        Observable.from(entities).map(new Func1<VideoFileModel, String>() {
            @Override
            public String call(VideoFileModel entity) {
                return entity.picturePath;
            }
        }).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                mPathList.add(s);
            }
        });
        return mPathList;
    }


}
