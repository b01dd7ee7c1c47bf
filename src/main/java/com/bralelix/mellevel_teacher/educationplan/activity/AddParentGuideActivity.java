/*
 * Lets the user edit a list of guide entries, each a title with an optional image, that the caller
 * passes in, and then hands the edited list back. The static launcher puts a language and the list
 * into the intent, and onCreate binds that same list to an AddGuideAdapter. The add and clear
 * buttons change the list in place, and a tap on a row's picture either browses the existing
 * images or opens a picker for one new image. The picker's result comes back through
 * onActivityResult into the entry remembered in selectGuideData. The confirm menu checks every
 * title against the language and returns the list together with a count of entries that have an
 * image.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.rx.RxViewEvent;
import com.orhanobut.logger.Logger;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityAddParentGuideBinding;
import com.bralelix.mellevel_teacher.educationplan.ImageBrowserActivity;
import com.bralelix.mellevel_teacher.educationplan.adapter.AddGuideAdapter;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.GuideData;
import com.bralelix.mellevel_teacher.utils.CharUtils;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AddParentGuideActivity extends BaseRxActivity {
    private ActivityAddParentGuideBinding binding;
    private String language;
    /**
     * The adapter holds this same list, so changes made here show on screen only after a notify
     * call.
     */
    ArrayList<GuideData> list;
    MenuItem menuItem;
    private AddGuideAdapter addGuideAdapter;
    private ArrayList<String> mPathList;
    private ImageView ivPicture;
    /**
     * Set when a picture slot is tapped, and read in onActivityResult to decide which entry gets
     * the picked path.
     */
    private GuideData selectGuideData = null;
    /**
     * Becomes true when confirm validation fails, and from then on onSupportNavigateUp no longer
     * sets a result.
     */
    private boolean isHaveQuestion=false;

    /**
     * Starts for a result with reqCode, and the caller reads the "GuideData" and "language" extras
     * from it.
     */
    public static void addParentGuideActivity(Activity context, int reqCode, String language, ArrayList<GuideData> list) {
        Intent intent = new Intent(context, AddParentGuideActivity.class);
        intent.putExtra("language", language);
        intent.putParcelableArrayListExtra("dataList", list);
        context.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityAddParentGuideBinding) getDataBinding(R.layout.activity_add_parent_guide);
        setContentView(binding);
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        mPathList = new ArrayList<>();
        Intent intent = getIntent();
        language = intent.getStringExtra("language");
        // The handlers below call list.size() and list.add directly, so the caller has to supply
        // this list.
        list = intent.getParcelableArrayListExtra("dataList");
        Logger.d("TAG", language);
        setAdapter();
        RxViewEvent.rxEvent(binding.tvAdd, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Caps the list at 20 entries, so a tap at 20 does nothing.
                if (list.size() < 20) {
                    list.add(new GuideData("", ""));
                    addGuideAdapter.notifyDataSetChanged();
                    binding.rvWorks.smoothScrollToPosition(list.size());
                }
            }
        });
        RxViewEvent.rxEvent(binding.tvClear, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clearing leaves one blank entry, so the editor never shows an empty list.
                list.clear();
                list.add(new GuideData("", ""));
                addGuideAdapter.notifyDataSetChanged();
            }
        });

    }

    private void setAdapter() {
        LinearLayoutManager serviceManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        addGuideAdapter = new AddGuideAdapter(this, list);
        binding.rvWorks.setLayoutManager(serviceManager);
        binding.rvWorks.setAdapter(addGuideAdapter);
        addGuideAdapter.setOnclikAdd(new AddGuideAdapter.OnClickListener() {
            @Override
            public void OnclikAdd(int pos, View ivPicture) {
                selectGuideData = list.get(pos);
                String imageUrl = selectGuideData.getImageUrl();
                // Rebuilds mPathList from every entry so that its indexes match adapter positions.
                // Entries without an image add their empty URL, so with three entries and images
                // at 0 and 2, tapping position 2 opens the browser at index 2 of a three-item
                // list.
                if (mPathList != null & mPathList.size() > 0) {
                    mPathList.clear();
                }
                for (int i = 0; i < list.size(); i++) {
                    mPathList.add(list.get(i).getImageUrl());
                }
                // A slot that already has an image opens the browser, and an empty slot opens the
                // picker.
                if (!TextUtils.isEmpty(imageUrl)) {
                    ImageBrowserActivity.launch(AppHook.get().currentActivity(), mPathList, pos);
                } else {
                    // Single-image gallery with a camera option and no crop or compression,
                    // answered under PictureConfig.CHOOSE_REQUEST in onActivityResult.
                    PictureSelector.create(AddParentGuideActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)
                            .imageSpanCount(4)
                            .selectionMode(2)
                            .previewImage(true)
                            .previewVideo(true)
                            .enablePreviewAudio(false) // 是否可播放音频
                            .isCamera(true)
                            .enableCrop(false)
                            .compress(false)
                            .openClickSound(true)
                            .videoQuality(1)
                            .videoMaxSecond(60 * 60 * 2)
                            .recordVideoSecond(60 * 60 * 2)
                            .maxSelectNum(1)
                            .videoMaxSelectNum(0)
                            .glideOverride(120, 120)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected media is used, which matches maxSelectNum(1) above.
                    // Only the affected row is refreshed, found by indexOf on the stored entry.
                    LocalMedia localMedia = selectList.get(0);
                    selectGuideData.setImageUrl(localMedia.getPath());
                    addGuideAdapter.notifyItemChanged(list.indexOf(selectGuideData));
                }
                break;
        }
    }

    @Override
    public void initComponents() {
        super.initComponents();
        setTitle("添加家长引导");
    }

    @Override
    public void OptionsMenu(Menu menu) {
        menuItem = menu.findItem(R.id.action_confirm);
        menuItem.setVisible(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Navigating up returns the list and language unvalidated and without imageNum, unless a
        // confirm attempt has already failed.
        if(!isHaveQuestion) {
            Intent intent = new Intent();
            intent.putExtra("GuideData", list);
            intent.putExtra("language", language);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        return super.onSupportNavigateUp();
    }

    @Override
    public void ItemSelected(MenuItem item) {
        if (R.id.action_confirm == item.getItemId()) {
            InputMethodManager imm = (InputMethodManager) AppHook.getApp()
            .getSystemService(INPUT_METHOD_SERVICE);
            // The soft keyboard is hidden before validation and the result are handled.
            if (imm.isActive()) {
                //隐藏软键盘
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            // Stops at the first bad entry. An empty title fails, and with language "zh_CN" the
            // title must pass CharUtils.isChinese, while any other language requires that it does
            // not. For example, language "en" with a Chinese title shows a toast and returns
            // without setting a result.
            for (int i = 0; i < list.size(); i++) {
                String title = list.get(i).getTitle();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.shortToast(AppHook.get().currentActivity(), "评测文字不能为空");
                    isHaveQuestion=true;
                    return;
                }else {
                    if (language.equals("zh_CN")) {
                        if (!CharUtils.isChinese(title)) {
                            ToastUtil.shortToast(AppHook.get().currentActivity(), "当前选择语种与识别文字不符");
                            isHaveQuestion=true;
                            return;
                        }
                    }else{
                        if (CharUtils.isChinese(title)) {
                            ToastUtil.shortToast(AppHook.get().currentActivity(), "当前选择语种与识别文字不符");
                            isHaveQuestion=true;
                            return;
                        }
                    }
                }
            }
            // Counts entries with a non-empty image URL, so three entries of which two have images
            // give 2.
            int imageNum=0;
            for (GuideData guideData : list) {
                if(!TextUtils.isEmpty(guideData.getImageUrl())){
                    imageNum++;
                }
            }

            // Same extras as the navigate-up path, plus imageNum.
            Intent intent = new Intent();
            intent.putExtra("GuideData", list);
            intent.putExtra("language", language);
            intent.putExtra("imageNum",imageNum);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
