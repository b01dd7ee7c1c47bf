package com.bralelix.mellevel_teacher.component.workattendance.modle;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.garrolia.library.BR;
import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

/**
 * A cell of the month calendar: the day number (dateStr, empty for padding cells), its label and
 * whether the child was present that day.
 */
public class CalendarBean extends BaseObservable implements ViewTypeItem {
    private String dateStr;
    private String str;
    private boolean check;

    @Override
    public int getItemType() {
        return 0;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    @Bindable
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        notifyPropertyChanged(BR.check);
    }
}
