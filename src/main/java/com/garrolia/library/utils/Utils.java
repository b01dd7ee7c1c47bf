/*
 * Formats byte counts as decimal strings in B, KB, MB or GB using 1024-based units. It also holds
 * two text helpers: detecting an ellipsized last line in a TextView and building the
 * download-recommend tip. The size methods default to DECIMAL_FORMAT ("0.0"), and each has an
 * overload that takes another DecimalFormat. autoFormatUnit uses the same thresholds as
 * autoFormatByteStr(size, …), so a caller can print a number and its unit separately.
 */
package com.garrolia.library.utils;

import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.widget.TextView;

import com.garrolia.library.R;
import com.quanevik.appshelf.components.AppHook;

import java.text.DecimalFormat;

public class Utils {
    private static final int MAX_LENGTH = 4;

    /**
     * Shared by every default overload, so changing this instance changes all of their output.
     */
    static DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.0");

    public static final DecimalFormat SPEED_FORMAT = new DecimalFormat("0");

    /**
     * 说明:传入文件size,返回自动调整单位的文件大小
     */
    public static String autoFormatByteStr(long size, boolean needUnit) {
        return autoFormatByteStr(size, needUnit, DECIMAL_FORMAT);
    }

    /**
     * 说明:传入文件size,返回自动调整单位的文件大小
     */
    public static String autoFormatByteStr(long size, boolean needUnit, DecimalFormat df) {
        //1G=1024*1024*1024=1073741824B
        if (size / 1073741824 > 0) {
            // Integer division picks the unit: the first divisor the size reaches wins. For
            // example, 1,572,864 bytes falls below 1073741824 but reaches 1048576 once, so it
            // prints 1572864/1048576 = 1.5 as "1.5MB".
            double tmpSize = size / 1073741824D;
            return df.format(tmpSize) + (needUnit ? "GB" : "");
        }
        //1M=1024*1024B=1048576B
        else if (size / 1048576 > 0) {
            double tmpSize = size / 1048576D;
            return df.format(tmpSize) + (needUnit ? "MB" : "");
        } else if (size / 1024 > 0) {
            double tmpSize = size / 1024D;
            return df.format(tmpSize) + (needUnit ? "KB" : "");
        }
        // Sizes under 1024, zero and negatives included, print in bytes; for example, 0 gives
        // "0.0B".
        return df.format((double) size) + (needUnit ? "B" : "");
    }

    /**
     * 按reference确定的单位格式化size
     */
    public static String autoFormatByteStr(long size, long reference, boolean needUnit) {
        return autoFormatByteStr(size, reference, needUnit, DECIMAL_FORMAT);
    }

    public static String autoFormatByteStr(long size, long reference, boolean needUnit, DecimalFormat df) {

        // The unit is chosen from reference but applied to size, so the values in a list share one
        // unit; for example, a 2 GB reference and a 512 MB size give "0.5GB".
        if (reference / 1073741824 > 0) {
            double tmpSize = size / 1073741824D;
            return df.format(tmpSize) + (needUnit ? "GB" : "");
        }
        if (reference / 1048576 > 0) {
            double tmpSize = size / 1048576D;
            return df.format(tmpSize) + (needUnit ? "MB" : "");
        }
        if (reference / 1024 > 0) {
            double tmpSize = size / 1024D;
            return df.format(tmpSize) + (needUnit ? "KB" : "");
        }
        double tmpSize = (double) size;
        return df.format(tmpSize) + (needUnit ? "B" : "");
    }

    /**
     * 获取统一单位 <br>
     * 与本类的方法autoFormatByteStr配套使用
     *
     * @param size
     * @return
     */
    public static String autoFormatUnit(long size) {

        if (size / 1073741824 > 0) {
            return "GB";
        }
        if (size / 1048576 > 0) {
            return "MB";
        }
        if (size / 1024 > 0) {
            return "KB";
        }
        return "B";
    }

    /**
     * 说明:传入文件size,返回单位为B的文件容量
     */
    public static String formatByteStr(long size, boolean needUnit) {
        return formatByteStr(size, needUnit, DECIMAL_FORMAT);
    }

    /**
     * 说明:传入文件size,返回单位为B的文件容量
     *
     * @return size
     */
    public static String formatByteStr(long size, boolean needUnit, DecimalFormat df) {
        // No scaling is done: 2048 with the default format prints "2048.0B".
        return df.format((double) size) + (needUnit ? "B" : "");
    }

    /**
     * 说明:传入文件size,返回单位为KB的文件容量
     */
    public static String formatKBStr(long size, boolean needUnit) {
        return formatKBStr(size, needUnit, DECIMAL_FORMAT);
    }

    public static String formatKBStr(long size, boolean needUnit, DecimalFormat df) {
        // For example, 1536 bytes gives 1.5, which prints as "1.5KB".
        return df.format(size / 1024D) + (needUnit ? "KB" : "");
    }

    /**
     * 说明:传入文件size,返回单位为MB的文件容量
     */
    public static String formatMBStr(long size, boolean needUnit) {
        return formatMBStr(size, needUnit, DECIMAL_FORMAT);
    }

    public static String formatMBStr(long size, boolean needUnit, DecimalFormat df) {
        double tmpSize = size / 1048576D;
        return df.format(tmpSize) + (needUnit ? "MB" : "");
    }

    /**
     * Same MB scaling as formatMBStr, returned as a float for numeric use.
     */
    public static float formatMBSize(long size) {
        double tmpSize = size / 1048576D;
        return (float) tmpSize;
    }

    public static String formatFloat(float value) {
        return DECIMAL_FORMAT.format(value);
    }

    /**
     * 说明:传入文件size,返回单位为GB的文件容量
     */
    public static String formatGBStr(long size, boolean needUnit) {
        return formatGBStr(size, needUnit, DECIMAL_FORMAT);
    }

    public static String formatGBStr(long size, boolean needUnit, DecimalFormat df) {
        double tmpSize = size / 1073741824D;
        return df.format(tmpSize) + (needUnit ? "GB" : "");
    }

    /**
     * 判断TextView最后一行是否被省略
     */
    public static boolean isEllipsized(TextView textview) {
        // getLayout is null until the view has been laid out, so the method returns false before
        // then.
        Layout layout = textview.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                // getEllipsisCount is the number of characters hidden on that line; any count
                // above zero means the last line is truncated.
                if (layout.getEllipsisCount(lines - 1) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Spanned formatDownloadRecommendTips(String label) {
        int labelLength = label == null ? 0 : label.length();
        // A label longer than 5 characters keeps only its first MAX_LENGTH (4) characters plus
        // "...", so "abcdefg" becomes "abcd..." while a 5-character label stays whole. A null
        // label skips this step and reaches the format as null.
        if (labelLength > 5)
            label = label.substring(0, MAX_LENGTH) + "...";
        String tips = AppHook.getApp().getString(R.string.format_download_recommend_tips);
        // String.format inserts the label into the resource pattern, and the result is then parsed
        // as HTML.
        return Html.fromHtml(String.format(tips, label));
    }
}
