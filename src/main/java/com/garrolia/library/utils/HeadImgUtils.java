/*
 * Normalizes avatar references into fetchable image URLs.
 */
package com.garrolia.library.utils;

import android.text.TextUtils;

import com.garrolia.library.api.BabyService;

import java.util.regex.Pattern;

public class HeadImgUtils {
    /**
     * Null or empty input gives "". A value already containing "GetFile" is returned unchanged. An
     * id of 30 to 40 lowercase letters, digits, hyphens or backslashes becomes an 80x80 png
     * GetFile request on BabyService.file_url. Anything else gets "/thumb-180x180" appended.
     */
    public static String getImgUrl(String url) {
        if(TextUtils.isEmpty(url)){
            return "";
        }
        try {
            if(!url.contains("GetFile")){
                if (Pattern.matches("^[a-z0-9\\\\-]{30,40}$", url)){
                    url = BabyService.file_url +
                            "GetFile?file_id=" +
                            url +
                            "&image_width=80&image_height=80&image_format=png";
                }else{
                    url = url + "/thumb-180x180";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return url;
    }
}
