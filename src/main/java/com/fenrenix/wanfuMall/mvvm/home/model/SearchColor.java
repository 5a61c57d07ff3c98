/*
 * Holds one goods search result with its prices, a colour value, and a freeConfig JSON string.
 * getDiscount works its result out from freeConfig on every call. getProImgsList splits pro_imgs
 * on commas once and then caches the list. The two getters therefore react differently to later
 * setter calls. A new freeConfig shows up at the next getDiscount, but a new pro_imgs does not
 * show up once the image list exists.
 */
package com.fenrenix.wanfuMall.mvvm.home.model;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchColor {

    private int seqid;
    private String pro_name;
    private String pro_imgs;
    private String freeConfig;
    private int hot_nums;
    private float custom_fee;
    private float single_fee;
    private float roll_fee;
    private float all_fee;
    /**
     * This field is an int here, while HomeGoods and SkillGood store skill_fee as a float, so
     * readers of this class get whole numbers only.
     */
    private int skill_fee;
    /**
     * normalFee and vRollLength are camelCase, unlike the snake_case price fields, and their
     * accessors follow that naming.
     */
    private float normalFee;
    private float vRollLength;
    private String color_v;
    private int discount;
    /**
     * A raw List. When getProImgsList builds it, the elements are Strings, but setProImgsList
     * accepts a list of any content.
     */
    private List proImgsList;

    public void setAll_fee(float all_fee) {
        this.all_fee = all_fee;
    }

    public void setColor_v(String color_v) {
        this.color_v = color_v;
    }

    public void setCustom_fee(float custom_fee) {
        this.custom_fee = custom_fee;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * Takes effect at the next getDiscount, because that method parses freeConfig again on each
     * call rather than caching.
     */
    public void setFreeConfig(String freeConfig) {
        this.freeConfig = freeConfig;
    }

    public void setHot_nums(int hot_nums) {
        this.hot_nums = hot_nums;
    }

    public void setNormalFee(float normalFee) {
        this.normalFee = normalFee;
    }

    public void setProImgsList(List proImgsList) {
        this.proImgsList = proImgsList;
    }

    /**
     * This setter does not clear proImgsList, so after the first getProImgsList call, a new value
     * here is not seen.
     */
    public void setPro_imgs(String pro_imgs) {
        this.pro_imgs = pro_imgs;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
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

    public void setSkill_fee(int skill_fee) {
        this.skill_fee = skill_fee;
    }

    public void setVRollLength(float vRollLength) {
        this.vRollLength = vRollLength;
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

    public String getFreeConfig() {
        return this.freeConfig;
    }

    public String getColor_v() {
        return this.color_v;
    }

    public int getHot_nums() {
        return this.hot_nums;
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

    public int getSkill_fee() {
        return this.skill_fee;
    }

    public float getNormalFee() {
        return this.normalFee;
    }

    public float getVRollLength() {
        return this.vRollLength;
    }

    /**
     * Whenever freeConfig is non-null it is parsed again on every call and overwrites discount, so
     * a value set through setDiscount is then lost. {"discount_num":8} yields 8. A missing key
     * yields 0, an empty or blank freeConfig keeps discount, and malformed JSON throws from
     * parseObject.
     */
    public int getDiscount() {
        if (this.freeConfig != null) {
            JSONObject obj = JSONObject.parseObject(this.freeConfig);
            if (obj != null) this.discount = obj.getIntValue("discount_num");
        }

        return this.discount;
    }

    /**
     * The first call splits on commas, so "a.png,b.png" gives ["a.png", "b.png"]. A null pro_imgs
     * gives an empty list that stays cached, and later calls return the same list object.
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
