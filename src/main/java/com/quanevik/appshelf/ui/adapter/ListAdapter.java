/*
 * Keeps its own list of items, filled from the array or list it is given, and maps each position
 * to one item. getView reuses the holder stored in a recycled row's tag and creates a new holder
 * only when that tag is missing. Subclasses supply only holder creation and binding, and setList
 * replaces the items and notifies the ListView.
 */
package com.quanevik.appshelf.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quanevik.appshelf.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ListView adapter used like a RecyclerView adapter: subclasses create and bind view holders; the
 * holder is kept in the item view's tag item_view_tag_id.
 *
 * @param <VH> view holder type
 * @param <T>  item type
 */
public abstract class ListAdapter<VH extends ListAdapter.ViewHolder, T> extends BaseAdapter {

    /** Holds an item view of the list. */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    private final Context mContext;
    private final LayoutInflater mInflater;
    protected final List<T> mList = new ArrayList<>();

    public ListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public ListAdapter(Context context, T[] list) {
        this(context);
        if (list != null) {
            mList.addAll(Arrays.asList(list));
        }
    }

    public ListAdapter(Context context, List<T> list) {
        this(context);
        if (list != null) {
            mList.addAll(list);
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns the live internal list, not a copy, so changes made through it reach the view only
     * after notifyDataSetChanged.
     */
    public List<T> getList() {
        return mList;
    }

    /** Replaces the items and refreshes the list. */
    public void setList(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside 0 to getCount() -
        // 1.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        Object tag = convertView == null ? null : convertView.getTag(R.id.item_view_tag_id);
        // instanceof also rejects a null tag, as on a new row. The cast to VH relies on this
        // adapter being the only one that puts its holders in the row's tag.
        if (tag instanceof ViewHolder) {
            holder = (VH) tag;
        } else {
            holder = onCreateViewHolder(mInflater, parent);
            // Storing the holder under the item_view_tag_id key leaves the view's plain tag free
            // for subclasses.
            holder.itemView.setTag(R.id.item_view_tag_id, holder);
        }
        onBindViewHolder(holder, position);
        return holder.itemView;
    }

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBindViewHolder(VH holder, int position);
}
