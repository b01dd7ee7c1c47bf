/*
 * Builds its whole layout in code. A pane area fills the height the optional music row leaves, and
 * it gets one VerticalBar per MixInfo, placed by that item's rect fractions. The bars are created
 * only once that area has a real size. When the host has music, a SeekBar row is added at the
 * bottom. Both kinds of control report changes through the host's mix-factor callback.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine.fragment;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talralio.fragment.BaseFragment;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.MixVideoReleaseActivty;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.fragment.widget.VerticalBar;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix.MixInfo;

import java.util.List;

/**
 * 音量: one volume bar over each split-screen pane (the pane's original sound) and, when the video
 * has music, a music volume bar at the bottom. Changes go to the editor as they happen; back
 * closes the panel.
 */
public class MixReleaseVolumeFragment extends BaseFragment {

    public static MixReleaseVolumeFragment newInstance() {
        return new MixReleaseVolumeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the hosting activity to be MixVideoReleaseActivty; any other host
        // throws ClassCastException here.
        final MixVideoReleaseActivty host = (MixVideoReleaseActivty) getActivity();
        LinearLayout root = new LinearLayout(host);
        root.setOrientation(LinearLayout.VERTICAL);
        final FrameLayout panes = new FrameLayout(host);
        // Height 0 with weight 1 lets the panes take whatever height remains after the optional
        // music row.
        root.addView(panes, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        final List<MixInfo> mixList = host.getMixList();
        panes.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Bars are built only on the first layout pass with a nonzero width. Once children
                // exist, later passes return early, so bars are never added twice and are not
                // rebuilt on resize. A null list builds nothing.
                if (panes.getChildCount() > 0 || right - left == 0 || mixList == null) {
                    return;
                }
                int w = right - left;
                int h = bottom - top;
                for (int i = 0; i < mixList.size(); i++) {
                    MixInfo info = mixList.get(i);
                    RectF rect = info.getMixRect();
                    VerticalBar bar = new VerticalBar(host, rect.height() > rect.width(), rect);
                    bar.setProgress(info.getOriginalFactor());
                    // The bar gets its index i in mixList along with the host's mix-factor
                    // callback, so each pane's changes are tied to that index.
                    bar.setOnProgressListener(i, host.getMixFactor());
                    // Rect fractions scale to pixels. In a 1080x1920 area, the rect (0.5, 0, 1,
                    // 0.5) gives a 540x960 bar with left margin 540 and top 0. The int casts
                    // truncate.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (w * rect.width()), (int) (h * rect.height()));
                    lp.leftMargin = (int) (w * rect.left);
                    lp.topMargin = (int) (h * rect.top);
                    panes.addView(bar, lp);
                }
            }
        });
        if (host.isExistsMusic()) {
            LinearLayout music = new LinearLayout(host);
            music.setGravity(Gravity.CENTER_VERTICAL);
            TextView label = new TextView(host);
            label.setText("配乐");
            label.setTextColor(Color.WHITE);
            music.addView(label);
            SeekBar seekBar = new SeekBar(host);
            seekBar.setMax(100);
            // The bar starts from the host's stored music factor, on the 0..100 scale set just
            // above.
            seekBar.setProgress(host.getMusicFactor());
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags are forwarded, so programmatic setProgress calls do not echo
                    // back to the editor.
                    if (fromUser) {
                        host.getMixFactor().onMusicFactor(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            music.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(music, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    /**
     * 1 while the panel is shown: the editor then closes it instead of leaving.
     */
    @Override
    public int onBackPressed() {
        return isShowing() ? 1 : 0;
    }
}
