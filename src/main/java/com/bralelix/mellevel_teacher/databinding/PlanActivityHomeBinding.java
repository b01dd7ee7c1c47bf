/*
 * Binds a home screen layout that has a view pager and five tab containers, giving each container
 * a click listener that passes the clicked view to HomeViewModel.onClick. invalidateAll sets bit
 * 2, and executeBindings reacts only to that bit by installing the five listeners. Setting the
 * view model sets bit 1, which executeBindings never tests, so no view changes. The listeners read
 * mHomeViewModel at click time, so a model set after the first bind still receives clicks, and
 * clicks made before any model is set are dropped.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.HomeViewModel;
import com.bralelix.mellevel_teacher.view.NoScrollViewPager;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PlanActivityHomeBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vp, 6);
        sViewsWithIds.put(R.id.lin, 7);
        sViewsWithIds.put(R.id.iv_tab_one, 8);
        sViewsWithIds.put(R.id.tv_tab_one, 9);
        sViewsWithIds.put(R.id.iv_tab_three, 10);
        sViewsWithIds.put(R.id.iv_tab_two, 11);
        sViewsWithIds.put(R.id.tv_tab_two, 12);
        sViewsWithIds.put(R.id.iv_tab_four, 13);
        sViewsWithIds.put(R.id.tv_tab_four, 14);
        sViewsWithIds.put(R.id.iv_tab_five, 15);
        sViewsWithIds.put(R.id.tv_tab_five, 16);
    }

    public final ImageView ivTabFive;
    public final ImageView ivTabFour;
    public final ImageView ivTabOne;
    public final ImageView ivTabThree;
    public final ImageView ivTabTwo;

    public final AutoLinearLayout lin;
    public final AutoLinearLayout llTabFive;
    public final AutoLinearLayout llTabFour;
    public final AutoLinearLayout llTabOne;
    public final AutoLinearLayout llTabThree;
    public final AutoLinearLayout llTabTwo;

    @NonNull
    private final AutoRelativeLayout rootLayout;

    public final TextView tvTabFive;
    public final TextView tvTabFour;
    public final TextView tvTabOne;
    public final TextView tvTabTwo;
    public final NoScrollViewPager vp;

    private HomeViewModel mHomeViewModel;
    /**
     * Begins with all bits set, but the constructor's invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener tabFiveClickCallback;
    @Nullable
    private final View.OnClickListener tabFourClickCallback;
    @Nullable
    private final View.OnClickListener tabThreeClickCallback;
    @Nullable
    private final View.OnClickListener tabTwoClickCallback;
    @Nullable
    private final View.OnClickListener tabOneClickCallback;

    public PlanActivityHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are seventeen slots. Only the root and the five containers, which were found
        // through binding tags, have their tags cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.ivTabFive = (ImageView) bindings[15];
        this.ivTabFour = (ImageView) bindings[13];
        this.ivTabOne = (ImageView) bindings[8];
        this.ivTabThree = (ImageView) bindings[10];
        this.ivTabTwo = (ImageView) bindings[11];
        this.lin = (AutoLinearLayout) bindings[7];
        this.llTabFive = (AutoLinearLayout) bindings[5];
        this.llTabFive.setTag((Object) null);
        this.llTabFour = (AutoLinearLayout) bindings[4];
        this.llTabFour.setTag((Object) null);
        this.llTabOne = (AutoLinearLayout) bindings[1];
        this.llTabOne.setTag((Object) null);
        this.llTabThree = (AutoLinearLayout) bindings[2];
        this.llTabThree.setTag((Object) null);
        this.llTabTwo = (AutoLinearLayout) bindings[3];
        this.llTabTwo.setTag((Object) null);
        this.rootLayout = (AutoRelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.tvTabFive = (TextView) bindings[16];
        this.tvTabFour = (TextView) bindings[14];
        this.tvTabOne = (TextView) bindings[9];
        this.tvTabTwo = (TextView) bindings[12];
        this.vp = (NoScrollViewPager) bindings[6];
        this.setRootTag(root);
        // The source ids do not follow tab order: tab one is 1, three is 2, two is 3, four is 4
        // and five is 5. Every id leads to the same onClick, so the view passed in, not the id,
        // tells the model which tab was tapped.
        this.tabFourClickCallback = new OnClickListener(this, 4);
        this.tabFiveClickCallback = new OnClickListener(this, 5);
        this.tabThreeClickCallback = new OnClickListener(this, 2);
        this.tabTwoClickCallback = new OnClickListener(this, 3);
        this.tabOneClickCallback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings tests, so only a full invalidation installs
            // the listeners.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only id 55 is accepted and routed to setHomeViewModel. Any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 55:
                this.setHomeViewModel((HomeViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setHomeViewModel(HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized (this) {
            // Bit 1 is recorded and a rebind is requested, but executeBindings ignores this bit.
            // The new model takes effect only through the listeners reading mHomeViewModel when a
            // click happens.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    public HomeViewModel getHomeViewModel() {
        return this.mHomeViewModel;
    }

    /**
     * The constructor passes 0 observables to super, so no field change can mark this binding
     * dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeViewModel homeViewModel = this.mHomeViewModel;
        // The listeners are created once in the constructor and do not depend on the model, so
        // they are set only when bit 2 is present.
        if ((2L & dirtyFlags) != 0L) {
            this.llTabFive.setOnClickListener(this.tabFiveClickCallback);
            this.llTabFour.setOnClickListener(this.tabFourClickCallback);
            this.llTabOne.setOnClickListener(this.tabOneClickCallback);
            this.llTabThree.setOnClickListener(this.tabThreeClickCallback);
            this.llTabTwo.setOnClickListener(this.tabTwoClickCallback);
        }

    }

    /**
     * All five cases do the same thing. A source id outside 1 to 5 does nothing, and with no model
     * set the click is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        HomeViewModel homeViewModel = null;
        boolean homeViewModelNotNull;
        switch (sourceId) {
            case 1:
                homeViewModel = this.mHomeViewModel;
                homeViewModelNotNull = homeViewModel != null;
                if (homeViewModelNotNull) {
                    homeViewModel.onClick(callbackArg_0);
                }
                break;
            case 2:
                homeViewModel = this.mHomeViewModel;
                homeViewModelNotNull = homeViewModel != null;
                if (homeViewModelNotNull) {
                    homeViewModel.onClick(callbackArg_0);
                }
                break;
            case 3:
                homeViewModel = this.mHomeViewModel;
                homeViewModelNotNull = homeViewModel != null;
                if (homeViewModelNotNull) {
                    homeViewModel.onClick(callbackArg_0);
                }
                break;
            case 4:
                homeViewModel = this.mHomeViewModel;
                homeViewModelNotNull = homeViewModel != null;
                if (homeViewModelNotNull) {
                    homeViewModel.onClick(callbackArg_0);
                }
                break;
            case 5:
                homeViewModel = this.mHomeViewModel;
                homeViewModelNotNull = homeViewModel != null;
                if (homeViewModelNotNull) {
                    homeViewModel.onClick(callbackArg_0);
                }
        }

    }

    @NonNull
    public static PlanActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlanActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and builds the binding; attachToRoot
        // decides whether the inflated view is added to that parent.
        return (PlanActivityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.plan_activity_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PlanActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlanActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.plan_activity_home, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static PlanActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlanActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws RuntimeException.
        if (!"layout/plan_activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PlanActivityHomeBinding(bindingComponent, view);
        }
    }

    static {
        // There are no included layouts. sViewsWithIds was already filled by the earlier static
        // block, which runs first in textual order.
        sIncludes = null;
    }
}
