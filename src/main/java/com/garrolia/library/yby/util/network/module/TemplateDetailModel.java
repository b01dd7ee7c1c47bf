package com.garrolia.library.yby.util.network.module;

import android.databinding.BaseObservable;

import java.util.List;

/**
 * A task template: content, tags, files and its type-dependent attributes JSON.
 */
public class TemplateDetailModel extends BaseObservable {
    public int id;
    public int type;
    public String name;
    public String content;
    public String attributes;
    public List<String> tags;
    public List<com.bralelix.commonlibrary.ossupload.FileEntity> files;

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }
}
