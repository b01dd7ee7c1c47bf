/*
 * Keeps each item's audio player and its playing animation in two maps keyed by list position.
 * With these, a caller can stop every sound and animation before one item starts, and can release
 * all players together.
 */
package com.bralelix.mellevel_teacher.educationplan;

import android.graphics.drawable.AnimationDrawable;

import com.garrolia.library.audiorecord.AudioMediaPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于记录各个维度下声音播放器
 * 子item只能共存一个声音在播放
 */

public class ControllerMediaPlayer {
    private Map<Integer, AudioMediaPlayer> playerMap=new HashMap<>();
    private Map<Integer, AnimationDrawable> animMap=new HashMap<>();

    public void addAudioMediaPlayer(AudioMediaPlayer player,int pos){
        playerMap.put(pos,player);
    }
    public void addAudioAnimPlayer(AnimationDrawable player,int pos){
        animMap.put(pos,player);
    }

    public AudioMediaPlayer getAudioMediaPlayer(int pos) {
        return playerMap.get(pos);
    }

    public AnimationDrawable getAudioAnimPlayer(int pos) {
        return animMap.get(pos);
    }

    /**
     * Each running animation is moved back to its first frame before it stops, so its icon shows
     * the idle frame.
     */
    public void stopAllIsPlaying(){
        if (playerMap!=null){
            for (AudioMediaPlayer mp:playerMap.values()){
                if (mp.isPlaying()) mp.stopPlay();
            }
        }
        if (animMap!=null){
            for (AnimationDrawable anim:animMap.values()){
                if (anim.isRunning()){
                    anim.selectDrawable(0);
                    anim.stop();
                }
            }

        }
    }

    /**
     * Removes the entries for the position from both maps without releasing the player.
     */
    public void removeAudioMediaPlayer(int pos){
        playerMap.remove(pos);
        animMap.remove(pos);
    }
    /**
     * Only the players are released; the animations are just dropped when the maps are cleared.
     */
    public void releaseAll() {
        for (AudioMediaPlayer mp:playerMap.values()){
            mp.release();
        }
        playerMap.clear();
        animMap.clear();
    }
}
