// Stand-in for com.luck.picture.lib.PictureSelectorActivity (PictureSelector 2.x gallery screen): lists the device's images and/or videos from MediaStore, newest first, and returns the checked ones.
package com.luck.picture.lib;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Started by PictureSelectionModel.forResult; must be declared in the manifest. */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MIME_TYPE = "picture.mimeType";
    static final String EXTRA_THEME = "picture.theme";
    static final String EXTRA_SELECTION_MODE = "picture.selectionMode";
    static final String EXTRA_MAX = "picture.maxSelectNum";
    static final String EXTRA_MIN = "picture.minSelectNum";
    static final String EXTRA_VIDEO_MAX = "picture.videoMaxSelectNum";
    static final String EXTRA_VIDEO_MIN_SECOND = "picture.videoMinSecond";
    static final String EXTRA_VIDEO_MAX_SECOND = "picture.videoMaxSecond";
    static final String EXTRA_SELECTED = "picture.selected";

    private final List<LocalMedia> media = new ArrayList<>();
    private ListView listView;
    private Button doneButton;
    private int selectionMode;
    private int maxSelectNum;
    private int minSelectNum;
    private int videoMaxSelectNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        int mimeType = getIntent().getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofAll());
        selectionMode = getIntent().getIntExtra(EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE);
        maxSelectNum = getIntent().getIntExtra(EXTRA_MAX, 9);
        minSelectNum = getIntent().getIntExtra(EXTRA_MIN, 0);
        videoMaxSelectNum = getIntent().getIntExtra(EXTRA_VIDEO_MAX, -1);
        long minMs = getIntent().getIntExtra(EXTRA_VIDEO_MIN_SECOND, 0) * 1000L;
        long maxMs = getIntent().getIntExtra(EXTRA_VIDEO_MAX_SECOND, 0) * 1000L;
        // Picking ofAudio() lists images and videos here, because both tests pass, and lists no
        // audio. The library's gallery lists audio files for that type.
        if (mimeType != PictureMimeType.ofVideo()) {
            load(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, 0, 0);
        }
        if (mimeType != PictureMimeType.ofImage()) {
            load(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, minMs, maxMs);
        }
        Collections.sort(media, new Comparator<LocalMedia>() {
            @Override
            public int compare(LocalMedia a, LocalMedia b) {
                return Long.compare(new File(b.getPath()).lastModified(), new File(a.getPath()).lastModified());
            }
        });

        // The screen is a plain list of file names under a done button. It has no thumbnails,
        // preview, folder list or camera entry, all of which the library's gallery screen offers.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        doneButton = new Button(this);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(checked());
            }
        });
        root.addView(doneButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView = new ListView(this);
        List<String> names = new ArrayList<>();
        for (LocalMedia m : media) {
            names.add(new File(m.getPath()).getName());
        }
        boolean single = selectionMode == PictureConfig.SINGLE;
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        TextView empty = new TextView(this);
        empty.setText("没有找到图片或视频");
        root.addView(empty);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        listView.setEmptyView(empty);
        @SuppressWarnings("unchecked")
        List<LocalMedia> selected = (List<LocalMedia>) getIntent().getSerializableExtra(EXTRA_SELECTED);
        if (selected != null && !single) {
            for (LocalMedia s : selected) {
                for (int i = 0; i < media.size(); i++) {
                    if (media.get(i).getPath().equals(s.getPath())) {
                        listView.setItemChecked(i, true);
                    }
                }
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick(position);
            }
        });
        setContentView(root);
        updateDone();
    }

    private void load(Uri uri, boolean video, long minMs, long maxMs) {
        String[] columns = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                long duration = video ? cursor.getLong(2) : 0;
                if (path == null || !new File(path).exists()
                        || video && (duration < minMs || maxMs > 0 && duration > maxMs)) {
                    continue;
                }
                String mime = cursor.getString(1);
                media.add(new LocalMedia(path, duration, mime != null ? mime : video ? "video/mp4" : "image/jpeg"));
            }
        } catch (RuntimeException e) {
            // no media provider or no permission: nothing to list
        }
    }

    private void onPick(int position) {
        if (selectionMode == PictureConfig.SINGLE) {
            List<LocalMedia> one = new ArrayList<>();
            one.add(media.get(position));
            finishWith(one);
            return;
        }
        if (listView.isItemChecked(position)) {
            List<LocalMedia> now = checked();
            int videos = 0;
            for (LocalMedia m : now) {
                if (PictureMimeType.isPictureType(m.getPictureType()) == PictureConfig.TYPE_VIDEO) {
                    videos++;
                }
            }
            boolean isVideo = PictureMimeType.isPictureType(media.get(position).getPictureType()) == PictureConfig.TYPE_VIDEO;
            if (now.size() > maxSelectNum) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "你最多可以选择" + maxSelectNum + "个文件", Toast.LENGTH_SHORT).show();
            } else if (isVideo && videoMaxSelectNum >= 0 && videos > videoMaxSelectNum) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "你最多可以选择" + videoMaxSelectNum + "个视频", Toast.LENGTH_SHORT).show();
            }
        }
        updateDone();
    }

    private List<LocalMedia> checked() {
        List<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < media.size(); i++) {
            if (listView.isItemChecked(i)) {
                result.add(media.get(i));
            }
        }
        return result;
    }

    private void updateDone() {
        doneButton.setText("完成(" + checked().size() + "/" + maxSelectNum + ")");
    }

    private void finishWith(List<LocalMedia> result) {
        if (result.size() < minSelectNum) {
            Toast.makeText(this, "至少选择" + minSelectNum + "个文件", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, PictureSelector.putIntentResult(result));
        finish();
    }
}
