package com.fenrenix.wanfuMall.mvvm.mine.adapter;

import android.content.Context;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.RecyclerViewHolder;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.Cart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.ClothSubCart;

import java.util.List;

/**
 * 确认服装订单的商品列表：同面料订单的列表，商品行为 ClothSubCart。
 */
public class CreateClothOrderItemAdapter extends CreateFzhiOrderItemAdapter {

    public CreateClothOrderItemAdapter(Context context, List<Cart> dataList) {
        super(context, dataList);
    }

    @Override
    protected List bindGoods(RecyclerViewHolder viewHolder, Cart cart) {
        ClothSubCart clothSubCart = (ClothSubCart) cart;
        viewHolder.setText(R.id.tv_title, clothSubCart.getPro_name());
        viewHolder.setText(R.id.tv_content, "颜色：" + clothSubCart.getColor_v() + "  尺码：" + clothSubCart.getSize_v());
        viewHolder.setText(R.id.tv_num, String.format("¥%.2f × %d", clothSubCart.getUnit_cost(), clothSubCart.getBuy_count()));
        viewHolder.setText(R.id.tv_price, String.format("¥%.2f", clothSubCart.getCalculate()));
        return clothSubCart.getProImgsList();
    }
}
