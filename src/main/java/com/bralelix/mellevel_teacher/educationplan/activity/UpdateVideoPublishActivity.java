/*
 * Edits an already published post passed in as the "SectionContent" extra: body, first tag and
 * media grid are prefilled, and the user can add, preview or delete media and pick a tag before
 * uploadAndPublish sends the result. modelList backs the grid and is shared by reference with
 * UpdatePublishAdapter; its entries use type 0 for the add-tile, 1 for a video and 2 for an image.
 * fileList starts as a copy of the post's existing files, receives the entries returned by
 * OssUploadManager for any new local media, and is then sent with body and tags as JSON. The type
 * of the post's first file puts the screen in image or video mode, which decides what the add-tile
 * picks. After a successful update the screen closes and, depending on fromType, returns to the
 * works gallery or closes the short-video screen.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.commonlibrary.ossupload.FileEntity;
import com.bralelix.commonlibrary.ossupload.OssUploadManager;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.shortvideo.ShortVideoSnapActivity;
import com.bralelix.mellevel_teacher.component.worksgallery.WorksGalleryActivity;
import com.bralelix.mellevel_teacher.databinding.ActivityUpdateVideoPublishBinding;
import com.bralelix.mellevel_teacher.educationplan.ImageBrowserActivity;
import com.bralelix.mellevel_teacher.educationplan.adapter.UpdatePublishAdapter;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VideoFileModel;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.utils.PhotoUtil;
import com.bralelix.mellevel_teacher.utils.TransVideoCodeUtils;
import com.bralelix.mellevel_teacher.yby.util.MPhoneUtil;
import com.bralelix.mellevel_teacher.yby.util.ossupload.UIDisplayer;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class UpdateVideoPublishActivity extends BaseRxActivity implements UpdatePublishAdapter.OnItemClickListener {
    private UpdatePublishAdapter adapter;
    private Activity currentActivity;
    private OssUploadManager ossUpload;
    private ArrayList<String> mPathList;
    /**
     * Grid entries in display order; existing files come first and line up by index with fileList,
     * and the add-tile is appended last whenever entries are added.
     */
    private List<VideoFileModel> modelList;
    /**
     * The current add-tile; getImg replaces it with a new instance when media is added, and
     * AddOrPlay finds it by identity.
     */
    private VideoFileModel addFileModel;
    private SectionContent section;
    /**
     * Type of the post's first file: 0 selects image mode, any other value video mode.
     */
    private int type;
    private UIDisplayer mUIDisplayer;
    private ActivityUpdateVideoPublishBinding binding;
    /**
     * Read from the "fromType" extra with default 0; decides where the screen goes after a
     * successful update.
     */
    private int fromType;
    private ArrayList<String> tagsList;
    private int transCodeNum = 0;
    private boolean isTransCode = false;
    private TransVideoCodeUtils transVideoCodeUtils = new TransVideoCodeUtils();
    private int duration = 0;
    private boolean charLength = false;
    private List<VideoFileModel> updateList;
    /**
     * Paths of the local entries queued in updateList, in the form passed to
     * OssUploadManager.uploadAll.
     */
    private ArrayList<String> pathList;
    /**
     * FileEntity list sent as "files"; it starts with one entry per file of the post, and uploaded
     * files are appended after them.
     */
    private List<FileEntity> fileList;
    private int uploadSize = 0;
    private int uploadIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityUpdateVideoPublishBinding) getDataBinding(R.layout.activity_update_video_publish);
        setContentView(binding);
        setTitle("编辑发布动态");
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        currentActivity = AppHook.get().currentActivity();
        // getExtras() and the "SectionContent" parcelable must both be present, and setData also
        // needs section.files to hold at least one file.
        section = (SectionContent) getIntent().getExtras().getParcelable("SectionContent");
        fromType = getIntent().getExtras().getInt("fromType", 0);
        fileList = new ArrayList<>();
        // Each existing file is rebuilt as a FileEntity whose url, type, size and duration come
        // from the post; the other constructor values stay as placeholders.
        for (int i = 0; i < section.files.size(); i++) {
            FileEntity fileEntity = new FileEntity(0, "unknown", "", 0, "", 0, 0, 0);
            fileEntity.setUrl(section.files.get(i).Url);
            fileEntity.setType(section.files.get(i).Type);
            fileEntity.setSize(section.files.get(i).Size);
            fileEntity.setDuration(section.files.get(i).Duration);
            fileList.add(fileEntity);
        }
        pathList = new ArrayList<>();
        ossUpload = new OssUploadManager(AppHook.get().currentActivity());
        // setData fills modelList and creates the adapter before setLis wires the buttons that
        // rely on them.
        init();
        setData();
        setLis();
    }

    public void init() {
        binding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charWord, int start, int before, int count) {
                // The flag is reset on every change and set again, with a toast, only while the
                // text is longer than 2000 characters; e.g. 2001 characters sets it, and deleting
                // one clears it.
                charLength = false;
                if (charWord.length() > 2000) {
                    ToastUtil.shortToast("字数长度超过2000");
                    charLength = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setLis() {
        binding.btUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadAndPublish();
            }
        });
        binding.arlTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTag();
            }
        });

    }

    private void setData() {
        updateList = new ArrayList<>();
        modelList = new ArrayList<>();
        tagsList = new ArrayList<>();
        //编辑的时候是图片或者视频的list，标签的list，life主体

        if (section != null) {
            // Only the first tag is shown; with no tags the view is hidden, while a blank first
            // tag leaves the view as the layout declares it.
            if (section.tags != null && section.tags.size() > 0) {
                if (!TextUtils.isEmpty(section.tags.get(0))) {
                    binding.tvTags.setVisibility(View.VISIBLE);
                    binding.tvTags.setText(section.tags.get(0));
                }
            } else {
                binding.tvTags.setVisibility(View.INVISIBLE);
                binding.tvTags.setText("");
            }
            if (!TextUtils.isEmpty(section.body))
                binding.etDesc.setText(section.body);
        }

        // The first file decides the mode for the whole screen.
        type = section.files.get(0).Type;
        // In image mode every file becomes a grid entry: server type 0 maps to 2 (network image),
        // server type 2 to 1 (video), other types keep the model's default; three images give [2,
        // 2, 2, 0] with the add-tile last.
        if (type == 0) {//图片
            for (int i = 0; i < section.files.size(); i++) {
                VideoFileModel videoFileModel = new VideoFileModel();
                if (section.files.get(i).Type == 0) {
                    videoFileModel.type = 2;//网络图片
                } else if (section.files.get(i).Type == 2) {
                    videoFileModel.type = 1;//视频
                }
                videoFileModel.picturePath = section.files.get(i).Url;
                modelList.add(videoFileModel);
            }
            addFileModel = new VideoFileModel();
            addFileModel.bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.iv_alternately_add, null);
            addFileModel.type = 0;//加号
            modelList.add(addFileModel);
        } else {//视频
            // In video mode only the first file is shown, followed by the add-tile, so the list
            // holds two entries.
            VideoFileModel videoFileModel = new VideoFileModel();
            videoFileModel.picturePath = section.files.get(0).Url;
            videoFileModel.type = 1;
            modelList.add(videoFileModel);
            addFileModel = new VideoFileModel();
            addFileModel.bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.iv_alternately_add, null);
            addFileModel.type = 0;
            modelList.add(addFileModel);
        }

        // The adapter keeps this same modelList, so later edits to it appear once
        // notifyDataSetChanged is called.
        adapter = new UpdatePublishAdapter(AppHook.get().currentActivity(), modelList, type);
        binding.gridView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void setTag() {
        // Request code 666 is matched in onActivityResult; the current tags are passed so the tag
        // screen can start from them.
        SetTagsActivity.launchTaskTags(AppHook.get().currentActivity(), 666, tagsList);
    }

    public
    void uploadAndPublish() {
        // An empty body is refused first, then a grid holding a single entry, which is the
        // add-tile once all media are deleted.
        if (binding.etDesc.getText().toString().isEmpty()) {
            ShowUtil.showToast("请随便写点什么吧~");
        } else if (modelList.size() == 1) {
            ToastUtil.shortToast(currentActivity, "未识别到文件，请重新发布");
        } else {
            // The button is disabled before any request so repeated taps cannot start a second
            // upload; onHttpSuccess turns it back on.
            binding.btUpload.setEnabled(false);

            // The loop stops before the last index, which holds the add-tile; entries whose path
            // contains "http" came from the server and already have a FileEntity, the rest are
            // local and queued. E.g. [server image, local image, add-tile] queues only the local
            // image.
            if (modelList.size() > 2) {
                for (int i = 0; i < modelList.size() - 1; i++) {
                    if (modelList.get(i).picturePath.contains("http")) {
                    } else {
                        VideoFileModel fileModel = new VideoFileModel();
                        fileModel.type = modelList.get(i).type;
                        fileModel.picturePath = modelList.get(i).picturePath;
                        updateList.add(fileModel);
                    }
                }
                // With nothing local, fileList already describes every file and is published as it
                // is.
                if (updateList == null || updateList.size() <= 0) {
                    publish(fileList);
                } else {
                    if (pathList != null && pathList.size() > 0) {
                        pathList.clear();
                    }
                    for (int i = 0; i < updateList.size(); i++) {
                        pathList.add(updateList.get(i).picturePath);
                    }
                    // The callback appends the uploaded entries after the existing ones and only
                    // then publishes, so the request carries both.
                    ossUpload.uploadAll(pathList, "媒体资源上传", false, new Function1<List<FileEntity>, Unit>() {
                        @Override
                        public Unit invoke(List<FileEntity> fileEntities) {
                            fileList.addAll(fileEntities);
                            publish(fileList);
                            return null;
                        }
                    });

                }
            } else if (modelList.size() == 2) {
                // With exactly two entries, index 0 is the only media item and index 1 the
                // add-tile; the same server-or-local test decides whether it is uploaded.
                if (modelList.get(0).picturePath.contains("http")) {
                } else {
                    VideoFileModel fileModel = new VideoFileModel();
                    fileModel.type = modelList.get(0).type;
                    fileModel.picturePath = modelList.get(0).picturePath;
                    updateList.add(fileModel);
                }
                if (updateList == null || updateList.size() <= 0) {
                    publish(fileList);
                } else {
                    if (pathList != null && pathList.size() > 0) {
                        pathList.clear();
                    }
                    pathList.add(updateList.get(0).picturePath);
                    ossUpload.uploadAll(pathList, "媒体资源上传", false, new Function1<List<FileEntity>, Unit>() {
                        @Override
                        public Unit invoke(List<FileEntity> fileEntities) {
                            fileList.addAll(fileEntities);
                            publish(fileList);
                            return null;
                        }
                    });

                }
            }
        }

    }


    public void publish(List<FileEntity> fileList) {
        // At most one tag is sent: the text currently shown in tvTags, or none when it is empty.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(binding.tvTags.getText())) {
            list.add(binding.tvTags.getText().toString());
        }
        Map<String, Object> stringStringMap = new HashMap<>();
        stringStringMap.put("body", binding.etDesc.getText().toString());
        stringStringMap.put("files", fileList);
        stringStringMap.put("tags", list);
        // Body, files and tags are serialized together by Gson into the JSON body sent to
        // UpdateContent for the post's id.
        String jsonString = new Gson().toJson(stringStringMap);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonString);
        HttpRetrofitUtils.API().UpdateContent(section.id, body)

                .compose(RxFactory.<Response<ResponseBody>>callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ResponseBody>, ResponseBody>(AppHook.get().currentActivity()) {

                    @Override
                    public void onHttpSuccess(ResponseBody data) {
                        ProgressDialogUtils.dismissDialog();
                        binding.btUpload.setEnabled(true);
                        showToast("修改成功");
                        // The success toast stays visible for one second before the screen closes
                        // and navigation continues.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //发布成功后kill掉拍摄视频页面
                                finish();
                                // fromType 0 starts WorksGalleryActivity with
                                // FLAG_ACTIVITY_CLEAR_TOP and posts "dismissHomeDialog" on
                                // EventBus; fromType 1 closes ShortVideoSnapActivity through
                                // AppHook and posts an EventMsg "edit_work"; any other value only
                                // finishes this screen.
                                if (fromType == 0) {
                                    Intent intent = new Intent(currentActivity, WorksGalleryActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    EventBus.getDefault().post("dismissHomeDialog");
                                } else if (fromType == 1) {
                                    AppHook.get().finishActivity(ShortVideoSnapActivity.class);
                                    finish();
                                    EventBus.getDefault().post(new EventMsg("edit_work"));
                                }
                            }
                        }, 1000);

                    }

                    @Override
                    public void onHttpError(String errorMsg) {
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast(errorMsg);
                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results reach getImg only with RESULT_OK, so a cancelled pick leaves the grid
        // unchanged.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    getImg(selectList);
                }
                break;
            // The returned "tagList" replaces tagsList; its first tag is shown, and an empty list
            // hides the tag view.
            case 666:
                if (resultCode == RESULT_OK) {
                    tagsList = data.getStringArrayListExtra("tagList");
                    if (tagsList.size() > 0) {
                        binding.tvTags.setText(tagsList.get(0));
                        binding.tvTags.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvTags.setText("");
                        binding.tvTags.setVisibility(View.INVISIBLE);
                    }
                }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        AddOrPlay(position);
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // The same position leaves fileList when it is in range, keeping existing files aligned
        // with their grid entries; a new local entry past fileList's end leaves only modelList.
        // E.g. with fileList size 2, deleting position 1 removes from both, deleting position 3
        // only from modelList.
        if (fileList != null && fileList.size() > 0 && position < fileList.size())
            fileList.remove(position);
        modelList.remove(position);
        adapter.notifyDataSetChanged();
    }

    private void AddOrPlay(int position) {
        //判断此处点击是添加还是视频播放或者进行图片预览操作
        if (modelList.get(position).type == 0) {//加号添加图片/视频
            // In image mode the limit is 10 minus the grid size, the add-tile counting as one, so
            // [image, image, add-tile] allows 7 more for nine images in all; video mode allows
            // one.
            if (type == 0) {
                jump(PictureMimeType.ofImage(), 10 - modelList.size());
            } else {
                jump(PictureMimeType.ofVideo(), 1);
            }
        } else if (modelList.get(position).type == 1) {//视频播放
            // A video entry opens the player with its path, which is either a server URL or a
            // local file.
            EduPlayerDetailActivity.launch(AppHook.get().currentActivity(), modelList.get(position).picturePath);
        } else {//图片预览
            // The add-tile is removed only while the path list is built, and then put back at the
            // end. The clicked position is mapped to its index among the image entries.
            int imageIndex = getPicPathList(modelList.subList(0, position)).size();
            // Both branches yield the same image-only list, since getPicPathList keeps type 2
            // entries alone; the else covers a grid without the add-tile. Clicking position 1 in
            // [A, B, add-tile] gives imageIndex 1 and paths [A, B].
            if (modelList.contains(addFileModel)) {
                modelList.remove(addFileModel);
                mPathList = getPicPathList(modelList);
                modelList.add(addFileModel);
            } else {
                mPathList = getPicPathList(modelList);
            }

            ImageBrowserActivity.launch(AppHook.get().currentActivity(), mPathList, imageIndex);
        }
    }

    /**
     * Maps each entry to its path when it is an image (type 2) and to "" otherwise, then keeps the
     * non-empty strings, so images with an empty path are dropped as well. Observable.from with no
     * scheduler runs synchronously, so the list is complete on return; it also replaces the
     * mPathList field.
     */
    private ArrayList<String> getPicPathList(List<VideoFileModel> modelList) {
        mPathList = new ArrayList<>();
        Observable.from(modelList).map(new Func1<VideoFileModel, String>() {
            @Override
            public String call(VideoFileModel fileModel) {
                return fileModel.type == 2 ? fileModel.picturePath : "";
            }
        }).subscribe(new Action1<String>() {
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
     * Opens the gallery for the given mime type with the same limit for images and videos; the
     * selection returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void jump(int mimeType, int maxSelectNum) {
        PictureSelector.create(this)
                //参数1 看你需求 可以单独传入TYPE_IMAGE 或者 TYPE_VIDEO  还可以穿入TYPE_ALL
                .openGallery(mimeType)
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)            // 是否可预览图片 true or false
                .previewVideo(true)            // 是否可预览视频 true or false
                .enablePreviewAudio(false)     // 是否可播放音频 true or false
                .isCamera(true)                // 是否显示拍照按钮 true or false
                .enableCrop(false)     //不用自带的图片编辑
                .compress(false)
                .openClickSound(true)
                .videoQuality(1)                   // 视频录制质量 0 or 1
                .videoMaxSecond(7200)                // 显示多少秒以内的视频or音频也可适用 int
                .recordVideoSecond(7200)             // 录制视频秒数 int
                .videoMaxSelectNum(maxSelectNum)
                .maxSelectNum(maxSelectNum)
                .glideOverride(120, 120)
                .forResult(PictureConfig.CHOOSE_REQUEST);      //结果回调 onActivityResult code
    }

    private void getImg(List<LocalMedia> selectList) {

        // Drops the trailing add-tile. Each accepted branch below appends the new items and then a
        // fresh add-tile; a refused video puts the old one back.
        modelList.remove(modelList.size() - 1);
        // selectList must hold at least one item; the first item's kind picks the branch, 1 for
        // images and 2 for videos.
        if (PictureMimeType.isPictureType(selectList.get(0).getPictureType()) == 1) {
            // Images are added only when at most nine were picked; each gets a thumbnail decoded
            // for a 100dp size.
            if (selectList.size() <= 9) {
                for (LocalMedia localMedia : selectList) {
                    String mPicturePath = localMedia.getPath();
                    VideoFileModel model = new VideoFileModel();
                    Bitmap bm = PhotoUtil.decodeSampledBitmap(localMedia.getPath(), MPhoneUtil.dp2px(this, 100));
                    model.type = 2;
                    model.bitmap = bm;
                    model.picturePath = mPicturePath;
                    modelList.add(model);
                }
                addFileModel = new VideoFileModel();
                addFileModel.bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.iv_alternately_add, null);
                addFileModel.type = 0;
                modelList.add(addFileModel);
            }
        } else if (PictureMimeType.isPictureType(selectList.get(0).getPictureType()) == 2) {
            // Only an mp4 extension, in any case, is accepted; e.g. "clip.MP4" passes, while
            // "clip.mov" restores the old add-tile and returns without a refresh.
            String curFileType = MPhoneUtil.getExtensionName(selectList.get(0).getPath());
            if (!curFileType.equalsIgnoreCase("mp4")) {
                modelList.add(addFileModel);
                return;
            }
            //创建视频的缩略图
            Bitmap bm = ThumbnailUtils.createVideoThumbnail(selectList.get(0).getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
            VideoFileModel model = new VideoFileModel();
            model.type = 1;
            model.bitmap = bm;
            model.picturePath = selectList.get(0).getPath();
            // The picker's duration is divided by 1000, milliseconds to whole seconds; e.g. 65400
            // becomes 65.
            duration = new Long(selectList.get(0).getDuration() / 1000).intValue();
            modelList.add(model);
            addFileModel = new VideoFileModel();
            addFileModel.bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.iv_alternately_add, null);
            addFileModel.type = 0;
            modelList.add(addFileModel);
        }
        // One refresh covers both branches, after the add-tile is back at the end.
        adapter.notifyDataSetChanged();
    }


}
