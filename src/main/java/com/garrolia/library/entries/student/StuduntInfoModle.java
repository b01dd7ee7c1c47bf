/*
 * Backs the add/edit child forms with data binding. The setters for name, image, sex, birth date
 * and hobbies each raise a property change for their @Bindable getter, so bound fields refresh.
 * child_id, child_relation and type are plain fields with no notification. The class is
 * Serializable, so it can travel through Java serialization.
 */
package com.garrolia.library.entries.student;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.garrolia.library.BR;

import java.io.Serializable;

/**
 * A child's details as the add/edit forms bind them (old API keys). type tells how the current user
 * relates to the child.
 */
public class StuduntInfoModle extends BaseObservable implements Serializable {
    private String child_id;
    private String child_name;
    private String child_image;
    private String child_sex;
    private String child_birth;
    private String child_relation;
    private String hobbies;
    private String type;

    public String getChild_id() {
        return child_id;
    }

    public void setChild_id(String child_id) {
        this.child_id = child_id;
    }

    @Bindable
    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
        // The BR id must match the @Bindable getter's property name; the data binding compiler
        // derives BR.child_name from getChild_name.
        notifyPropertyChanged(BR.child_name);
    }

    @Bindable
    public String getChild_image() {
        return child_image;
    }

    public void setChild_image(String child_image) {
        this.child_image = child_image;
        notifyPropertyChanged(BR.child_image);
    }

    @Bindable
    public String getChild_sex() {
        return child_sex;
    }

    public void setChild_sex(String child_sex) {
        this.child_sex = child_sex;
        notifyPropertyChanged(BR.child_sex);
    }

    @Bindable
    public String getChild_birth() {
        return child_birth;
    }

    public void setChild_birth(String child_birth) {
        this.child_birth = child_birth;
        notifyPropertyChanged(BR.child_birth);
    }

    public String getChild_relation() {
        return child_relation;
    }

    public void setChild_relation(String child_relation) {
        this.child_relation = child_relation;
    }

    @Bindable
    public String getHobbies() {
        return hobbies;
    }

    public void setHobbies(String hobbies) {
        this.hobbies = hobbies;
        notifyPropertyChanged(BR.hobbies);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
