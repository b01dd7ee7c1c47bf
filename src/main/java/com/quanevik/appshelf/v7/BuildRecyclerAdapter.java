package com.quanevik.appshelf.v7;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quanevik.appshelf.v7.encapsulation.OnRecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 封装RecyclerView.Adapter
 * <ol>
 * 1. 解决原生RecyclerView.Adapter 绑定OnItemClickListener时需要实现额外的封装和接口<br>
 * 2. 整合数据源到"{@link BuildRecyclerAdapter#mListData mListData}"
 * 并提供常用方法（添加，删除，修改......）<br>
 * 3. 注意事项：
 * <ul>
 * a. 使用{@link #setOnItemClickListener(OnRecyclerViewItemClickListener) setOnItemClickListener()}
 * 方法设置${@link OnRecyclerViewItemClickListener}. ${@link #onCreateViewHolder(ViewGroup, int) onCreateViewHolder()}
 * 方法会在{@link #getItemContentRootView(RecyclerView.ViewHolder) getItemContentRootView()}返回的View上注册${@link View.OnClickListener}<br/>
 * </ul>
 * </ol>
 *
 * @param <T>  数据类型
 * @param <VH> ViewHolder类型
 */
public abstract class BuildRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {


    /**
     * 数据源
     */
    protected final List<T> mListData = new ArrayList<T>();
    private OnRecyclerViewItemClickListener mListener;

    private boolean mSupportItemClickEvent = false;

    /**
     * Final so that click wiring always runs; subclasses build holders in onCreateItemHolder
     * instead.
     */
    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        final VH holder = onCreateItemHolder(parent, viewType);
        // The flag is read once per holder, so only holders created while a listener is set get a
        // click handler. Holders created earlier stay without one until RecyclerView creates new
        // ones.
        if (mSupportItemClickEvent) {
            getItemContentRootView(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so replacing it affects holders that are
                    // already wired, and clearing it makes their clicks do nothing.
                    if (null != mListener) {
                        // The position is read at click time, not captured here, because the
                        // holder is reused for other items.
                        mListener.onItemClick(BuildRecyclerAdapter.this, view, holder.getLayoutPosition());
                    }
                }
            });
        }
        return holder;
    }

    /**
     * 如果支持{@link OnRecyclerViewItemClickListener OnRecyclerViewItemClickListener}，
     * 点击事件{@link android.view.View.OnClickListener OnClickListener}注册在此方法返回的View上
     *
     * @param holder onCreateItemHolder返回的holder
     * @return default implementation is <code>holder.{@link RecyclerView.ViewHolder#itemView itemView}</code>
     */
    protected View getItemContentRootView(VH holder) {
        // Override this to limit clicks to a child view instead of the whole row.
        return holder.itemView;
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * use {@link BuildRecyclerAdapter#mListData}
     *
     * @param postion
     * @return one entity
     */
    public T getItem(int postion) {
        // Throws IndexOutOfBoundsException when the position is outside 0..size-1.
        return mListData.get(postion);
    }

    /**
     * @return 返回数据源
     */
    public List<T> getListData() {
        // This is the backing list itself. Changes made through it skip the notify calls below, so
        // the caller must notify the adapter.
        return mListData;
    }


    /**
     * 设置点击事件 {@link OnRecyclerViewItemClickListener listener}
     *
     * @param listener {@link #mListener}
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
        // Clearing the listener also stops wiring clicks on holders created afterwards.
        mSupportItemClickEvent = (mListener!=null);
    }

    public void remove(int position) {
        // Mutate before notifying so RecyclerView sees a list that matches the event.
        mListData.remove(position);
        notifyItemRemoved(position);
    }


    public void add(int position, T item) {
        mListData.add(position, item);
        notifyItemInserted(position);
    }


    public void addData(T data) {
        mListData.add(data);
        // Index of the appended item: a list of 3 becomes 4, so 3 is notified.
        notifyItemInserted(mListData.size() - 1);
    }

    /**
     * Inserts items into the list.
     *
     * @param position The index at which to insert the item, must be &gt;= 0 and &lt; data.size().
     * @param data     The owner which data you want to insert.
     */
    public void addData(int position, List<T> data) {

        // position == size is rejected, so appending must go through addData(List), and inserting
        // into an empty list always throws.
        if (position < 0 || position >= mListData.size()) {
            throw new ArrayIndexOutOfBoundsException("inserted position most greater than 0 and less than data size");
        }
        mListData.addAll(position, data);
        notifyItemRangeInserted(position, data.size());
    }

    /**
     * 添加数据 到数据列表末尾
     *
     * @param newData
     */
    public int addData(List<T> newData) {
        mListData.addAll(newData);
        // Start of the appended block: 4 existing plus 3 new gives size 7, so position is 4.
        final int newSize = newData.size(), position = mListData.size() - newSize;
        notifyItemRangeInserted(position, newSize);
        return position;
    }

    public int changeDataSet(boolean append, T... newData) {
        // Arrays.asList wraps the varargs array; a call with no items appends nothing or resets to
        // empty.
        return changeDataSet(append, Arrays.asList(newData));
    }

    /**
     * 改变数据集合
     *
     * @param append  true:否 数据源不变
     *                false:是 数据源重置
     * @param newData 新数据
     * @return 0.如果重置了数据源<br>
     * 否则为新数据插入的起始位置
     */
    public int changeDataSet(boolean append, List<T> newData) {
        int result = 0;
        // Null newData is tolerated only on this reset path; the append path passes it straight to
        // addAll.
        if (!append) {
            mListData.clear();
            if (null != newData) {
                mListData.addAll(newData);
            }
            // The whole list was replaced, so the change is reported as a full refresh rather than
            // as ranges.
            notifyDataSetRefreshed();
        } else {
            result = addData(newData);
        }
        return result;
    }

    /**
     * 数据刷新
     */
    public void notifyDataSetRefreshed() {
        super.notifyDataSetChanged();
    }

    /**
     * Called when RecyclerView needs a new RecyclerView.ViewHolder of the given type to represent an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int) onBindViewHolder(ViewHolder, int)}. Since it will be re-used to display different
     * items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int) findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    protected abstract VH onCreateItemHolder(ViewGroup parent, int viewType);
}
