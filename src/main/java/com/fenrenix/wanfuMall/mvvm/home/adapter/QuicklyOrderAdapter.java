/*
 * Lists quick-order lines in five text columns: product name, colour value, unit fee, roll length,
 * and fee times length, each number with one decimal. The tv_5 cell passes its row's SearchColor
 * to the listener set through setOnQuicklyOrderClickListener.
 */
package com.fenrenix.wanfuMall.mvvm.home.adapter;

import android.content.Context;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.CommonAdapter;
import com.fenrenix.wanfuMall.mvvm.base.ViewHolder;
import com.fenrenix.wanfuMall.mvvm.home.model.SearchColor;

import java.util.List;

public class QuicklyOrderAdapter extends CommonAdapter<SearchColor> {

    public void setOnQuicklyOrderClickListener(OnQuicklyOrderClickListener onQuicklyOrderClickListener) {
        this.onQuicklyOrderClickListener = onQuicklyOrderClickListener;
    }

    public OnQuicklyOrderClickListener getOnQuicklyOrderClickListener() {
        return onQuicklyOrderClickListener;
    }

    private OnQuicklyOrderClickListener onQuicklyOrderClickListener;

    public QuicklyOrderAdapter(Context context, List datas) {
        super(context, datas, R.layout.item_quickly_order);
    }

    @Override
    protected void convert(ViewHolder viewHolder, SearchColor searchColor) {
        viewHolder.setText(R.id.tv_0, searchColor.getPro_name());
        viewHolder.setText(R.id.tv_1, searchColor.getColor_v());
        viewHolder.setText(R.id.tv_2, String.format("%.1f", searchColor.getNormalFee()));
        viewHolder.setText(R.id.tv_3, String.format("%.1f", searchColor.getVRollLength()));
        // The total is computed from the unrounded values and then rounded: a fee of 2.25 and a
        // length of 3.0 show as 2.3 and 3.0, but the total shows 6.8, not 6.9.
        viewHolder.setText(R.id.tv_4, String.format("%.1f", searchColor.getVRollLength() * searchColor.getNormalFee()));

        viewHolder.setOnClickListener(R.id.tv_5, v -> {
            // The adapter does not remove the row itself; whatever follows is left to the
            // listener.
            onQuicklyOrderClickListener.deleteClick(searchColor);
        });
    }

    public interface OnQuicklyOrderClickListener {
        void deleteClick(SearchColor searchColor);
    }
}
