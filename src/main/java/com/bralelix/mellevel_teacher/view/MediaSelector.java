/*
 * Grid of picked images or a single video, ending with an add tile while more can be chosen.
 * setData must run first to build the list, the adapter and the add tile. setDataListener must be
 * set before a deletion or a picker result, because both report to it. Tapping the add tile opens
 * the PictureSelector gallery, limited by the current choose type; the result passed to
 * onActivityResult is turned into list items by getImg. Tapping an item opens a video player or an
 * image browser.
 */
package com.bralelix.mellevel_teacher.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.ImageBrowserActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.EduPlayerDetailActivity;
import com.bralelix.mellevel_teacher.educationplan.adapter.TaskReleaseVideoAdapter;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VideoFileModel;
import com.bralelix.mellevel_teacher.utils.PhotoUtil;
import com.bralelix.mellevel_teacher.yby.util.MPhoneUtil;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Also acts as the adapter's item-click and delete listener, registered in setData.
 */
public class MediaSelector extends GridView implements TaskReleaseVideoAdapter.OnItemClickListener {
    public MediaSelector(Context context) {
        super(context);
    }
    public MediaSelector(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    public MediaSelector(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Image paths handed to the browser; getPicPathList rebuilds them on each image tap.
     */
    ArrayList<String> mPathList;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the mode bits of a
        // MeasureSpec, so with AT_MOST the grid's height covers every row instead of being held to
        // the parent's height spec.
        int mExpandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        //重新计算控件的宽高
        super.onMeasure(widthMeasureSpec, mExpandSpec);
    }

    TaskReleaseVideoAdapter adapter;
    /**
     * Items shown by the adapter. The add tile, when present, is kept as the last entry, so image
     * positions match indexes in the path list.
     */
    private List<VideoFileModel> modelList;
    /**
     * Placeholder tile of type 0; elsewhere type 1 marks an mp4 video and type 2 an image.
     */
    private VideoFileModel addFileModel;
    /**
     * Null until set, and onItemClick treats null like Image; reset to All when the list empties
     * and set to Image once images are added.
     */
    private CHOOSETYPE choosetype;//选择图片时默认不开启视频录制，当添加之后不允许添加图片

    /**
     * Must be called before any other use: it creates the list and adapter and puts the add tile
     * in as the only item.
     */
    public void setData(Activity activity) {
        this.activity = activity;
        modelList = new ArrayList<>();
        adapter = new TaskReleaseVideoAdapter(activity, modelList);
        setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        addFileModel = new VideoFileModel();
        addFileModel.bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.iv_alternately_add, null);
        addFileModel.type = 0;
        modelList.add(addFileModel);
        adapter.setAddFileModel(addFileModel);
    }

    /**
     * 设置上传类型 ALL 图片加视频 Image 图片类型 Video 视频类型
     *
     * @param choosetype
     */
    public void setChooseType(CHOOSETYPE choosetype) {
        this.choosetype = choosetype;
    }

    private Activity activity;

    @Override
    public void onItemClick(View view, int position) {
        // The add tile opens the gallery for the current type, a video opens the player with its
        // path, and an image opens the browser at its position.
        if (modelList.get(position).equals(addFileModel)) {
            if (choosetype == CHOOSETYPE.All) {
                jump(PictureMimeType.ofAll());
            } else if (choosetype == CHOOSETYPE.Video) {
                jump(PictureMimeType.ofVideo());
            } else {
                jump(PictureMimeType.ofImage());
            }
        } else {
            if (modelList.get(position).type == 1) {
                EduPlayerDetailActivity.launch(AppHook.get().currentActivity(),modelList.get(position).picturePath);
            } else {
                // The add tile is taken out while collecting paths so it adds no entry, then
                // appended again; since it was last, image positions still match path indexes.
                if (modelList.contains(addFileModel)) {
                    modelList.remove(addFileModel);
                    mPathList = getPicPathList(modelList);
                    modelList.add(addFileModel);
                } else {
                    mPathList = getPicPathList(modelList);
                }
                ImageBrowserActivity.launch(activity, mPathList, position);
            }
        }
    }

