/*
 * Holds the editable data for one layer or clip through the MVInfo interface: a name, a string
 * key, a VideoTemplate, and two adjustable animation spans in seconds. The id is derived from the
 * key, and the icon is read through the template instead of being stored.
 */
package com.rd.vecore.models.clip;

import android.text.TextUtils;

import com.rd.vecore.models.MVInfo;

/**
 * 图层/剪辑信息,具可操作性，如名称、图标、时长等及关联的推荐模板
 */

public class LayerInfo implements MVInfo {
    private float headDuration=0;
    private float lastDuration=0;
    private String name;
    /**
     * Despite its name, this holds the whole template; getIcon and getVideoTemplate both read this
     * one field.
     */
    private VideoTemplate icon;
    private String key;

    /**
     * 图层唯一标识
     * @return 默认是-1
     */
    @Override
    public int getId(){
      // A null or empty key gives -1; otherwise the key's String hashCode is used, so two keys
      // with equal hashes share an id.
      return TextUtils.isEmpty(key)?-1:key.hashCode();
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * 图层/剪辑图标
     * @return 可赋值给ImageView
     */
    @Override
    public String getIcon() {
        // Returns null while no template is set; otherwise it gives the template's own icon
        // string.
        return icon !=null?icon.getIcon():null;
    }


    /**
     * 这段时间内(秒)的动画可被调整
     *
     * @return 手动设置的动画时长(秒)，单位：s
     */
    @Override
    public float getHeadDuration() {
        return headDuration;
    }

    /**
     * 后此段时间(秒)的动画可被调整
     *
     * @return 手动设置的动画时长(秒)，单位：s
     */
    @Override
    public float getLastDuration() {
        return lastDuration;
    }

    public void setHeadDuration(float headDuration) {
        this.headDuration = headDuration;
    }

    public void setLastDuration(float lastDuration) {
        this.lastDuration = lastDuration;
    }


    public void setName(String name) {
        this.name = name;
    }

    public VideoTemplate getVideoTemplate() {
        return icon;
    }

    public void setVideoTemplate(VideoTemplate videoTemplate) {
        this.icon = videoTemplate;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
