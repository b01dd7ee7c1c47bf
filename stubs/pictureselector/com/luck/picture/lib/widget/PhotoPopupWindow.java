// Stand-in for com.luck.picture.lib.widget.PhotoPopupWindow (PictureSelector 2.x): a popup window; the app only keeps a field of this type.
package com.luck.picture.lib.widget;

import android.content.Context;
import android.widget.PopupWindow;

public class PhotoPopupWindow extends PopupWindow {
    public PhotoPopupWindow(Context context) {
        super(context);
    }
}
