/*
 * Plain holder of a clothing product's detail, filled and read only through its setters and
 * getters.
 */
package com.fenrenix.wanfuMall.mvvm.goods.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 成衣商品详情（"pro" 接口，stype 1）：尺码与颜色各选其一加入购物车
 */
public class ClothGoodDetail {

    private int seqid;
    private String pro_name;
    private float hand_fee;
    private String store_name;
    /**
     * Both lists start empty, so their getters return non-null lists until a setter replaces them.
     * A setter given null makes the getter return null from then on.
     */
    private List<ClothSize> sizes = new ArrayList<>();
    private List<String> colors = new ArrayList<>();

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public void setHand_fee(float hand_fee) {
        this.hand_fee = hand_fee;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setSizes(List<ClothSize> sizes) {
        this.sizes = sizes;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public int getSeqid() {
        return this.seqid;
    }

    public String getPro_name() {
        return this.pro_name;
    }

    public float getHand_fee() {
        return this.hand_fee;
    }

    public String getStore_name() {
        return this.store_name;
    }

    public List<ClothSize> getSizes() {
        return this.sizes;
    }

    public List<String> getColors() {
        return this.colors;
    }
}
