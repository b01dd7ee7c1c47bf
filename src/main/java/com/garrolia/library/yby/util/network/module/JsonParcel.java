package com.garrolia.library.yby.util.network.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/**
 * Parcels a bean as its Gson JSON, so a model parcels exactly the fields it parses from the server.
 */
public final class JsonParcel {
    private static final Gson GSON = new Gson();

    private JsonParcel() {
    }

    public static void write(Object bean, Parcel dest) {
        dest.writeString(GSON.toJson(bean));
    }

    public static <T> Parcelable.Creator<T> creator(final Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return GSON.fromJson(source.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                return (T[]) Array.newInstance(type, size);
            }
        };
    }

    /** A copy made through JSON (deep: lists and nested beans are new objects). */
    public static <T> T copy(T bean, Class<T> type) {
        return GSON.fromJson(GSON.toJson(bean), type);
    }
}
