/*
 * Holds the questionnaire form's fields for data binding. Only time is observable, so the layout
 * redraws when a closing time is set, while the other fields change without telling bound views.
 * Answer options live in an ObservableArrayList, which bound views follow as items are added or
 * removed.
 */
package com.bralelix.mellevel_teacher.component.question.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;

import com.garrolia.library.BR;

/**
 * The add-questionnaire form: title, description, closing time, target class, single or multiple
 * choice (isCheck) and the answer options.
 */
public class AddQuestionBean extends BaseObservable {
    private String title;
    private String text;
    private String time;
    private String class_id;
    private String isCheck;
    private String type;
    /**
     * Created up front, so getList() returns a list until setList is given null.
     */
    private ObservableArrayList<String> list = new ObservableArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Bindable
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        // Without this notification, the bound time text would keep showing the previous value.
        notifyPropertyChanged(BR.time);
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ObservableArrayList<String> getList() {
        return list;
    }

    public void setList(ObservableArrayList<String> list) {
        this.list = list;
    }
}
