/*
 * Generic response envelope that Gson fills from JSON, holding a description, a request id, a
 * return code and a payload of type T, each with a plain getter and setter.
 */
package com.garrolia.library.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponseNoDataWraper<T> extends BaseEntity implements Serializable {

    /**
     * Gson reads desc from a desc or errMsg key, and ret from a ret or errCode key.
     */
    @SerializedName(value = "desc", alternate = "errMsg")
    private String desc;
    private String request_id;
    @SerializedName(value = "ret", alternate = "errCode")
    private String ret;
    private T data;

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
