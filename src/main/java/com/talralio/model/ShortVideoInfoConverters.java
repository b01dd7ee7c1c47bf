/*
 * Provides greenDAO property converters that store ShortVideoInfoImpl's music, clip list and
 * effect list as JSON text columns and read them back. All three converter classes share one Gson
 * instance. The two list converters never return null on read and always write a JSON array, so an
 * absent or null column reads back as an empty ArrayList.
 */
package com.talralio.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talralio.api.model.MusicInfo;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * greenDAO converters of {@link ShortVideoInfoImpl}'s object columns: each is stored as JSON text.
 */
public class ShortVideoInfoConverters {
    /**
     * Gson instances are thread-safe, so one static instance serves every converter.
     */
    private static final Gson GSON = new Gson();

    /** The music is kept with its trim range, so it reads back as a MusicInfoImpl. */
    public static class MusicInfoConverter implements PropertyConverter<MusicInfo, String> {
        @Override
        public MusicInfo convertToEntityProperty(String databaseValue) {
            // Reads into MusicInfoImpl rather than the declared MusicInfo, so trimStart and
            // trimEnd come back; a row written from a plain MusicInfo reads back with both trim
            // values at zero.
            return databaseValue == null ? null : GSON.fromJson(databaseValue, MusicInfoImpl.class);
        }

        @Override
        public String convertToDatabaseValue(MusicInfo entityProperty) {
            // Serializing by the runtime class includes a MusicInfoImpl's trim fields; with the
            // declared MusicInfo type Gson would write only the base class's fields.
            return entityProperty == null ? null : GSON.toJson(entityProperty, entityProperty.getClass());
        }
    }

    public static class ClipVideoListConverter implements PropertyConverter<List<ClipVideoInfo>, String> {
        @Override
        public List<ClipVideoInfo> convertToEntityProperty(String databaseValue) {
            // The TypeToken subclass carries the element type so Gson builds ClipVideoInfo objects
            // rather than maps. Gson fills their fields from the JSON without running the
            // constructor, so duration and size are the stored values and are not read again from
            // the video file.
            List<ClipVideoInfo> list = databaseValue == null ? null
                    : GSON.<List<ClipVideoInfo>>fromJson(databaseValue, new TypeToken<List<ClipVideoInfo>>() {
            }.getType());
            // A null column, or the JSON text null, becomes a fresh empty list, so getDuration and
            // getFirstVideoClip can iterate without a null check.
            return list == null ? new ArrayList<ClipVideoInfo>() : list;
        }

        @Override
        public String convertToDatabaseValue(List<ClipVideoInfo> entityProperty) {
            // A null list is stored as an empty JSON array rather than SQL NULL, so every saved
            // row reads back through the parsing path.
            return GSON.toJson(entityProperty == null ? new ArrayList<ClipVideoInfo>() : entityProperty);
        }
    }

    public static class EffectInfoListConverter implements PropertyConverter<List<EffectInfo>, String> {
        @Override
        public List<EffectInfo> convertToEntityProperty(String databaseValue) {
            List<EffectInfo> list = databaseValue == null ? null
                    : GSON.<List<EffectInfo>>fromJson(databaseValue, new TypeToken<List<EffectInfo>>() {
            }.getType());
            // Same rule as for clips: null text or JSON null yields an empty list, never null.
            return list == null ? new ArrayList<EffectInfo>() : list;
        }

        @Override
        public String convertToDatabaseValue(List<EffectInfo> entityProperty) {
            return GSON.toJson(entityProperty == null ? new ArrayList<EffectInfo>() : entityProperty);
        }
    }
}
