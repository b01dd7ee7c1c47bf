/*
 * Drives the home message list: initView builds the adapter and listeners, initData fetches
 * messages from the server, and convertData maps each BaseMessage to a SelfMessage stamped with
 * the current mobile and stores the batch through DbHelper. queryBetween then reads back that
 * mobile's stored messages, newest first, into mData for display. setBinding must run before
 * initView, and initView before the other methods, since they all use binding, mData and
 * commonAdapter. Every reload clears mData and notifies the adapter before calling initData,
 * because the final step appends rather than replaces.
 */
package com.bralelix.mellevel_teacher.component.message.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.garrolia.library.utils.DateUtil;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.view.SimpleListView;
import com.garrolia.library.yby.util.network.module.BaseMessage;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.orhanobut.logger.Logger;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.message.dao.DbHelper;
import com.bralelix.mellevel_teacher.component.message.model.MessageUser;
import com.bralelix.mellevel_teacher.component.message.model.SelfMessage;
import com.bralelix.mellevel_teacher.databinding.FragmentHomeMessageBinding;
import com.bralelix.mellevel_teacher.educationplan.adapter.CommonAdapter;
import com.bralelix.mellevel_teacher.educationplan.adapter.ViewHolder;
import com.bralelix.mellevel_teacher.kotlin.view.WebViewHelp;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.view.AvatarImageView;
import com.quanevik.appshelf.components.AppHook;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * 主页消息的viewmodel
 */

public class VMHomeMessage {
    /**
     * Set by setBinding; its listview hosts the adapter and reports pull and load events.
     */
    private FragmentHomeMessageBinding binding;
    private Context mContext;
    private CommonAdapter commonAdapter;
    private List<SelfMessage> mData;
    /**
     * Shared between convertData's subscriber callbacks: onNext fills it, onCompleted stores it,
     * and the insert callback empties it so the next fetch starts from nothing.
     */
    List<SelfMessage> selfMessages = new ArrayList<>();
    public void setBinding(FragmentHomeMessageBinding binding, Context context) {
        this.binding = binding;
        mContext = context;
    }

