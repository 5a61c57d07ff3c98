/*
 * Brand-level group of cart items: it holds the brand's JSON item list, parses it lazily into
 * ClothSubCart objects and caches a fee total summed from them. Because getAllFee calls getSubArr,
 * the first fee request also triggers the parse.
 */
package com.fenrenix.wanfuMall.mvvm.shoppingCart.model;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ClothCart extends Cart {
    /*
    ** 品牌名字
    */
    private String store_name;

    /*
    ** 该品牌下是否选择
    */
    private boolean checked = false;

    /*
    ** 品牌下产品总价
    */
    private float allFee;

    /*
    ** 该品牌下产品list的 JSON 字符串
    */
    private String list;
    /*
    ** 由 list 解析出的产品list
    */
    private List<ClothSubCart> subArr;

    public void setAllFee(float allFee) {
        this.allFee = allFee;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setList(String list) {
        this.list = list;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setSubArr(List<ClothSubCart> subArr) {
        this.subArr = subArr;
    }

    public String getStore_name() {
        return store_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getList() {
        return list;
    }

    /**
     * Parses list only while subArr is null and then keeps the result, so a null list yields an
     * empty list and a later setList is ignored until setSubArr(null).
     */
    public List<ClothSubCart> getSubArr() {
        if (subArr == null) {
            subArr = new ArrayList<>();
            if (list != null) {
                subArr.addAll(JSONObject.parseArray(list, ClothSubCart.class));
            }
        }
        return subArr;
    }

    /**
     * A stored positive total is returned as is; otherwise each item's calculate is added into
     * allFee, e.g. 12.5 and 7.5 give 20.0, which later calls return without re-summing.
     */
    public float getAllFee() {
        if (allFee > 0) {
            return allFee;
        }

        for (ClothSubCart cart: getSubArr()) {
            allFee +=cart.getCalculate();
        }

        return allFee;
    }


}
