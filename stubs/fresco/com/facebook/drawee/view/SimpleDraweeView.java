// Stand-in for com.facebook.drawee.view.SimpleDraweeView (Fresco): an ImageView that loads its URI with Glide, cropped to a circle when the hierarchy says so.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.generic.GenericDraweeHierarchy;

public class SimpleDraweeView extends ImageView {
    private final GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchy();

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    /** A null URI clears the image. */
    @Override
    public void setImageURI(Uri uri) {
        if (uri == null) {
            setImageDrawable(null);
            return;
        }
        boolean circle = hierarchy.getRoundingParams() != null && hierarchy.getRoundingParams().getRoundAsCircle();
        Glide.with(getContext()).load(uri).apply(circle ? RequestOptions.circleCropTransform() : new RequestOptions()).into(this);
    }
}
