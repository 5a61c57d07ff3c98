// Small stand-in for the XPopup library's interface of that name, written from its callers.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
