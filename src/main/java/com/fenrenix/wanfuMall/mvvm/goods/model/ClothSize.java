/*
 * Plain holder that pairs a size's id with its display text, set and read only through setters and
 * getters.
 */
package com.fenrenix.wanfuMall.mvvm.goods.model;

/**
 * 成衣尺码：seqid 作加入购物车的 vs_id，size_v 为显示的尺码
 */
public class ClothSize {

    private int seqid;
    private String size_v;

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public void setSize_v(String size_v) {
        this.size_v = size_v;
    }

    public int getSeqid() {
        return this.seqid;
    }

    public String getSize_v() {
        return this.size_v;
    }
}
