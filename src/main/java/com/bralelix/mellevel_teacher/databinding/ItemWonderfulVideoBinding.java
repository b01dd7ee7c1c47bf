/*
 * Binds one list row of a post with a video preview to its data and forwards taps on the row to a
 * handler object. The three setters store a post bean, an image bean and a handler, mark bits in a
 * shared dirty mask and request a rebind. executeBindings then reads the snapshot of that mask and
 * refreshes only the views whose inputs changed. Only the post bean is observed, so its later
 * property changes also set dirty bits through onFieldChange. The four click listeners route
 * through _internalCallbackOnClick, which reads the current handler and beans at tap time rather
 * than at bind time.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;

/**
 * Implements the callback listener interface so that each of the four click listeners built in the
 * constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class ItemWonderfulVideoBinding extends ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener{

    /**
     * No included sub-layouts are used by this row, so this stays null and is passed as such to
     * mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slots in the bindings array, for views that are looked up by
     * id rather than by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 15 to 35 are filled by id here; slots 0 to 14 come from binding tags in the
        // layout, so together they cover all 36 slots that mapBindings is asked for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.won_comment, 15);
        sViewsWithIds.put(R.id.cardView_act, 16);
        sViewsWithIds.put(R.id.post_hot_topic_item_header, 17);
        sViewsWithIds.put(R.id.post_hot_topic_item_nickname, 18);
        sViewsWithIds.put(R.id.post_hot_topic_item_time, 19);
        sViewsWithIds.put(R.id.item_posttype_delet, 20);
        sViewsWithIds.put(R.id.post_hot_topic_item_content, 21);
        sViewsWithIds.put(R.id.layout_nine_grid, 22);
        sViewsWithIds.put(R.id.topic, 23);
        sViewsWithIds.put(R.id.post_item_type, 24);
        sViewsWithIds.put(R.id.post_item_type_num, 25);
        sViewsWithIds.put(R.id.post_item_totle_num, 26);
        sViewsWithIds.put(R.id.linear_layout_share, 27);
        sViewsWithIds.put(R.id.lift_share, 28);
        sViewsWithIds.put(R.id.post_hot_topic_item_share_num, 29);
        sViewsWithIds.put(R.id.comment, 30);
        sViewsWithIds.put(R.id.lift_comment, 31);
        sViewsWithIds.put(R.id.post_hot_topic_item_msg_num, 32);
        sViewsWithIds.put(R.id.post_hot_topic_item_heart, 33);
        sViewsWithIds.put(R.id.left_good, 34);
        sViewsWithIds.put(R.id.post_hot_topic_item_heart_num, 35);
    }
    // views
    public final android.widget.LinearLayout cardViewAct;
    public final android.widget.RelativeLayout comment;
    public final android.widget.ImageView delete;
    public final android.widget.TextView follow;
    public final android.widget.ImageView hIv;
    public final android.widget.ImageView itemPosttypeDelet;
    public final com.garrolia.library.view.NineOldImageView layoutNineGrid;
    public final android.widget.ImageView leftGood;
    public final android.widget.ImageView liftComment;
    public final android.widget.ImageView liftShare;
    public final android.widget.RelativeLayout linearLayoutShare;
    /**
     * The private mboundView fields hold views that get data or listeners but have no id of their
     * own, so they are reachable only through this object.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.RelativeLayout mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.RelativeLayout mboundView12;
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView5;
    private final android.widget.RelativeLayout mboundView6;
    private final android.widget.TextView mboundView9;
    public final android.widget.TextView postHotTopicItemContent;
    public final android.widget.ImageView postHotTopicItemHeader;
    public final android.widget.RelativeLayout postHotTopicItemHeart;
    public final android.widget.TextView postHotTopicItemHeartNum;
    public final android.widget.TextView postHotTopicItemMsgNum;
    public final android.widget.TextView postHotTopicItemNickname;
    public final android.widget.TextView postHotTopicItemShareNum;
    public final android.widget.TextView postHotTopicItemTime;
    public final android.widget.TextView postItemTotleNum;
    public final android.widget.TextView postItemType;
    public final android.widget.TextView postItemTypeNum;
    public final android.widget.LinearLayout topic;
    public final android.widget.ImageView wIv;
    public final android.widget.ImageView wonComment;
    public final android.widget.ImageView wonGood;
    // variables
    private com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean mItempostbean;
    /**
     * Unlike the post bean, this bean is never registered for observation, so only a new call to
     * its setter refreshes the preview images.
     */
    private com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean.ImageListBean mImageListBean;
    /**
     * Handler for the four click actions; it is read only inside _internalCallbackOnClick, so it
     * can be swapped at any time without a rebind.
     */
    private com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle mLiftCircleEvents;
    // listeners
    private final View.OnClickListener mCallback239;
    private final View.OnClickListener mCallback241;
    private final View.OnClickListener mCallback238;
    private final View.OnClickListener mCallback240;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemWonderfulVideoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot; slot 0 is the post bean, registered in
        // setItempostbean and dispatched in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns 36 views indexed by slot, so each cast below
        // must match the view type at that slot in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.cardViewAct = (android.widget.LinearLayout) bindings[16];
        this.comment = (android.widget.RelativeLayout) bindings[30];
        this.delete = (android.widget.ImageView) bindings[4];
        // Clearing the binding tag that was used to find the view leaves the tag free for other
        // code; views found by id keep their tags.
        this.delete.setTag(null);
        this.follow = (android.widget.TextView) bindings[3];
        this.follow.setTag(null);
        this.hIv = (android.widget.ImageView) bindings[8];
        this.hIv.setTag(null);
        this.itemPosttypeDelet = (android.widget.ImageView) bindings[20];
        this.layoutNineGrid = (com.garrolia.library.view.NineOldImageView) bindings[22];
        this.leftGood = (android.widget.ImageView) bindings[34];
        this.liftComment = (android.widget.ImageView) bindings[31];
        this.liftShare = (android.widget.ImageView) bindings[28];
        this.linearLayoutShare = (android.widget.RelativeLayout) bindings[27];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.postHotTopicItemContent = (android.widget.TextView) bindings[21];
        this.postHotTopicItemHeader = (android.widget.ImageView) bindings[17];
        this.postHotTopicItemHeart = (android.widget.RelativeLayout) bindings[33];
        this.postHotTopicItemHeartNum = (android.widget.TextView) bindings[35];
        this.postHotTopicItemMsgNum = (android.widget.TextView) bindings[32];
        this.postHotTopicItemNickname = (android.widget.TextView) bindings[18];
        this.postHotTopicItemShareNum = (android.widget.TextView) bindings[29];
        this.postHotTopicItemTime = (android.widget.TextView) bindings[19];
        this.postItemTotleNum = (android.widget.TextView) bindings[26];
        this.postItemType = (android.widget.TextView) bindings[24];
        this.postItemTypeNum = (android.widget.TextView) bindings[25];
        this.topic = (android.widget.LinearLayout) bindings[23];
        this.wIv = (android.widget.ImageView) bindings[7];
        this.wIv.setTag(null);
        this.wonComment = (android.widget.ImageView) bindings[15];
        this.wonGood = (android.widget.ImageView) bindings[13];
        this.wonGood.setTag(null);
        // Stores this binding on the root view, so the root can later be mapped back to this
        // object.
        setRootTag(root);
        // listeners
        mCallback239 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Source ids: 1 is the follow button, 2 is the delete icon, 3 is mboundView6 (play) and 4
        // is mboundView12 (thumb); these are the case labels in _internalCallbackOnClick.
        mCallback241 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback238 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback240 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Forces the first pass to bind every expression and attach the listeners, because 0x40 is
        // part of every mask tested in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x40 already selects every binding block, so any
                // smaller bits set earlier add nothing.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls made
        // together are bound in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or an observed change is still waiting for
            // executeBindings, which resets the mask to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Maps the variable ids 64, 57 and 69 to the three setters; the cast throws
        // ClassCastException if a caller passes an object of the wrong type for that id.
        if (64 == variableId) {
            setItempostbean((com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean) variable);
        }
        else if (57 == variableId) {
            setImageListBean((com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean.ImageListBean) variable);
        }
        else if (69 == variableId) {
            setLiftCircleEvents((com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle) variable);
        }
        else {
            // An unknown id is ignored and reported as false, so the caller can tell that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItempostbean(com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean Itempostbean) {
        // Moves observation in slot 0 from the old bean to the new one, so later property changes
        // on this bean reach onFieldChange; a null bean just removes the listener.
        updateRegistration(0, Itempostbean);
        this.mItempostbean = Itempostbean;
        synchronized(this) {
            // Bit 0x1 appears in masks 0x79, 0x51, 0x61, 0x49 and 0x41, so a new post bean
            // refreshes every text, image and state field that comes from it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding object itself that variable 64 changed, separately
        // from the rebind of the views.
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean getItempostbean() {
        return mItempostbean;
    }

    /**
     * Sets bit 0x2, which only mask 0x42 tests, so a new image bean reloads just the two preview
     * images.
     */
    public void setImageListBean(com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean.ImageListBean ImageListBean) {
        this.mImageListBean = ImageListBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean.ImageListBean getImageListBean() {
        return mImageListBean;
    }

    /**
     * Sets bit 0x4, but executeBindings tests no mask that contains 0x4, so no view changes;
     * clicks simply use the new handler from then on.
     */
    public void setLiftCircleEvents(com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle LiftCircleEvents) {
        this.mLiftCircleEvents = LiftCircleEvents;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle getLiftCircleEvents() {
        return mLiftCircleEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the post bean) is ever registered, so every other slot falls through to
        // false, which means nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeItempostbean((com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItempostbean(com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean ItempostbeanItem, int fieldId) {
        // Field id 0 means the whole bean changed and sets the same bit as its setter; the other
        // ids each set a bit that only one binding block tests.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Bit 0x8 is tested only by mask 0x49, so a change with field id 12 refreshes just the
            // follow button's text, color and background.
            case 12: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Bit 0x10 is tested only by mask 0x51, so a change with field id 70 refreshes only
            // the like icon on wonGood.
            case 70: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // Bit 0x20 is tested only by mask 0x61, so a change with field id 71 refreshes only
            // the like count text in mboundView14.
            case 71: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        // Returning false for an unknown field id tells the caller that no rebind is needed.
        return false;
    }

    /**
     * Bit layout of the dirty mask: 0x1 post bean, 0x2 image bean, 0x4 handler, 0x8/0x10/0x20 post
     * bean fields 12/70/71, 0x40 full refresh. For example, after field 71 changes, dirtyFlags is
     * 0x20; of all the tests only 0x79 and 0x61 match, so only the like count is reread and set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the mask under the same lock the setters use, so a
            // change that arrives during binding sets fresh bits for the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itempostbeanLikeNum = 0;
        boolean isLike = false;
        java.lang.String isBindJavaLangObjectNullBooleanFollowAndroidStringYiguanzhuFollowAndroidStringJiaguanzhu = null;
        int followTextColor = 0;
        boolean isBind = false;
        // Local copies keep the pass consistent even if a setter replaces the field on another
        // thread while views are being updated.
        com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean itempostbean = mItempostbean;
        int itempostbeanDiscussNum = 0;
        java.lang.String itempostbeanCreateImage = null;
        java.lang.String imageListBeanPreviewId = null;
        java.lang.String itempostbeanDiscussNumString = null;
        java.lang.String itempostbeanLikeNumString = null;
        com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean.ImageListBean ImageListBean = mImageListBean;
        int itempostbeanDiscussVISIBLEGONE = 0;
        java.lang.String itempostbeanCreateTime = null;
        java.lang.String itempostbeanDiscuss = null;
        boolean itempostbeanDiscussIsZero = false;
        java.lang.String itempostbeanCreateNick = null;
        Drawable followBackground = null;
        java.lang.String itempostbeanDesc = null;

        // 0x79 is the union of every post bean bit plus 0x40, so the nested reads below are
        // skipped when only the image bean or the handler changed.
        if ((dirtyFlags & 0x79L) != 0) {
                // With a null post bean isLike stays false, so the like icon is still bound, in
                // its false state.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (itempostbean != null) {
                            // read itempostbean.isLike
                            isLike = itempostbean.isLike();
                        }
                }
                // With a null bean the count stays 0 and the text becomes "0"; a like_num of 12
                // gives "12".
                if ((dirtyFlags & 0x61L) != 0) {
                        if (itempostbean != null) {
                            // read itempostbean.like_num
                            itempostbeanLikeNum = itempostbean.getLike_num();
                        }


                            // read (("") + (itempostbean.like_num))
                            itempostbeanLikeNumString = java.lang.Integer.toString(itempostbeanLikeNum);
                }
                // A null bean leaves isBind false, so the follow button gets the jiaguanzhu
                // string, color c333333 and drawable button_corner_sharp_18.
                if ((dirtyFlags & 0x49L) != 0) {
                        if (itempostbean != null) {
                            // read itempostbean.isBind
                            isBind = itempostbean.isBind();
                        }
                    if((dirtyFlags & 0x49L) != 0) {
                        // These extra bits go only into the local copy and record which branch was
                        // taken; nothing later in this method tests them.
                        if(isBind) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read isBind ? @string/yiguanzhu : @string/jiaguanzhu
                        isBindJavaLangObjectNullBooleanFollowAndroidStringYiguanzhuFollowAndroidStringJiaguanzhu = ((isBind) ? (follow.getResources().getString(R.string.yiguanzhu)) : (follow.getResources().getString(R.string.jiaguanzhu)));
                        // read isBind ? @color/ff9800 : @color/c333333
                        followTextColor = ((isBind) ? (getColorFromResource(follow, R.color.ff9800)) : (getColorFromResource(follow, R.color.c333333)));
                        // read isBind ? @drawable/button_corner_sharp_17 : @drawable/button_corner_sharp_18
                        followBackground = ((isBind) ? (getDrawableFromResource(follow, R.drawable.button_corner_sharp_17)) : (getDrawableFromResource(follow, R.drawable.button_corner_sharp_18)));
                }
                // All six plain fields are read together under mask 0x41, so a change to any one
                // of them only shows after the bean is set again or fully invalidated.
                if ((dirtyFlags & 0x41L) != 0) {
                        if (itempostbean != null) {
                            // read itempostbean.create_image
                            itempostbeanCreateImage = itempostbean.getCreate_image();
                            // read itempostbean.create_nick
                            itempostbeanCreateNick = itempostbean.getCreate_nick();
                            // read itempostbean.discuss_num
                            itempostbeanDiscussNum = itempostbean.getDiscuss_num();
                            // read itempostbean.createtime
                            itempostbeanCreateTime = itempostbean.getCreatetime();
                            // read itempostbean.discuss
                            itempostbeanDiscuss = itempostbean.getDiscuss();
                            // read itempostbean.desc
                            itempostbeanDesc = itempostbean.getDesc();
                        }


                            // read (("") + (itempostbean.discuss_num))
                            itempostbeanDiscussNumString = java.lang.Integer.toString(itempostbeanDiscussNum);
                            // A null discuss value leaves the flag false, so the comment block
                            // stays VISIBLE; only the exact string "0" hides it.
                            if (itempostbeanDiscuss != null) {
                                // read itempostbean.discuss.equals("0")
                                itempostbeanDiscussIsZero = itempostbeanDiscuss.equals("0");
                            }
                        // As with isBind, the branch bits set here stay in the local copy and are
                        // not read again.
                        if((dirtyFlags & 0x41L) != 0) {
                            if(itempostbeanDiscussIsZero) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                            // read itempostbean.discuss.equals("0") ? View.GONE : View.VISIBLE
                            itempostbeanDiscussVISIBLEGONE = ((itempostbeanDiscussIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // The preview id stays null when the image bean is null, and that null is still passed to
        // both image loads below.
        if ((dirtyFlags & 0x42L) != 0) {

                if (ImageListBean != null) {
                    // read imageListBean.preview_id
                    imageListBeanPreviewId = ImageListBean.getPreview_id();
                }
        }
        // Listeners are attached only on a full refresh (0x40), because their targets are read at
        // click time and never need rebinding.
        if ((dirtyFlags & 0x40L) != 0) {

            this.delete.setOnClickListener(mCallback239);
            this.follow.setOnClickListener(mCallback238);
            this.mboundView12.setOnClickListener(mCallback241);
            this.mboundView6.setOnClickListener(mCallback240);
        }
        // Background, text and color are set together from the same isBind value, so the button
        // never shows a mix of the two states.
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.follow, followBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.follow, isBindJavaLangObjectNullBooleanFollowAndroidStringYiguanzhuFollowAndroidStringJiaguanzhu);
            this.follow.setTextColor(followTextColor);
        }
        // hIv and wIv both load the same preview id.
        if ((dirtyFlags & 0x42L) != 0) {

            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithPreview(this.hIv, imageListBeanPreviewId);
            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithPreview(this.wIv, imageListBeanPreviewId);
        }
        // The avatar, comment block visibility, comment count, nickname, description and time all
        // come from the 0x41 reads above.
        if ((dirtyFlags & 0x41L) != 0) {

            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithRoundHolder(this.mboundView1, itempostbeanCreateImage);
            this.mboundView10.setVisibility(itempostbeanDiscussVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itempostbeanDiscussNumString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itempostbeanCreateNick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itempostbeanDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itempostbeanCreateTime);
        }
        // Uses the string built under the same mask, so the like count shown always matches the
        // like_num read in this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, itempostbeanLikeNumString);
        }
        // Hands the like state to a static method on the handler class instead of setting a view
        // property directly.
        if ((dirtyFlags & 0x51L) != 0) {

            com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle.setLike(this.wonGood, isLike);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the handler and beans at tap time; a tap with no handler set does
        // nothing, and the bean passed on may be null.
        switch(sourceId) {
            // Delete icon: passes the tapped view and the current post bean to onitemClick.
            case 2: {
                // liftCircleEvents != null
                boolean liftCircleEventsJavaLangObjectNull = false;
                // liftCircleEvents
                com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle liftCircleEvents = mLiftCircleEvents;
                // itempostbean
                com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean itempostbean = mItempostbean;


                // Checks the handler only, so a null post bean is forwarded as is.
                liftCircleEventsJavaLangObjectNull = (liftCircleEvents != null);
                if (liftCircleEventsJavaLangObjectNull) {
                    // liftCircleEvents.onitemClick(callbackArg_0, itempostbean)
                    liftCircleEvents.onitemClick(callbackArg_0, itempostbean);
                }
                break;
            }
            // mboundView12 tap: forwards to thumb with the tapped view and the current post bean.
            case 4: {
                // liftCircleEvents != null
                boolean liftCircleEventsJavaLangObjectNull = false;
                // liftCircleEvents
                com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle liftCircleEvents = mLiftCircleEvents;
                // itempostbean
                com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean itempostbean = mItempostbean;


                liftCircleEventsJavaLangObjectNull = (liftCircleEvents != null);
                if (liftCircleEventsJavaLangObjectNull) {
                    // liftCircleEvents.thumb(callbackArg_0, itempostbean)
                    liftCircleEvents.thumb(callbackArg_0, itempostbean);
                }
                break;
            }
            // Follow button: forwards to follow; the button's look changes only when the bean
            // reports a new isBind value or is set again.
            case 1: {
                // liftCircleEvents != null
                boolean liftCircleEventsJavaLangObjectNull = false;
                // liftCircleEvents
                com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle liftCircleEvents = mLiftCircleEvents;
                // itempostbean
                com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean itempostbean = mItempostbean;


                liftCircleEventsJavaLangObjectNull = (liftCircleEvents != null);
                if (liftCircleEventsJavaLangObjectNull) {
                    // liftCircleEvents.follow(callbackArg_0, itempostbean)
                    liftCircleEvents.follow(callbackArg_0, itempostbean);
                }
                break;
            }
            // mboundView6 tap: forwards only the image bean to play, without the view or the post
            // bean.
            case 3: {
                // liftCircleEvents != null
                boolean liftCircleEventsJavaLangObjectNull = false;
                // liftCircleEvents
                com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle liftCircleEvents = mLiftCircleEvents;
                // imageListBean
                com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean.ImageListBean imageListBean = mImageListBean;


                // Same handler null check as the other cases; a null image bean is still passed
                // on.
                liftCircleEventsJavaLangObjectNull = (liftCircleEvents) != (null);
                if (liftCircleEventsJavaLangObjectNull) {
                    // liftCircleEvents.play(imageListBean)
                    liftCircleEvents.play(imageListBean);
                }
                break;
            }
        }
    }
    /**
     * Uses the app-wide default binding component; the next overload lets a caller supply its own.
     */
    public static ItemWonderfulVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemWonderfulVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the item_wonderful_video layout into the given parent, attaching it only when
        // attachToRoot is true, and returns it typed as this class.
        return (ItemWonderfulVideoBinding)DataBindingUtil.<ItemWonderfulVideoBinding>inflate(inflater, R.layout.item_wonderful_video, root, attachToRoot, bindingComponent);
    }
    public static ItemWonderfulVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemWonderfulVideoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters from the parent are not applied, then
        // checks the root tag through bind.
        return bind(inflater.inflate(R.layout.item_wonderful_video, null, false), bindingComponent);
    }
    public static ItemWonderfulVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemWonderfulVideoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag written into the layout identifies it; a view inflated from any other
        // layout fails here with a RuntimeException that names the tag it found.
        if (!"layout/item_wonderful_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Building the binding maps the views, attaches the callbacks and schedules a full first
        // pass.
        return new ItemWonderfulVideoBinding(bindingComponent, view);
    }
}
