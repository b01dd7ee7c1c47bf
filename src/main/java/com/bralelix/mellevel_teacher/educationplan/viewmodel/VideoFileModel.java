/*
 * Plain holder pairing a picture path with its bitmap and an int type.
 */
package com.bralelix.mellevel_teacher.educationplan.viewmodel;

import android.graphics.Bitmap;

public class VideoFileModel {
    public String picturePath;
    public Bitmap bitmap;
    public int type;//类型
}