    /**
     * 打开图片或视频选择
     */
    private void jump(int type) {
        // Configures the picker: four columns, multiple selection, camera allowed, no crop or
        // compression, and both video length limits set to 2 * 60 * 60 = 7200 seconds.
        PictureSelectionModel selectionModel = PictureSelector.create(activity)
                .openGallery(type)
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .openClickSound(true)// 是否开启点击声音
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(2 * 60 * 60)// 显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(2 * 60 * 60)//视频秒数录制
                .glideOverride(120,120);
        // All allows nine images and one video. Image allows the slots left, where the list size
        // includes the add tile: three images plus the tile give 9 - 4 + 1 = 6. Video allows one.
        if (type == PictureMimeType.ofAll()) {
            selectionModel.maxSelectNum(9)
                    .videoMaxSelectNum(1) ;
        } else if (type == PictureMimeType.ofImage()) {
            selectionModel.maxSelectNum(9 - modelList.size() + 1).videoMaxSelectNum(0);
        } else if (type == PictureMimeType.ofVideo()) {
            selectionModel.videoMaxSelectNum(1).maxSelectNum(1);
        }
        // onActivityResult reads the selection from whatever intent it receives, without checking
        // the request or result code.
        selectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Maps each model to its picturePath in order. Observable.from without a scheduler emits
     * synchronously, so the list is full when returned; the method also replaces the mPathList
     * field.
     */
    private ArrayList<String> getPicPathList(List<VideoFileModel> entities) {
        mPathList = new ArrayList<>();
        Observable.from(entities).map(new Func1<VideoFileModel, String>() {
            @Override
            public String call(VideoFileModel fileModel) {
                return fileModel.picturePath;
            }
        }).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                mPathList.add(s);
            }
        });
        return mPathList;
    }
    @Override
    public void onDeleteClick(View view, int position) {
        modelList.remove(position);
        // The list only empties when it held no add tile, as with a lone video; then the tile,
        // type All and both counts are reset.
        if (modelList.size() == 0) {
            modelList.add(addFileModel);
            choosetype = CHOOSETYPE.All;
            uploadSize = 0;
            duration = 0;
        } else {
            if (!modelList.contains(addFileModel)) {
                modelList.add(addFileModel);
            }
            // uploadSize counts real items, leaving out the add tile, which is now present:
            // deleting one of nine images gives 8 + tile, so 9 - 1 = 8.
            uploadSize = modelList.size() - 1;
        }
        adapter.notifyDataSetChanged();
        dataListener.data(this.modelList,duration,uploadSize,addFileModel);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        getImg(selectList);
    }
    private int duration = 0;

    private void getImg(List<LocalMedia> selectList) {
        // Taking the add tile out first makes the size checks count only real items, which caps
        // images at nine.
        modelList.remove(addFileModel);
        for (LocalMedia localMedia : selectList) {
            String mPicturePath = localMedia.getPath();
            try {
                //判断是否是属于图片类型文件
                Bitmap bm = null;
                VideoFileModel model = new VideoFileModel();
                // isPictureType gives 1 for images and 2 for videos. Images are decoded with
                // PhotoUtil at a size derived from 100dp, and a null bitmap drops the item.
                if (PictureMimeType.isPictureType(localMedia.getPictureType()) == 1) {
                    bm = PhotoUtil.decodeSampledBitmap(localMedia.getPath(), MPhoneUtil.dp2px(getContext(), 100));
                    model.type = 2;
                    model.bitmap = bm;
                    model.picturePath = mPicturePath;

                    if (bm != null && modelList.size() < 9) {
                        modelList.add(model);
                    }
                    //判断是否是属于视频类型文件
                } else if (PictureMimeType.isPictureType(localMedia.getPictureType()) == 2) {

                    // Only mp4 videos are taken and other videos are skipped. A video clears the
                    // list so it replaces any images, and break ends the loop so at most one video
                    // is kept.
                    if (MPhoneUtil.getExtensionName(mPicturePath).equalsIgnoreCase("mp4")) {
                        bm = ThumbnailUtils.createVideoThumbnail(mPicturePath, 1);
                        model.type = 1;
                        model.bitmap = bm;
                        // Duration comes in milliseconds and is truncated to seconds: 95400 ms
                        // gives 95. It keeps its value until a deletion empties the list.
                        duration = new Long(localMedia.getDuration() / 1000).intValue();
                        model.picturePath = mPicturePath;
                        modelList.clear();
                        if (bm != null && modelList.size() < 9) {
                            modelList.add(model);
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                // A failure on one item prints its trace, and the loop moves on to the next item.
                e.printStackTrace();
            }
        }
        // The add tile comes back only when fewer than nine images are shown. A video or a full
        // grid leaves no tile, so no further picking is offered. Adding images also locks the type
        // to Image.
        if (modelList.size() > 0) {
            if (modelList.size() < 9) {
                if (modelList.get(0).type != 1) {
                    modelList.add(addFileModel);
                    uploadSize = modelList.size() - 1;
                    choosetype = CHOOSETYPE.Image;
                } else {
                    uploadSize = modelList.size();
                }
            } else {
                uploadSize = modelList.size();
            }
            adapter.notifyDataSetChanged();
        } else {
            // Nothing usable was picked, so only the tile is restored; uploadSize and duration
            // keep their earlier values.
            modelList.add(addFileModel);
            adapter.notifyDataSetChanged();
        }
        dataListener.data(this.modelList,duration,uploadSize,addFileModel);
    }
    private int uploadSize = 0;

    /**
     * Picker scope: All allows both kinds, Image only pictures, Video a single video.
     */
    public enum CHOOSETYPE {
        All,
        Image,
        Video,
    }
    public interface DataListener {
        void data(List<VideoFileModel> modelList, int duration, int uploadSize, VideoFileModel addFileModel);
    }

    private DataListener dataListener;

    public void setDataListener(DataListener dataListener) {
        this.dataListener = dataListener;
    }
}
