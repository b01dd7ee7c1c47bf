/*
 * Wraps a RecyclerView item view so an adapter can look up child views by id and set their text,
 * images, colours, alpha, visibility, listeners and checked state in one chained sequence. Every
 * lookup goes through find, which keeps a per-holder cache keyed by view id, so each found id is
 * searched under the item view only once. Every setter returns this, and any data object can be
 * attached to the holder for later retrieval, for example inside a click listener.
 */
package com.quanevik.appshelf.v7.encapsulation;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 描述：RecyclerView.ViewHolder的辅助类,开发者对ViewHolder可以进行二次封装,集成本类!
 */

public class BaseRecyclerViewHolder extends
        BaseSelectionViewHolder {
    /**
     * Views already found under this holder's item view, keyed by view id; filled lazily by find.
     */
    private final SparseArray<View> mCaches;
    /**
     * Package-private, so classes in this package can read or set it directly as well as through
     * the accessors below.
     */
    Object associatedObject;

    public BaseRecyclerViewHolder(
            View itemView) {
        super(itemView);
        mCaches = new SparseArray<>();
    }

    /**
     * 返回当前 ViewHolder 的 item View
     * @return
     */
    public View getConvertView() {
        return itemView;
    }

    /**
     * Casts the found view to TextView, so an id that names another view type throws
     * ClassCastException; the same holds for the other typed setters.
     */
    public BaseRecyclerViewHolder setLabel(@IdRes int viewId, CharSequence value) {
        TextView view = (TextView) find(viewId);
        view.setText(value);
        return this;
    }

    public BaseRecyclerViewHolder setLabel(@IdRes int viewId, @StringRes int strId) {
        TextView view = (TextView) find(viewId);
        view.setText(strId);
        return this;
    }

    public BaseRecyclerViewHolder setImage(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = (ImageView) find(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseRecyclerViewHolder setBackgroundColor(@IdRes int viewId, int color) {
        View view = find(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseRecyclerViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        View view = find(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseRecyclerViewHolder setTextColor(@IdRes int viewId, int textColor) {
        TextView view = (TextView) find(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseRecyclerViewHolder setImageDrawable(@IdRes int viewId, Drawable drawable) {
        ImageView view = (ImageView) find(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public BaseRecyclerViewHolder setAlpha(@IdRes int viewId, float value) {
        // From API level 11 the view's alpha property is set directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            find(viewId).setAlpha(value);
        } else {
            // Older levels fake a fixed alpha with a zero-length animation from value to value,
            // and fill-after keeps that alpha once it ends.
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            find(viewId).startAnimation(alpha);
        }
        return this;
    }

    public BaseRecyclerViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = find(viewId);
        // Hidden views use GONE, so they give up their layout space rather than leaving a blank
        // gap.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseRecyclerViewHolder setClickListener(@IdRes int viewId, View.OnClickListener listener) {
        View view = find(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseRecyclerViewHolder setChecked(@IdRes int viewId, boolean checked) {
        View view = find(viewId);
        // Only CompoundButton and CheckedTextView are handled; any other view type is left
        // unchanged without error.
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        } else if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(checked);
        }
        return this;
    }

    /**
     * The return type is inferred from the caller, so the unchecked cast only fails at the
     * caller's assignment when the found view is of another type.
     */
    public <T extends View> T find(@IdRes int id) {
        View view = mCaches.get(id);
        // A miss, or a cached null from an id not in the layout, triggers a fresh search under the
        // item view and stores the result.
        if (view == null) {
            view = itemView.findViewById(id);
            mCaches.put(id, view);
        }
        return (T) view;
    }

    public TextView findLabelView(@IdRes int id) {
        return find(id);
    }

    public ImageView findImageView(@IdRes int id) {
        return find(id);
    }

    /**
     * 获取相关联的数据对象
     *
     * @return
     */
    public Object getAssociatedObject() {
        return associatedObject;
    }

    /**
     * 设置相关联的对象,持有相关联数据对象的引用,推荐使用
     *
     * @param associatedObject
     */
    public void setAssociatedObject(Object associatedObject) {
        this.associatedObject = associatedObject;
    }
}
