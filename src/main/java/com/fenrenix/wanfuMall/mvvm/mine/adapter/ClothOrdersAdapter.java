/*
 * Shows orders as a flat list in which each order spans several rows: a header, its goods and a
 * footer. getItemViewType picks the row type from the item's class, and onCreateViewHolder
 * inflates the header or footer layout for those types. Goods rows are left to the base layout.
 * onBindData fills each row and hands goods rows to CreateFzhiOrderItemAdapter.bindGoods. Clicks
 * report the row's position in dataList rather than an order.
 */
package com.fenrenix.wanfuMall.mvvm.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.RecyclerAdapter;
import com.fenrenix.wanfuMall.mvvm.base.RecyclerViewHolder;
import com.fenrenix.wanfuMall.mvvm.mine.model.bean.BottomOrder;
import com.fenrenix.wanfuMall.mvvm.mine.model.bean.TopOrder;

import java.util.List;

/**
 * 订单列表：每个订单依次为 TopOrder（订单号、状态）、其商品（FzhiSubCart 或 ClothSubCart）、BottomOrder（件数、合计、按钮）。
 */
public class ClothOrdersAdapter extends RecyclerAdapter<Object> {

    /**
     * Row types: any item that is neither a TopOrder nor a BottomOrder counts as a goods row.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_BOTTOM = 2;

    private OnOrderClickListener onOrderClickListener;

    public void setOnOrderClickListener(OnOrderClickListener onOrderClickListener) {
        this.onOrderClickListener = onOrderClickListener;
    }

    public ClothOrdersAdapter(Context context, List<Object> dataList) {
        // item_create_order_goods is the base layout, used for goods rows.
        super(context, dataList, R.layout.item_create_order_goods);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = dataList.get(position);
        if (item instanceof TopOrder) {
            return TYPE_TOP;
        }
        if (item instanceof BottomOrder) {
            return TYPE_BOTTOM;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP) {
            return RecyclerViewHolder.getHolder(context, parent, R.layout.item_order_top);
        }
        if (viewType == TYPE_BOTTOM) {
            return RecyclerViewHolder.getHolder(context, parent, R.layout.item_order_bottom);
        }
        // Goods rows fall back to the base layout given in the constructor.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, Object item, int position) {
        //点击订单任意一行查看详情
        viewHolder.itemView.setOnClickListener(v -> onOrderClickListener.onItemClick(position));
        // Header rows show the trade number and the state text and color that the TopOrder
        // supplies.
        if (item instanceof TopOrder) {
            TopOrder topOrder = (TopOrder) item;
            viewHolder.setText(R.id.tv_no, "订单号：" + topOrder.getOutTradeNo());
            TextView tv_state = viewHolder.findViewById(R.id.tv_state);
            tv_state.setText(topOrder.getStateStr());
            tv_state.setTextColor(topOrder.getStateColor());
        } else if (item instanceof BottomOrder) {
            BottomOrder bottomOrder = (BottomOrder) item;
            viewHolder.setText(R.id.tv_count, bottomOrder.getCountStr());
            viewHolder.setText(R.id.tv_total, bottomOrder.getTotalPrice());
            // The footer button's label, color and visibility all come from BottomOrder; its
            // listener is set even when the button is hidden.
            Button btn = viewHolder.findViewById(R.id.btn);
            btn.setText(bottomOrder.getBtnStr());
            btn.setTextColor(bottomOrder.getBtnColor());
            btn.setVisibility(bottomOrder.isShowBtn() ? View.VISIBLE : View.GONE);
            // Reports the footer's own position, not the order's header; for example, an order in
            // rows 0 to 3 reports 3.
            btn.setOnClickListener(v -> onOrderClickListener.onBtnClick(position));
        } else {
            // Goods rows reuse the create-order binding, so they look the same as the items on
            // that screen.
            CreateFzhiOrderItemAdapter.bindGoods(context, viewHolder, item);
        }
    }

    /**
     * Both callbacks receive a position in dataList.
     */
    public interface OnOrderClickListener {
        void onItemClick(int pos);

        void onBtnClick(int pos);
    }
}
