/*
 * Holds one goods entry with the same price and image fields as HomeGoods plus three more, each
 * stored only as given by its setter. getProImgsList is the only derived value: it splits pro_imgs
 * on commas at the first call and keeps that list. setProImgsList replaces the cache directly.
 * Setting pro_imgs after the list exists therefore has no effect on what getProImgsList returns.
 */
package com.fenrenix.wanfuMall.mvvm.home.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Goods entry that also carries store_name, base_fee and sale_fee. Setter names must match the
 * JSON keys that fastjson binds.
 */
public class SkillGood {

    private int seqid;
    private String pro_name;
    private String store_name;
    private String pro_imgs;
    private int hot_nums;
    private int pro_sort;
    private float custom_fee;
    private float single_fee;
    /**
     * base_fee and sale_fee are stored independently; no method here works one out from the other
     * or from the remaining fees.
     */
    private float base_fee;
    private float sale_fee;
    private float roll_fee;
    private float all_fee;
    /**
     * skill_fee is a float here, whereas SearchColor stores it as an int.
     */
    private float skill_fee;
    /**
     * This is a cache for getProImgsList. It stays null until the first call, or until
     * setProImgsList fills it.
     */
    private List proImgsList;

    public void setAll_fee(float all_fee) {
        this.all_fee = all_fee;
    }

    public void setBase_fee(float base_fee) {
        this.base_fee = base_fee;
    }

    public void setCustom_fee(float custom_fee) {
        this.custom_fee = custom_fee;
    }

    public void setHot_nums(int hot_nums) {
        this.hot_nums = hot_nums;
    }

    /**
     * A list passed here is returned unchanged by getProImgsList, which then skips the split.
     */
    public void setProImgsList(List proImgsList) {
        this.proImgsList = proImgsList;
    }

    public void setPro_imgs(String pro_imgs) {
        this.pro_imgs = pro_imgs;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public void setPro_sort(int pro_sort) {
        this.pro_sort = pro_sort;
    }

    public void setRoll_fee(float roll_fee) {
        this.roll_fee = roll_fee;
    }

    public void setSale_fee(float sale_fee) {
        this.sale_fee = sale_fee;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public void setSingle_fee(float single_fee) {
        this.single_fee = single_fee;
    }

    public void setSkill_fee(float skill_fee) {
        this.skill_fee = skill_fee;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getSeqid() {
        return this.seqid;
    }

    public String getPro_name() {
        return this.pro_name;
    }

    public String getStore_name() {
        return this.store_name;
    }

    public String getPro_imgs() {
        return this.pro_imgs;
    }

    public int getHot_nums() {
        return this.hot_nums;
    }

    public int getPro_sort() {
        return this.pro_sort;
    }

    public float getCustom_fee() {
        return this.custom_fee;
    }

    public float getSingle_fee() {
        return this.single_fee;
    }

    public float getBase_fee() {
        return this.base_fee;
    }

    public float getSale_fee() {
        return this.sale_fee;
    }

    public float getRoll_fee() {
        return this.roll_fee;
    }

    public float getAll_fee() {
        return this.all_fee;
    }

    public float getSkill_fee() {
        return this.skill_fee;
    }

    /**
     * The split keeps empty entries between commas but drops trailing ones. "a,,b" gives ["a", "",
     * "b"] and "a,b," gives ["a", "b"]. A null pro_imgs gives an empty list that stays cached.
     */
    public List getProImgsList() {
        if (this.proImgsList == null) {
            this.proImgsList = new ArrayList();
            if (this.pro_imgs != null) {
                this.proImgsList.removeAll(this.proImgsList);
                this.proImgsList.addAll(Arrays.asList(this.pro_imgs.split(",")));
            }
        }

        return this.proImgsList;
    }
}
