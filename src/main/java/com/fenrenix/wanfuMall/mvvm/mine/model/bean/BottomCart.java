/*
 * Cart entry that adds only an item count text, read and written through its plain setter and
 * getter.
 */
package com.fenrenix.wanfuMall.mvvm.mine.model.bean;

import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.Cart;

public class BottomCart extends Cart {
    private String countStr; //商品件数

    public void setCountStr(String countStr) {
        this.countStr = countStr;
    }

    public String getCountStr() {
        return countStr;
    }
}
