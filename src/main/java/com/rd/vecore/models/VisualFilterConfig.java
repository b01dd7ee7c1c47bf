/*
 * Describes one filter applied to visual content. It holds a numeric filter id, an optional file
 * path for lookup-table filters, and a set of float adjustments where NaN means "not set". Values
 * come in through the constructors or the chained setters, and each setter quietly drops input
 * outside its range. Values go out through build(), which copies them into a VisualM.Builder under
 * fixed keys, or through the Parcel pair, which must read fields in exactly the order they are
 * written. isValid and resetParams both rely on the NaN convention to tell configured values from
 * defaults.
 */
package com.rd.vecore.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.rd.xpk.editor.modal.VisualM;

/**
 * 视频滤镜配置。
 */
public class VisualFilterConfig implements Parcelable {
    /**
     * 普通
     */
    public static final int FILTER_ID_NORMAL = 0;
    /**
     * 灰色
     */
    public static final int FILTER_ID_GRAY = 1;
    /**
     * 褐色
     */
    public static final int FILTER_ID_SEPIA = 2;
    /**
     * 冷色调
     */
    public static final int FILTER_ID_COLD = 3;
    /**
     * 暖色调
     */
    public static final int FILTER_ID_WARM = 4;
    /**
     * acv滤镜起始ID  <br/>
     */
    public static final int FILTER_ID_ACV_START = 5;
    /**
     * 支持颜色查找表滤镜,在滤镜配置{@link VisualFilterConfig#setFilterFilePath(String)}中,可配置颜色查找表文件路径  <br/>
     * {@link VisualFilterConfig#getFilterFilePath()} 获取路径
     */
    public static final int FILTER_ID_LOOKUP = 0x10001;
    /**
     * 模糊
     */
    public static final int FILTER_ID_GAUSSIAN_BLUR = 0x1000C;
    /**
     * 暗黑
     */
    public static final int FILTER_ID_DARK = 0x1000B;
    /**
     * 马赛克
     */
    public static final int FILTER_ID_PIXELATE = 0x10012;
    /**
     * 磨皮
     */
    public static final int FILTER_ID_BEAUTIFY = 0x1000D;
    /**
     * 暗角
     */
    public static final int FILTER_ID_VIGNETTE = 0x10011;
    /**
     * 回音，适合声音滤镜
     */
    public static final int FILTER_ID_ECHO = 0x10015;
    private int id;
    private String filterFilePath;
    /**
     * NaN marks a parameter the caller never set. isValid treats any non-NaN value as
     * configuration, and resetParams restores NaN rather than a numeric default.
     */
    private float brightness = Float.NaN;
    private float exposure = Float.NaN;
    private float contrast = Float.NaN;
    private float saturation = Float.NaN;
    private float whiteBalance = Float.NaN;
    private float sharpen = Float.NaN;
    //当filterId为平行模糊或环形模糊时，表示水平或圆心x坐标
    private float featherX=Float.NaN;

    /**
     * 普通添加滤镜
     *
     * @param filterId         取值 {@link VisualFilterConfig#FILTER_ID_NORMAL} -
     *                         {@link VisualFilterConfig#FILTER_ID_WARM}
     * @param brightness       亮度[-1.0,1.0]，默认为0
     * @param exposure         曝光[-10.0,10.0]，默认为0
     * @param contrast         对比度[0.0,4.0]，默认为1.0
     * @param saturation       饱和度[0.0,2.0]，默认为1.0
     * @param whiteBalanceTemp 色温[0.0,1.0]，默认为0，取值越小表示越冷，越大表示越暖
     */
    public VisualFilterConfig(int filterId, float brightness, float exposure, float contrast,
                              float saturation, float whiteBalanceTemp) {
        // No range checks are made here, unlike in the setters: a brightness of 5 is stored as is,
        // whereas setBrightness(5) would leave it NaN. sharpen and featherX stay NaN.
        this.id = filterId;
        this.brightness = brightness;
        this.exposure = exposure;
        this.contrast = contrast;
        this.saturation = saturation;
        this.whiteBalance = whiteBalanceTemp;

    }


    /**
     * 支持颜色滤镜ACV
     *
     * @param defaultValue      滤镜ID
     * @param filterFileContent 滤镜文件路径
     */
    @Deprecated
    public VisualFilterConfig(int defaultValue, String filterFileContent) {
        // Every adjustment is left NaN, so only the id and the path carry meaning.
        this.id = defaultValue;
        this.filterFilePath = filterFileContent;
    }

