// Small stand-in for the XPopup library's bottom sheet popup, written from its callers
// (PayPopupView, AddressPickerPopup, TaskbookPickerPopup): BasePopupView with its content at the bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) { super(context); }

    @Override
    protected int getPopupGravity() { return Gravity.BOTTOM; }
}
