package com.fenrenix.wanfuMall.mvvm.goods.model;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 面料商品详情（"pro" 接口）。crockList 与 freeConfig 以 JSON 字符串返回，由 getCrockListObj /
 * getFreeConfigObj 解析。
 */
public class FzhiGoodDetail {

    private int seqid;
    private String pro_name;
    private String pro_imgs;
    private int hot_nums;
    private float roll_fee;//整卷 整缸价
    private float custom_fee;//1-9米
    private float all_fee;//10-99米
    private float single_fee;//100米以上
    private int is_seckill;//1 秒杀商品
    private int store_id;
    private String store_name;
    private String crockList;//缸号 json列表
    private String freeConfig;//自由下单配置 json
    private List<Crock> crockListObj = new ArrayList<>();
    private FreeConfig freeConfigObj;
    private List proImgsList;

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public void setPro_imgs(String pro_imgs) {
        this.pro_imgs = pro_imgs;
    }

    public void setHot_nums(int hot_nums) {
        this.hot_nums = hot_nums;
    }

    public void setRoll_fee(float roll_fee) {
        this.roll_fee = roll_fee;
    }

    public void setCustom_fee(float custom_fee) {
        this.custom_fee = custom_fee;
    }

    public void setAll_fee(float all_fee) {
        this.all_fee = all_fee;
    }

    public void setSingle_fee(float single_fee) {
        this.single_fee = single_fee;
    }

    public void setIs_seckill(int is_seckill) {
        this.is_seckill = is_seckill;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setCrockList(String crockList) {
        this.crockList = crockList;
    }

    public void setFreeConfig(String freeConfig) {
        this.freeConfig = freeConfig;
    }

    public int getSeqid() {
        return this.seqid;
    }

    public String getPro_name() {
        return this.pro_name;
    }

    public int getHot_nums() {
        return this.hot_nums;
    }

    public float getRoll_fee() {
        return this.roll_fee;
    }

    public float getCustom_fee() {
        return this.custom_fee;
    }

    public float getAll_fee() {
        return this.all_fee;
    }

    public float getSingle_fee() {
        return this.single_fee;
    }

    public int getIs_seckill() {
        return this.is_seckill;
    }

    public int getStore_id() {
        return this.store_id;
    }

    public String getStore_name() {
        return this.store_name;
    }

    /**
     * Parsed again from crockList on every call while it is non-null; a null crockList gives an
     * empty list.
     */
    public List<Crock> getCrockListObj() {
        if (this.crockList != null) {
            this.crockListObj = JSONObject.parseArray(this.crockList, Crock.class);
        }

        return this.crockListObj;
    }

    /**
     * Parsed again from freeConfig on every call while it is non-null; a null freeConfig gives
     * null. {"crock_id":3,"limit_len":5000} allows at most 50 m.
     */
    public FreeConfig getFreeConfigObj() {
        if (this.freeConfig != null) {
            this.freeConfigObj = JSONObject.parseObject(this.freeConfig, FreeConfig.class);
        }

        return this.freeConfigObj;
    }

    /**
     * Split from pro_imgs on the first call and cached. A null pro_imgs gives an empty list.
     */
    public List getProImgsList() {
        if (this.proImgsList == null) {
            this.proImgsList = new ArrayList();
            if (this.pro_imgs != null) {
                // Copied out of the fixed-size Arrays.asList view so the cached list can grow.
                this.proImgsList.addAll(Arrays.asList(this.pro_imgs.split(",")));
            }
        }

        return this.proImgsList;
    }
}
