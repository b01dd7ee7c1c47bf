/*
 * Drives a RecyclerView for editing a vote: an optional header row edits the title, one row per
 * string in mData edits an option, and an optional footer row appends a new option. With the
 * header in place, the option row at position p reads and writes mData[p-1]. TextWatchers stored
 * in each EditText's tag copy edits back into mData or headerTitle and cut text to 20 characters.
 * Options beyond the second can be deleted, at most 15 can exist, and after an add the scroll view
 * jumps to the bottom while the next bound option row takes focus.
 */
package com.bralelix.mellevel_teacher.component.notification.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.view.MyScrollView;

import java.util.Iterator;
import java.util.List;

public class VoteAdapter extends RecyclerView.Adapter<VoteAdapter.ListHolder> {
    View headerView, footerView;

    private final int TYPE_HEADER = 0;
    private final int TYPE_FOOTER = 1;
    private final int TYPE_NORMAL = 2;//参数项
    private List<String>  mData;//保存参数List
    private MyScrollView  myScrollView;
    private boolean       isRequestFocus = false;//是否自动获取焦点
    private String        headerTitle    = "";//标题

    /**
     * 传入滚动View，用于添加选项后滚动到底部
     * @param myScrollView ScrollView
     */
    public VoteAdapter(String title,List<String> mData,MyScrollView myScrollView){
        headerTitle = title;
        this.mData = mData;
        this.myScrollView = myScrollView;
    }
    public  View getHeaderView(){
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header always sits at position 0.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // Measured after the field is set, so getItemCount()-1 is the footer's own position.
        notifyItemInserted(getItemCount()-1);
    }

    @Override
    public int getItemViewType(int position) {

        // With both header and footer present and 3 options, the count is 5: position 0 is the
        // header, 4 is the footer, and 1 to 3 are options.
        if(headerView == null && footerView == null){
            return TYPE_NORMAL;
        }
        if (position == 0)
            return TYPE_HEADER;

        if(position == getItemCount()-1)
            return TYPE_FOOTER;
        return TYPE_NORMAL;
    }
    @NonNull
    @Override
    public ListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Header and footer rows reuse the supplied views instead of inflating a layout.
        if(headerView != null && viewType == TYPE_HEADER)return new ListHolder(headerView);
        if(footerView != null && viewType == TYPE_FOOTER)return new ListHolder(footerView);
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_vote,viewGroup,false);
        // Padding is in raw pixels, 45 on each side.
        layout.setPadding(45,45,45,45);
        ListHolder holder = new ListHolder(layout);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ListHolder holder, final int position) {
        int viewType = getItemViewType(position);

        //判断是否为参数项
        if(viewType == TYPE_NORMAL){
            if(holder instanceof ListHolder){
                // The label number is the adapter position, so with a header the first option
                // shows 1.
                holder.tv.setText("选项"+ position + ":");
                // A recycled holder still carries the watcher from its previous position; removing
                // it before setText stops that watcher from writing this row's text into the old
                // mData slot.
                if(holder.editText.getTag() != null && holder.editText.getTag() instanceof TextWatcher){
                    holder.editText.removeTextChangedListener((TextWatcher)holder.editText.getTag());
                }

                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                       // The setText call re-enters this callback, but the text is then exactly 20
                       // characters long, so the truncation runs once.
                       if(s.length() > 20){
                           String title = s.toString().substring(0,20);
                           holder.editText.setText(title);
                           holder.editText.setSelection(title.length());
                       }
                    }
                    @Override
                    public void afterTextChanged(Editable s) {mData.set(position-1, holder.editText.getText().toString());}
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                };

                // The text is filled before the new watcher is attached, so loading the stored
                // value does not trigger a write-back.
                holder.editText.setText(mData.get(position -1));
                holder.editText.addTextChangedListener(textWatcher);
                holder.editText.setTag(textWatcher);

                //位置大于2的项可删除
                if(position > 2) holder.iv_delete.setVisibility(View.VISIBLE);
                else holder.iv_delete.setVisibility(View.GONE);

                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes mData[position-1] and then rebinds the rows that moved. For
                        // example, with 4 options, deleting position 3 leaves 3 items and rebinds
                        // 3+1-3 = 1 row, the former fourth option now at position 3, so its label
                        // and captured position are refreshed.
                        remove(position -1);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, mData.size() + 1 - position);
                        Logger.d(mData);
                    }
                });

                //自动获取焦点
                if(isRequestFocus){
                    holder.editText.requestFocus();
                    isRequestFocus = false;
                }
            }

        }else if(viewType == TYPE_HEADER){//标题项
            if(headerView!=null){
                final EditText editText = headerView.findViewById(R.id.et_content);
                // Same recycle-safe watcher swap as the option rows, applied to the EditText
                // inside the header view.
                if(editText.getTag() instanceof TextWatcher){
                    editText.removeTextChangedListener((TextWatcher)editText.getTag());
                }
                editText.setText(headerTitle);
                TextWatcher headerWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(s.length() > 20){
                            String title = s.toString().substring(0,20);
                            editText.setText(title);
                            editText.setSelection(title.length());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Keeps headerTitle, which getTitle returns, in step with each edit.
                        headerTitle = editText.getText().toString();
                    }
                };
                editText.addTextChangedListener(headerWatcher);
                editText.setTag(headerWatcher);

            }
        }else{//添加项
            if(footerView != null){
                footerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With 3 options, an add makes 4 items and a count of 6, so the new row is
                        // announced at 6-2 = 4, just before the footer.
                        if(mData.size() < 15){
                            mData.add("");
                            notifyItemInserted(getItemCount()-2);
                            myScrollView.fullScroll(View.FOCUS_DOWN);
                            isRequestFocus = true;
                        }else
                            ToastUtil.shortToast("最多只能有15项");

                    }
                });
            }

        }

    }

    @Override
    public int getItemCount() {
        // Counts one row per option, plus one each for a header and a footer that are present.
        return headerView == null && footerView == null ? mData.size() : headerView == null && footerView != null ? mData.size() + 1 :
                headerView != null && footerView == null ? mData.size() + 1 : mData.size() + 2 ;
    }
    //删除list中指定下标的元素
    private void remove(int pos) {
        // Removes the entry at index pos, even when its text repeats elsewhere. A pos past the
        // end removes nothing.
        int i = 0;
        // Walks by index with the iterator and removes through it, so the list is not changed
        // under the loop.
        for (Iterator<String> it = mData.iterator(); it.hasNext() && pos<mData.size(); i++) {
            it.next();
            if (i == pos) {
                it.remove();
                break;
            }
        }
    }

    class ListHolder extends RecyclerView.ViewHolder {
        TextView tv;
        EditText editText;
        ImageView iv_delete;

        public ListHolder(View itemView) {
            super(itemView);
            // Header and footer views have no option widgets, so their three fields stay null.
            if(itemView!=headerView && itemView!=footerView){
                tv = itemView.findViewById(R.id.tv_option);
                editText = itemView.findViewById(R.id.et_content);
                iv_delete = itemView.findViewById(R.id.iv_vote_delete);
            }
        }
    }
    /**
     * Returns the title set by the constructor or setTitle, or the last text typed in the header.
     */
    public String getTitle(){
        return headerTitle;
    }

    public void setTitle(String title){
        // Does not notify, so a bound header shows the new title only after it is rebound.
        this.headerTitle = title;
    }
}
