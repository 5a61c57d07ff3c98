/*
 * Brand-level cart group with its own seqid: it holds the brand's JSON item list, parses it lazily
 * into FzhiSubCart objects and caches a fee total summed from their calculate values. Because
 * getAllFee calls getSubArr, a first fee request also triggers the parse.
 */
package com.fenrenix.wanfuMall.mvvm.shoppingCart.model;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FzhiCart extends Cart {
    /*
    ** 品牌名字
    */
    private String store_name;
    /*
    ** 品牌id
    */
    private int seqid;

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
    private List<FzhiSubCart> subArr;

    public void setAllFee(float allFee) {
        this.allFee = allFee;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setList(String list) {
        this.list = list;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setSubArr(List<FzhiSubCart> subArr) {
        this.subArr = subArr;
    }

    public int getSeqid() {
        return seqid;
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
     * Parsed only while subArr is null: a null list gives an empty list, and a list set after the
     * first call is ignored unless setSubArr(null) clears the cache.
     */
    public List<FzhiSubCart> getSubArr() {
        if (subArr == null) {
            subArr = new ArrayList<>();
            if (list != null) {
                subArr.addAll(JSONObject.parseArray(list, FzhiSubCart.class));
            }
        }
        return subArr;
    }

    /**
     * Any stored positive total wins; otherwise each item's calculate is added into allFee, so
     * items of 30.0 and 45.5 give 75.5, returned unchanged thereafter until setAllFee(0).
     */
    public float getAllFee() {
        if (allFee > 0) {
            return allFee;
        }

        for (FzhiSubCart cart: getSubArr()) {
            allFee +=cart.getCalculate();
        }

        return allFee;
    }

}
