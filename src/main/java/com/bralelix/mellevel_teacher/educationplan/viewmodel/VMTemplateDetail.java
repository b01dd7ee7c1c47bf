/*
 * Drives the template detail screen. initView builds the media grid adapter and fetches the
 * template, whose files fill entityList and decide whether the picker offers images or a single
 * video. Gallery picks, class choices and the publish window all come back through
 * onActivityResult into shared fields (entityList, classIds and the time values). uploadMedia then
 * uploads any local files, swaps in the uploaded entries and calls publishTask, which sends
 * everything and, on success, moves the home pager and closes the template screens. setBinding
 * must run first, because it creates the add tile that the grid logic appends and removes.
 */
package com.bralelix.mellevel_teacher.educationplan.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.utils.ViewTreeObserver;
import com.garrolia.library.yby.util.network.module.Attributes;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.garrolia.library.yby.util.network.module.IdResultEntity;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.TemplateDetailModel;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.orhanobut.logger.Logger;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.commonlibrary.ossupload.FileEntity;
import com.bralelix.commonlibrary.ossupload.OssUpload;
import com.bralelix.commonlibrary.ossupload.OssUploadManager;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityTemplateDetailBinding;
import com.bralelix.mellevel_teacher.databinding.ViewStubTemplateBinding;
import com.bralelix.mellevel_teacher.educationplan.ImageBrowserActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.EduAssociateClassActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.EduPlayerDetailActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.ParentGuideActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.SettingTimeActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.TaskLibraryActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.TemplateDetailActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.TemplatesListActivity;
import com.bralelix.mellevel_teacher.educationplan.adapter.CommonAdapter;
import com.bralelix.mellevel_teacher.educationplan.adapter.ViewHolder;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.yby.util.MPhoneUtil;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class VMTemplateDetail {

    private ActivityTemplateDetailBinding binding;
    private TemplateDetailModel detailModel;
    private List<FileEntity> entityList;
    private CommonAdapter commonAdapter;
    /**
     * Sentinel add tile with type 0 and url ADD. The adapter draws it as the add button, and
     * uploadMedia removes it before anything is sent.
     */
    private FileEntity addImageModel;

    private ViewTreeObserver observer;
    /**
     * Url value that marks the add tile. Both path-list helpers skip it.
     */
    private final String ADD = "image";
    /**
     * Image urls last handed to the image browser. getPicPathList rebuilds this list on every
     * image tap.
     */
    private ArrayList<String> mPathList;
    /**
     * Gallery kind used by chooseMedia. It starts as video, and picOrVideo switches it to image
     * when the template has several files or a single type 0 file. Video mode caps a pick at 1.
     */
    int mimeType = PictureMimeType.ofVideo();
    /**
     * Publish window returned by the time screen under request 2000. timeKey is the label shown in
     * tvTime. Start and end go to createTask and stay null until the user chooses them.
     */
    private String timeKey = "";
    private String timeStart = null;
    private String timeEnd = null;
    /**
     * Ids of the chosen classes. This stays null until a non-empty class selection arrives, and
     * uploadMedia stops while it is null.
     */
    private Integer[] classIds;
    /**
     * Guide data parsed from the template's attributes JSON, set only for type 2 templates.
     * parentGuide passes it on even while it is still null.
     */
    private Attributes attributes;

    public VMTemplateDetail() {
    }

    public void setBinding(ActivityTemplateDetailBinding binding) {
        this.binding = binding;
        // The sentinel is created here, so this must be called before the template detail or any
        // media result arrives, since picOrVideo and getImg append this object.
        addImageModel = new FileEntity(0, "add", "image/i", 0, ADD, 0, 0, 0);
    }

    //家长指引
    public void parentGuide() {
        ParentGuideActivity.launchParentGuideActivity(AppHook.get().currentActivity(), attributes);
    }

    //选择班级
    public void chooseClass() {
        EduAssociateClassActivity.jumpEduAssociateActivity(AppHook.get().currentActivity(), EduAssociateClassActivity.CHOOSETYPE.multiple);
    }

    //设置发布时间
    public void settingTime() {
        // Passes request code 2000 and the current window so the time screen can start from it.
        // The result is read in onActivityResult.
        SettingTimeActivity.launchSettingTime(AppHook.get().currentActivity(), 2000, timeKey, timeStart, timeEnd);
    }

    //文件播放
    public void videoPlayer() {
        // Plays only the first template file, and only after the template has loaded with at least
        // one file.
        if (detailModel != null && detailModel.files != null && detailModel.files.size() > 0) {
            EduPlayerDetailActivity.launch(AppHook.get().currentActivity(), detailModel.files.get(0).getUrl());
        }
    }

    //发布任务
    public void publishTask() {
        int schoolId;
        String[] tags = null;
        if (detailModel.tags != null) {
            // Tags become a String array for the request, or stay null when the template has none.
            tags = detailModel.tags.toArray(new String[detailModel.tags.size()]);
        }
        // The stored school id is a string parsed here. Integer.valueOf throws
        // NumberFormatException if it is not a plain integer.
        schoolId = Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(AppHook.get().currentActivity()));
        // Gson serialises entityList whole, so it should hold only real files here. uploadMedia
        // removes the add tile and swaps local entries for uploaded ones before calling this.
        HttpRetrofitUtils.API().createTask(schoolId, classIds,
                detailModel.content,
                new Gson().toJson(entityList),
                detailModel.type,
                detailModel.attributes,
                tags,
                timeStart, timeEnd).compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<IdResultEntity>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response Response) {
                        if (Response != null) {
                            ToastUtil.shortToast(AppHook.get().currentActivity(), Response.message());
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<IdResultEntity>> obj) {
                        // errCode 0 is success. Any other code shows the server's errMsg and
                        // leaves the screen open.
                        if (obj.errCode == 0) {
                            int id = obj.data.items.get(0).id;
                            EventBus.getDefault().post("joint_education");
                            SharedPreferencesUtil.setPositionList("");
                            ShowUtil.showToast("发布成功");
                            EventBus.getDefault().post("dismissHomeDialog");
                            // Expects HomeActivity on the back stack. It is cast, its pager moves
                            // to page 1 with the matching selection, and then this screen, the
                            // template list and the task library are finished.
                            HomeActivity activity = (HomeActivity) AppHook.get().getActivity(HomeActivity.class);
                            ViewPager viewPager = activity.getViewPager();
                            viewPager.setCurrentItem(1);
                            activity.homeViewModel.setSelect(1);
                            AppHook.get().finishActivity();
                            AppHook.get().finishActivity(TemplatesListActivity.class);
                            AppHook.get().finishActivity(TaskLibraryActivity.class);

                        } else {
                            ToastUtil.shortToast(AppHook.get().currentActivity(), obj.errMsg);
                        }
                    }
                });
    }


    public void initView(int id) {
        // The observer is created here and released in onDestroy, so onDestroy assumes initView
        // already ran.
        observer = new ViewTreeObserver();
        observer.convertView();
        entityList = new ArrayList<>();
        // The adapter draws entityList directly. Every change below mutates that list and then
        // calls notifyDataSetChanged.
        commonAdapter = new CommonAdapter<FileEntity>(AppHook.get().currentActivity(), entityList, R.layout.item_edu_task_release_video) {
            @Override
            public void convert(ViewHolder helper, FileEntity item, int pos) {
                String url = item.getUrl();
                // Type 2 is video and gets the play overlay. Remote video urls (containing http)
                // are swapped for a 256-size thumbnail url from GlideUtils, while local paths load
                // unchanged.
                if (item.getType() == 2) {
                    helper.setVisibility(R.id.isPlayer, View.VISIBLE);
                    if (url.contains("http"))
                        url = GlideUtils.getDimensionUrl(url, item.getType(), GlideUtils.Dimension.D256x);
                } else {
                    helper.setVisibility(R.id.isPlayer, View.GONE);
                }
                ImageView view = helper.getView(R.id.circleImageView);
                // The add tile shows the add icon and hides the delete button. Every other entry
                // loads through Glide, using the default image as placeholder and on error.
                if (ADD.equals(url)) {
                    view.setImageResource(R.mipmap.iv_alternately_add);
                    helper.setVisibility(R.id.iv_delete, View.GONE);
                } else {
                    Glide.with(AppHook.get().currentActivity()).load(url).apply(new RequestOptions().error(R.mipmap.default_image)
                            .placeholder(R.mipmap.default_image)).into(view);
                    helper.setVisibility(R.id.iv_delete, View.VISIBLE);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ADD.equals(item.getUrl())) {
                            chooseMedia();
                        } else {
                            if (2 == item.getType()) {
                                EduPlayerDetailActivity.launch(AppHook.get().currentActivity(), item.getUrl());
                            } else {
                                // In every shown path the add tile is appended at the end, so an
                                // image's pos is also its index in the filtered path list.
                                // Example: with [a, b, tile], tapping b opens the browser at index
                                // 1 of [a, b].
                                mPathList = getPicPathList(entityList);
                                ImageBrowserActivity.launch(AppHook.get().currentActivity(), mPathList, pos);
                            }
                        }
                    }
                });
                ImageView imageView = helper.getView(R.id.iv_delete);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured when the row was bound. The
                        // notifyDataSetChanged call below rebinds the rows so their positions stay
                        // current.
                        entityList.remove(pos);
                        // A lone video has no add tile, so removing a video always appends the
                        // tile. For images the tile is added only if it is missing. Example:
                        // deleting one of 9 images leaves 8 images plus the tile.
                        if (2 == item.getType()) {
                            entityList.add(addImageModel);
                        } else {
                            if (!entityList.contains(addImageModel)) {
                                entityList.add(addImageModel);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        binding.gridView.setAdapter(commonAdapter);

        // The request starts after the adapter is attached, so picOrVideo can fill entityList and
        // notify the adapter when the response arrives.
        HttpRetrofitUtils.API().getTemplateDetail(id).compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<TemplateDetailModel>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response Response) {
                        if (Response != null) {
                            Logger.d(Response.message());
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<TemplateDetailModel> obj) {
                        if (obj.errCode == 0) {
                            detailModel = obj.data;
                            Log.e("TAG", "成功" + (detailModel != null ? detailModel.type : null));
                            if (detailModel != null) {
                                binding.setTaskDetail(detailModel);
                                // Assumes the current activity is TemplateDetailActivity. The
                                // title TextView is looked up by android.R.id.title, and only when
                                // an action bar exists.
                                TemplateDetailActivity templateDetailActivity = (TemplateDetailActivity) AppHook.get().currentActivity();
                                ActionBar supportActionBar = templateDetailActivity.getSupportActionBar();
                                if (supportActionBar != null) {
                                    TextView textView = templateDetailActivity.findViewById(android.R.id.title);
                                    textView.setText(detailModel.name);
                                }
                                // Type 2 templates get the extra stub layout, the parsed guide
                                // attributes and the parent guide row. A ViewStub can be inflated
                                // only once.
                                if (2 == detailModel.type) {
                                    Log.e("TAG", "Ai任务");
                                    View inflate = binding.viewStub.getViewStub().inflate();
                                    ViewStubTemplateBinding viewStubBinding = DataBindingUtil.getBinding(inflate);
                                    viewStubBinding.setTaskDetail(detailModel);
                                    attributes = new Gson().fromJson(detailModel.attributes, Attributes.class);
                                    if (attributes != null && attributes.getGuides().size() > 0) {
                                        // Example: 3 guides show as "3项". With no guides, the
                                        // count text keeps its layout value.
                                        binding.tvProjectNum.setText(attributes.getGuides().size() + "项");
                                    }
                                    binding.ivParent.setVisibility(View.VISIBLE);
                                    binding.clickParent.setVisibility(View.VISIBLE);
                                    binding.tvParentGuide.setVisibility(View.VISIBLE);
                                    binding.tvProjectNum.setVisibility(View.VISIBLE);
                                    binding.rightParent.setVisibility(View.VISIBLE);
                                }
                                picOrVideo();
                            }
                        } else {
                            ToastUtil.shortToast(obj.errMsg);
                        }
                    }
                });
    }

    /**
     * 图片选择
     */
    private void chooseMedia() {
        int maxCount;
        int videoCount = 1;
        // Video mode allows one pick per session. Image mode allows up to 9 regardless of how many
        // files the grid already holds, and getImg trims the combined list back to 9.
        if (mimeType == PictureMimeType.ofVideo()) {
            maxCount = 1;
        } else {
            maxCount = 9;
        }
        // The picked items come back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(AppHook.get().currentActivity())
                .openGallery(mimeType)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式设置
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false)// 是否预览音频 true or false
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .openClickSound(true)// 是否开启点击声音
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(7200)// 显示多少秒以内的视频
                .recordVideoSecond(7200)//视频秒数录制
                .maxSelectNum(maxCount)// 最大图片选择数量 int(相册最大)
                .videoMaxSelectNum(videoCount)//视频可选数量
                .glideOverride(120, 120)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 设置是否为图片或者视频即显示或者隐藏
     */
    private void picOrVideo() {
        // With no files, entityList stays empty without an add tile and mimeType stays video.
        if (detailModel.files != null && detailModel.files.size() > 0) {
            // Several files are all shown, and the add tile is appended if there are fewer than 9.
            // Example: 4 files give 4 entries plus the tile, and picking then adds images.
            if (detailModel.files.size() > 1) {
                entityList.addAll(detailModel.files);
                if (entityList.size() < 9) {
                    entityList.add(addImageModel);
                }
                commonAdapter.notifyDataSetChanged();

                binding.gridView.setVisibility(View.VISIBLE);

                mimeType = PictureMimeType.ofImage();
            } else if (detailModel.files.size() == 1) {
                entityList.addAll(detailModel.files);
                mimeType = PictureMimeType.ofVideo();
                if (detailModel.files.get(0).getType() == 0) {
                    entityList.add(addImageModel);
                    mimeType = PictureMimeType.ofImage();
                }
                commonAdapter.notifyDataSetChanged();
                binding.gridView.setVisibility(View.VISIBLE);
            } else {
                binding.gridView.setVisibility(View.GONE);
            }
        }
    }

    private ArrayList<String> getPicPathList(List<FileEntity> entities) {
        // The result is also stored in mPathList. Observable.from with no scheduler emits
        // synchronously, so the list is complete before the return.
        mPathList = new ArrayList<>();
        Observable.from(entities).map(new Func1<FileEntity, String>() {
            @Override
            public String call(FileEntity fileEntity) {
                return fileEntity.getUrl();
            }
        }).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (!ADD.equals(s)) {
                    mPathList.add(s);
                }
            }
        });
        return mPathList;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Gallery picks reach getImg only on RESULT_OK. Cancelling leaves the grid untouched.
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    getImg(selectList);
                }
                break;
            case 2000:
                //设置发布时间
                if (resultCode == Activity.RESULT_OK) {
                    timeKey = data.getStringExtra("timeKey");
                    timeStart = data.getStringExtra("timeStart");
                    timeEnd = data.getStringExtra("timeEnd");
                    binding.tvTime.setText(timeKey);
                }
                break;
            case 3000:
                //班级

                if (resultCode == Activity.RESULT_OK) {
                    // Class ids and names are read from the same list in step. Example: classes A
                    // (id 5) and B (id 7) give classIds [5, 7] and the text A、B.
                    List<BeanClass> selectClassList = data.getParcelableArrayListExtra("select_list");
                    if (selectClassList != null && selectClassList.size() > 0) {
                        StringBuilder classNames = new StringBuilder("");
                        //班级id
                        classIds = new Integer[selectClassList.size()];
                        for (int i = 0; i < selectClassList.size(); i++) {
                            classIds[i] = Integer.valueOf(selectClassList.get(i).getId());
                            if (classNames.length() > 0) {
                                classNames.append("、");
                            }
                            classNames.append(selectClassList.get(i).getName());
                        }
                        binding.tvClasses.setText(classNames.toString());
                    } else {
                        // An empty or absent selection clears classIds, so uploadMedia prompts for
                        // a class again.
                        classIds = null;
                        binding.tvClasses.setText("");
                    }
                }
                break;
        }
    }

    public void onDestroy() {
        observer.removeListener();
    }

    //获取图片、视频
    private void getImg(List<LocalMedia> selectList) {
        // The tile comes out first, so new files land after the existing ones and the tile can be
        // re-added at the end.
        entityList.remove(addImageModel);
        for (LocalMedia localMedia : selectList) {
            String mPicturePath = localMedia.getPath();
            try {
                /*
                0  图片
                2  视频
                 */
                FileEntity fileEntity;
                // isPictureType 1 is an image, stored as type 0 with its local path. uploadMedia
                // later replaces this entry with the upload result.
                if (PictureMimeType.isPictureType(localMedia.getPictureType()) == 1) {
                    fileEntity = new FileEntity(0, "unknown", "image/jpg", 0, mPicturePath, 0, 0, 0);
                    entityList.add(fileEntity);
                } else if (PictureMimeType.isPictureType(localMedia.getPictureType()) == 2
                        && MPhoneUtil.getExtensionName(mPicturePath).equalsIgnoreCase("mp4")) {
                    // Duration arrives in milliseconds and is stored as whole seconds, so 90500
                    // becomes 90. Only mp4 videos are accepted, and the loop stops at the first
                    // one, so at most one video is added per pick. Other kinds are skipped.
                    int videoTime = new Long(localMedia.getDuration()/1000).intValue();
                    fileEntity = new FileEntity(2, "unknown", "video/mp4", 0, mPicturePath, videoTime, 0, 0);
                    entityList.add(fileEntity);
                    // 只取一个视频
                    break;
                }
            } catch (Exception e) {
                // A failing item is logged and skipped, and the rest of the selection is still
                // processed.
                e.printStackTrace();
            }
        }
        // Keeps only the first 9 entries, so older files survive and the newest picks are dropped.
        // Example: 5 existing plus 6 new gives 11, trimmed to the 5 plus the first 4 new.
        if (entityList.size() > 9) {
            List<FileEntity> entities = new ArrayList<>();
            entities.addAll(entityList.subList(0, 9));
            entityList.clear();
            entityList.addAll(entities);
        }

        // The tile returns for 2–8 entries, a single image or an empty list. A single video or 9
        // files get none.
        if (entityList.size() > 1 && entityList.size() < 9) {
            entityList.add(addImageModel);
        }
        if (entityList.isEmpty() || (entityList.size() == 1 && entityList.get(0).getType() == 0)) {
            entityList.add(addImageModel);
        }
        commonAdapter.notifyDataSetChanged();
    }

    //上传资源文件
    public void uploadMedia() {
        // A class selection is required. Without a loaded template the method returns silently.
        if (classIds == null) {
            ToastUtil.shortToast("请选择班级");
            return;
        }
        if (detailModel == null) {
            return;
        }
        // The tile is not put back in this method, so the grid shows no add tile once publishing
        // starts.
        entityList.remove(addImageModel);
        //未上传图片
        List<FileEntity> entities = new ArrayList<>();
        Iterator<FileEntity> iterator = entityList.iterator();
        while (iterator.hasNext()) {
            FileEntity fileEntity = iterator.next();
            // Urls not starting with http are local paths that still need uploading. Example:
            // [http a, /sd/b, http c, tile] ends as [http a, http c, /sd/b].
            if (!fileEntity.getUrl().startsWith("http")) {
                entities.add(fileEntity);
                iterator.remove();
            }
        }
        // Local entries stay in the list until their upload reports back.
        entityList.addAll(entities);
        commonAdapter.notifyDataSetChanged();
        // With nothing local, every file is already remote, so the task is published straight
        // away.
        if (entities.size() == 0) {
            publishTask();
        } else {
            ArrayList<String> pathList = getPathList(entities);
            OssUpload ossUpload = new OssUploadManager(AppHook.get().currentActivity());
            // In the callback, removeAll drops the very objects appended above. The uploaded
            // entries are then appended, and publishTask sends the merged list.
            ossUpload.uploadAll(pathList, "媒体资源文件上传", false, new Function1<List<FileEntity>, Unit>() {
                @Override
                public Unit invoke(List<FileEntity> fileEntities) {
                    entityList.removeAll(entities);
                    entityList.addAll(fileEntities);
                    publishTask();
                    return null;
                }
            });
        }
    }

    /**
     * Uses the same synchronous mapping as getPicPathList, but into a fresh list that no field
     * keeps.
     */
    private ArrayList<String> getPathList(List<FileEntity> list) {
        ArrayList<String> pathList = new ArrayList<>();
        Observable.from(list).map(new Func1<FileEntity, String>() {
            @Override
            public String call(FileEntity fileEntity) {
                return fileEntity.getUrl();
            }
        }).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (!ADD.equals(s)) {
                    pathList.add(s);
                }
            }
        });
        return pathList;
    }
}
