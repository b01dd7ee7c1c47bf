package com.bralelix.mellevel_teacher.yby.rdsdk.dialog;

import android.graphics.RectF;

/**
 * Settings for compressing a video: hardware codec, bit rate (Mbps), output size (0 keeps the
 * source size) and an optional watermark at a position given in 0..1 coordinates.
 */
public class ConfigData {
    public boolean enableHWCode = true;
    public double compressBitRate = 4;
    public int compressVideoWidth = 0;
    public int compressVideoHeight = 0;
    public boolean enableCompressWatermark = false;
    public RectF compressWatermarkShowRect = new RectF(0.5f, 0.5f, 0.5f, 0.5f);
}
