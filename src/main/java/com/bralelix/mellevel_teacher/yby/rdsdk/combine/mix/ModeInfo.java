package com.bralelix.mellevel_teacher.yby.rdsdk.combine.mix;

import android.graphics.RectF;

import java.util.ArrayList;

/**
 * A split-screen mode: where each slot shows (with the separator gap), where each slot's video is
 * mixed (no gap), its label, the background asset drawn over it and the masks of shaped slots
 * (none for the plain modes).
 */
public class ModeInfo {
    private final ArrayList<RectF> list;
    private final ArrayList<RectF> mixList;
    private final String name;
    private final String assetBg;
    private ArrayList<MaskInfo> alienMasks;

    public ModeInfo(ArrayList<RectF> list, ArrayList<RectF> mixList, String name, String assetBg) {
        this.list = list;
        this.mixList = mixList;
        this.name = name;
        this.assetBg = assetBg;
    }

    public ArrayList<RectF> getList() {
        return list;
    }

    public ArrayList<RectF> getMixList() {
        return mixList;
    }

    public String getName() {
        return name;
    }

    public String getAssetBg() {
        return assetBg;
    }

    public ArrayList<MaskInfo> getAlienMasks() {
        return alienMasks;
    }

    public void setAlienMasks(ArrayList<MaskInfo> alienMasks) {
        this.alienMasks = alienMasks;
    }
}
