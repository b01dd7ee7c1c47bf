/*
 * Builds and publishes a task in which a teacher enters text, attaches up to nine images or mp4
 * videos, chooses a language, parent-guide items, tags, classes, and publish and expiry times. A
 * confirm menu item starts a chain: releaseTask checks the inputs and disables the item, uploads
 * the media through OssUpload, then uploads the guide images, and publish finally calls createTask
 * with both upload results. The grid's list is shared with TaskReleaseVideoAdapter and keeps a
 * special add tile at its end while there is room. Tags, guides and classes chosen in other
 * screens come back through onActivityResult, keyed by request code.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.PhotoPopupWindow;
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
import com.bralelix.mellevel_teacher.databinding.EducationActivityAlternatelyAiNewBinding;
import com.bralelix.mellevel_teacher.educationplan.ImageBrowserActivity;
import com.bralelix.mellevel_teacher.educationplan.adapter.TaskReleaseVideoAdapter;
import com.bralelix.mellevel_teacher.educationplan.fragment.DialogPublishSuccessFragment;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.GuideData;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VideoFileModel;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.utils.PhotoUtil;
import com.bralelix.mellevel_teacher.yby.util.MPhoneUtil;
import com.quanevik.appshelf.components.AppHook;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Serves as the grid adapter's click listener, so taps on media tiles and their delete buttons
 * come back into this activity.
 */
public class EduAiAlternatelyActivity extends BaseRxActivity implements TaskReleaseVideoAdapter.OnItemClickListener {

    /**
     * Inflated in onCreate; every view access in this class goes through it.
     */
    EducationActivityAlternatelyAiNewBinding binding;
    TaskReleaseVideoAdapter adapter;
    /**
     * Backs the grid, and the same instance is handed to the adapter, so changes here only show
     * after notifyDataSetChanged. Model types are 0 for the add tile, 1 for an mp4 video and 2 for
     * an image.
     */
    private List<VideoFileModel> modelList;
    /**
     * The add tile is found by identity and equals checks, so this one instance must be the object
     * that is removed and re-added, never a copy.
     */
    private VideoFileModel addFileModel;
    private PhotoPopupWindow window;

    private final String TAG = EduAiAlternatelyActivity.class.getSimpleName();
    /**
     * Set by the title watcher while the title is over 2000 characters; releaseTask refuses to
     * publish while it is true.
     */
    private boolean charLength = false;
    /**
     * True while the attribute text is longer than the current language's limit, which is 300 for
     * English and 60 for Chinese.
     */
    private boolean audioCharLength = false;
    /**
     * Captured in OptionsMenu; its enabled state also gates grid clicks and deletes while a
     * publish is running.
     */
    MenuItem menuItem;
    /**
     * Handed to the tag screen as the current selection and replaced by that screen's result;
     * publish sends all of its entries, even though only three are displayed.
     */
    private ArrayList<String> tagsList;
    /**
     * Stays null until classes are chosen; a null or empty array blocks releaseTask.
     */
    private Integer[] classIds;

