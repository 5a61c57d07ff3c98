/*
 * Feeds a ListView of crocks: each row inflates one label per roll into gl_roll, colors it by
 * whether that roll is already in orderCrockList, and forwards its taps to the listener. The
 * adapter keeps the caller's list reference, so changes the caller makes to that list show at the
 * next bind.
 */
package com.fenrenix.wanfuMall.mvvm.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.CommonAdapter;
import com.fenrenix.wanfuMall.mvvm.base.ViewHolder;
import com.fenrenix.wanfuMall.mvvm.goods.model.Crock;
import com.fenrenix.wanfuMall.mvvm.goods.model.OrderCrock;

import java.util.List;

/**
 * 每行一个缸号及其各卷；已下单的卷（同缸号同卷序）高亮。点击一卷把 (crock, 卷序) 交给监听。
 */
public class FzhiGoodDetailCrockAdapter extends CommonAdapter<Crock> {

    private List<OrderCrock> orderCrockList;
    /**
     * Must be set before any roll is tapped; the click handler calls it without a null check.
     */
    private OnCrockClickListener onCrockClickListener;

    public void setOnCrockClickListener(OnCrockClickListener onCrockClickListener) {
        this.onCrockClickListener = onCrockClickListener;
    }

    public FzhiGoodDetailCrockAdapter(Context context, List<Crock> datas, List<OrderCrock> orderCrockList) {
        super(context, datas, R.layout.item_fzhi_good_detail_crock);
        this.orderCrockList = orderCrockList;
    }

    @Override
    protected void convert(ViewHolder viewHolder, Crock crock) {
        viewHolder.setText(R.id.tv_crock, "缸号：" + crock.getCrock());
        ViewGroup gl_roll = viewHolder.findViewById(R.id.gl_roll);
        // Rebuilt on every bind, so a recycled row never keeps another crock's rolls.
        gl_roll.removeAllViews();
        List<String> rollArray = crock.getRollArray();
        for (int i = 0; i < rollArray.size(); i++) {
            TextView tv_roll = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_fzhi_good_detail_roll, gl_roll, false);
            // Example: a roll value "25.5" reads "25.5米".
            tv_roll.setText(rollArray.get(i) + "米");
            if (isPicked(crock, i)) {
                tv_roll.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                tv_roll.setBackgroundResource(R.color.colorPrimary);
            } else {
                tv_roll.setTextColor(mContext.getResources().getColor(R.color.navBottomTxtDark));
                tv_roll.setBackgroundResource(R.color.colorLightGray);
            }
            // Copy of i for the lambda; pos is the roll's zero-based place in rollArray.
            final int pos = i;
            tv_roll.setOnClickListener(v -> onCrockClickListener.onCrockClick(crock, pos));
            gl_roll.addView(tv_roll);
        }
    }

    /**
     * The same test as the activity's duplicate check: same crock seqid and same roll index.
     */
    private boolean isPicked(Crock crock, int pos) {
        // Linear scan per roll, so a row costs its roll count times the order count.
        for (OrderCrock orderCrock : orderCrockList) {
            // Roll index is zero-based: the third roll of crock seqid 7 matches an order with
            // crock_id 7 and roll_num 2.
            if (orderCrock.getCrock_id() == crock.getSeqid() && orderCrock.getRoll_num() == pos) {
                return true;
            }
        }
        return false;
    }

    public interface OnCrockClickListener {
        void onCrockClick(Crock crock, int pos);
    }
}
