/*
 * Shows a list of comments, each row with the author's name, the text, the first ten characters of
 * the creation time and an avatar, and lets each row's delete button remove that comment on the
 * server. The adapter keeps the list handed to its constructor and works on it directly:
 * clearData, addData and a successful delete all change it and then notify the RecyclerView.
 * Holder passes a delete tap back to delectComment with the row's current position. delectComment
 * shows a progress dialog and sends the request. When the request succeeds, it finds the item
 * again by lookup before removing it.
 */
package com.bralelix.mellevel_teacher.component.growthdiary.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.yby.util.network.module.commtentContent;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemCommtentBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class CommtentRvAdapter extends RecyclerView.Adapter<CommtentRvAdapter.Holder> {
    private final Context context;
    /**
     * Stored as given, so the caller and this adapter see the same list; clearData, addData and
     * deletes change it in place, so it must be mutable.
     */
    private final List<commtentContent.ItemsBean> list;
    private LayoutInflater inflater;

    public CommtentRvAdapter(Context context, List<commtentContent.ItemsBean> list1) {
        this.context = context;
        this.list = list1;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the item layout's root width and height attributes
        // are not resolved against the RecyclerView.
        return new Holder(context, inflater.inflate(R.layout.item_commtent, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int i) {

        // A missing user gives a null nickname, which falls into the empty-text branch below.
        String nickname = list.get(i).getUser() != null ? list.get(i).getUser().getNickname() : null;
        String content = list.get(i).getContent();
        final String time = list.get(i).getCreationTime();
        // Every field is set in both branches because holders are recycled; the else branches
        // clear text left over from the row previously bound to this holder.
        if (!TextUtils.isEmpty(nickname)) {
            holder.bind.tvName.setText(nickname);
        } else {
            holder.bind.tvName.setText("");
        }
        if (!TextUtils.isEmpty(content)) {
            holder.bind.tvContent.setText(content);
        } else {
            holder.bind.tvContent.setText("");
        }
        if (!TextUtils.isEmpty(time)) {
            // Only the first ten characters of the time string are shown.
            holder.bind.tvTime.setText(time.substring(0,10));
        } else {
            holder.bind.tvTime.setText("");
        }
        final commtentContent.ItemsBean data = list.get(i);
        // A row without a user clears any pending or shown image, so a recycled row does not keep
        // another user's avatar; with a user, a failed load shows the select-avatar drawable.
        if (data.getUser() != null) {
            Glide.with(AppHook.get().currentActivity())
                    .load(data.getUser().getAvatarUrl())
                    .apply(new RequestOptions().error(R.mipmap.iv_select_avatar))
                    .into(holder.bind.ivHead);
        } else {
            Glide.with(AppHook.get().currentActivity()).clear(holder.bind.ivHead);
        }

    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemCommtentBinding bind;
        private final Context mContext;


        public Holder(Context mContext, View view) {
            super(view);
            bind = DataBindingUtil.bind(view);
            this.mContext = mContext;
            bind.delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than captured at bind, so rows inserted or
            // removed since binding still map to the right item; NO_POSITION means the row is no
            // longer in the adapter's data.
            int adapterPosition = getAdapterPosition();//删除
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            delectComment(adapterPosition);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void clearData(){
        list.clear();
        notifyDataSetChanged();
    }
    /**
     * Inserts the whole list at index, shifting existing items back; a null or empty list changes
     * nothing, and an index above the current size makes addAll throw.
     */
    public void addData(int index,List<commtentContent.ItemsBean> list1){//在集合的index位置插入一个List集合
        if (list1 != null && list1.size() > 0) {
            list.addAll(index,list1);
            notifyDataSetChanged();
        }
    }
    public int getDataCount(){
       return list.size();
    }
    //删除评论
    private void delectComment(final int pos) {
        // The item itself is kept, not just its position, so the success handler can find it again
        // after the list may have changed.
        final commtentContent.ItemsBean item = list.get(pos);
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        HttpRetrofitUtils.API()
                .DeleteCommtent(item.getId())
                .compose(RxFactory.<Response<ResponseBody>>callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ResponseBody>, ResponseBody>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String message) {
                        // On failure only the dialog is closed; the list and rows stay as they
                        // were.
                        ProgressDialogUtils.dismissDialog();
                    }

                    @Override
                    public void onHttpSuccess(ResponseBody data) {
                        ProgressDialogUtils.dismissDialog();
                        // Looked up again because the list may have been cleared or added to while
                        // the request ran; if the item is gone, nothing is removed and no row is
                        // notified.
                        int index = list.indexOf(item);
                        if (index >= 0) {
                            list.remove(index);
                            notifyItemRemoved(index);
                        }
                    }
                });
    }
}
