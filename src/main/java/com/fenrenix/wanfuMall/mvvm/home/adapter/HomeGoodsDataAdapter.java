/*
 * RecyclerView adapter for home goods cards. Each card shows the name, the roll fee with one
 * decimal after a ¥ sign, the monthly sales count and the first product image. A tap on the card's
 * rl_bg area goes to the listener set through setOnItemClickListener, together with the position
 * and item bound to that card.
 */
package com.fenrenix.wanfuMall.mvvm.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.RecyclerAdapter;
import com.fenrenix.wanfuMall.mvvm.base.RecyclerViewHolder;
import com.fenrenix.wanfuMall.mvvm.home.model.HomeGoods;

import java.util.List;

public class HomeGoodsDataAdapter extends RecyclerAdapter<HomeGoods> {

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Read only when a card is tapped, so it may be set after the data is bound.
     */
    private OnItemClickListener onItemClickListener;

    public HomeGoodsDataAdapter(Context context, List<HomeGoods> dataList) {
        super(context, dataList, R.layout.item_home_goods_data);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, HomeGoods homeGoods, int position) {
        viewHolder.setText(R.id.tv_title, homeGoods.getPro_name());
        // Rounded to one decimal: a fee of 12.34 shows as ¥12.3, and 8 shows as ¥8.0.
        viewHolder.setText(R.id.tv_fee, String.format("¥%.1f", homeGoods.getRoll_fee()));
        // The "月销" label is joined directly to the hot_nums value.
        viewHolder.setText(R.id.tv_num, "月销" + homeGoods.getHot_nums());
        ImageView imageView = viewHolder.findViewById(R.id.iv_pic);
        List list = homeGoods.getProImgsList();
        // Only the first image is shown; a null or empty list clears the recycled view's picture.
        if(list != null && list.size() > 0) {
            Glide.with(context).load((String) list.get(0)).into(imageView);
        } else {
            Glide.with(context).clear(imageView);
        }
        // Position and homeGoods are captured when the card is bound; rebinding replaces the
        // listener with fresh values.
        viewHolder.setOnClickListener(R.id.rl_bg, v -> {
            onItemClickListener.onItemClick(position, homeGoods);
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position, HomeGoods homeGoods);
    }
}
