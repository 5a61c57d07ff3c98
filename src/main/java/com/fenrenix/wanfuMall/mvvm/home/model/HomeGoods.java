/*
 * Holds one goods entry from the list response. HomeGoodsDataFragment binds each element of the
 * "result" array into this class through its setters. Prices are stored only as given, and nothing
 * here computes one price from another. getProImgsList is the only derived value: it splits
 * pro_imgs once and caches the result.
 */
package com.fenrenix.wanfuMall.mvvm.home.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeGoods {

    private int seqid;
    private String pro_name;
    private String pro_imgs;
    private int hot_nums;
    private int pro_sort;
    private float custom_fee;
    private float single_fee;
    private float roll_fee;
    private float all_fee;
    private float skill_fee;
    /**
     * This is a cache for getProImgsList. It stays null until the first call, or until
     * setProImgsList puts a list here directly.
     */
    private List proImgsList;

    public void setAll_fee(float all_fee) {
        this.all_fee = all_fee;
    }

    public void setCustom_fee(float custom_fee) {
        this.custom_fee = custom_fee;
    }

    public void setHot_nums(int hot_nums) {
        this.hot_nums = hot_nums;
    }

    /**
     * A list set here is returned as it is by getProImgsList, which then never splits pro_imgs.
     */
    public void setProImgsList(List proImgsList) {
        this.proImgsList = proImgsList;
    }

    /**
     * This setter does not clear proImgsList, so once the list has been built, a new pro_imgs
     * value is not reflected in it.
     */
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

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public void setSingle_fee(float single_fee) {
        this.single_fee = single_fee;
    }

    public void setSkill_fee(float skill_fee) {
        this.skill_fee = skill_fee;
    }

    public int getSeqid() {
        return this.seqid;
    }

    public String getPro_name() {
        return this.pro_name;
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
     * The list is built on the first call by splitting on commas: "a.jpg,b.jpg" becomes ["a.jpg",
     * "b.jpg"] and "" becomes [""]. A null pro_imgs gives an empty list, and that empty list is
     * then cached as well.
     */
    public List getProImgsList() {
        if (proImgsList == null) {
            proImgsList = new ArrayList();
            if (pro_imgs != null) {
                proImgsList.removeAll(proImgsList);
                proImgsList.addAll(Arrays.asList(pro_imgs.split(",")));
            }
        }
        return proImgsList;
    }
}
