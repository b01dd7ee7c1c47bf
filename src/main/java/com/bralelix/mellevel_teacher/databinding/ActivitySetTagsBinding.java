/*
 * Binds the tag-choosing screen's layout to a VMSetTags model: it shows up to three entries of the
 * model's tagsList in three text slots and sends clicks on those slots and on the confirm view
 * back to the model. Setting the model or calling invalidateAll sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, derives each slot's text
 * and visibility from the list size, and applies them. Four OnClickListener objects built once in
 * the constructor each carry an id, and _internalCallbackOnClick uses that id to pick the model
 * method to call. The static inflate and bind methods are the ways to build an instance.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.VMSetTags;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

/**
 * Holds typed references to the layout's views and keeps them in step with the current VMSetTags.
 */
public class ActivitySetTagsBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that need a field but have no binding expression are mapped from their resource id
        // to a slot in the bindings array; slots 1 to 4 are taken by the expression-bound tag and
        // confirm views, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.all_tags, 6);
        sViewsWithIds.put(R.id.gv_tags, 7);
        sViewsWithIds.put(R.id.tv_addTags, 8);
        sViewsWithIds.put(R.id.et_input_tags, 9);
        sViewsWithIds.put(R.id.line_bottom, 10);
        sViewsWithIds.put(R.id.tv_recent_tag, 11);
        sViewsWithIds.put(R.id.recycler, 12);
    }
    // views
    @NonNull
    public final AutoLinearLayout allTags;
    @NonNull
    public final EditText etInputTags;
    @NonNull
    public final GridView gvTags;
    @NonNull
    public final View line;
    @NonNull
    public final View lineBottom;
    @NonNull
    private final AutoRelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tagOne;
    @NonNull
    public final TextView tagThree;
    @NonNull
    public final TextView tagTwo;
    @NonNull
    public final TextView tvAddTags;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvRecentTag;
    // variables
    @Nullable
    private VMSetTags mTags;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener tagThreeListener;
    @Nullable
    private final android.view.View.OnClickListener tagOneListener;
    @Nullable
    private final android.view.View.OnClickListener confirmListener;
    @Nullable
    private final android.view.View.OnClickListener tagTwoListener;

    public ActivitySetTagsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills a 13-slot array, one slot per view referenced below,
        // so each cast index must match the slot given in sViewsWithIds or the layout tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.allTags = (AutoLinearLayout) bindings[6];
        this.etInputTags = (EditText) bindings[9];
        this.gvTags = (GridView) bindings[7];
        this.line = (View) bindings[5];
        this.lineBottom = (View) bindings[10];
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapping.
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[12];
        this.tagOne = (TextView) bindings[1];
        this.tagOne.setTag(null);
        this.tagThree = (TextView) bindings[3];
        this.tagThree.setTag(null);
        this.tagTwo = (TextView) bindings[2];
        this.tagTwo.setTag(null);
        this.tvAddTags = (TextView) bindings[8];
        this.tvConfirm = (TextView) bindings[4];
        this.tvConfirm.setTag(null);
        this.tvRecentTag = (TextView) bindings[11];
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        this.tagThreeListener = new OnClickListener(this, 3);
        this.tagOneListener = new OnClickListener(this, 1);
        this.confirmListener = new OnClickListener(this, 4);
        this.tagTwoListener = new OnClickListener(this, 2);
        // Forces the first full bind; until it runs, the views show only what the layout itself
        // sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag: 0x2 alone still passes the 0x3 test in
                // executeBindings, so text, visibility and listeners are all refreshed and losing
                // a pending 0x1 bit does no harm.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 113 is the variable id this binding accepts; any other id is refused and false tells
            // the caller the value was not taken.
            case 113 :
                setTags((VMSetTags) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setTags(@Nullable VMSetTags Tags) {
        this.mTags = Tags;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; it makes the text and visibility block run but
            // not the listener block, which needs 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Nullable
    public VMSetTags getTags() {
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
            // Reading and clearing under the lock means a setTags that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tagOneVisibility = 0;
        int tagsListSize = 0;
        int tagTwoVisibility = 0;
        ArrayList<String> tagsList = null;
        String tagsListGet1 = null;
        String tagsListGet2 = null;
        String tagsListGet0 = null;
        String tagTwoText = null;
        boolean hasTagOne = false;
        String tagThreeText = null;
        boolean hasTagThree = false;
        int tagThreeVisibility = 0;
        boolean hasTagTwo = false;
        String tagOneText = null;
        // Reads the field once so every step below works on the same model even if setTags runs
        // meanwhile.
        VMSetTags tags = mTags;

        // A null model or null list leaves the size at 0, so all three slots become empty and
        // invisible.
        if ((dirtyFlags & 0x3L) != 0) {

                if (tags != null) {
                    // read Tags.tagsList
                    tagsList = tags.tagsList;
                }

                if (tagsList != null) {
                    // read Tags.tagsList.size()
                    tagsListSize = tagsList.size();
                }
            // read Tags.tagsList.size() > 0
            hasTagOne = (tagsListSize) > (0);
            // read Tags.tagsList.size() > 1
            hasTagTwo = (tagsListSize) > (1);
            // read Tags.tagsList.size() > 2
            hasTagThree = (tagsListSize) > (2);
            // Each size test sets one of two bits per slot; only the "present" bits (0x800, 0x8,
            // 0x200) later allow a get call, which keeps every get within the list bounds.
            // Example: a list of size 2 sets 0x800 and 0x8 but 0x100 instead of 0x200, so get(0)
            // and get(1) run and get(2) is skipped.
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasTagOne) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasTagTwo) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasTagThree) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // read Tags.tagsList.size() > 0 ? 0 : 4
                tagOneVisibility = ((hasTagOne) ? (0) : (4));
                // read Tags.tagsList.size() > 1 ? 0 : 4
                tagTwoVisibility = ((hasTagTwo) ? (0) : (4));
                // read Tags.tagsList.size() > 2 ? 0 : 4
                tagThreeVisibility = ((hasTagThree) ? (0) : (4));
        }
        // Runs only when hasTagTwo was true in this same pass, so the list has at least two
        // entries here.
        if ((dirtyFlags & 0x8L) != 0) {
                if (tagsList != null) {
                    // read Tags.tagsList.get(1)
                    tagsListGet1 = tagsList.get(1);
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if (tagsList != null) {
                    // read Tags.tagsList.get(0)
                    tagsListGet0 = tagsList.get(0);
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {
                if (tagsList != null) {
                    // read Tags.tagsList.get(2)
                    tagsListGet2 = tagsList.get(2);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // read Tags.tagsList.size() > 1 ? Tags.tagsList.get(1) : ""
            tagTwoText = ((hasTagTwo) ? (tagsListGet1) : (""));
            // read Tags.tagsList.size() > 2 ? Tags.tagsList.get(2) : ""
            tagThreeText = ((hasTagThree) ? (tagsListGet2) : (""));
            // read Tags.tagsList.size() > 0 ? Tags.tagsList.get(0) : ""
            tagOneText = ((hasTagOne) ? (tagsListGet0) : (""));
        }
        // Listeners are attached only on a full invalidation; since they read mTags at click time,
        // swapping the model needs no re-attachment.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tagOne.setOnClickListener(tagOneListener);
            this.tagThree.setOnClickListener(tagThreeListener);
            this.tagTwo.setOnClickListener(tagTwoListener);
            this.tvConfirm.setOnClickListener(confirmListener);
        }
        // Text and visibility are written together per slot, from values all derived from one size
        // reading.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tagOne, tagOneText);
            this.tagOne.setVisibility(tagOneVisibility);
            TextViewBindingAdapter.setText(this.tagThree, tagThreeText);
            this.tagThree.setVisibility(tagThreeVisibility);
            TextViewBindingAdapter.setText(this.tagTwo, tagTwoText);
            this.tagTwo.setVisibility(tagTwoVisibility);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies mTags once and does nothing when no model is set, so a click before
        // setTags is silently ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Tags
                VMSetTags tags = mTags;
                // Tags != null
                boolean tagsJavaLangObjectNull = false;

                tagsJavaLangObjectNull = (tags) != (null);
                if (tagsJavaLangObjectNull) {

                    // Slot one maps to tagOne, slot two to tagTwo and slot three to tagThree,
                    // matching the ids given in the constructor.
                    tags.tagOne();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Tags != null
                boolean tagsJavaLangObjectNull = false;
                // Tags
                VMSetTags tags = mTags;

                tagsJavaLangObjectNull = (tags) != (null);
                if (tagsJavaLangObjectNull) {

                    tags.tagThree();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Tags
                VMSetTags tags = mTags;
                // Tags != null
                boolean tagsJavaLangObjectNull = false;

                tagsJavaLangObjectNull = (tags) != (null);
                if (tagsJavaLangObjectNull) {

                    // Id 4 is the confirm view, and it calls addTags rather than a method named
                    // after confirm.
                    tags.addTags();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Tags
                VMSetTags tags = mTags;
                // Tags != null
                boolean tagsJavaLangObjectNull = false;

                tagsJavaLangObjectNull = (tags) != (null);
                if (tagsJavaLangObjectNull) {

                    tags.tagTwo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivitySetTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and build this binding for it, attaching to root
        // only when attachToRoot is true.
        return DataBindingUtil.<ActivitySetTagsBinding>inflate(inflater, R.layout.activity_set_tags, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySetTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout's own params are not applied against a container,
        // then passes the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_set_tags, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySetTagsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetTagsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout gives it; any other view, including one from a
        // different layout, causes a RuntimeException naming the tag found.
        if (!"layout/activity_set_tags_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetTagsBinding(bindingComponent, view);
    }
}
