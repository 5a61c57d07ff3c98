// Small stand-in for the MagicIndicator library's navigator adapter, written from its callers
// (HomeFragment, ClothOrdersActivity).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class CommonNavigatorAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /** the navigator rebuilds its titles */
    public final void notifyDataSetChanged() { observable.notifyChanged(); }
    public final void registerDataSetObserver(DataSetObserver observer) { observable.registerObserver(observer); }
}