    protected VisualFilterConfig(Parcel in) {
        // The read order must match writeToParcel field for field: id, six floats, the path, then
        // featherX. Reordering either side shifts every later value.
        id = in.readInt();
        brightness = in.readFloat();
        exposure = in.readFloat();
        contrast = in.readFloat();
        saturation = in.readFloat();
        whiteBalance = in.readFloat();
        sharpen = in.readFloat();
        filterFilePath = in.readString();
        featherX=in.readFloat();
    }

    /**
     * 颜色查找表滤镜
     *
     * @param filterFilePath 颜色查找表文件路径
     */
    public VisualFilterConfig(String filterFilePath) {
        // Fixes the id to FILTER_ID_LOOKUP, which build() requires before it passes the path on.
        this.id = FILTER_ID_LOOKUP;
        this.filterFilePath = filterFilePath;
    }

    public static final Creator<VisualFilterConfig> CREATOR = new Creator<VisualFilterConfig>() {
        @Override
        public VisualFilterConfig createFromParcel(Parcel in) {
            return new VisualFilterConfig(in);
        }

        @Override
        public VisualFilterConfig[] newArray(int size) {
            return new VisualFilterConfig[size];
        }
    };

    public VisualFilterConfig(int filterId) {
        this.id = filterId;
    }

    /**
     * Maps a positional value array onto parameters. Entries beyond the array length are skipped,
     * and each setter drops out-of-range entries, leaving NaN.
     */
    public VisualFilterConfig(int id, float[] values) {
        this(id);
        if (values != null) {
            // Ids at or above FILTER_ID_LOOKUP take only a strength, stored as sharpen via
            // setDefaultValue; for example, (0x1000C, {0.6}) sets sharpen to 0.6. Lower ids read
            // values in the order brightness, exposure, contrast, saturation, white balance,
            // sharpen; for example, (3, {0.5, 2}) sets brightness to 0.5 and exposure to 2.
            if (id >= 0x10001) {
                if (values.length > 0)
                    setDefaultValue(values[0]);
            } else {
                if (values.length > 0)
                    setBrightness(values[0]);
                if (values.length > 1)
                    setExposure(values[1]);
                if (values.length > 2)
                    setContrast(values[2]);
                if (values.length > 3)
                    setSaturation(values[3]);
                if (values.length > 4)
                    setWhiteBalance(values[4]);
                if (values.length > 5)
                    setSharpen(values[5]);
            }
        }
    }

    /**
     * 获取滤镜ID。{@link VisualFilterConfig#FILTER_ID_LOOKUP} 找颜色查找表
     *
     * @return
     */
    public int getId() {
        return id;
    }

    /**
     * 有效值为true
     */
    public boolean isValid() {
        // True when the id is non-zero or any parameter has left NaN. new VisualFilterConfig(0) is
        // invalid until, say, setContrast(1) is called.
        return id != 0 || !Float.isNaN(brightness) || !Float.isNaN(exposure) || !Float.isNaN(contrast)
                || !Float.isNaN(saturation) || !Float.isNaN(whiteBalance)
                || !Float.isNaN(sharpen)|| !Float.isNaN(featherX);
    }

    /**
     * 普通滤镜时,恢复滤镜默认参数值
     */
    public VisualFilterConfig resetParams() {
        // Only the parameters are reset; id and filterFilePath are kept.
        brightness = Float.NaN;
        exposure = Float.NaN;
        contrast = Float.NaN;
        saturation = Float.NaN;
        whiteBalance = Float.NaN;
        sharpen = Float.NaN;
        featherX=Float.NaN;
        return this;
    }

    /**
     * 设置滤镜ID.
     *
     * @param filterId {@link VisualFilterConfig#FILTER_ID_NORMAL} -
     *                 {@link VisualFilterConfig#FILTER_ID_WARM}
     */
    public VisualFilterConfig setId(int filterId) {
        // Negative ids collapse to 0, the normal filter; for example, setId(-3) stores 0.
        if (filterId >= 0)
            this.id = filterId;
        else
            this.id = 0;
        return this;
    }

    /**
     * 程序内滤镜 普通滤镜，滤镜强度 <br/>
     *
     * @param defaultValue 滤镜强度 0-1之间
     */
    public VisualFilterConfig setDefaultValue(float defaultValue) {
        // Strength shares the sharpen field, so setting one overwrites the other, and build()
        // sends that same value under "default".
        return setSharpen(defaultValue);
    }

