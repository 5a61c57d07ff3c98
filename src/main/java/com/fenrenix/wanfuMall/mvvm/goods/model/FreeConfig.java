/*
 * Plain holder of the two integer settings for free ordering; it does no checks on their values.
 */
package com.fenrenix.wanfuMall.mvvm.goods.model;

/**
 * 自由下单配置：下单所用缸号，及可下单长度（单位 0.01 米，5000 即 50 米）。
 */
public class FreeConfig {

    private int crock_id;
    /**
     * Dividing by 100f gives metres, so 1234 means 12.34 m.
     */
    private int limit_len;

    public void setCrock_id(int crock_id) {
        this.crock_id = crock_id;
    }

    public void setLimit_len(int limit_len) {
        this.limit_len = limit_len;
    }

    public int getCrock_id() {
        return this.crock_id;
    }

    public int getLimit_len() {
        return this.limit_len;
    }
}
