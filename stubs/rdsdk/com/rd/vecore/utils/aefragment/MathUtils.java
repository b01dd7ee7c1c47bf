// Stand-in for the RD SDK's com.rd.vecore.utils.aefragment.MathUtils (media reading and filter binding helpers).
package com.rd.vecore.utils.aefragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.rd.lib.utils.BitmapUtils;
import com.rd.lib.utils.StandInMedia;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.VideoConfig;
import com.rd.vecore.models.VisualFilterConfig;
import com.rd.xpk.editor.modal.ImageObject;
import com.rd.xpk.editor.utils.EditorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MathUtils {
    public static float round(float value, int digits) {
        float f = (float) Math.pow(10, digits);
        return Math.round(value * f) / f;
    }

    @SuppressWarnings("unchecked")
    public static List<Object> asList(Object o) {
        if (o == null) {
            return new ArrayList<>();
        }
        if (o instanceof List) {
            return (List<Object>) o;
        }
        return new ArrayList<>(Collections.singletonList(o));
    }

    /** Puts the media's filters on the picture. */
    public static void applyFilter(ImageObject image, MediaObject mediaObject, float outputAspectRatio) {
        if (image == null || mediaObject == null) {
            return;
        }
        List<VisualFilterConfig> filters = mediaObject.getFilterList();
        if (filters == null || filters.isEmpty()) {
            image.setFilterType(0);
            return;
        }
        for (int i = 0; i < filters.size(); i++) {
            image.addFilterType(filters.get(i).getId(), filters.get(i).build(), i == 0);
        }
        image.addFilterTypeFinished();
    }

    /** The picture bound to the media gets the media's filters. */
    public static void applyOutputAspect(ImageObject image, MediaObject mediaObject, float outputAspectRatio) {
        applyFilter(image, mediaObject, outputAspectRatio);
    }

    /** Binds one more picture to the media (several pictures at one aspect ratio). */
    public static void bindMediaObject(ImageObject image, MediaObject mediaObject, float outputAspectRatio) {
        mediaObject.addBindedImageObjectInternal(image, outputAspectRatio);
        applyFilter(image, mediaObject, outputAspectRatio);
    }

    /** Saves the view's picture, as a watermark, to path. */
    public static void initWatermarkView(View view, String path) {
        if (view == null || path == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        try {
            BitmapUtils.saveBitmapToFile(bmp, true, 100, path);
        } catch (Exception ignored) {
        } finally {
            bmp.recycle();
        }
    }

    /**
     * Reads length (s), size and frame rate of a media file into config.
     *
     * @return seconds; 0 for a picture; -1 when it cannot be read
     */
    public static float readMediaInfo(String path, VideoConfig config, boolean isSquare) {
        if (path == null) {
            return -1;
        }
        StandInMedia standIn = StandInMedia.read(path);
        if (standIn != null) {
            if (config != null) {
                config.setVideoSize(standIn.width, standIn.height);
            }
            return standIn.duration;
        }
        if (EditorUtils.getMimeType(path).startsWith("image")) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            if (o.outWidth <= 0) {
                return -1;
            }
            if (config != null) {
                config.setVideoSize(o.outWidth, o.outHeight);
            }
            return 0;
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            float duration = Integer.parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000f;
            if (config != null) {
                String w = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String h = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String rot = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (w != null && h != null) {
                    boolean swap = rot != null && Integer.parseInt(rot) % 180 != 0;
                    int vw = Integer.parseInt(w), vh = Integer.parseInt(h);
                    config.setVideoSize(swap ? vh : vw, swap ? vw : vh);
                }
                String fr = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
                if (fr != null) {
                    config.setVideoFrameRate(Math.round(Float.parseFloat(fr)));
                }
            }
            return duration;
        } catch (Exception e) {
            return -1;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }
}
