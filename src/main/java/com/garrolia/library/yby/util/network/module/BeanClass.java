/*
 * Bindable, parcelable class entry. The selection mark is observable, so bound views update when
 * it changes. The bean parcels as one JSON string through JsonParcel.
 */
package com.garrolia.library.yby.util.network.module;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.garrolia.library.BR;
import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

/**
 * A class of the school: {"id":"12","name":"…"}; isSelect ("1"/"0") is the list's own selection mark.
 */
public class BeanClass extends BaseObservable implements ViewTypeItem, Parcelable {
    public String id;
    public String name;
    private String isSelect;

    public BeanClass() {
    }

    public BeanClass(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Bindable
    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
        // Tells data binding that isSelect changed; without this call, bound views keep the old
        // mark.
        notifyPropertyChanged(BR.isSelect);
    }

    @Override
    public int getItemType() {
        // Every item uses the same view type.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole bean, selection mark included, is written as one JSON string, and CREATOR
        // parses it back the same way.
        JsonParcel.write(this, dest);
    }

    public static final Creator<BeanClass> CREATOR = JsonParcel.creator(BeanClass.class);
}
