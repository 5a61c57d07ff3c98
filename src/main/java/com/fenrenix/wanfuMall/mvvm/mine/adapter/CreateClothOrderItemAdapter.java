/*
 * Adds nothing to CreateFzhiOrderItemAdapter; its goods rows bind ClothSubCart items through the
 * bindGoods branch for anything that is not a FzhiSubCart.
 */
package com.fenrenix.wanfuMall.mvvm.mine.adapter;

import android.content.Context;

import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.Cart;

import java.util.List;

/**
 * 确认服装订单的商品列表：与面料订单同一列表，商品为 ClothSubCart。
 */
public class CreateClothOrderItemAdapter extends CreateFzhiOrderItemAdapter {

    public CreateClothOrderItemAdapter(Context context, List<Cart> dataList) {
        super(context, dataList);
    }
}
