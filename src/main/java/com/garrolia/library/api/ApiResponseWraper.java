/*
 * A plain serializable holder for a response's code, message and typed payload, read and written
 * only through its getters and setters.
 */
package com.garrolia.library.api;

import java.io.Serializable;

/**
 * Response envelope {code, msg, data}.
 */
public class ApiResponseWraper<T> implements Serializable {
    /**
     * The code is kept as a String, so callers compare it as text.
     */
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