    public void initView() {
        mData = new ArrayList<>();
        commonAdapter = new CommonAdapter<SelfMessage>(mContext, mData, R.layout.item_self_message) {
            @Override
            public void convert(ViewHolder helper, SelfMessage item, int pos) {
                AvatarImageView avatarImage = (AvatarImageView) helper.getView(R.id.avatar_image);
                // The same default image serves as placeholder and error image, so a row still
                // shows an avatar when the URL is missing or fails to load.
                Glide.with(mContext).load(item.getSource().getAvatarUrl()).apply(new RequestOptions().placeholder(R.mipmap.iv_select_avatar).error(R.mipmap.iv_select_avatar)).into(avatarImage);
                avatarImage.setTag(item.getSource().getAvatarUrl());

                TextView tvContent = (TextView) helper.getView(R.id.tv_content);
                // A null or empty body hides the content line instead of leaving a blank gap.
                if(TextUtils.isEmpty(item.getBody())){
                    tvContent.setVisibility(View.GONE);
                }else{
                    tvContent.setText(item.getBody());
                    tvContent.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.publish_person,item.getSource().getName());
                helper.setText(R.id.tv_notification,item.getTitle());
                TextView tvTime = (TextView) helper.getView(R.id.tv_time);
                tvTime.setText(DateUtil.formationDate(DateUtil.string2formatDatesString(item.getCreationTime())));
                // The dot marks unread messages; both branches set visibility so a reused row view
                // never keeps the previous item's dot.
                if (item.isNewMessage()) {
                    helper.setVisibility(R.id.iv_point, View.VISIBLE);
                } else {
                    helper.setVisibility(R.id.iv_point, View.GONE);
                }
                LinearLayout bottomWrapper = (LinearLayout) helper.getView(R.id.bottom_wrapper);

                bottomWrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pos is captured when the row is bound, so this deletes the message the
                        // row was last bound to; the list is then cleared and fully reloaded
                        // rather than edited in place.
                        SelfMessage messageUser = mData.get(pos);
                       DbHelper.removeRealmObject(SelfMessage.class,"id",messageUser.getId());
                       mData.clear();
                       commonAdapter.notifyDataSetChanged();
                       initData();
                    }
                });
            }
        };
        binding.listview.setAdapter(commonAdapter);
        binding.listview.setOnLoadListener(new SimpleListView.OnLoadListener() {
            @Override
            public void onLoad(boolean param) {
                // true triggers a full reload; initData takes no page argument, so false only ends
                // the load indicator.
                if (param) {
                         mData.clear();
                         commonAdapter.notifyDataSetChanged();
                        initData();
                } else {
                    binding.listview.finishLoad(true);
                }
            }
        });
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the message read, writes it back through DbHelper and redraws so its dot
                // disappears before the page opens.
                SelfMessage selfMessage = mData.get(position);
                selfMessage.setNewMessage(false);
                DbHelper.insertRealmObjectByKey(selfMessage);
                commonAdapter.notifyDataSetChanged();

                // The page gets the target URI twice, as the address and inside JSON: a targetUri
                // of "x" becomes {"url":"x"}.
                Map<String, String> map = new HashMap<>();
                map.put("url", selfMessage.getTargetUri());
                WebViewHelp.open(selfMessage.getTargetUri(), new Gson().toJson(map));
            }
        });
    }

    //推送成功后刷新界面
    public void afterPublish() {
        // Same clear-then-reload sequence as pull-to-refresh, so published messages are not
        // appended after the old rows.
        mData.clear();
        commonAdapter.notifyDataSetChanged();
        initData();
    }

    public void initData() {
        // On success the data flows through convertData into queryBetween, which ends loading;
        // both HTTP error paths here call finishLoad(true) themselves.
        HttpRetrofitUtils.API()
                .getSelfMessages()
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<BaseMessage>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        if (response != null) {
                            Logger.d(response.message());
                        }
                        binding.listview.finishLoad(true);
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<BaseMessage>> YResultMoudle) {

                        // errCode 0 is the only success case; any other code shows errMsg as a
                        // toast and stops loading without touching mData.
                        if (YResultMoudle.errCode == 0) {
                            List<BaseMessage> items = YResultMoudle.data.items;
                            convertData(items);
                        }else{
                            ToastUtil.shortToast(YResultMoudle.errMsg);
                            binding.listview.finishLoad(true);
                        }

                    }

                });

    }

    private void convertData(List<BaseMessage> items) {
        // Read once and kept final so every converted message is stamped with it and the later
        // query filters by the same value.
        final String mobile = SharedPreferencesUtil.getMobile(AppHook.get().currentActivity());
        // With no items from the server, mapping and inserting are skipped, but this mobile's
        // stored messages are still queried and shown.
        if(items!=null&&items.size()!=0) {
            Observable.from(items)
                    .compose(RxFactory.callerSchedulers())
                    .map(new Func1<BaseMessage, SelfMessage>() {
                        @Override
                        public SelfMessage call(BaseMessage message) {
                            SelfMessage selfMessage = new SelfMessage();
                            selfMessage.setId(message.id);
                            // Every message from the server starts flagged as new.
                            selfMessage.setNewMessage(true);
                            selfMessage.setBody(message.body);
                            selfMessage.setCreationTime(DateUtil.DateString2formatDate(message.creationTime));
                            selfMessage.setSourceType(message.sourceType);
                            selfMessage.setTargetUri(message.targetUri);
                            selfMessage.setMobile(mobile);
                            selfMessage.setTitle(message.title);
                            // The sender's id, avatar URL and name are copied into a MessageUser
                            // linked to this message.
                            MessageUser source = new MessageUser();
                            source.setId(message.source.getId());
                            source.setAvatarUrl(message.source.getAvatarUrl());
                            source.setName(message.source.getName());
                            selfMessage.setSource(source);
                            return selfMessage;
                        }
                    })
                    .subscribe(new Subscriber<SelfMessage>() {
                        @Override
                        public void onCompleted() {
                            Logger.d("当前线程" + Thread.currentThread().getName());
                            // The whole batch is inserted at once after every item is mapped; the
                            // callback queries for display first and then empties selfMessages.
                            DbHelper.insertRealmObjectsByKey(selfMessages, new DbHelper.InsertSuccessListener() {
                                @Override
                                public void insert(String str) {
                                    queryBetween(mobile);
                                    selfMessages.clear();
                                }
                            });
                        }


                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(SelfMessage selfMessage) {
                            // Only collects here; nothing is written until onCompleted.
                            selfMessages.add(selfMessage);
                        }
                    });
        }else{
            queryBetween(mobile);
        }
    }

    /**
     * Empties the visible list without touching stored messages or reloading.
     */
    public void clear(){
        mData.clear();
        commonAdapter.notifyDataSetChanged();
    }
    //把数据库中该用户的消息查出来做展示
    public void queryBetween(String mobile) {
        // Keeps only rows whose mobile equals the argument, sorted by creationTime with the newest
        // first.
        List<SelfMessage> messageUsers = (List<SelfMessage>) DbHelper.queryRealmObjects(SelfMessage.class, "mobile", mobile,"creationTime", Sort.DESCENDING);
        Logger.d(messageUsers);
        // EventBus receives "yes" when this mobile has no stored messages and "no" otherwise;
        // either way the load indicator ends.
        if(messageUsers==null||messageUsers.size()==0){
            EventBus.getDefault().post("yes");
            binding.listview.finishLoad(true);
        }else {
            EventBus.getDefault().post("no");
            binding.listview.finishLoad(true);
            // addAll appends, which is why every caller clears mData before reloading.
            mData.addAll(messageUsers);
            commonAdapter.notifyDataSetChanged();
        }

    }
}
