/*
 * Data-binding adapters and click handlers for one short-video feed item, all driven by a single
 * SectionContent. The static @BindingAdapter methods draw the avatar, like icon, counters,
 * visibility and a summary that ends with an appended label. The instance methods answer taps:
 * they toggle a like, open a summary popup, the comment dialog, a more-actions dialog or a profile
 * screen. likeCount changes the item locally and updates the icon and count view, then
 * setLikeCount reports the new state and, on errCode 0, posts the item to the default EventBus.
 * Sibling views are found by id from view.getRootView(), and popups and dialogs attach to
 * AppHook's current activity.
 */
package com.bralelix.mellevel_teacher.component.shortvideo;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolia.library.api.BaseEntity;
import com.garrolia.library.utils.HeadImgUtils;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.classcircle.view.PersonalDetailFragment;
import com.bralelix.mellevel_teacher.component.dialog.home.MoreDialogFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.yby.gc.tiktok.CommentDialog;
import com.quanevik.appshelf.components.AppHook;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class VMShortVideo {

    /**
     * 加载头像
     */
    @BindingAdapter("showHead")
    public static void showHead(ImageView view, String headImg) {
        // The default avatar serves as both placeholder and error image, so an empty or failing
        // head image still shows a picture; Glide is bound to the current activity from AppHook
        // rather than to the view.
        Glide.with(AppHook.get().currentActivity()).load(HeadImgUtils.getImgUrl(headImg))
                .apply(new RequestOptions().placeholder(R.mipmap.iv_select_avatar).error(R.mipmap.iv_select_avatar))
                .into(view);

    }

    /**
     * 显示点赞
     */
    @BindingAdapter("android:src")
    public static void setSrc(ImageView view, SectionContent info) {
        // Only selfLiked picks the icon; the like count is bound separately through setText.
        if (info.selfLiked) {
            view.setImageResource(R.mipmap.ic_heart_red);
        } else {
            view.setImageResource(R.mipmap.ic_heart_gray);
        }
    }

    @BindingAdapter("android:text")
    public static void setText(TextView textView, int num) {
        // Counts above 9999 are shown in units of ten thousand with a W suffix. An int plus a
        // float gives a float sum, so 12345 becomes 1 + 0.2345 = 1.2345W. For 10050 the remainder
        // fraction is 0.005, which is below 0.01, so it shows 1W. Values of 9999 and below print
        // as plain digits.
        if (num > 9999) {
            int qian = num / 10000;
            float bai = (num % 10000) / 10000.0f;
            if (bai >= 0.01f) {
                textView.setText(qian + bai + "W");
            } else {
                textView.setText(qian + "W");
            }
        } else {
            textView.setText(num + "");
        }
    }

    /**
     * 处理点赞
     */
    public void likeCount(View view, SectionContent sectionContent) {
        // The item is toggled and its count changed locally before any request, so the UI changes
        // at once; the server call at the end sends the already flipped selfLiked.
        sectionContent.selfLiked = !sectionContent.selfLiked;
        ImageView view1 = (ImageView) view;
        // The count label is found by id from the root view, so it must be in the same window as
        // the tapped heart.
        TextView textView = view.getRootView().findViewById(R.id.dianzan_count);
        if (sectionContent.selfLiked) {
            view1.setImageResource(R.mipmap.ic_heart_red);
            sectionContent.likeCount = ++sectionContent.likeCount;
            textView.setText(countToString(sectionContent.likeCount));
        } else {
            view1.setImageResource(R.mipmap.ic_heart_gray);
            // Unliking never takes the count below zero; a count already at zero stays at zero.
            if (sectionContent.likeCount > 0) {
                sectionContent.likeCount = --sectionContent.likeCount;
                textView.setText(countToString(sectionContent.likeCount));
            } else {
                sectionContent.likeCount = 0;
                textView.setText(countToString(sectionContent.likeCount));
            }
        }
        // This must run after the toggle, because setLikeCount derives its action code from the
        // new selfLiked value.
        setLikeCount(sectionContent);
    }

    @BindingAdapter("android:visibility")
    public static void setVisible(View view, SectionContent info) {
        // When the first file is type 2 the view is hidden, and when it is type 0 the view is
        // shown; any other type leaves visibility as it was. An empty file list hides the view.
        if (info.files.size() > 0) {
            int type = info.files.get(0).Type;
            if (2 == type) {
                view.setVisibility(View.GONE);
            } else if (type == 0) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            view.setVisibility(View.GONE);
        }

    }

    @BindingAdapter("visible")
    public static void visible(View view, SectionContent info) {
        // The view is shown only when the item has at least one tag; a null list counts as empty.
        if (info.tags != null && info.tags.size() > 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @BindingAdapter("suffixSummary")
    public static void suffixText(final TextView textView, final String summarys) {
        textView.setText(summarys);
        // The ellipsis count is known only after the TextView has laid out its text, so the check
        // is posted to run after layout rather than straight after setText.
        textView.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = textView.getLayout();
                // Only the last line is checked, since that is where truncation shows up.
                int ellipsisCount = layout.getEllipsisCount(layout.getLineCount() - 1);
                if (ellipsisCount > 0) {
                    // Example: a 60-character summary with 12 characters elided keeps 60 - 12 - 4
                    // = 44 characters, then adds the four-character dots and space, making room
                    // for the label added next.
                    String summary = summarys.substring(0, summarys.length() - ellipsisCount - 4) + "... ";//为追加的"... "留出4个字符
                    characterAddBack(textView, summary);
                } else {
                    characterAddBack(textView, summarys + " ");
                }
            }
        });

    }

    private static void characterAddBack(TextView textView, String show) {
        String look = "查看";
        show += look;
        // lastIndexOf finds the label that was just appended, even if the text already contains
        // the same two characters earlier.
        int start = show.lastIndexOf(look);
        int end = start + look.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(show);
        // Both spans cover only the appended label. The label is drawn at 90% size
        // on a rounded background.
        builder.setSpan(new RelativeSizeSpan(0.90f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RoundedBackgroundSpan(Color.parseColor("#67635D"), Color.WHITE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    public void contentClick(View textview, final SectionContent sectionContent) {
        View contentView = LayoutInflater.from(AppHook.get().currentActivity()).inflate(R.layout.popup_item_shortvideo_summary, null, false);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches combined with a non-null, fully transparent background let a tap outside
        // the popup close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        popupWindow.setAnimationStyle(R.style.shareToWX_anim);
        popupWindow.showAtLocation(textview, Gravity.BOTTOM, 0, 0);
        TextView tv_body = contentView.findViewById(R.id.tv_body);
        TextView tv_name = contentView.findViewById(R.id.tv_name);
        TextView tv_time = contentView.findViewById(R.id.tv_time);
        TextView tvTag = contentView.findViewById(R.id.tv_tagss);
        // Only the first tag is shown; when the tag is empty or missing, the tag view keeps its
        // layout visibility.
        if (sectionContent.tags != null && sectionContent.tags.size() > 0) {
            String tag = sectionContent.tags.get(0);
            if (!TextUtils.isEmpty(tag)) {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(tag);
            }
        }
        if (!TextUtils.isEmpty(sectionContent.body)) {
            tv_body.setText(sectionContent.body);
        } else {
            tv_body.setVisibility(View.INVISIBLE);
        }
        tv_name.setText(sectionContent.user.nickname);
        // Keeps only the first ten characters of the creation time string.
        tv_time.setText(sectionContent.creationTime.substring(0, 10));
        ImageView imageView = contentView.findViewById(R.id.iv_cancel);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Uses the same ten-thousand formatting as the setText binding adapter, but returns a string
     * for handlers that set labels directly: 25000 gives 2.5W and 20000 gives 2W.
     */
    private String countToString(int num) {
        String str;
        if (num > 9999) {
            int qian = num / 10000;
            float bai = (num % 10000) / 10000.0f;
            if (bai >= 0.01f) {
                str = qian + bai + "W";
            } else {
                str = qian + "W";
            }
        } else {
            str = num + "";
        }
        return str;
    }


    /**
     * 弹出评论框
     */
    public void commentDialog(final View view, final SectionContent sectionContent) {
        final TextView tv_commenu_count = view.getRootView().findViewById(R.id.comment_count);
        // Bit 1 of flags marks an item with comments disabled; the toast ends the handler before
        // any dialog work.
        if ((sectionContent.flags & 1) == 1) {
            ShowUtil.showToast("本视频无法评论");
            return;
        }
        // This is skipped while the current activity is finishing. Each step fetches the dialog
        // again through getCommentDialog for the current activity: release runs first, then
        // getDataInfo receives this item's id, and show comes last.
        if (!AppHook.get().currentActivity().isFinishing()) {
            CommentDialog.getCommentDialog(AppHook.get().currentActivity()).release();
            CommentDialog.getCommentDialog(AppHook.get().currentActivity()).getDataInfo(sectionContent.id + "");//初始化信息
            CommentDialog.getCommentDialog(AppHook.get().currentActivity()).show();
            CommentDialog.getCommentDialog(AppHook.get().currentActivity()).getClose().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommentDialog.getCommentDialog(AppHook.get().currentActivity()).isShowing()) {
                        CommentDialog.getCommentDialog(AppHook.get().currentActivity()).dismiss();
                    }
                }
            });
            // Listeners are set again on every open and replace any earlier ones, so the send
            // button captures this sectionContent and this count label.
            CommentDialog.getCommentDialog(AppHook.get().currentActivity()).getFasong().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The disabled flag is checked again at send time, and empty text gets a
                    // prompt instead of a call to sendComment.
                    if ((sectionContent.flags & 1) == 1) {
                        ShowUtil.showToast("本视频无法评论");
                    } else {
                        if (TextUtils.isEmpty(CommentDialog.getCommentDialog(AppHook.get().currentActivity()).getContent().getText().toString())) {
                            ShowUtil.showToast("写点什么吧");
                        } else {
                            CommentDialog.getCommentDialog(AppHook.get().currentActivity()).sendComment(sectionContent, CommentDialog.getCommentDialog(AppHook.get().currentActivity()).getContent().getText().toString(), new CommentDialog.CallBackComment() {
                                @Override
                                public void callData(SectionContent somecontext) {
                                    // The item passed to the callback supplies the new comment
                                    // count, formatted like the other counters, for the label
                                    // captured when the dialog opened.
                                    tv_commenu_count.setText(countToString(somecontext.commentCount));
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * 点赞
     */
    public void setLikeCount(final SectionContent sectionContent) {
        // Sends action code 1 when the item is now liked and 2 when it is now unliked.
        HttpRetrofitUtils.API()
                .SetContentLike(sectionContent.id, sectionContent.selfLiked ? 1 : 2)
                .compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<BaseEntity>>(AppHook.get().currentActivity()) {

                    @Override
                    public void onHttpError(Response response) {
                        // Errors are only logged; the local toggle done in likeCount stays in
                        // place.
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }

                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<BaseEntity> baseEntityYResultMoudle) {
                        if (baseEntityYResultMoudle.errCode == 0) {
                            // On errCode 0 the same SectionContent instance goes to the default
                            // EventBus for any subscriber of that type.
                            EventBus.getDefault().post(sectionContent);
                        }
                    }
                });
    }


    /**
     * 弹出右边更多的对话框
     */
    public void moreDialog(View view, SectionContent itemsBean) {
        AppCompatActivity reference = (AppCompatActivity) AppHook.get().currentActivity();
        // deleteType comes from the current activity's intent and defaults to 0 when absent.
        int deleteType = reference.getIntent().getIntExtra("deleteType", 0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SectionContent", itemsBean);
        if (itemsBean.files.size() > 0) {
            bundle.putString("mediaUrl", itemsBean.files.get(0).Url);
        }
        bundle.putInt("deleteType", deleteType);
        bundle.putInt("behaveAction", 100100);

        // When the first file is type 0, its URL is replaced by the URL of the file currently on
        // screen. The pic_count label reads like 3/5, and its first number minus one gives index
        // 2. Other items keep the first file's URL set above.
        if (itemsBean.files.size() > 0 && itemsBean.files.get(0).Type == 0) {
            final TextView textView = view.getRootView().findViewById(R.id.pic_count);
            int index = Integer.valueOf(textView.getText().toString().split("/")[0]) - 1;
            bundle.putString("mediaUrl", itemsBean.files.get(index).Url);
            bundle.putInt("fromType", 0);
        }
        MoreDialogFragment moreDialogFragment = new MoreDialogFragment();
        moreDialogFragment.setArguments(bundle);
        // A newly constructed DialogFragment has no dialog before it is shown, so for this
        // instance the else branch runs and shows it.
        if (moreDialogFragment != null && moreDialogFragment.getDialog() != null) {
            if (moreDialogFragment.getShowsDialog()) {
                moreDialogFragment.dismiss();
            } else {
                moreDialogFragment.show(reference.getSupportFragmentManager(), "moreDialogFragment");
            }
        } else {
            moreDialogFragment.show(reference.getSupportFragmentManager(), "moreDialogFragment");
        }
    }

    /**
     * 点击头像跳转到详情
     */
    public void headPerson(View view, SectionContent itemsBean) {
        Bundle bundle = new Bundle();
        // Only the author's user id is passed, under the key id, to the hosting activity that
        // loads the personal detail fragment.
        bundle.putInt("id", itemsBean.user.id);
        PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), PersonalDetailFragment.class.getName(), "", bundle);
    }


}
