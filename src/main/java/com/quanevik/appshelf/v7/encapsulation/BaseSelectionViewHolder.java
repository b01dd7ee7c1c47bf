package com.quanevik.appshelf.v7.encapsulation;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A view holder that remembers whether its item is selected; the item view's selected state
 * follows it.
 */
public class BaseSelectionViewHolder extends RecyclerView.ViewHolder {
    private boolean mSelected;

    public BaseSelectionViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
        itemView.setSelected(selected);
    }
}
