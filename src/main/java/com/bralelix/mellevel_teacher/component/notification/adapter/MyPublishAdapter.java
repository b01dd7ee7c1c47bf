/*
 * RecyclerView adapter for the user's own published notifications, each row showing targets, vote
 * marker, author, content, read count and time. It works directly on the list passed to its
 * constructor, so clearData and addData change that same list object. A row's delete button calls
 * the server's deleteNotify and removes the row only after a success reply. Row taps report the
 * notification id to the listener set through setOnclikNotification; positions are re-read at
 * click time because removals do not rebind the rows that remain.
 */
package com.bralelix.mellevel_teacher.component.notification.adapter;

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
import com.garrolia.library.api.BaseEntity;
import com.garrolia.library.utils.DateUtil;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.yby.util.network.module.Notifies;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.orhanobut.logger.Logger;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ItemNotificationSelfBinding;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import java.util.List;

import retrofit2.Response;

public class MyPublishAdapter extends RecyclerView.Adapter<MyPublishAdapter.NotificationHolder> {
    private final List<Notifies> list;
    private final Context context;
    private OnClickListener listener;

    public MyPublishAdapter(Context context, List<Notifies> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    public void clearData(){
        list.clear();
        notifyDataSetChanged();
    }
    public void addData(int position, List<Notifies> messages ) {
        // Null or empty input is ignored; otherwise position must lie between 0 and the current
        // size. For example, with 3 rows, addData(0, two items) puts the new items first and gives
        // 5 rows.
        if (messages == null || messages.size() <= 0) return;
        list.addAll(position, messages);
        notifyDataSetChanged();
    }
    public int getDataCount(){
        return list.size();
    }
    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification_self, viewGroup, false);
        NotificationHolder holder = new NotificationHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationHolder holder, final int position) {
        if (TextUtils.isEmpty(list.get(position).getTargetsStr())) {
            // INVISIBLE keeps the target area's space when there are no targets, unlike the vote
            // row below, which is removed with GONE.
            holder.binding.llLocationBg.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.publishLocation.setText(list.get(position).getTargetsStr());
            holder.binding.llLocationBg.setVisibility(View.VISIBLE);
        }

        // An extraFlags value of 1 marks a notification that carries a vote, which shows the
        // llToupiao row.
        if (list.get(position).getExtraFlags() == 1) {
            holder.binding.llToupiao.setVisibility(View.VISIBLE);
        } else {
            holder.binding.llToupiao.setVisibility(View.GONE);
        }
        // Avatar and nickname are only set when present; the placeholder also stands in if loading
        // fails.
        if (!TextUtils.isEmpty(list.get(position).getUser().avatarUrl)) {
            Glide.with(context).load(list.get(position).getUser().avatarUrl)
                    .apply(new RequestOptions().placeholder(R.mipmap.iv_select_avatar).error(R.mipmap.iv_select_avatar))
                    .into(holder.binding.avatarImage);
        }
        if (!TextUtils.isEmpty(list.get(position).getUser().nickname)) {
            holder.binding.publishPerson.setText(list.get(position).getUser().nickname);
        }
        holder.binding.tvContent.setText(list.get(position).getContent());
        holder.binding.tvNotification.setText("已读:" + list.get(position).getReadCount() + "人");
        holder.binding.tvTime.setText(
                DateUtil.formationDate(
                        DateUtil.DateString2formatString(
                                list.get(position).getCreationTime()))
        );
        holder.binding.notificationOnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Current position, since removals don't rebind the remaining items
                int currentPosition = holder.getAdapterPosition();
                if (listener != null && currentPosition != RecyclerView.NO_POSITION) {
                    listener.OnclikGetId(list.get(currentPosition).getId());
                }
            }
        });
    }

    class NotificationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ItemNotificationSelfBinding binding;

        public NotificationHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The delete listener is set once per holder, and the row it acts on is worked out at
            // click time.
            binding.delect.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the holder is no longer tied to a row, for example mid-removal, so
            // the click is dropped.
            int pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                deleteNotifies(pos);
            }
        }
    }

    private void deleteNotifies(final int postion) {
        // The item is captured now because its position may change while the request is in flight.
        final Notifies item = list.get(postion);
        HttpRetrofitUtils.API().deleteNotify(item.getId())
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<BaseEntity>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        if (response != null) {
                            Logger.d(response.message());
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<BaseEntity> baseEntityYResultMoudle) {
                        if (baseEntityYResultMoudle.errCode == 0) {
                            // The row is found again by indexOf, which matches with equals, since
                            // earlier deletions may have shifted it; if it is already gone (-1)
                            // nothing changes. For example, deleting row 2 and then row 4 leaves
                            // the second item at index 3 when its reply arrives.
                            int current = list.indexOf(item);
                            if (current >= 0) {
                                list.remove(current);
                                notifyItemRemoved(current);
                            }
                        } else {
                            // A non-zero errCode leaves the list untouched and shows the server's
                            // errMsg.
                            ToastUtil.shortToast(baseEntityYResultMoudle.errMsg);
                        }
                    }
                });
    }

    public interface OnClickListener {
        void OnclikGetId(int id);
    }

    public void setOnclikNotification(OnClickListener listener) {
        this.listener = listener;
    }
}
