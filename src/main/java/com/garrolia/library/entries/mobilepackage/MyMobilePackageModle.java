/*
 * Observable list item for a parent's mobile package: the code and description of the current
 * plan, plus three further numbered code and description pairs. It extends BaseObservable for data
 * binding, but none of its setters call notifyPropertyChanged, so these setters do not push
 * changes to bound views. As a ViewTypeItem it reports item type 0 for every instance.
 */
package com.garrolia.library.entries.mobilepackage;

import android.databinding.BaseObservable;

import com.quanevik.appshelf.v7.delegate.ViewTypeItem;

public class MyMobilePackageModle extends BaseObservable implements ViewTypeItem {
    private String rateDesc;//家长当前套餐描述
    private String rateCode;//家长当前套餐ID

    /**
     * Three further plan slots, each code paired with the description of the same number; nothing
     * in this class links them to the current plan fields.
     */
    private String rateCode1;
    private String rateDesc1;
    private String rateCode2;
    private String rateDesc2;
    private String rateCode3;
    private String rateDesc3;


    public String getRateDesc() {
        return rateDesc;
    }

    public void setRateDesc(String rateDesc) {
        this.rateDesc = rateDesc;
    }


    public String getRateCode() {
        return rateCode;
    }

    public void setRateCode(String rateCode) {
        this.rateCode = rateCode;
    }

    /**
     * Constant 0, so an adapter that dispatches on type treats all these items alike.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public String getRateCode1() {
        return rateCode1;
    }

    public void setRateCode1(String rateCode1) {
        this.rateCode1 = rateCode1;
    }

    public String getRateDesc1() {
        return rateDesc1;
    }

    public void setRateDesc1(String rateDesc1) {
        this.rateDesc1 = rateDesc1;
    }

    public String getRateCode2() {
        return rateCode2;
    }

    public void setRateCode2(String rateCode2) {
        this.rateCode2 = rateCode2;
    }

    public String getRateDesc2() {
        return rateDesc2;
    }

    public void setRateDesc2(String rateDesc2) {
        this.rateDesc2 = rateDesc2;
    }

    public String getRateCode3() {
        return rateCode3;
    }

    public void setRateCode3(String rateCode3) {
        this.rateCode3 = rateCode3;
    }

    public String getRateDesc3() {
        return rateDesc3;
    }

    public void setRateDesc3(String rateDesc3) {
        this.rateDesc3 = rateDesc3;
    }
}
