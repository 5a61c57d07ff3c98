/*
 * Caches the views of one ListView or GridView row. The private constructor inflates the row and
 * tags the row view with its holder. get makes a new holder when convertView is null; otherwise it
 * takes the tagged holder back and updates its position. Child views are found once per id and
 * kept in a SparseArray. The setters look up a child, change it and return the holder for
 * chaining.
 */
package com.fenrenix.wanfuMall.mvvm.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * CommonAdapter 的行缓存
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;
    /**
     * Not final because get moves a reused holder to a new row position.
     */
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mContext = context;
        this.mPosition = position;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get recovers the holder from a recycled row through this tag.
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A row first made for position 0 and reused for position 12 then reports 12 from
        // getPosition.
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    public <T extends View> T findViewById(int viewId) {
        View view = mViews.get(viewId);
        // Null results are stored too, so a missing id is searched again on each call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = findViewById(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextColorResource(int viewId, int colorRes) {
        TextView view = findViewById(viewId);
        // colorRes is a resource id. It is resolved to a color value here instead of being used as
        // a color itself.
        view.setTextColor(mContext.getResources().getColor(colorRes));
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int resId) {
        findViewById(viewId).setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        findViewById(viewId).setOnClickListener(listener);
        return this;
    }
}
