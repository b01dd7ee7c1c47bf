/*
 * Connects the activity_task_tags layout to a VMTaskTags view model. It shows up to the first
 * three strings of tags.tagsList in tagOne, tagTwo and tagThree, and it forwards taps on those
 * three views and on tvConfirm to the view model. The constructor takes 13 slots from the inflated
 * tree, creates four click relays numbered 1 to 4, and calls invalidateAll. executeBindings reads
 * the list size once, derives the text and visibility for each tag view, and reads an element only
 * when the size proves that it exists. mDirtyFlags, guarded by synchronized(this), carries 0x1 for
 * a new view model and 0x2 for a full invalidate. No observable fields are registered (the super
 * call passes 0 and onFieldChange returns false), so edits inside tagsList show only after setTags
 * or invalidateAll runs again.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.bralelix.mellevel_teacher.R;

public class ActivityTaskTagsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 12 hold views reached only by ID. Slots 0 to 4 are not listed; they hold the
     * root, tagOne, tagTwo, tagThree and tvConfirm, whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.line, 5);
            sViewsWithIds.put(R.id.all_tags, 6);
            sViewsWithIds.put(R.id.tv_addTags, 7);
            sViewsWithIds.put(R.id.et_input_tags, 8);
            sViewsWithIds.put(R.id.line_bottom, 9);
            sViewsWithIds.put(R.id.tv_max_tags, 10);
            sViewsWithIds.put(R.id.tv_recent_tag, 11);
            sViewsWithIds.put(R.id.recycler, 12);
    }
    // views
    public final com.zhy.autolayout.AutoLinearLayout allTags;
    public final android.widget.EditText etInputTags;
    public final android.view.View line;
    public final android.view.View lineBottom;
    private final com.zhy.autolayout.AutoRelativeLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recycler;
    public final android.widget.TextView tagOne;
    public final android.widget.TextView tagThree;
    public final android.widget.TextView tagTwo;
    public final android.widget.TextView tvAddTags;
    public final android.widget.TextView tvConfirm;
    public final android.widget.TextView tvMaxTags;
    public final android.widget.TextView tvRecentTag;
    // variables
    private com.bralelix.mellevel_teacher.educationplan.viewmodel.VMTaskTags mTags;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback233;
    /**
     * Relay ids and targets: mCallback232 is 1 (tagOne, calling tagOne), mCallback233 is 2
     * (tagTwo, calling tagTwo), mCallback234 is 3 (tagThree, calling tagThree), and mCallback235
     * is 4 (tvConfirm, calling addTags).
     */
    private final android.view.View.OnClickListener mCallback234;
    private final android.view.View.OnClickListener mCallback232;
    private final android.view.View.OnClickListener mCallback235;

    public ActivityTaskTagsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 13 slots cover indices 0 to 12, and 12 is the highest index in sViewsWithIds. Each
        // field below casts one slot by index.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.allTags = (com.zhy.autolayout.AutoLinearLayout) bindings[6];
        this.etInputTags = (android.widget.EditText) bindings[8];
        this.line = (android.view.View) bindings[5];
        this.lineBottom = (android.view.View) bindings[9];
        this.mboundView0 = (com.zhy.autolayout.AutoRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[12];
        this.tagOne = (android.widget.TextView) bindings[1];
        this.tagOne.setTag(null);
        this.tagThree = (android.widget.TextView) bindings[3];
        this.tagThree.setTag(null);
        this.tagTwo = (android.widget.TextView) bindings[2];
        this.tagTwo.setTag(null);
        this.tvAddTags = (android.widget.TextView) bindings[7];
        this.tvConfirm = (android.widget.TextView) bindings[4];
        this.tvConfirm.setTag(null);
        this.tvMaxTags = (android.widget.TextView) bindings[10];
        this.tvRecentTag = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // listeners
        mCallback233 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback234 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback232 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback235 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // The first pass runs on bit 0x2. That bit falls inside the 0x3 mask, so the pass both
        // attaches the listeners and fills the tag views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone still passes every 0x3 test in
                // executeBindings, so a replaced 0x1 loses no label update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 113 is accepted, and it is routed to setTags; any other id returns
            // false. A non-null value of another type makes the cast throw ClassCastException.
            switch(variableId) {
            default: 
                variableSet = false;
                break;
        
            case 113 :
                setTags((com.bralelix.mellevel_teacher.educationplan.viewmodel.VMTaskTags) variable);
                break;
        }
        return variableSet;
    }

    public void setTags(com.bralelix.mellevel_teacher.educationplan.viewmodel.VMTaskTags Tags) {
        this.mTags = Tags;
        synchronized(this) {
            // Bit 0x1 reruns only the label work in executeBindings, which is under mask 0x3. It
            // does not rerun the listener step, which needs 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public com.bralelix.mellevel_teacher.educationplan.viewmodel.VMTaskTags getTags() {
        return mTags;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A setter that runs during this pass
            // sets fresh bits and requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagsTagsListGetInt2 = null;
        int tagOneVisibility = 0;
        int tagTwoVisibility = 0;
        java.lang.String tagsTagsListGetInt1 = null;
        java.lang.String tagThreeText = null;
        java.lang.String tagOneText = null;
        com.bralelix.mellevel_teacher.educationplan.viewmodel.VMTaskTags tags = mTags;
        int tagThreeVisibility = 0;
        int tagsTagsListSize = 0;
        boolean tagsTagsListSize1 = false;
        int tagsTagsListSize1I = 0;
        boolean tagsTagsListSize0Int = false;
        boolean tagsTagsListSize2Int = false;
        java.util.ArrayList<java.lang.String> tagsTagsList = null;
        java.lang.String tagsTagsListGetInt0 = null;
        java.lang.String tagTwoText = null;

        // Runs for either a new view model or an invalidate. If tags or tagsList is null, the size
        // stays 0, every comparison below is false, and all three views end up blank and
        // INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {


                if (tags != null) {
                    // read tags.tagsList
                    tagsTagsList = tags.tagsList;
                }


                if (tagsTagsList != null) {
                    // read tags.tagsList.size()
                    tagsTagsListSize = tagsTagsList.size();
                }


                // read tags.tagsList.size() > 0
                tagsTagsListSize0Int = (tagsTagsListSize) > (0);
                // read tags.tagsList.size() > 1
                tagsTagsListSize1I = 1;
                // tagsTagsListSize1I holds 1 for this comparison and also serves as the index for
                // the get(1) read further down.
                tagsTagsListSize1 = (tagsTagsListSize) > (tagsTagsListSize1I);
                // read tags.tagsList.size() > 2
                tagsTagsListSize2Int = (tagsTagsListSize) > (2);
            // Each comparison sets one of two bit pairs, and only in the local copy: size > 0 sets
            // 0x20 and 0x800, otherwise 0x10 and 0x400; size > 1 sets 0x8 and 0x80, otherwise 0x4
            // and 0x40; size > 2 sets 0x200 and 0x2000, otherwise 0x100 and 0x1000. The element
            // reads below test 0x8, 0x800 and 0x200, so get(i) runs only when the list has more
            // than i entries.
            if ((dirtyFlags & 0x3L) != 0) {
                if(tagsTagsListSize0Int) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(tagsTagsListSize1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(tagsTagsListSize2Int) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // A tag view whose slot is beyond the list size becomes INVISIBLE, not GONE, so it
                // still takes its space in the layout.
                if (tagsTagsListSize0Int) {
                    tagOneVisibility = android.view.View.VISIBLE;
                }
                else {
                    tagOneVisibility = android.view.View.INVISIBLE;
                }
                if (tagsTagsListSize1) {
                    tagTwoVisibility = android.view.View.VISIBLE;
                }
                else {
                    tagTwoVisibility = android.view.View.INVISIBLE;
                }
                if (tagsTagsListSize2Int) {
                    tagThreeVisibility = android.view.View.VISIBLE;
                }
                else {
                    tagThreeVisibility = android.view.View.INVISIBLE;
                }
        }


        // Reads index 1 only when size > 1 has set 0x8. With a list of size 1 this step is skipped
        // and tagsTagsListGetInt1 stays null.
        if ((dirtyFlags & 0x8L) != 0) {


                if (tagsTagsList != null) {
                    // read tags.tagsList.get(1)
                    tagsTagsListGetInt1 = tagsTagsList.get(tagsTagsListSize1I);
                }
        }
        // Index 0 is read only when 0x800 is set, which happens when size > 0.
        if ((dirtyFlags & 0x800L) != 0) {


                if (tagsTagsList != null) {
                    // read tags.tagsList.get(0)
                    tagsTagsListGetInt0 = tagsTagsList.get(0);
                }
        }
        // Index 2 is read only when 0x200 is set, which happens when size > 2.
        if ((dirtyFlags & 0x200L) != 0) {


                if (tagsTagsList != null) {
                    // read tags.tagsList.get(2)
                    tagsTagsListGetInt2 = tagsTagsList.get(2);
                }
        }
        // Worked case: a list ["a", "b"] has size 2, so tagOneText is "a", tagTwoText is "b" and
        // tagThreeText is "". From the visibility step above, tagOne and tagTwo are VISIBLE and
        // tagThree is INVISIBLE. When a comparison is false, the possibly null element value is
        // never used.
        if ((dirtyFlags & 0x3L) != 0) {

                // read tags.tagsList.size() > 1 ? tags.tagsList.get(1) : ""
                tagTwoText = ((tagsTagsListSize1) ? (tagsTagsListGetInt1) : (""));
                // read tags.tagsList.size() > 2 ? tags.tagsList.get(2) : ""
                tagThreeText = ((tagsTagsListSize2Int) ? (tagsTagsListGetInt2) : (""));
                // read tags.tagsList.size() > 0 ? tags.tagsList.get(0) : ""
                tagOneText = ((tagsTagsListSize0Int) ? (tagsTagsListGetInt0) : (""));
        }
        // Listeners depend on no data, so they are set only on invalidate (0x2) and never on a
        // plain setTags.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tagOne.setOnClickListener(mCallback232);
            this.tagThree.setOnClickListener(mCallback234);
            this.tagTwo.setOnClickListener(mCallback233);
            this.tvConfirm.setOnClickListener(mCallback235);
        }
        // Applies text and visibility together for all three tag views whenever the list may have
        // changed. A view past the list length gets empty text as well as INVISIBLE, so no text
        // from an earlier, longer list remains.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagOne, tagOneText);
            this.tagOne.setVisibility(tagOneVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagThree, tagThreeText);
            this.tagThree.setVisibility(tagThreeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagTwo, tagTwoText);
            this.tagTwo.setVisibility(tagTwoVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mTags at tap time and ignores the tap while mTags is null, so taps
        // before setTags do nothing.
        switch(sourceId) {
            case 1: {
                // tags
                com.bralelix.mellevel_teacher.educationplan.viewmodel.VMTaskTags tags = mTags;
                // tags != null
                boolean tagsJavaLangObjectNull = false;

                tagsJavaLangObjectNull = (tags) != (null);
                if (tagsJavaLangObjectNull) {
                    tags.tagOne();
                }
                break;
            }
            case 2: {
                // tags
                com.bralelix.mellevel_teacher.educationplan.viewmodel.VMTaskTags tags = mTags;
                // tags != null
                boolean tagsJavaLangObjectNull = false;

                tagsJavaLangObjectNull = (tags) != (null);
                if (tagsJavaLangObjectNull) {
                    tags.tagTwo();
                }
                break;
            }
            case 3: {
                // tags
                com.bralelix.mellevel_teacher.educationplan.viewmodel.VMTaskTags tags = mTags;
                // tags != null
                boolean tagsJavaLangObjectNull = false;

                tagsJavaLangObjectNull = (tags) != (null);
                if (tagsJavaLangObjectNull) {
                    tags.tagThree();
                }
                break;
            }
            case 4: {
                // tags
                com.bralelix.mellevel_teacher.educationplan.viewmodel.VMTaskTags tags = mTags;
                // tags != null
                boolean tagsJavaLangObjectNull = false;

                tagsJavaLangObjectNull = (tags) != (null);
                if (tagsJavaLangObjectNull) {
                    tags.addTags();
                }
                break;
            }
        }
    }

    public static ActivityTaskTagsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskTagsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and build the binding, attaching it to root when
        // attachToRoot is true.
        return (ActivityTaskTagsBinding)android.databinding.DataBindingUtil.<ActivityTaskTagsBinding>inflate(inflater, com.bralelix.mellevel_teacher.R.layout.activity_task_tags, root, attachToRoot, bindingComponent);
    }
    public static ActivityTaskTagsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskTagsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag is checked.
        return bind(inflater.inflate(com.bralelix.mellevel_teacher.R.layout.activity_task_tags, null, false), bindingComponent);
    }
    public static ActivityTaskTagsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaskTagsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout. A view from any other layout throws
        // RuntimeException before the constructor reads any slot.
        if (!"layout/activity_task_tags_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaskTagsBinding(bindingComponent, view);
    }
}
