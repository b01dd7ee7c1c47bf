package com.bralelix.mellevel_teacher.utils;

/**
 * @描述: 视频设置
 */
public class VideoConfig {
    //录制时间上限
    public static final int RECORDVIDEOSECOND = 120 * 60;

    //压制时间上限
    public static final int VIDEOMAXSECOND = 120 * 60;
}
