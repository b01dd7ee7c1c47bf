/*
 * Binds the activity_test_media_player layout, exposing its surface, loading panel and text views,
 * and shows an ImageListBean's preview image in an ImageView. Setting the bean through
 * setImageListBean, or through setVariable with id 57, marks bit 0x1 dirty, notifies listeners and
 * requests a rebind. executeBindings then reads the bean's preview id and passes it to
 * DrawableLoadingWrapper.displayAppImage. invalidateAll marks bit 0x2 instead; executeBindings
 * tests the mask 0x3, so either bit reloads the image. The static inflate and bind helpers all end
 * in bind's layout-tag check.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;

public class ActivityTestMediaPlayerBinding extends ViewDataBinding {
    
    

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // previewViews is not listed here. It sits in slot 1 and is found by its binding tag
        // rather than by id, which is why the constructor clears its tag.
        sViewsWithIds.put(R.id.SurfaceView, 2);
        sViewsWithIds.put(R.id.LoadingView, 3);
        sViewsWithIds.put(R.id.download_rate, 4);
        sViewsWithIds.put(R.id.StatInfoTextView, 5);
    }
    // views
    public final android.widget.LinearLayout LoadingView;
    public final android.widget.TextView StatInfoTextView;
    public final android.view.SurfaceView SurfaceView;
    public final android.widget.TextView downloadRate;
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.ImageView previewViews;
    // variables
    private com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean.ImageListBean mImageListBean;
    /**
     * Every bit is set at the start, so the first executeBindings pass sees both 0x1 and 0x2 and
     * loads the image.
     */
    private long mDirtyFlags = -1L;

    public ActivityTestMediaPlayerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.LoadingView = (android.widget.LinearLayout) bindings[3];
        this.StatInfoTextView = (android.widget.TextView) bindings[5];
        this.SurfaceView = (android.view.SurfaceView) bindings[2];
        this.downloadRate = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.previewViews = (android.widget.ImageView) bindings[1];
        // Removes the binding marker from the image view once mapping has found it.
        this.previewViews.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, separate from the bean bit 0x1; both fall under the
                // 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                // Id 57 selects the image bean. The cast throws for an object of another type, and
                // every other id returns false.
                case 57 :
                    setImageListBean((com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean.ImageListBean) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setImageListBean(com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean.ImageListBean ImageListBean) {
        this.mImageListBean = ImageListBean;
        // The flag is set under the same lock that executeBindings uses, so a pass on another
        // thread either sees this bit or runs again after requestRebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 57 changed, before the views are
        // refreshed.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean.ImageListBean getImageListBean() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean.ImageListBean imageListBean = mImageListBean;
        java.lang.String imageListBeanPreviewId = null;

        // Example: after only setImageListBean the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // preview id is read. After invalidateAll plus setImageListBean they are 0x3, still
        // handled in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves the id null, and that null is still passed to
                // displayAppImage, so the image shown then depends on that helper.
                if (imageListBean != null) {
                    // read ImageListBean.preview_id
                    imageListBeanPreviewId = imageListBean.getPreview_id();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImage(this.previewViews, imageListBeanPreviewId);
        }
    }

    
    
    public static ActivityTestMediaPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTestMediaPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTestMediaPlayerBinding)DataBindingUtil.<ActivityTestMediaPlayerBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_test_media_player, root, attachToRoot, bindingComponent);
    }
    public static ActivityTestMediaPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTestMediaPlayerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the root tag in bind.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_test_media_player, null, false), bindingComponent);
    }
    public static ActivityTestMediaPlayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTestMediaPlayerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout; a null tag also fails, because equals on null is
        // false.
        if (!"layout/activity_test_media_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTestMediaPlayerBinding(bindingComponent, view);
    }
}