    /**
     * 模糊时,屏幕比例[0,1]，角度模糊时为中心点横坐标，水平模糊时为变模糊线y坐标
     * @param featherX
     * @return
     */
    public VisualFilterConfig setFeatherX(float featherX){
        // Clamps into [0,1], so 1.5 becomes 1 and -0.2 becomes 0. NaN passes through both min and
        // max unchanged, so passing it clears the value.
        this.featherX=Math.max(0, Math.min(1, featherX));
        return this;
    }
    public float getFeatherX(){
        return featherX;
    }



    /**
     * 亮度[-1.0,1.0]，默认为0
     */
    public float getBrightness() {
        return brightness;
    }


    /**
     * 亮度[-1.0,1.0]，默认为0,不设置则不起效果
     */
    public VisualFilterConfig setBrightness(float brightness) {
        // Out-of-range input is ignored and leaves the previous value in place. This includes NaN,
        // since every comparison with NaN is false. The same rule holds for the other
        // range-checked setters below.
        if (brightness >= -1.0f && brightness <= 1.0f)
            this.brightness = brightness;
        return this;
    }

    /**
     * 曝光[-10.0,10.0]，默认为0
     */
    public float getExposure() {
        return exposure;
    }


    /**
     * 曝光[-10.0,10.0]，默认为0,不设置则不起效果
     */
    public VisualFilterConfig setExposure(float exposure) {
        if (exposure >= -10.0f && exposure <= 10.0f)
            this.exposure = exposure;
        return this;
    }

    /**
     * 对比度[0.0,4.0]，默认为1.0
     */
    public float getContrast() {
        return contrast;
    }

    /**
     * 对比度[0.0,4.0]，默认为1.0,不设置则不起效果
     */
    public VisualFilterConfig setContrast(float contrast) {
        if (contrast >= 0.0f && contrast <= 4.0f)
            this.contrast = contrast;
        return this;
    }

    /**
     * 饱和度[0.0,2.0]，默认为1.0
     */
    public float getSaturation() {
        return saturation;
    }

    /**
     * 饱和度[0.0,2.0]，默认为1.0,不设置则不起效果
     */
    public VisualFilterConfig setSaturation(float saturation) {
        if (saturation >= 0.0f && saturation <= 2.0f)
            this.saturation = saturation;
        return this;
    }

    /**
     * 色温[0.0,1.0]，默认为0，取值越小表示越冷，越大表示越暖
     */
    public float getWhiteBalance() {
        return whiteBalance;
    }

    /**
     * 色温[0.0,1.0]，默认为0.0，取值越小表示越冷，越大表示越暖
     */
    public VisualFilterConfig setWhiteBalance(float whiteBalance) {
        if (whiteBalance >= 0 && whiteBalance <= 1)
            this.whiteBalance = whiteBalance;
        return this;
    }

    /**
     * 锐化[0.0,1.0]，默认为0（没有效果）
     */
    public float getSharpen() {
        return sharpen;
    }

    /**
     * 锐化[0.0,1.0]，默认为0（没有效果）
     *
     * @param sharpen
     */
    public VisualFilterConfig setSharpen(float sharpen) {
        if (sharpen >= 0 && sharpen <= 1) {
            this.sharpen = sharpen;
        }
        return this;
    }

    /**
     * 获取滤镜为acv滤镜文件路径.
     *
     * @return
     */
    public String getFilterFilePath() {
        return filterFilePath;
    }

    public VisualFilterConfig setFilterFilePath(String filterFilePath) {
        this.filterFilePath = filterFilePath;
        return this;
    }

    public VisualM.Builder build() {
        // Every parameter is put, including those still NaN.
        VisualM.Builder option = new VisualM.Builder();
        option.put("brightness", brightness);
        option.put("contrast", contrast);
        option.put("exposure", exposure);
        option.put("saturation", saturation);
        option.put("whiteblance", whiteBalance);
        option.put("default", sharpen);
        option.put("feather", featherX);
        // The lookup path is passed only when the id is FILTER_ID_LOOKUP and the path is
        // non-empty. In that case sharpen is also set as the builder's default value, so it acts
        // as the lookup strength.
        if (!TextUtils.isEmpty(filterFilePath) && getId() == FILTER_ID_LOOKUP) {
            option.put("lookupfilterpath", filterFilePath);
            option.setDefaultValue(sharpen);
        }
        return option;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order mirrors the Parcel constructor; any new field must be added to both in
        // the same position.
        dest.writeInt(id);
        dest.writeFloat(brightness);
        dest.writeFloat(exposure);
        dest.writeFloat(contrast);
        dest.writeFloat(saturation);
        dest.writeFloat(whiteBalance);
        dest.writeFloat(sharpen);
        dest.writeString(filterFilePath);
        dest.writeFloat(featherX);

    }
}
