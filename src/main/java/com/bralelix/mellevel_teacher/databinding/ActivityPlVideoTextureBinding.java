/*
 * Holds typed references to the views of the activity_pl_video_texture layout: a video texture
 * view, loading and stats views, and a preview image whose picture comes from an ImageListBean's
 * preview id. setImageListBean stores the bean, sets bit 0x1, notifies property 57 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings swaps out the mask under the lock. If
 * either bit was set, it passes the bean's preview id to DrawableLoadingWrapper.displayAppImage
 * for previewViews. The static inflate and bind methods check the layout tag before constructing.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrolia.library.entries.wonderful.WonderfulEntry;
import com.garrolia.library.transformer.DrawableLoadingWrapper;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.bralelix.mellevel_teacher.R;

public class ActivityPlVideoTextureBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 come from ids. Slot 0 is the root, and slot 1 is previewViews, which is
        // found through its binding tag because it has no entry here.
        sViewsWithIds.put(R.id.VideoView, 2);
        sViewsWithIds.put(R.id.LoadingView, 3);
        sViewsWithIds.put(R.id.download_rate, 4);
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.StatInfoTextView, 6);
    }

    public final LinearLayout LoadingView;
    public final TextView StatInfoTextView;
    public final PLVideoTextureView VideoView;
    public final TextView downloadRate;
    public final ImageView img;
    public final ImageView previewViews;
    @NonNull
    private final FrameLayout rootView;
    /**
     * Read by executeBindings on every pass that has a dirty bit; it may be null.
     */
    private WonderfulEntry.SquareInfoListBean.ImageListBean mImageListBean;
    private long mDirtyFlags = -1L;

    public ActivityPlVideoTextureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root, previewViews, and the five ids above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.LoadingView = (LinearLayout) bindings[3];
        this.StatInfoTextView = (TextView) bindings[6];
        this.VideoView = (PLVideoTextureView) bindings[2];
        this.downloadRate = (TextView) bindings[4];
        this.img = (ImageView) bindings[5];
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.previewViews = (ImageView) bindings[1];
        // The tag on previewViews only served the mapping, so it is cleared after the cast.
        this.previewViews.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x2 marks a full refresh. It does not overlap the 0x1 bit used by
                    // setImageListBean, and the 0x3 mask in executeBindings reacts to either bit.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Only variable id 57 is accepted. The value is cast, so a different type throws
            // ClassCastException, and any other id returns false.
            case 57 :
                setImageListBean((com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean.ImageListBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setImageListBean(@Nullable WonderfulEntry.SquareInfoListBean.ImageListBean ImageListBean) {
        this.mImageListBean = ImageListBean;
        // The bit is set under the lock before the rebind request, so the pending pass sees it.
        // notifyPropertyChanged(57) tells observers of this binding that the variable changed.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Nullable
    public WonderfulEntry.SquareInfoListBean.ImageListBean getImageListBean() {
        return mImageListBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the mask at the start, so a setter call during the rest of the pass sets a
            // fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // imageListBean != null
        boolean imageListBeanJavaLangObjectNull = false;
        // imageListBean.getPreview_id()
        java.lang.String imageListBeanGetPreviewId = null;
        // imageListBean
        com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean.ImageListBean imageListBean = mImageListBean;

        // A null bean leaves the preview id null. That null is still passed to displayAppImage
        // below instead of skipping the call.
        imageListBeanJavaLangObjectNull = (imageListBean) != (null);

        // Example: after setImageListBean alone the mask is 0x1, and 0x1 & 0x3 is nonzero, so the
        // id is read. After invalidateAll it is 0x2, with the same result. A mask of 0 skips both
        // blocks.
        if ((dirtyFlags & 0x3L) != 0) {
            if (imageListBeanJavaLangObjectNull) {
                imageListBeanGetPreviewId = imageListBean.getPreview_id();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever either bit is set, including when the bean is null and the id is
            // therefore null.
            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImage(this.previewViews, imageListBeanGetPreviewId);
        }
    }
    @NonNull
    public static ActivityPlVideoTextureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component set on DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlVideoTextureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPlVideoTextureBinding)DataBindingUtil.<ActivityPlVideoTextureBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_pl_video_texture, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ActivityPlVideoTextureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlVideoTextureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the result through bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_pl_video_texture, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPlVideoTextureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPlVideoTextureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_pl_video_texture carries this tag. Any other view, or a null
        // tag, throws a RuntimeException before mapping.
        if (!"layout/activity_pl_video_texture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPlVideoTextureBinding(bindingComponent, view);
    }
}
