/*
 * Generic response envelope that Gson fills: a request id, a desc message, a ret code and a typed
 * data payload, each with a plain getter and setter.
 */
package com.bralelix.commonlibrary.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 请求接口返回基类
 */
public class ApiResponseNoDataWraper<T> extends BaseEntity implements Serializable {

    private String request_id ;
    /**
     * Gson fills desc from either a "desc" or an "errMsg" key, so both envelope styles end up
     * here.
     */
    @SerializedName(alternate={"errMsg"},value="desc")
    private String desc ;
    /**
     * ret likewise accepts "errCode". It is a String, so CommonTokenInterceptor compares it with
     * "6" as text.
     */
    @SerializedName(alternate={"errCode"},value="ret")
    private String ret ;

    private T data ;

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
