// Small stand-in for the MagicIndicator library's indicator interface, written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** The mark drawn under or behind the selected title. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** the title views, laid out in the same coordinates as the indicator */
    void onPositionDataProvide(List<View> titleViews);
}
