/*
 * Pages through parent guides, each page showing a rounded image, a name, a remark and, when the
 * guide has audio, a play button. Audio state lives in the ControllerMediaPlayer passed in by the
 * caller, keyed by page position, so it outlives individual page views. A tap on the play button
 * goes through initMediaPlay, which ignores taps within two seconds of the last accepted one,
 * stops everything that is playing, then starts or reuses the page's player. When playback
 * completes the animation is reset and the player dropped from the controller, so the next tap
 * builds a fresh one.
 */
package com.bralelix.mellevel_teacher.educationplan.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolia.library.audiorecord.AudioMediaPlayer;
import com.garrolia.library.transformer.GlideRoundTransform;
import com.garrolia.library.yby.util.network.module.Attributes;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.ControllerMediaPlayer;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.List;

public class ParentGuidePagerAdapter extends PagerAdapter {

    private final ControllerMediaPlayer mediaPlayers;
    private final List<Attributes.GuidesBean> list;
    private final Context xContext;
    // 上次点击时间
    private long lastClickTime;

    public ParentGuidePagerAdapter(Context context, List<Attributes.GuidesBean> list, ControllerMediaPlayer controllerMediaPlayer) {
        this.xContext = context;
        this.list = list;
        this.mediaPlayers = controllerMediaPlayer;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    /**
     * Only accepted taps update lastClickTime: an accepted tap at t=0, a tap at 1500 ms is
     * rejected, and a tap at 2100 ms is accepted because it is still measured from t=0.
     */
    public boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 2000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = LayoutInflater.from(xContext).inflate(R.layout.item_parent_guide, container, false);

        ImageView imageView = view.findViewById(R.id.iv_guide);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvRemark = view.findViewById(R.id.tv_remark);

        AutoFrameLayout flPlayAudio = view.findViewById(R.id.fl_guide_audio);
        final ImageView playerAnim = view.findViewById(R.id.guide_audio_player);

        String audioUrl = list.get(position).getAudioUrl();

        // INVISIBLE rather than GONE keeps the button's space in the layout for guides without
        // audio.
        if (!TextUtils.isEmpty(audioUrl)) {
            flPlayAudio.setVisibility(View.VISIBLE);
        } else {
            flPlayAudio.setVisibility(View.INVISIBLE);
        }

        // Rounded corners plus one default image for loading, a null URL and a failed load.
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(xContext, 5))
                .placeholder(R.mipmap.parent_guide_tacitly)//加载成功之前占位图
                .fallback(R.mipmap.parent_guide_tacitly)//url为空的时候
                .error(R.mipmap.parent_guide_tacitly);//加载失败的时候

        Glide.with(xContext).load(list.get(position).getImgUrl()).apply(options).into(imageView);
        tvName.setText(list.get(position).getTxt());

        tvRemark.setText(list.get(position).getRemark());

        // The listener captures this page's position and animation view for initMediaPlay.
        flPlayAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initMediaPlay(position, playerAnim);
            }
        });

        // The page must be in the container before returning; destroyItem removes this same view.
        container.addView(view);

        return view;
    }

    private void initMediaPlay(final int position, ImageView playerAnim) {
        // Taps inside the two-second window are dropped before any player is touched.
        if (isFastClick()) return;
        final String audioUrl = list.get(position).getAudioUrl();
        // A null player means none is cached for this position, either never created or removed
        // after completion.
        AudioMediaPlayer audioMediaPlayer = mediaPlayers.getAudioMediaPlayer(position);
        final AnimationDrawable animationDrawable = mediaPlayers.getAudioAnimPlayer(position);
        if (audioMediaPlayer == null){
            audioMediaPlayer = new AudioMediaPlayer();
            // The animation is the play view's background, so the layout must give it an
            // AnimationDrawable.
            final AnimationDrawable animationDrawableIn = (AnimationDrawable) playerAnim.getBackground();

            // The new player and its animation are registered before playing so stopAllIsPlaying
            // and later taps on this page find them.
            mediaPlayers.addAudioMediaPlayer(audioMediaPlayer ,position);
            mediaPlayers.addAudioAnimPlayer(animationDrawableIn ,position);

            audioMediaPlayer.setDataSource(audioUrl);
            if (audioMediaPlayer.isPlaying()){
                mediaPlayers.stopAllIsPlaying();
            } else {
                //停止所有再播放当时的
                mediaPlayers.stopAllIsPlaying();
                animationDrawableIn.start();
                audioMediaPlayer.startPlay();
                final AnimationDrawable finalDrawable = animationDrawableIn;
                audioMediaPlayer.setOnCompleteAndError(new AudioMediaPlayer.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        // Back to the first frame so the button looks idle; removing the player
                        // means the next tap creates a new one.
                        finalDrawable.selectDrawable(0);
                        finalDrawable.stop();
                        mediaPlayers.removeAudioMediaPlayer(position);
                    }
                });
            }
        }else{
            // Tapping a page whose cached player is playing stops playback, acting as a toggle.
            if (audioMediaPlayer.isPlaying()){
                mediaPlayers.stopAllIsPlaying();
            } else {
                //停止所有再播放当时的
                mediaPlayers.stopAllIsPlaying();
                // Reuses the animation stored in the controller for this position rather than
                // reading it from the view again.
                animationDrawable.start();
                audioMediaPlayer.startPlay();
                final AnimationDrawable finalDrawable = animationDrawable;
                // The completion handler is set again on each play, so a replay also resets the
                // animation and drops the player when done.
                audioMediaPlayer.setOnCompleteAndError(new AudioMediaPlayer.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        finalDrawable.selectDrawable(0);
                        finalDrawable.stop();
                        mediaPlayers.removeAudioMediaPlayer(position);
                    }
                });
            }
        }

    }

}
