// Small stand-in for the wheel view library's listener, written from the callers of WheelView.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
