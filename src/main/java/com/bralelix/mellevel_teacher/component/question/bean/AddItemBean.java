/*
 * Observable holder for one question entry's text and its displayed number, built by the question
 * list rows on each bind.
 */
package com.bralelix.mellevel_teacher.component.question.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class AddItemBean extends BaseObservable {
    private String questionText;
    private String position;
    public AddItemBean(String questionText,String position){
        this.questionText=questionText;
        this.position=position;
    }
    @Bindable
    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
        // Only text changes notify bound views; a new position is stored without a notification,
        // and its getter is not marked bindable.
        notifyPropertyChanged(100);
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
