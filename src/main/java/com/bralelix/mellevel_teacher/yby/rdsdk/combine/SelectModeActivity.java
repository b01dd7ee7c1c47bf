package com.bralelix.mellevel_teacher.yby.rdsdk.combine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bralelix.mellevel_teacher.component.videocompute.VideoShotClipActivity;

import com.rd.recorder.api.AudioFilter;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.ModeInfo;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.ModeUtils;

import java.util.List;

/**
 * 合拍: picks the split-screen layout for recording next to a downloaded video (extra
 * "videopath"), then opens the split-screen recorder with it.
 */
public class SelectModeActivity extends Activity {
    /**
     * Width / height of the whole split-screen picture, shared by the recorder and the editor.
     */
    public static float ASPECTRATIO = 1f;
    /**
     * Voice filter applied while recording; null records the voice unchanged.
     */
    public static AudioFilter mAudioFilter = null;
    static final String PARAM_ENABLE_MUSIC = "enableMusic";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String videoPath = getIntent().getStringExtra(MixRecordActivity.VIDEO_PATH);
        ModeUtils.init();
        final List<ModeInfo> modes = ModeUtils.getListMode();
        if (TextUtils.isEmpty(videoPath) || modes.isEmpty() || !VideoShotClipActivity.initEditor(this)) {
            finish();
            return;
        }
        String[] names = new String[modes.size()];
        for (int i = 0; i < names.length; i++) {
            // A first pane as wide as the picture means the panes are stacked.
            boolean stacked = modes.get(i).getList().get(0).width() > 0.99f;
            names[i] = (stacked ? "上下分屏" : "左右分屏") + "（" + modes.get(i).getName() + "屏）";
        }
        new AlertDialog.Builder(this)
                .setTitle("选择合拍模式")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ModeInfo mode = modes.get(which);
                        Intent intent = new Intent(SelectModeActivity.this, MixRecordActivity.class);
                        intent.putExtra(MixRecordActivity.PARAM_MODE, mode.getList());
                        intent.putExtra(MixRecordActivity.PARAM_ALIEN_MASK, mode.getAlienMasks());
                        intent.putExtra(MixRecordActivity.PARAM_ASSET_BG, mode.getAssetBg());
                        intent.putExtra(PARAM_ENABLE_MUSIC, true);
                        intent.putExtra(MixRecordActivity.VIDEO_PATH, videoPath);
                        startActivity(intent);
                        finish();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }
}
