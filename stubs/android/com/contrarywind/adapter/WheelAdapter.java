// Small stand-in for the wheel view library's adapter interface, written from the callers of WheelView.
package com.contrarywind.adapter;

public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);
}
