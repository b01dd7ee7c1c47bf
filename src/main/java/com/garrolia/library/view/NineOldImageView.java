/*
 * ViewGroup that lays out up to nine images in a grid. setLists builds file URLs from the image
 * ids and replaces all child ImageViews. It loads each image with Glide and sends taps to the
 * listener with the child's index. onMeasure and onLayout share cellSize: a lone image gets two
 * thirds of the width, and otherwise three cells and two gaps fill a row. The view hides itself
 * when the list is empty.
 */
package com.garrolia.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garrolia.library.api.BabyService;
import com.garrolia.library.entries.wonderful.WonderfulEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine images (three per row; a single image takes two thirds of the width). The
 * images are the files of the given image ids; a tap reports the image's index.
 */
public class NineOldImageView extends ViewGroup {
    private static final int MAX = 9;

    /** Tap on the image at position. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final ArrayList<String> mUrls = new ArrayList<>();
    private final int mGap;
    private OnItemClickListener mListener;

    public NineOldImageView(Context context) {
        this(context, null);
    }

    public NineOldImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gap of 4 dp in pixels, truncated without rounding.
        mGap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** The image URLs shown, in order. */
    public ArrayList<String> getList() {
        // Returns the live list, so changing it does not rebuild the children.
        return mUrls;
    }

    public void setLists(List<WonderfulEntry.SquareInfoListBean.ImageListBean> images) {
        mUrls.clear();
        removeAllViews();
        if (images != null) {
            // Images beyond the ninth are ignored.
            for (int i = 0; i < images.size() && i < MAX; i++) {
                mUrls.add(BabyService.file_url + "GetFile?file_id=" + images.get(i).getImage_id());
            }
        }
        for (int i = 0; i < mUrls.size(); i++) {
            // A final copy per iteration, so each click listener reports its own index.
            final int position = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(v, position);
                    }
                }
            });
            addView(image);
            Glide.with(getContext()).load(mUrls.get(i)).into(image);
        }
        setVisibility(mUrls.isEmpty() ? GONE : VISIBLE);
        requestLayout();
    }

    private int cellSize(int width) {
        // With width 300 and gap 6, a single image is 200 square; otherwise each cell is (300 -
        // 12) / 3 = 96.
        return getChildCount() == 1 ? width * 2 / 3 : (width - 2 * mGap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cell = cellSize(width);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // Rows round up: 4 images give (4 + 2) / 3 = 2 rows. Height is the rows of cells plus the
        // gaps between them, or 0 with no children.
        int rows = (count + 2) / 3;
        setMeasuredDimension(width, count == 0 ? 0 : rows * cell + (rows - 1) * mGap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Index i sits in column i % 3 and row i / 3, each step being cell plus gap.
            int left = (i % 3) * (cell + mGap);
            int top = (i / 3) * (cell + mGap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
