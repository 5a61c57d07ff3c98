/*
 * Binds each OrderCrock in the list to one row layout, showing its crock, its length and two money
 * amounts, each number to two decimals. A tap on a row is passed to the one registered listener as
 * that row's position, and the listener decides what to do with it.
 */
package com.fenrenix.wanfuMall.mvvm.goods.adapter;

import android.content.Context;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.CommonAdapter;
import com.fenrenix.wanfuMall.mvvm.base.ViewHolder;
import com.fenrenix.wanfuMall.mvvm.goods.model.OrderCrock;

import java.util.List;

/**
 * 已下单列表：缸号、米数、单价、小计。点击一行把它的位置交给监听（删除该行）。
 */
public class FzhiGoodDetailOrderCrockAdapter extends CommonAdapter<OrderCrock> {

    /**
     * Must be set through the setter before any row can be tapped, because the row click calls it
     * directly.
     */
    private OnOrderCrockClickListener onOrderCrockClickListener;

    public void setOnOrderCrockClickListener(OnOrderCrockClickListener onOrderCrockClickListener) {
        this.onOrderCrockClickListener = onOrderCrockClickListener;
    }

    public FzhiGoodDetailOrderCrockAdapter(Context context, List<OrderCrock> datas) {
        super(context, datas, R.layout.item_fzhi_good_detail_order_crock);
    }

    @Override
    protected void convert(ViewHolder viewHolder, OrderCrock orderCrock) {
        viewHolder.setText(R.id.tv_crock, orderCrock.getCrock());
        // String.format uses the default locale, so a length of 12.5 shows as "12.50米".
        viewHolder.setText(R.id.tv_length, String.format("%.2f米", orderCrock.getR_length()));
        viewHolder.setText(R.id.tv_unit_cost, String.format("¥%.2f", orderCrock.getUnit_cost()));
        // The price is shown as stored; this adapter does not work it out from the length and the
        // unit cost.
        viewHolder.setText(R.id.tv_price, String.format("¥%.2f", orderCrock.getPrice()));
        // The holder is reused with its position updated on each bind, so the click reads the
        // row's current position.
        viewHolder.setOnClickListener(R.id.ll_bg, v -> onOrderCrockClickListener.onOrderCrockClick(viewHolder.getPosition()));
    }

    /**
     * pos is the position that the row's ViewHolder reports at the moment of the tap.
     */
    public interface OnOrderCrockClickListener {
        void onOrderCrockClick(int pos);
    }
}
