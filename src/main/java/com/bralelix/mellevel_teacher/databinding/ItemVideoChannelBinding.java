/*
 * Binds one selectable channel row, a RelativeLayout holding a single TextView tvWeek, to a
 * BeanClass item and a VideoSettingDiaLogViewmodle. setPo registers the item as observable slot 0,
 * so its own change notifications reach onChangePo, which raises dirty bits. executeBindings then
 * reads the item's name and isSelect and writes the name as text. It also sets an ff9800 or white
 * background, depending on whether isSelect equals "1". A click on tvWeek travels through
 * mCallback112 to _internalCallbackOnClick, which passes the clicked view and the current item to
 * the view model's setChecks when one is set.
 */
package com.bralelix.mellevel_teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.yby.util.network.module.BeanClass;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle;

/**
 * Implementing Listener lets the shared OnClickListener built with source id 1 call back into
 * _internalCallbackOnClick.
 */
public class ItemVideoChannelBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  public final android.widget.TextView tvWeek;
  private final android.widget.RelativeLayout mboundView0;
  // variables
  private VideoSettingDiaLogViewmodle mDiaLogViewmodle;
  /**
   * The item is also observed through slot 0, so it must be replaced through setPo to move that
   * registration.
   */
  private BeanClass mPo;
  /**
   * mPosition is only stored and returned; nothing in executeBindings reads it.
   */
  private String mPosition;
  // listeners
  private final android.view.View.OnClickListener mCallback112;

  public ItemVideoChannelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 1 reserves one observable slot, which setPo fills with the item.
    super(bindingComponent, root, 1);
    // There are two slots, the root at 0 and tvWeek at 1.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvWeek = (android.widget.TextView) bindings[1];
    this.tvWeek.setTag(null);
    setRootTag(root);
    // listeners
    mCallback112 = new android.databinding.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 passes every mask in executeBindings (0x19, 0x11, 0x10), so a full bind sets the
        // background, the click listener and the text.
        mDirtyFlags = 0x10L;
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
    switch(variableId) {
        // Ids 48, 94 and 95 route to the three setters, and any other id returns false; a value of
        // the wrong type throws ClassCastException.
        case 48 :
            setDiaLogViewmodle((VideoSettingDiaLogViewmodle) variable);
            break;
        case 94 :
            setPo((BeanClass) variable);
            break;
        case 95 :
            setPosition((String) variable);
            break;
        default:
            variableSet = false;
            break;
    }    return variableSet;
  }

  public void setDiaLogViewmodle(VideoSettingDiaLogViewmodle DiaLogViewmodle) {
    this.mDiaLogViewmodle = DiaLogViewmodle;
    synchronized(this) {
        // 0x2 is in none of the masks in executeBindings, so this does not rewrite the views. The
        // click callback reads mDiaLogViewmodle when the click happens, so it still sees the new
        // value.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }
  public VideoSettingDiaLogViewmodle getDiaLogViewmodle() {
    return mDiaLogViewmodle;
  }
  public void setPosition(String Position) {
    // Only the field changes: no flag is raised and no rebind is requested.
    this.mPosition = Position;
  }
  public String getPosition() {
    return mPosition;
  }
  public void setPo(BeanClass Po) {
    // updateRegistration stops listening to the previous item and starts on the new one, so its
    // later property changes arrive in onFieldChange as localFieldId 0.
    updateRegistration(0, Po);
    this.mPo = Po;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(94);
    super.requestRebind();
  }
  public BeanClass getPo() {
    return mPo;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangePo((BeanClass) object, fieldId);
        default:
            return false;
    }

  }
  /**
   * fieldId 0 means the whole object changed and raises 0x1, which rereads the name and
   * background. fieldId 61 raises 0x8, which is in mask 0x19 but not 0x11, so only the background
   * is refreshed. Any other fieldId returns false and is ignored.
   */
  private boolean onChangePo(BeanClass Po, int fieldId) {
    boolean result = true;
    switch (fieldId) {
        case 0 :
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            break;
        case 61:
        {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        break;
        }
        default:
            result = false;
    }    return result;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.String poIsSelect = null;
        java.lang.String poName = null;
        com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;
        com.garrolia.library.yby.util.network.module.BeanClass po = mPo;
        int poIsSelectEqualsJavaLangString1TvWeekAndroidColorFf9800TvWeekAndroidColorWhite = 0;
        boolean poIsSelectEqualsJavaLangString1 = false;

        // 0x19 covers the item bit 0x1, field bit 0x8 and full bit 0x10. For example, a field-61
        // change leaves flags at 0x8, so 0x8 & 0x19 != 0 recomputes the background, while 0x8 &
        // 0x11 == 0 skips the name.
        if ((dirtyFlags & 0x19L) != 0) {

                if (po != null) {
                    // read po.isSelect
                    poIsSelect = po.getIsSelect();
                }

                // Only the exact string "1" counts as selected; a null item, a null isSelect or
                // any other string leads to the white branch.
                if (poIsSelect != null) {
                    // read po.isSelect.equals("1")
                    poIsSelectEqualsJavaLangString1 = poIsSelect.equals("1");
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(poIsSelectEqualsJavaLangString1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // selected items get the ff9800 background, the others white
                if (poIsSelectEqualsJavaLangString1) {
                    poIsSelectEqualsJavaLangString1TvWeekAndroidColorFf9800TvWeekAndroidColorWhite = getColorFromResource(tvWeek, R.color.ff9800);
                }
                else {
                    poIsSelectEqualsJavaLangString1TvWeekAndroidColorFf9800TvWeekAndroidColorWhite = getColorFromResource(tvWeek, R.color.white);
                }

            // The name is read only for an item change or a full invalidate, not for a field-61
            // change.
            if ((dirtyFlags & 0x11L) != 0) {

                if (po != null) {
                    // read po.name
                    poName = po.getName();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Converters turns the chosen color int into a drawable, because setBackground takes a
            // drawable.
            ViewBindingAdapter.setBackground(this.tvWeek, Converters.convertColorToDrawable(poIsSelectEqualsJavaLangString1TvWeekAndroidColorFf9800TvWeekAndroidColorWhite));
        }
        // Only the full bit installs the listener, so it is attached on the first bind and then
        // left in place for later clicks.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tvWeek.setOnClickListener(mCallback112);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeek, poName);
        }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.garrolia.library.yby.util.network.module.BeanClass po = mPo;
    // diaLogViewmodle != null
    boolean diaLogViewmodleJavaLangObjectNull = false;
    com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingDiaLogViewmodle diaLogViewmodle = mDiaLogViewmodle;



    diaLogViewmodleJavaLangObjectNull = (diaLogViewmodle) != (null);
    if (diaLogViewmodleJavaLangObjectNull) {





            diaLogViewmodle.setChecks(callbackArg_0, po);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public static ItemVideoChannelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemVideoChannelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // R.layout.item_video_channel is inflated through DataBindingUtil with the given component,
    // and it is attached to root only when attachToRoot is true.
    return (ItemVideoChannelBinding) DataBindingUtil.inflate(inflater, R.layout.item_video_channel, root, attachToRoot, bindingComponent);
  }
  public static ItemVideoChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemVideoChannelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // The layout is inflated without a parent, and then the root's tag is checked in bind.
    return bind(inflater.inflate(R.layout.item_video_channel, null, false), bindingComponent);
  }
  public static ItemVideoChannelBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemVideoChannelBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only "layout/item_video_channel_0" is accepted; any other tag, or none, throws a
    // RuntimeException that includes the tag found.
    if (!"layout/item_video_channel_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemVideoChannelBinding(bindingComponent, view);
  }
}
