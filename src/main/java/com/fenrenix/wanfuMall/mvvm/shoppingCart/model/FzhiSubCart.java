/*
 * One cart line item measured in rolls, parsed by fastjson from the JSON that FzhiCart.getSubArr
 * reads; besides ids, prices and colour it carries roll count, per-roll length, total length and a
 * separate total price. Setters and getters only store and return fields, except getProImgsList,
 * which splits the comma-separated image string into a cached list. toString reads every field
 * through its getter.
 */
package com.fenrenix.wanfuMall.mvvm.shoppingCart.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FzhiSubCart extends Cart {
    /*
    ** 商品的id
    */
    private int seqid;
    /*
    ** 商品所对应的用户id
    */
    private int userid;
    /*
    ** 商品所对应的产品id
    */
    private int pro_id;

    /*
    ** 商品所对应的品牌id
    */
    private int store_id;
    /*
    ** 商品购买的总价
    */

    private float calculate;
    /*
    ** 商品的单价
    */
    private float unit_cost;

    /*
    ** 商品的名字
    */
    private String pro_name;
    /*
    ** 商品的品牌名字
    */
    private String shop_name;

    /*
    ** 商品的图片
    */
    private String pro_imgs;

    /**
     * Raw list derived from pro_imgs on first read by getProImgsList, or supplied through
     * setProImgsList.
     */
    private List proImgsList;

    /*
    ** 商品的颜色
    */
    private String color_v;


    /*
    ** 坯布型号
    */
    private String crock_v;

    /*
    ** 匹数
    */
    private int roll_num;

    /*
    ** 每匹长度
    */
    private float v_roll_length;

    /*
    ** 总长度
    */
    private float roll_length;

    /*
    ** 坯布的总价格
    */
    private float v_s_calculate;

    /*
    ** 是否选择
    */
    private boolean checked = false;

    public void setCalculate(float calculate) {
        this.calculate = calculate;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setColor_v(String color_v) {
        this.color_v = color_v;
    }

    public void setCrock_v(String crock_v) {
        this.crock_v = crock_v;
    }

    public void setProImgsList(List proImgsList) {
        this.proImgsList = proImgsList;
    }

    public void setPro_id(int pro_id) {
        this.pro_id = pro_id;
    }

    public void setPro_imgs(String pro_imgs) {
        this.pro_imgs = pro_imgs;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    /**
     * Stored as given: nothing here keeps roll_length equal to roll_num times v_roll_length, e.g.
     * 3 rolls of 50.0 need roll_length set to 150.0 by the caller or the parsed JSON.
     */
    public void setRoll_length(float roll_length) {
        this.roll_length = roll_length;
    }

    public void setRoll_num(int roll_num) {
        this.roll_num = roll_num;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setUnit_cost(float unit_cost) {
        this.unit_cost = unit_cost;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setV_roll_length(float v_roll_length) {
        this.v_roll_length = v_roll_length;
    }

    /**
     * Kept apart from calculate; FzhiCart.getAllFee sums only calculate, so this value does not
     * reach the brand total.
     */
    public void setV_s_calculate(float v_s_calculate) {
        this.v_s_calculate = v_s_calculate;
    }

    /**
     * Goes through getProImgsList, so calling it before pro_imgs is set caches an empty image list
     * that a later setPro_imgs will not refill.
     */
    @Override
    public String toString() {
        return "FzhiSubCart(seqid=" + this.getSeqid() + ", userid=" + this.getUserid() + ", pro_id=" + this.getPro_id() + ", store_id=" + this.getStore_id() + ", calculate=" + this.getCalculate() + ", unit_cost=" + this.getUnit_cost() + ", pro_name=" + this.getPro_name() + ", shop_name=" + this.getShop_name() + ", pro_imgs=" + this.getPro_imgs() + ", proImgsList=" + this.getProImgsList() + ", color_v=" + this.getColor_v() + ", crock_v=" + this.getCrock_v() + ", roll_num=" + this.getRoll_num() + ", v_roll_length=" + this.getV_roll_length() + ", roll_length=" + this.getRoll_length() + ", v_s_calculate=" + this.getV_s_calculate() + ", checked=" + this.isChecked() + ")";
    }

    public int getSeqid() {
        return seqid;
    }

    public int getUserid() {
        return userid;
    }

    public int getPro_id() {
        return pro_id;
    }

    public int getStore_id() {
        return store_id;
    }

    /**
     * Line total summed by FzhiCart.getAllFee.
     */
    public float getCalculate() {
        return calculate;
    }

    public float getUnit_cost() {
        return unit_cost;
    }

    public String getPro_name() {
        return pro_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getPro_imgs() {
        return pro_imgs;
    }

    public String getColor_v() {
        return color_v;
    }

    public String getCrock_v() {
        return crock_v;
    }

    public int getRoll_num() {
        return roll_num;
    }

    public float getV_roll_length() {
        return v_roll_length;
    }

    public float getRoll_length() {
        return roll_length;
    }

    public float getV_s_calculate() {
        return v_s_calculate;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Creates and caches the list on the first call; e.g. "x.png,y.png" gives two entries, and a
     * null pro_imgs leaves it empty for good unless setProImgsList replaces it.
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
