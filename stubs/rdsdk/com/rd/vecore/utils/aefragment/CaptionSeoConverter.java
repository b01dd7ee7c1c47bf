// Stand-in for the RD SDK's com.rd.vecore.utils.aefragment.CaptionSeoConverter (turns caption pictures into editor overlays).
package com.rd.vecore.utils.aefragment;

import android.graphics.Rect;
import android.graphics.RectF;

import com.rd.vecore.VirtualVideo;
import com.rd.vecore.models.caption.CaptionLiteObject;
import com.rd.xpk.editor.modal.SEO;

import java.util.ArrayList;
import java.util.List;

public class CaptionSeoConverter {
    private VirtualVideo.Size size;

    public void setSize(VirtualVideo.Size size) {
        this.size = size;
    }

    public ArrayList<SEO> convertList(CaptionLiteObject caption) {
        return new ArrayList<>(convertAll(caption, size));
    }

    public static List<SEO> convertAll(CaptionLiteObject caption, VirtualVideo.Size size) {
        List<SEO> list = new ArrayList<>();
        SEO seo = convert(caption, size);
        if (seo != null) {
            list.add(seo);
        }
        return list;
    }

    /** An overlay showing the caption's picture in its rectangle (share of the frame) over its time range. */
    public static SEO convert(CaptionLiteObject caption, VirtualVideo.Size size) {
        if (caption == null || caption.getPath() == null) {
            return null;
        }
        SEO seo = new SEO(caption.getPath(), caption.getWidth(), caption.getHeight());
        seo.setTimelineRange(TimeUtils.toMillis(caption.getTimelineStart()), TimeUtils.toMillis(caption.getTimelineEnd()));
        seo.setFadeInOut(TimeUtils.toMillis(caption.getFadeInTime()), TimeUtils.toMillis(caption.getFadeOutTime()));
        RectF r = caption.getShowRectF();
        if (r != null && size != null && size.width > 0 && size.height > 0) {
            Rect px = new Rect((int) (r.left * size.width), (int) (r.top * size.height),
                    (int) (r.right * size.width), (int) (r.bottom * size.height));
            seo.setShowRectangle(px, px, size.width, size.height);
        }
        return seo;
    }
}
