/*
 * Cart entry that adds only a store name text, kept through a plain setter and getter.
 */
package com.fenrenix.wanfuMall.mvvm.mine.model.bean;

import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.Cart;

public class TopCart extends Cart {
    private String storeName;   //店铺名

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

}
