/*
 * Wraps one shared Gson instance to convert objects to JSON and to parse JSON into a class, into
 * lists, or into ApiResponseNoDataWraper envelopes. The generic envelope parser builds its Type at
 * run time from the class of its sample argument. It does this because a TypeToken written on a
 * type variable carries no concrete element type.
 */
package com.garrolia.library.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.entries.ae.AEListEnumOptionModle;
import com.garrolia.library.entries.squre.SqureTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    private static Gson gson = new Gson();

    public static String GsonList(Object list) {
        String str = gson.toJson(list);
        return str;
    }


    /**
     * The list argument is not read; it only fixes T for the caller.
     */
    public static <T> List<T> GsonStr(String json, ArrayList<T> list) {
        List<T> datalist = gson.fromJson(json, new TypeToken<List<T>>() {
        }.getType());
        return datalist;
    }

    public static <T> T GsonStrForObj(String json, Class<T> list) {
        T data = gson.fromJson(json, list);
        return data;
    }

    public static  ApiResponseNoDataWraper<AEListEnumOptionModle> GsonStrForObj3(String json) {


        ApiResponseNoDataWraper<AEListEnumOptionModle> data = gson.fromJson(json,
                new TypeToken<ApiResponseNoDataWraper<AEListEnumOptionModle>>() {
                }.getType());

        return data;

    }

    /**
     * With a non-null t, the target type is ApiResponseNoDataWraper parameterized by t.getClass();
     * for example, a String sample yields ApiResponseNoDataWraper<String>. Beyond its class, t is
     * not read.
     */
    public static <T> ApiResponseNoDataWraper<T> GsonStrForObj2(String json, T t) {

        ApiResponseNoDataWraper<T> data = gson.fromJson(json, t == null ? new TypeToken<ApiResponseNoDataWraper<T>>() {
        }.getType() : TypeToken.getParameterized(ApiResponseNoDataWraper.class, t.getClass()).getType());

        return data;
    }

    public static List<SqureTypeInfo.GroupInfoListBean> GsonStr(String json){
        List<SqureTypeInfo.GroupInfoListBean>d = gson.fromJson(json,new TypeToken<List<SqureTypeInfo.GroupInfoListBean>>(){
                }.getType());
        return d;
    }
}
