/*
 * Binds one post card view to a post bean and a click handler, deciding which views to refresh
 * through a bitmask of dirty flags. The constructor collects the views from the inflated layout
 * and calls invalidateAll, which schedules a first full pass. The setters and property-change
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * the mask under a lock, reads only the bean properties whose bits are set, and pushes them into
 * the views. Taps on three views come back through _internalCallbackOnClick, which reads the
 * current bean and handler at tap time and calls the handler with both.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.bralelix.mellevel_teacher.R;

/**
 * Implements the callback Listener so that each OnClickListener created with this binding and a
 * small integer id reports back to _internalCallbackOnClick with that id.
 */
public class ItemWonderfulImageBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that the layout has no included sub-layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 12 through 33 of the bindings array. Slots 0 through 11 are
     * left for the views that carry binding expressions and are found by their tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and shared by all instances. It is passed to
        // mapBindings in every constructor call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nine_image, 12);
        sViewsWithIds.put(R.id.won_comment, 13);
        sViewsWithIds.put(R.id.cardView_act, 14);
        sViewsWithIds.put(R.id.post_hot_topic_item_header, 15);
        sViewsWithIds.put(R.id.post_hot_topic_item_nickname, 16);
        sViewsWithIds.put(R.id.post_hot_topic_item_time, 17);
        sViewsWithIds.put(R.id.item_posttype_delet, 18);
        sViewsWithIds.put(R.id.post_hot_topic_item_content, 19);
        sViewsWithIds.put(R.id.layout_nine_grid, 20);
        sViewsWithIds.put(R.id.topic, 21);
        sViewsWithIds.put(R.id.post_item_type, 22);
        sViewsWithIds.put(R.id.post_item_type_num, 23);
        sViewsWithIds.put(R.id.post_item_totle_num, 24);
        sViewsWithIds.put(R.id.linear_layout_share, 25);
        sViewsWithIds.put(R.id.lift_share, 26);
        sViewsWithIds.put(R.id.post_hot_topic_item_share_num, 27);
        sViewsWithIds.put(R.id.comment, 28);
        sViewsWithIds.put(R.id.lift_comment, 29);
        sViewsWithIds.put(R.id.post_hot_topic_item_msg_num, 30);
        sViewsWithIds.put(R.id.post_hot_topic_item_heart, 31);
        sViewsWithIds.put(R.id.left_good, 32);
        sViewsWithIds.put(R.id.post_hot_topic_item_heart_num, 33);
    }
    // views
    public final android.widget.LinearLayout cardViewAct;
    public final android.widget.RelativeLayout comment;
    public final android.widget.ImageView delete;
    public final android.widget.TextView follow;
    public final android.widget.ImageView itemPosttypeDelet;
    public final com.garrolia.library.view.NineOldImageView layoutNineGrid;
    public final android.widget.ImageView leftGood;
    public final android.widget.ImageView liftComment;
    public final android.widget.ImageView liftShare;
    public final android.widget.RelativeLayout linearLayoutShare;
    /**
     * The mboundView fields are not in the id table. They are reached only by their tag slot
     * number, for example mboundView9 is slot 9, and they stay private because only
     * executeBindings writes to them.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.RelativeLayout mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.RelativeLayout mboundView9;
    public final com.garrolia.library.view.NineOldImageView nineImage;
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
    public final android.widget.ImageView wonComment;
    public final android.widget.ImageView wonGood;
    // variables
    private com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean mItempostbean;
    private com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean.ImageListBean mImageListBean;
    /**
     * Only read inside the click dispatch, at the moment of the tap, so a handler set after
     * binding is still the one called on the next click.
     */
    private com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle mLiftCircleEvents;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback162;
    /**
     * The three click listeners are built once and kept as fields. executeBindings then attaches
     * the same instances on each full pass instead of allocating new ones.
     */
    private final android.view.View.OnClickListener mCallback163;
    private final android.view.View.OnClickListener mCallback161;

    /**
     * Must receive a root view whose layout matches item_wonderful_image. The bindings array is
     * indexed by the fixed slot numbers, so a different layout would make the casts below fail.
     */
    public ItemWonderfulImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable fields this binding can watch. Only slot
        // 0, the post bean, is registered, in setItempostbean.
        super(bindingComponent, root, 1);
        // Builds an array of 34 views: 12 found by tag plus 22 found through sViewsWithIds. Slots
        // with nothing found stay null.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.cardViewAct = (android.widget.LinearLayout) bindings[14];
        this.comment = (android.widget.RelativeLayout) bindings[28];
        this.delete = (android.widget.ImageView) bindings[4];
        // Once a tagged view is mapped, its tag is cleared so that app code can use the tag and
        // the view is not matched again.
        this.delete.setTag(null);
        this.follow = (android.widget.TextView) bindings[3];
        this.follow.setTag(null);
        this.itemPosttypeDelet = (android.widget.ImageView) bindings[18];
        this.layoutNineGrid = (com.garrolia.library.view.NineOldImageView) bindings[20];
        this.leftGood = (android.widget.ImageView) bindings[32];
        this.liftComment = (android.widget.ImageView) bindings[29];
        this.liftShare = (android.widget.ImageView) bindings[26];
        this.linearLayoutShare = (android.widget.RelativeLayout) bindings[25];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.nineImage = (com.garrolia.library.view.NineOldImageView) bindings[12];
        this.postHotTopicItemContent = (android.widget.TextView) bindings[19];
        this.postHotTopicItemHeader = (android.widget.ImageView) bindings[15];
        this.postHotTopicItemHeart = (android.widget.RelativeLayout) bindings[31];
        this.postHotTopicItemHeartNum = (android.widget.TextView) bindings[33];
        this.postHotTopicItemMsgNum = (android.widget.TextView) bindings[30];
        this.postHotTopicItemNickname = (android.widget.TextView) bindings[16];
        this.postHotTopicItemShareNum = (android.widget.TextView) bindings[27];
        this.postHotTopicItemTime = (android.widget.TextView) bindings[17];
        this.postItemTotleNum = (android.widget.TextView) bindings[24];
        this.postItemType = (android.widget.TextView) bindings[22];
        this.postItemTypeNum = (android.widget.TextView) bindings[23];
        this.topic = (android.widget.LinearLayout) bindings[21];
        this.wonComment = (android.widget.ImageView) bindings[13];
        this.wonGood = (android.widget.ImageView) bindings[10];
        this.wonGood.setTag(null);
        // Marks the root as owned by this binding, so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback162 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Ids 1 to 3 are the sourceId values switched on in _internalCallbackOnClick. Changing one
        // here needs the matching case changed too.
        mCallback163 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback161 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets the all-bits flag 0x40 so that the first executeBindings pass fills every view and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Bit map of mDirtyFlags: 0x1 is a new or wholly changed post bean, 0x4 a new click handler,
     * 0x8 bean field 12, 0x10 field 70, 0x20 field 71, and 0x40 a full rebind. Each view group in
     * executeBindings tests a mask that includes 0x40 and 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x40 alone already satisfies every mask in
                // executeBindings, so no pending work is lost.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including 0x4 which no view depends on, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by the binding variable id used in the layout: 64 is the post bean, 57 the image
     * bean, 69 the click handler. Any other id leaves the binding untouched and returns false, so
     * a caller can tell that the layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 64 :
                setItempostbean((com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean) variable);
                return true;
            case 57 :
                setImageListBean((com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean.ImageListBean) variable);
                return true;
            case 69 :
                setLiftCircleEvents((com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItempostbean(com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean Itempostbean) {
        // Watches the new bean in observable slot 0, so later property changes arrive through
        // onFieldChange. Passing null clears the watch, and executeBindings then falls back to
        // defaults.
        updateRegistration(0, Itempostbean);
        this.mItempostbean = Itempostbean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 64 as setVariable, so observers of this binding see the variable
        // change.
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean getItempostbean() {
        return mItempostbean;
    }
    public void setImageListBean(com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean.ImageListBean ImageListBean) {
        this.mImageListBean = ImageListBean;
    }
    public com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean.ImageListBean getImageListBean() {
        return mImageListBean;
    }
    /**
     * Bit 0x4 is not in any mask used by executeBindings, so a new handler recomputes no view. The
     * handler takes effect because each click reads mLiftCircleEvents at tap time.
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
        switch (localFieldId) {
            case 0 :
                return onChangeItempostbean((com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a bean property id into a dirty bit, and true tells the base class to schedule a
     * rebind. Id 0 means the whole bean changed and sets 0x1, which all view groups honor. Any id
     * not listed returns false and is ignored.
     */
    private boolean onChangeItempostbean(com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean Itempostbean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // follow state
            case 12: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // like state
            case 70: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // like count
            case 71: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear are done together under the lock. A change that arrives while views
        // are being updated then sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the bean is null: false, 0 and null. These give a like count of "0",
        // a comment count of "0", a visible comment block and the unbound follow style.
        boolean itempostbeanIs_like = false;
        java.lang.String itempostbeanCreate_image = null;
        int followTextColor = 0;
        com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle liftCircleEvents = mLiftCircleEvents;
        int itempostbeanLike_num = 0;
        java.lang.String itempostbeanLike_numString = null;
        com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean itempostbean = mItempostbean;
        java.lang.String itempostbeanCreate_nick = null;
        int itempostbeanDiscuss_num = 0;
        java.lang.String itempostbeanDiscuss_numString = null;
        java.lang.String itempostbeanCreatetime = null;
        boolean itempostbeanDiscussEquals0 = false;
        int itempostbeanDiscussVisibility = 0;
        boolean itempostbeanIs_bind = false;
        java.lang.String followText = null;
        android.graphics.drawable.Drawable followBackground = null;
        java.lang.String itempostbeanDiscuss = null;
        java.lang.String itempostbeanDesc = null;

        // 0x79 is 0x40, 0x20, 0x10, 0x8 and 0x1 combined. If only 0x4 (handler) is set, no bean
        // value is read at all.
        if ((dirtyFlags & 0x79L) != 0) {


            // 0x51 is 0x40, 0x10 and 0x1. For example, a change to bean field 70 alone sets 0x10,
            // passes this test and fails the 0x61 and 0x49 tests, so only the like state is
            // reread.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (itempostbean != null) {
                        // read itempostbean.like
                        itempostbeanIs_like = itempostbean.isLike();
                    }
            }
            // 0x61 is 0x40, 0x20 and 0x1. A change to field 71 alone rereads the count here.
            // Appending "" turns the int into text, for example 5 becomes "5".
            if ((dirtyFlags & 0x61L) != 0) {
                    if (itempostbean != null) {
                        // read itempostbean.like_num
                        itempostbeanLike_num = itempostbean.getLike_num();
                    }
                    // read (itempostbean.like_num) + ("")
                    itempostbeanLike_numString = new StringBuilder().append(itempostbeanLike_num).append("").toString();
            }
            // 0x49 is 0x40, 0x8 and 0x1, so a change to field 12 refreshes only the follow
            // button's text, color and background.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (itempostbean != null) {
                        // read itempostbean.bind
                        itempostbeanIs_bind = itempostbean.isBind();
                    }
                // Repeats the outer test, so it is always true here. The extra bits mark which
                // branch was taken, on the local copy only, never in mDirtyFlags.
                if((dirtyFlags & 0x49L) != 0) {
                    if(itempostbeanIs_bind) {
                            // The bound branch picks yiguanzhu, color ff9800 and
                            // button_corner_sharp_17. The other branch picks jiaguanzhu, c333333
                            // and button_corner_sharp_18, all read from the follow view's
                            // resources.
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

                        // read itempostbean.bind ? @string/yiguanzhu : @string/jiaguanzhu
                        followText = itempostbeanIs_bind ? follow.getResources().getString(R.string.yiguanzhu) : follow.getResources().getString(R.string.jiaguanzhu);


                        // read itempostbean.bind ? @color/ff9800 : @color/c333333
                        followTextColor = itempostbeanIs_bind ? getColorFromResource(follow, R.color.ff9800) : getColorFromResource(follow, R.color.c333333);


                        // read itempostbean.bind ? @drawable/button_corner_sharp_17 : @drawable/button_corner_sharp_18
                        followBackground = itempostbeanIs_bind ? getDrawableFromResource(follow, R.drawable.button_corner_sharp_17) : getDrawableFromResource(follow, R.drawable.button_corner_sharp_18);
            }
            // 0x41 holds only 0x40 and 0x1. The header fields here are reread only on a full
            // rebind or a whole-bean change, not when a single property is notified.
            if ((dirtyFlags & 0x41L) != 0) {
                    if (itempostbean != null) {
                        // read itempostbean.create_image
                        itempostbeanCreate_image = itempostbean.getCreate_image();
                        // read itempostbean.create_nick
                        itempostbeanCreate_nick = itempostbean.getCreate_nick();
                        // read itempostbean.discuss_num
                        itempostbeanDiscuss_num = itempostbean.getDiscuss_num();
                        // read itempostbean.createtime
                        itempostbeanCreatetime = itempostbean.getCreatetime();
                        // read itempostbean.discuss
                        itempostbeanDiscuss = itempostbean.getDiscuss();
                        // read itempostbean.desc
                        itempostbeanDesc = itempostbean.getDesc();
                    }
                    // read (itempostbean.discuss_num) + ("")
                    itempostbeanDiscuss_numString = new StringBuilder().append(itempostbeanDiscuss_num).append("").toString();
                    // read itempostbean.discuss.equals("0")
                    itempostbeanDiscussEquals0 = itempostbeanDiscuss != null ? itempostbeanDiscuss.equals("0") : false;
                // The comment block hides only when discuss is exactly the string "0". For
                // example, "3", "" or null all leave it visible, since a null value is treated as
                // not equal.
                if((dirtyFlags & 0x41L) != 0) {
                    if(itempostbeanDiscussEquals0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                        // read itempostbean.discuss.equals("0") ? View.GONE : View.VISIBLE
                        itempostbeanDiscussVisibility = itempostbeanDiscussEquals0 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // Listeners are attached only on a full rebind, which the constructor triggers. Afterwards
        // they stay in place and need no update, because they read their targets at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.delete.setOnClickListener(mCallback162);
            this.follow.setOnClickListener(mCallback161);
            this.mboundView9.setOnClickListener(mCallback163);
        }
        // Background, text and color are set together from one reading of bind, so the three
        // always agree.
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.follow, followBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.follow, followText);
            this.follow.setTextColor(followTextColor);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The avatar URL may be null, for example when the bean is null. Whatever
            // DrawableLoadingWrapper does with it decides what is shown.
            com.garrolia.library.transformer.DrawableLoadingWrapper.displayAppImageWithRoundHolder(this.mboundView1, itempostbeanCreate_image);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itempostbeanCreate_nick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itempostbeanDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itempostbeanCreatetime);
            // mboundView7 holds the comment count text in mboundView8. Both are updated under the
            // same 0x41 test.
            this.mboundView7.setVisibility(itempostbeanDiscussVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itempostbeanDiscuss_numString);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Only this text view shows the like count. Its value comes from the 0x61 block above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itempostbeanLike_numString);
        }
        // The like icon is set by the static ClassCircleViewModle.setLike and not by a view
        // method, so how a liked post looks is decided there.
        if ((dirtyFlags & 0x51L) != 0) {

            com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle.setLike(this.wonGood, itempostbeanIs_like);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the bean and handler into locals before testing them, so a setter
        // running on another thread cannot null the handler between the check and the call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itempostbean
                com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean itempostbean = mItempostbean;
                // liftCircleEvents
                com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle liftCircleEvents = mLiftCircleEvents;
                // liftCircleEvents != null
                boolean liftCircleEventsJavaLangObjectNull = false;

                // When no handler has been set the tap is ignored. The bean itself may still be
                // null when passed on.
                liftCircleEventsJavaLangObjectNull = (liftCircleEvents) != (null);
                if (liftCircleEventsJavaLangObjectNull) {


                    // Source 1 is the follow text view. The handler receives the tapped view and
                    // the current bean, not the bean that was present when the view was last
                    // bound.
                    liftCircleEvents.follow(callbackArg_0, itempostbean);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // itempostbean
                com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean itempostbean = mItempostbean;
                // liftCircleEvents
                com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle liftCircleEvents = mLiftCircleEvents;
                // liftCircleEvents != null
                boolean liftCircleEventsJavaLangObjectNull = false;

                liftCircleEventsJavaLangObjectNull = (liftCircleEvents) != (null);
                if (liftCircleEventsJavaLangObjectNull) {


                    // Source 2 is the delete image view, routed to onitemClick.
                    liftCircleEvents.onitemClick(callbackArg_0, itempostbean);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // itempostbean
                com.garrolia.library.entries.wonderful.WonderfulEntry.SquareInfoListBean itempostbean = mItempostbean;
                // liftCircleEvents
                com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle liftCircleEvents = mLiftCircleEvents;
                // liftCircleEvents != null
                boolean liftCircleEventsJavaLangObjectNull = false;

                liftCircleEventsJavaLangObjectNull = (liftCircleEvents) != (null);
                if (liftCircleEventsJavaLangObjectNull) {


                    // Source 3 is the mboundView9 container, routed to thumb.
                    liftCircleEvents.thumb(callbackArg_0, itempostbean);
                }
                break;
            }
        }
    }
    /**
     * Uses the app's default DataBindingComponent. When attachToRoot is false, root only supplies
     * layout params.
     */
    public static ItemWonderfulImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemWonderfulImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_wonderful_image and creates this class through its binding
        // lookup, so the layout's tag must match.
        return android.databinding.DataBindingUtil.<ItemWonderfulImageBinding>inflate(inflater, R.layout.item_wonderful_image, root, attachToRoot, bindingComponent);
    }
    public static ItemWonderfulImageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout params from XML are not applied until the view
     * is added somewhere.
     */
    public static ItemWonderfulImageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_wonderful_image, null, false), bindingComponent);
    }
    /**
     * For a view that was inflated without data binding, for example by a plain LayoutInflater in
     * an adapter.
     */
    public static ItemWonderfulImageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemWonderfulImageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check rejects any view not inflated from item_wonderful_image before the slot
        // casts in the constructor can fail. A view with a null tag or another layout's tag
        // throws.
        if (!"layout/item_wonderful_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWonderfulImageBinding(bindingComponent, view);
    }
}
