/*
 * Produces correctly oriented bitmaps from camera images and saves resized images to file.
 * rotate() builds a matrix from the camera facing, the screen rotation and the flip flag, and for
 * the front camera also the camera degree; the matrix mirrors and/or turns the image by 180
 * degrees. It then draws the source through that matrix onto a new bitmap of the same size. save()
 * scales the source to the spec size, applies a quarter turn when the spec asks for 90 or 270,
 * writes the result with BitmapUtils and recycles the bitmaps it made, including the source.
 */
package com.rd.recorder;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.rd.lib.utils.BitmapUtils;

/**
 * <p/>
 * 相机拍照，截图，录像时，图片保存剪裁方向值
 */
class ImageRotator {
    /**
     * Scaling y by -1 moves the image into the range -height..0; the translate shifts it back into
     * 0..height.
     */
    private static void flipVertical(Matrix matrix, Bitmap bitmap) {
        matrix.postScale(1f, -1f);
        matrix.postTranslate(0, bitmap.getHeight());
    }

    /**
     * Same as flipVertical for the x axis: mirror, then shift right by the width.
     */
    private static void flipHorizontal(Matrix matrix, Bitmap bitmap) {
        matrix.postScale(-1f, 1f);
        matrix.postTranslate(bitmap.getWidth(), 0);
    }

    /**
     * @param bitmap         图片信息
     * @param isFrontCamera  前后摄
     * @param rotation       屏幕方向
     * @param flip           翻转
     * @param cameraDegree   相机角度
     */
    static Bitmap rotate(Bitmap bitmap, boolean isFrontCamera, int rotation, boolean flip, int cameraDegree) {
        Matrix matrix = new Matrix();
        if (isFrontCamera) {
            // A cameraDegree of 450 normalises to 90. For rotation 180, degrees other than 0, 90,
            // 180 and 270 leave the matrix unchanged.
            int degree = cameraDegree % 360;
            if (rotation == 90) {
                if (flip) {
                    return bitmap;
                } else {
                    flipHorizontal(matrix, bitmap);
                }
            } else if (rotation == 0) { // 竖屏
                if (flip) {
                    // Turning 180 degrees about the centre keeps the image inside its original
                    // bounds, so no translate is needed.
                    matrix.postRotate(180, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                } else {
                    if (degree == 0) {
                        flipHorizontal(matrix, bitmap);
                    } else if (degree == 90) {
                        flipVertical(matrix, bitmap);
                        // A vertical flip followed by a 180-degree turn is the same as a
                        // horizontal mirror.
                        matrix.postRotate(180, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                    } else {
                        flipVertical(matrix, bitmap);
                    }
                }
            } else if (rotation == 180) {
                if (flip) {
                    matrix.postRotate(180, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                } else {
                    if (degree == 0) {
                        flipHorizontal(matrix, bitmap);

                    } else if (degree == 270) {
                        flipHorizontal(matrix, bitmap);
                        // A horizontal mirror followed by a 180-degree turn is the same as a
                        // vertical flip.
                        matrix.postRotate(180, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);

                    } else if (degree == 180) {
                        flipVertical(matrix, bitmap);
                    } else if (degree == 90) {
                        flipVertical(matrix, bitmap);
                        matrix.postRotate(-90, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                    }
                }
            } else if (rotation == 270) {
                if (flip) {
                    return bitmap;
                } else {
                    flipHorizontal(matrix, bitmap);
                }
            }

        } else {
            if (rotation == 90) {
                flipHorizontal(matrix, bitmap);
            } else if (rotation == 0) {// 竖屏
                if (flip) {
                    flipVertical(matrix, bitmap);
                } else {
                    // The 180-degree turn followed by a horizontal mirror maps (x, y) to (x,
                    // height - y), which is a vertical flip.
                    matrix.postRotate(180, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
                    matrix.postScale(-1f, 1f);

                    matrix.postTranslate(bitmap.getWidth(), 0);
                }
            } else if (rotation == 180) {
                flipVertical(matrix, bitmap);
            } else if (rotation == 270) {
                if (flip == false) {
                    return bitmap;
                }
                flipHorizontal(matrix, bitmap);
            }
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Canvas c;
        // The output always has the source's width and height and uses ARGB_8888.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
        c = new Canvas(result);

        c.drawBitmap(bitmap, matrix, paint);
        c.save();

        return result;
    }

    /**
     * 对图片缩放、旋转，然后保存
     *
     * @param src      图片
     * @param quality  图片质量
     * @param filePath 保存位置
     * @return 是否已写入文件
     */
    static boolean save(Bitmap src, int quality, String filePath, RecorderEngine.Spec spec) {
        // 调整成需要的比例
        double srcRate = src.getWidth() / (src.getHeight() + 0.0);
        double rate = spec.width / (spec.height + 0.0);

        Bitmap bitmap;
        boolean saved = false;
        // The ratios are compared as exact doubles. A 1280x720 source and a 640x360 spec both give
        // 16/9, so they take the zoom path; unequal ratios take the scale path.
        if (rate != srcRate) {
            bitmap = BitmapUtils.getScaleBitmap(src, spec.width, spec.height);
        } else {
            bitmap = BitmapUtils.getZoomBitmap(src, spec.width, spec.height);
        }
        try {
            // 调整成需要的方向
            if (bitmap != null) {
                // rotateQuarter already recycles its input when it returns a new bitmap. Whichever
                // bitmap gets written is recycled after saving.
                Bitmap resultBitmap = rotateQuarter(bitmap, spec.rotation);
                if (bitmap != resultBitmap) {
                    bitmap.recycle();
                    saved = BitmapUtils.saveBitmapToFile(resultBitmap, quality, filePath);
                    resultBitmap.recycle();
                } else {
                    saved = BitmapUtils.saveBitmapToFile(bitmap, quality, filePath);
                    bitmap.recycle();
                }
            } else {
                // When scaling returned null, the unscaled source is rotated and saved instead.
                Bitmap resultBitmap = rotateQuarter(src, spec.rotation);

                if (src != resultBitmap) {
                    saved = BitmapUtils.saveBitmapToFile(resultBitmap, quality, filePath);
                    resultBitmap.recycle();
                } else {
                    saved = BitmapUtils.saveBitmapToFile(src, quality, filePath);
                }
            }
            // The caller's bitmap is recycled here in both branches, so it is unusable after save
            // unless an exception skipped this line.
            src.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.gc();
        return saved;
    }

    /**
     * 调整图片的朝向，只处理90和270度旋转
     *
     * @param rotate 只处理90和270
     */
    private static Bitmap rotateQuarter(Bitmap src, int rotate) {
        rotate = rotate % 360;

        Bitmap result = src;
        if (rotate == 90 || rotate == 270) {
            result = BitmapUtils.rorateBmp(src, rotate);
            if (result != src) {
                src.recycle();
            }
        }
        return result;
    }
}
