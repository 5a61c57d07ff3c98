// Small stand-in for the XPopup picker extension's linked wheels, written from its caller
// (AddressPickerPopup). It uses the first three WheelViews found inside the given view (in layout
// order). Picking in wheel 1 refills wheel 2 from options2Items, picking in wheel 2 refills wheel 3; a
// refilled wheel goes back to row 0 unless isRestoreItem.
package com.lxj.xpopupext.view;

import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.lxj.xpopupext.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WheelOptions {

    public interface OnOptionsSelectChangeListener {
        void onOptionsSelectChanged(int options1, int options2, int options3);
    }

    private final WheelView[] wheels = new WheelView[3];
    private final boolean isRestoreItem;
    private List<? extends List<?>> options2Items;
    private List<? extends List<? extends List<?>>> options3Items;
    private OnOptionsSelectChangeListener optionsSelectChangeListener;

    /**
     * Takes the first three WheelViews in layout order instead of the library's options1 to
     * options3 ids; with fewer than three, found.get throws IndexOutOfBoundsException.
     */
    public WheelOptions(View view, boolean isRestoreItem) {
        this.isRestoreItem = isRestoreItem;
        List<WheelView> found = new ArrayList<>();
        collect(view, found);
        for (int i = 0; i < 3; i++) wheels[i] = found.get(i);
        wheels[0].setOnItemSelectedListener(index -> fill(wheels[1], item(options2Items, index)));
        wheels[1].setOnItemSelectedListener(index ->
                fill(wheels[2], item(item(options3Items, wheels[0].getCurrentItem()), index)));
        // Only a pick in the third wheel reaches the listener here; in the library's WheelOptions
        // a pick in the first two wheels notifies it too.
        wheels[2].setOnItemSelectedListener(index -> {
            if (optionsSelectChangeListener != null) {
                int[] items = getCurrentItems();
                optionsSelectChangeListener.onOptionsSelectChanged(items[0], items[1], items[2]);
            }
        });
    }

    private static void collect(View view, List<WheelView> found) {
        if (view instanceof WheelView) found.add((WheelView) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
    }

    private static <T> T item(List<? extends T> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    /** gives the wheel its new rows and selects one, which refills the wheels after it */
    private void fill(WheelView wheel, List<?> items) {
        int keep = isRestoreItem ? wheel.getCurrentItem() : 0;
        wheel.setAdapter(new ArrayWheelAdapter(items == null ? Collections.emptyList() : items));
        wheel.setCurrentItem(keep);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(wheels[0], options1Items);
    }

    /**
     * Sets the three rows without refilling wheels 2 and 3 for the new option1; the library's
     * linked WheelOptions refills them first.
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        wheels[1].setCurrentItem(option2);
        wheels[2].setCurrentItem(option3);
    }

    public int[] getCurrentItems() {
        return new int[]{wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem()};
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener optionsSelectChangeListener) {
        this.optionsSelectChangeListener = optionsSelectChangeListener;
    }

    // the style setters below apply to all three wheels
    public void setTextContentSize(int size) { for (WheelView w : wheels) w.setTextSize(size); }
    public void setItemsVisible(int count) { for (WheelView w : wheels) w.setItemsVisibleCount(count); }
    public void setAlphaGradient(boolean on) { for (WheelView w : wheels) w.setAlphaGradient(on); }
    public void setCyclic(boolean cyclic) { for (WheelView w : wheels) w.setCyclic(cyclic); }
    public void setDividerColor(int color) { for (WheelView w : wheels) w.setDividerColor(color); }
    public void setDividerType(WheelView.DividerType type) { for (WheelView w : wheels) w.setDividerType(type); }
    public void setLineSpacingMultiplier(float m) { for (WheelView w : wheels) w.setLineSpacingMultiplier(m); }
    public void setTextColorOut(int color) { for (WheelView w : wheels) w.setTextColorOut(color); }
    public void setTextColorCenter(int color) { for (WheelView w : wheels) w.setTextColorCenter(color); }
    public void isCenterLabel(boolean on) { for (WheelView w : wheels) w.isCenterLabel(on); }
}