    public static void jumpEduAiAlternately(Activity context, int requestCode) {
        Intent intent = new Intent(context, EduAiAlternatelyActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    PopupWindow popupWindow;

    // 语言选择
    private boolean languageIsChinese = false;
    /**
     * Kept in step with languageIsChinese; only "zh_CN" and "en_US" are assigned here, and the
     * guide screen can also return a value.
     */
    private String language = "en_US"; //默认选择的是英文
    /**
     * Filled by the media upload callback and serialized to JSON as the task's resource list; it
     * must be cleared between attempts because the callback appends to it.
     */
    private List<FileEntity> fileList;
    /**
     * Holds upload results for guideList, and getImageIndex expects the entry for guideList index
     * i to be at index i here.
     */
    private List<FileEntity> guideFileList;
    /**
     * Starts with one blank entry and is replaced whole by the guide screen's result; each entry
     * becomes one guide in the published attributes.
     */
    private ArrayList<GuideData> guideData;
    private int imageNum = 0;
    private ArrayList<String> mPathList;
    // 时间选择器
    private TimePickerView pvTime, pvTime1;
    /**
     * Formats to minute precision, matching the pickers, which hide the seconds column.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Null means publish immediately; it is set only by the schedule picker and reset to null by
     * its cancel button.
     */
    private String publishTime = null;
    /**
     * Null when the cancel button picked the default-expiry label; it is sent to createTask as-is.
     */
    private String expireTime = null;
    OssUpload ossUpload;
    /**
     * Non-empty guide image paths in guideData order, rebuilt on each guide upload.
     */
    private ArrayList<String> guideList;

    /**
     * Sets up the layout and status bar, and creates the uploader that releaseTask and uploadGuide
     * both use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getDataBinding(R.layout.education_activity_alternately_ai_new);
        setContentView(binding);
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true).statusBarDarkFont(true)
                .init();
        binding.layoutInclude.allParentGuide.setVisibility(View.VISIBLE);
        ossUpload = new OssUploadManager(AppHook.get().currentActivity());
        // The label starts as English to match the en_US default; releaseTask rejects an empty
        // label.
        binding.tvLanguage.setText("English");
        init();
    }

    /**
     * Clears the stored position list when leaving through the up button; onKeyDown does the same
     * for the hardware back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        SharedPreferencesUtil.setPositionList("");
        return super.onSupportNavigateUp();
    }

    /**
     * Runs from onCreate after the binding exists. timeOptions is called first so that the two
     * pickers exist before their rows can be tapped.
     */
    private void init() {
        tagsList = new ArrayList<String>();
        timeOptions();
        // Opens the class chooser in multiple-choice mode.
        RxViewEvent.rxEvent(binding.layoutInclude.allChooseClass, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                EduAssociateClassActivity.jumpEduAssociateActivity(AppHook.get().currentActivity(), EduAssociateClassActivity.CHOOSETYPE.multiple);

            }
        });
        // The language label, the right icon and the attribute row all hide the keyboard and open
        // the same language popup. peekDecorView can return null before the window is set up,
        // hence the check.
        RxViewEvent.rxEvent(binding.tvLanguage, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View v = getWindow().peekDecorView();
                if (v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                popupWindow(imm);

            }
        });
        RxViewEvent.rxEvent(binding.ivRight, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View v = getWindow().peekDecorView();
                if (v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                popupWindow(imm);
            }
        });

        RxViewEvent.rxEvent(binding.arlAttribute, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View v = getWindow().peekDecorView();
                if (v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                popupWindow(imm);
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
                // Request code 666 is matched by the tag branch of onActivityResult.
                TaskTagsActivity.launchTaskTags(AppHook.get().currentActivity(), 666, tagsList);
            }
        });
        RxViewEvent.rxEvent(binding.layoutInclude.allParentGuide, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // Request code 888 is matched by the guide branch, which can also change the
                // language.
                AddParentGuideActivity.addParentGuideActivity(AppHook.get().currentActivity(), 888, language, guideData);
            }
        });

        binding.etInputTask.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence charWord, int start, int before, int count) {
                // The flag is reset on every change, so trimming a 2001-character title back to
                // 2000 clears it. Only the crossing keeps it true and shows a toast each time.
                binding.tvWordCount.setText(charWord.length() + "/2000字");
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
        binding.etAttributeInputTask.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charWord, int start, int before, int count) {

                // The limit follows the current language, so 61 characters are fine in English
                // (61/300) but flagged in Chinese (61/60). Switching language in the popup clears
                // this field so the count starts again.
                int length = 300;
                if (languageIsChinese) {
                    length = 60;
                }
                binding.tvAttributeWordCount.setText(charWord.length() + "/" + length + "字");
                audioCharLength = false;

                if (!languageIsChinese) {
                    if (charWord.length() > 300) {
                        ToastUtil.shortToast("字数长度超过300");
                        audioCharLength = true;
                    }
                }
                if (languageIsChinese) {
                    if (charWord.length() > 60) {
                        ToastUtil.shortToast("字数长度超过60");
                        audioCharLength = true;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Adds picker results to the grid. The add tile is taken out first so it does not count toward
     * the nine-item cap and can be put back last. Images (picture type 1) are decoded down to
     * about 100dp and stored as type 2. Only mp4 videos (picture type 2) are kept, as type 1 with
     * a thumbnail. Other files, and items whose bitmap came back null, are skipped silently.
     */
    private void getImg(List<LocalMedia> selectList) {
        modelList.remove(addFileModel);

        for (LocalMedia localMedia : selectList) {
            String mPicturePath = localMedia.getPath();

            try {
                VideoFileModel model = new VideoFileModel();
                Bitmap bm = null;
                if (PictureMimeType.isPictureType(localMedia.getPictureType()) == 1) { // 图片选择
                    bm = PhotoUtil.decodeSampledBitmap(localMedia.getPath(), MPhoneUtil.dp2px(this, 100));
                    model.type = 2;
                    model.bitmap = bm;
                    model.picturePath = mPicturePath;

                    // Example: 3 items are already present and 7 images are picked; the first 6
                    // are added, which reaches 9, and the rest are dropped.
                    if (bm != null && modelList.size() < 9) {
                        modelList.add(model);
                    }
                } else if (PictureMimeType.isPictureType(localMedia.getPictureType()) == 2 && MPhoneUtil.getExtensionName(mPicturePath)
                        .equalsIgnoreCase("mp4")) {
                    // 获取视频的缩略图
                    bm = ThumbnailUtils.createVideoThumbnail(mPicturePath,
                            MediaStore.Video.Thumbnails.MINI_KIND);
                    model.type = 1;
                    model.bitmap = bm;
                    model.picturePath = mPicturePath;

                    if (bm != null && modelList.size() < 9) {
                        modelList.add(model);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The tile comes back only when there is room, so a full grid of nine shows no add tile.
        // If nothing usable was selected the list is empty, so a toast is shown and the tile is
        // restored alone.
        if (modelList.size() > 0) {
            if (modelList.size() < 9) {
                modelList.add(addFileModel);//选择完视频等文件之后，加号就放到最后了
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.shortToast("视频格式不正确");
            modelList.add(addFileModel);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Dispatches results by request code. Each branch acts only on RESULT_OK and then reads the
     * returned intent's extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Picker results go straight to getImg, which updates the grid.
                    getImg(selectList);
                }
                break;
            case 666:
                if (resultCode == RESULT_OK) {
                    // The list is replaced, not merged. Three fixed labels show the first three
                    // tags, and INVISIBLE keeps their space when there are fewer.
                    tagsList = data.getStringArrayListExtra("tagList");

                    if (tagsList.size() > 0) {
                        binding.layoutInclude.tvTagsOne.setText(tagsList.get(0));
                        binding.layoutInclude.tvTagsOne.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutInclude.tvTagsOne.setVisibility(View.INVISIBLE);
                    }

                    if (tagsList.size() > 1) {
                        binding.layoutInclude.tvTagsTwo.setText(tagsList.get(1));
                        binding.layoutInclude.tvTagsTwo.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutInclude.tvTagsTwo.setVisibility(View.INVISIBLE);
                    }

                    if (tagsList.size() > 2) {
                        binding.layoutInclude.tvTagsThree.setText(tagsList.get(2));
                        binding.layoutInclude.tvTagsThree.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutInclude.tvTagsThree.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 888:
                // 家长引导
                if (resultCode == RESULT_OK) {
                    // The guide screen returns the full guide list plus the language it used,
                    // which overrides the popup choice when it is non-empty.
                    guideData = data.getParcelableArrayListExtra("GuideData");
                    String lang = data.getStringExtra("language");
                    imageNum = data.getIntExtra("imageNum", 0);
                    if (!TextUtils.isEmpty(lang)) {
                        language = lang;
                        languageIsChinese = language.equals("zh_CN");
                        if (language.equals("zh_CN")) {
                            binding.tvLanguage.setText("中文");
                        } else {
                            binding.tvLanguage.setText("English");
                        }
                    }

                    // The count is shown only when the first guide has a title. An empty label
                    // makes releaseTask ask for a parent guide, so this text doubles as the "guide
                    // added" check.
                    if (guideData != null && guideData.size() > 0 && !TextUtils.isEmpty(guideData.get(0).getTitle())) {
                        binding.layoutInclude.tvParentNum.setText(String.valueOf(guideData.size()) + "项");
                    } else {
                        binding.layoutInclude.tvParentNum.setText("");
                    }
                }
                break;
            case 3000:
                if (resultCode == RESULT_OK) {
                    // Example: choosing classes named A and B gives classIds of length 2 and the
                    // label "A、B". An empty result resets classIds to null, which blocks
                    // publishing again.
                    List<BeanClass> selectClassList = data.getParcelableArrayListExtra("select_list");
                    if (null != selectClassList && selectClassList.size() > 0) {
                        StringBuilder builder = new StringBuilder("");
                        classIds = new Integer[selectClassList.size()];
                        for (int i = 0; i < selectClassList.size(); i++) {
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
        }
    }

    /**
     * Maps a local guide image path to its uploaded URL by finding the path's index in guideList
     * and reading guideFileList at the same index. An unmatched path gives an empty string.
     */
    private String getImageIndex(String path) {
        String url = "";
        for (int i = 0; i < guideList.size(); i++) {
            if (path.equals(guideList.get(i))) {
                url = guideFileList.get(i).getUrl();
                break;
            }
        }
        return url;
    }

    /**
     * Final step, reached from uploadGuide's callback once both uploads are done. It builds tags
     * (null when there are none) and the attribute JSON with the language and one guide map per
     * guideData entry. It then calls createTask with content type 2. On an HTTP error or a
     * non-zero errCode, it restores the form for another try.
     */
    public void publish() {
        String[] tags = null;
        if (tagsList.size() > 0) {
            tags = tagsList.toArray(new String[tagsList.size()]);
        }

        // The stored school id is parsed with Integer.valueOf, so a non-numeric stored value
        // throws here.
        int schoolId = Integer.valueOf(SharedPreferencesUtil.getSchoolIdn(AppHook.get().currentActivity()));

        // 任务属性
        HashMap<String, Object> Attributes = new HashMap<>();
        List<Map<String, Object>> guides = new ArrayList<>();

        for (int i = 0; i < guideData.size(); i++) {
            Map<String, Object> guide = new HashMap<>();
            guide.put("txt", guideData.get(i).getTitle());
            guide.put("remark", "");
            // guideFileList is created in initComponents and only cleared elsewhere, so in the
            // shown code this check always takes the lookup branch.
            if (guideFileList != null) {
                guide.put("imgUrl", getImageIndex(guideData.get(i).getImageUrl()));
            } else {
                guide.put("imgUrl", "");
            }
            guide.put("audioUrl", "");

            guides.add(guide);
        }

        Attributes.put("lang", language);
        Attributes.put("guides", guides);

        HttpRetrofitUtils.API().createTask(schoolId,
                classIds, binding.etInputTask.getText().toString(),
                new Gson().toJson(fileList), 2,
                new Gson().toJson(Attributes),
                tags, publishTime, expireTime)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<IdResultEntity>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        if (null != response) {
                            ToastUtil.shortToast(EduAiAlternatelyActivity.this, response.message());
                        }
                        restoreAfterFailedPublish();
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<IdResultEntity>> listMoudleYResultMoudle) {
                        // errCode 0 is the only success path; the first returned item's id is read
                        // from data.items.
                        if (listMoudleYResultMoudle.errCode == 0) {
                            int id = listMoudleYResultMoudle.data.items.get(0).id;

                            DialogPublishSuccessFragment dialogFragment = new DialogPublishSuccessFragment();
                            // A freshly created fragment is not yet added, so in practice this
                            // shows the dialog.
                            if (dialogFragment.isAdded()) {
                                dialogFragment.dismiss();
                            } else {
                                dialogFragment.show(getFragmentManager(), "taskRelease");
                            }
                            binding.progressview.setVisibility(View.GONE);
                            // "Publish next" dismisses the dialog and resets the form in place.
                            // "View detail" notifies other screens through EventBus, switches the
                            // home pager and its view model to tab 1, and finishes this screen.
                            dialogFragment.setCallBackPublish(new DialogPublishSuccessFragment.CallBackPublish() {
                                @Override
                                public void onNextPublish() {
                                    dialogFragment.getDialog().dismiss();
                                    nextPublish();
                                }

                                @Override
                                public void goLookDetail() {
                                    SharedPreferencesUtil.setPositionList("");
                                    EventBus.getDefault().post("joint_education");
                                    EventBus.getDefault().post("dismissHomeDialog");
                                    HomeActivity activity = (HomeActivity) AppHook.get().getActivity(HomeActivity.class);
                                    ViewPager viewPager = activity.getViewPager();
                                    viewPager.setCurrentItem(1);
                                    activity.homeViewModel.setSelect(1);
                                    AppHook.get().finishActivity();
                                    dialogFragment.dismiss();
                                }
                            });


                        } else {
                            ToastUtil.shortToast(EduAiAlternatelyActivity.this, listMoudleYResultMoudle.errMsg);
                            restoreAfterFailedPublish();
                        }
                    }


                });

    }


    /**
     * Clears both upload results so a retry uploads again rather than appending duplicates to
     * fileList and guideFileList. It also returns the add tile if there is room and re-enables the
     * confirm item.
     */
    private void restoreAfterFailedPublish() {
        fileList.clear();
        guideFileList.clear();
        if (!modelList.contains(addFileModel) && modelList.size() < 9) {
            modelList.add(addFileModel);
        }
        adapter.notifyDataSetChanged();
        menuItem.setEnabled(true);
    }

    /**
     * Creates the shared lists and the adapter over modelList. guideData is seeded with one blank
     * entry, so the guide screen always receives at least one item.
     */
    @Override
    public void initComponents() {
        super.initComponents();
        setTitle("任务发布");
        modelList = new ArrayList<>();
        fileList = new ArrayList<>();
        guideFileList = new ArrayList<>();
        guideData = new ArrayList<>();
        guideData.add(new GuideData("", ""));

        adapter = new TaskReleaseVideoAdapter(AppHook.get().currentActivity(), modelList);
        binding.gridView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    /**
     * Uses modelList and the adapter created in initComponents. The add tile is the first and only
     * grid item at start, and the adapter is told which model is the tile.
     */
    @Override
    public void initComponentsData() {
        super.initComponentsData();
        addFileModel = new VideoFileModel();
        addFileModel.bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.iv_alternately_add, null);
        addFileModel.type = 0;

        modelList.add(addFileModel);
        adapter.setAddFileModel(addFileModel);


    }

    @Override
    public void onItemClick(View view, int position) {
        // Editing and previewing are blocked while the confirm item is disabled, which is from
        // releaseTask until nextPublish or a failed publish.
        if (menuItem.isEnabled()) {
            AddOrPlay(position);
        }
    }

    /**
     * The add tile opens the picker with the number of free slots. For example, 4 entries
     * including the tile give 9 - 4 + 1 = 6, which is exactly the room left. Videos open the
     * player. Images open the browser over the paths of every non-tile item, videos included.
     * Because the tile is always last, position still indexes the same item in that path list.
     */
    private void AddOrPlay(int position) {
        if (modelList.get(position).equals(addFileModel)) {
            jump(PictureMimeType.ofAll(), 9 - modelList.size() + 1);
        } else if (modelList.get(position).type == 1) {
            EduPlayerDetailActivity.launch(AppHook.get().currentActivity(), modelList.get(position).picturePath);
        } else {
            if (modelList.contains(addFileModel)) {
                modelList.remove(addFileModel);
                mPathList = getPicPathList(modelList);
                modelList.add(addFileModel);
            } else {
                mPathList = getPicPathList(modelList);
            }
            ImageBrowserActivity.launch(AppHook.get().currentActivity(), mPathList, position);
        }
    }

    /**
     * Deletes are ignored while the confirm item is disabled, which keeps the list stable during
     * upload.
     */
    @Override
    public void onDeleteClick(View view, int position) {
        if (menuItem.isEnabled()) {
            deleteResource(position);
        }
    }

    /**
     * Whatever was removed, the tile ends up present and last. Deleting from a full grid of nine,
     * which has no tile, adds it back.
     */
    private void deleteResource(int pos) {
        modelList.remove(pos);
        if (modelList.size() == 0) {
            modelList.add(addFileModel);
        } else if (!modelList.contains(addFileModel)) {
            //列表已满时加号被移除，删除后补回加号
            modelList.add(addFileModel);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The checks run in order and the first failure shows a toast: a title is required and must be
     * 2000 characters or fewer; the language label must be set; the guide count must be shown; at
     * least one class must be chosen. After that, the confirm item is disabled for the whole
     * chain.
     */
    private void releaseTask() {
        if (binding.etInputTask.getText().toString().isEmpty()) {
            ToastUtil.shortToast(AppHook.get().currentActivity(), "请输入任务标题");
        } else if (charLength) {
            ToastUtil.shortToast("标题文字字数超过2000");
        } else if (binding.tvLanguage.getText().toString().isEmpty()) {
            ToastUtil.shortToast(this, "请选择语种");
        } else if (binding.layoutInclude.tvParentNum.getText().toString().isEmpty()) {
            ToastUtil.shortToast(this, "请添加家长引导");
        } else if (classIds == null || classIds.length == 0) {
            ToastUtil.shortToast(this, "请选择一个发布班级");
        } else {
            // 1.先上传媒体资源，回调获得地址集合存于fileList中
            // 2.再上传家长引导中的图片，回调获得地址集合存于guideFileList中
            // 3.调用publish()完成发布
            menuItem.setEnabled(false);
            // Removing the tile makes the upload list contain only real media paths.
            if(modelList.contains(addFileModel)){
                // This relies on the add tile always being the last element. After this the tile
                // stays out of the list until nextPublish or a failed publish puts it back.
                modelList.remove(modelList.size()-1);
            }
            ArrayList<String> mediaResourceList = getMediaResourceList(modelList);
            // The callback appends to fileList and then starts the guide upload, so publish only
            // runs after both uploads have returned.
            ossUpload.uploadAll(mediaResourceList, "媒体资源上传", true, new Function1<List<FileEntity>, Unit>() {
                @Override
                public Unit invoke(List<FileEntity> fileEntities) {
                    Logger.d(fileEntities.toString());
                    fileList.addAll(fileEntities);
                    // 继续上传家长引导
                    uploadGuide(ossUpload);
                    return null;
                }
            });
        }
    }

    /**
     * Uploads only the guide entries that have an image. Guides without one are still published,
     * with an empty imgUrl, because getImageIndex finds no match for them.
     */
    private void uploadGuide(OssUpload ossUpload) {
        guideList = getGuideList(guideData);
        ossUpload.uploadAll(guideList, "家长引导上传", false, new Function1<List<FileEntity>, Unit>() {
            // guideFileList is appended to, not replaced; nextPublish or a failed publish clears it.
            @Override
            public Unit invoke(List<FileEntity> fileEntities) {
                guideFileList.addAll(fileEntities);
                // 发布
                publish();
                return null;
            }
        });
    }


    /**
     * Opens the gallery with camera support and multiple selection. The same limit applies to
     * images and videos, and the result comes back under PictureConfig.CHOOSE_REQUEST.
     */
    private void jump(int mimeType, int maxSelectNum) {
        PictureSelector.create(EduAiAlternatelyActivity.this)
                .openGallery(mimeType)
                .theme(R.style.picture_default_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .openClickSound(true)// 是否开启点击声音
                .videoQuality(1)// 视频录制质量
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .videoMaxSelectNum(maxSelectNum)// 视频最大选择数量
                .videoMaxSecond(7200) //秒:2小时
                .recordVideoSecond(7200)
                .glideOverride(120, 120)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Replaces the mPathList field and returns that same list. With no scheduler, Observable.from
     * emits synchronously, so the list is full before the return.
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

    /**
     * Collects every model's path in grid order. releaseTask calls it only after removing the
     * tile, so the tile does not end up in the upload.
     */
    private ArrayList<String> getMediaResourceList(List<VideoFileModel> entities) {
        ArrayList<String> mediaResourceList = new ArrayList<>();
        Observable.from(entities).map(new Func1<VideoFileModel, String>() {
            @Override
            public String call(VideoFileModel fileModel) {
                return fileModel.picturePath;
            }
        }).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                mediaResourceList.add(s);
            }
        });
        return mediaResourceList;
    }

    /**
     * Drops null or empty image paths, so the result can be shorter than guideData and its indexes
     * need not match guide positions.
     */
    private ArrayList<String> getGuideList(List<GuideData> guideData) {
        ArrayList<String> list = new ArrayList<>();
        Observable.from(guideData).map(new Func1<GuideData, String>() {
            @Override
            public String call(GuideData fileModel) {
                return fileModel.getImageUrl();
            }
        }).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (!TextUtils.isEmpty(s)) {
                    list.add(s);
                }
            }
        });
        return list;
    }

    /**
     * Resets the content for another task: it clears the title, media, guide data, upload results
     * and guide count. Clearing the count means a new guide must be added before releaseTask
     * passes. Tags, classes, language and both times are kept.
     */
    private void nextPublish() {
        binding.etInputTask.setText("");
        binding.layoutInclude.tvParentNum.setText("");
        modelList.clear();
        modelList.add(addFileModel);
        adapter.notifyDataSetChanged();
        guideFileList.clear();
        guideData.clear();
        guideData.add(new GuideData("", ""));
        fileList.clear();
        menuItem.setEnabled(true);
    }

    /**
     * Dims the window to 0.7 and shows the language sheet at the bottom. Picking a language clears
     * the attribute text because its length limit changes. Every way of closing the sheet ends
     * with the dismiss listener restoring full opacity.
     */
    private void popupWindow(InputMethodManager imm) {
        backgroundAlpha(0.7f);
        View view = LayoutInflater.from(this).inflate(R.layout.item_popup_language, null, false);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The color has zero alpha, so the background is transparent; setting a background
        // drawable lets outside taps dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.language_choose_anim);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        TextView chinese = view.findViewById(R.id.chinese);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch released above the top of the Chinese option, in the sheet's empty upper
                // area, dismisses it. Returning false lets the option views still get their
                // clicks.
                int height = view.findViewById(R.id.chinese).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });
        chinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                binding.tvLanguage.setText("中文");
                language = "zh_CN";
                languageIsChinese = true;
                binding.etAttributeInputTask.setText("");
                popupWindow.dismiss();
            }
        });

        TextView english = view.findViewById(R.id.english);
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                binding.tvLanguage.setText("English");
                language = "en_US";
                languageIsChinese = false;
                binding.etAttributeInputTask.setText("");
                popupWindow.dismiss();
            }
        });

        TextView cancle = view.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole activity window's alpha, not just the area behind the popup. The dim
        // flag is added on every call, including when restoring to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Captures the confirm item and makes it visible. menuItem is null until this runs, and the
     * click, delete and release paths all read it.
     */
    @Override
    public void OptionsMenu(Menu menu) {
        menuItem = menu.findItem(R.id.action_confirm);
        menuItem.setVisible(true);
    }

    /**
     * The confirm item is the only entry point to the publish chain.
     */
    @Override
    public void ItemSelected(MenuItem item) {
        if (R.id.action_confirm == item.getItemId()) {
            releaseTask();
        }
    }

    //获取实体返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key clears the stored position list, the same as the up button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SharedPreferencesUtil.setPositionList("");
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds both pickers with year-to-minute columns. Each cancel button is relabelled and resets
     * its time to null: "publish now" for the schedule picker and the default-expiry text for the
     * expiry picker. A selected time is formatted with format and shown in its row.
     */
    private void timeOptions() {
        pvTime = new TimePickerBuilder(AppHook.get().currentActivity(), new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                publishTime = format.format(date.getTime());
                binding.layoutInclude.tvScheduleContent.setText(publishTime);
            }
        })
                .setCancelText("立即发布")
                .setType(new boolean[]{true, true, true, true, true, false})
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.layoutInclude.tvScheduleContent.setText("立即发布");
                        publishTime = null;
                    }
                })
                .build();

        pvTime1 = new TimePickerBuilder(AppHook.get().currentActivity(), new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                expireTime = format.format(date.getTime());
                binding.layoutInclude.tvExpirationContent.setText(expireTime);
            }
        })
                .setCancelText("默认7天后到期")
                .setType(new boolean[]{true, true, true, true, true, false})
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.layoutInclude.tvExpirationContent.setText("默认7天后到期");
                        expireTime = null;
                    }
                })
                .build();
    }
}
