// Small stand-in for the XPopup picker extension's list adapter, written from its callers
// (TaskbookPickerPopup, WheelOptions).
package com.lxj.xpopupext.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ArrayWheelAdapter implements WheelAdapter {
    private final List<?> items;

    public ArrayWheelAdapter(List<?> items) { this.items = items; }

    @Override
    public int getItemsCount() { return items == null ? 0 : items.size(); }

    @Override
    public Object getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : "";
    }
}
