/*
 * One cart line item in a brand group, filled by fastjson from the JSON that ClothCart.getSubArr
 * parses; it carries ids, prices, chosen colour and size, quantity and a selection flag. Apart
 * from getProImgsList, which splits the comma-separated image string into a cached list, every
 * accessor only stores or returns a field.
 */
package com.fenrenix.wanfuMall.mvvm.shoppingCart.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClothSubCart extends Cart {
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
     * Raw list of image entries derived from pro_imgs by getProImgsList, or injected directly
     * through setProImgsList.
     */
    private List proImgsList;
    /*
    ** 商品的颜色
    */
    private String color_v;

    /*
    ** 商品的型号
    */
    private String size_v;

    /*
    ** 商品的购买数量
    */
    private int buy_count;

    /*
    ** 状态
    */
    private int state;
    /*
    ** 选中的颜色图片
    */
    private String color_pic;
    /*
    ** 是否选择
    */
    private boolean checked = false;

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public void setCalculate(float calculate) {
        this.calculate = calculate;
    }

    /**
     * The item's flag is stored independently of ClothCart's checked flag; nothing here keeps the
     * two in step.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setColor_pic(String color_pic) {
        this.color_pic = color_pic;
    }

    public void setColor_v(String color_v) {
        this.color_v = color_v;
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

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setSize_v(String size_v) {
        this.size_v = size_v;
    }

    public void setState(int state) {
        this.state = state;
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
     * Line total read by ClothCart.getAllFee; nothing here derives it from unit_cost and
     * buy_count, so it is whatever was set or parsed.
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

    public String getSize_v() {
        return size_v;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public int getState() {
        return state;
    }

    public String getColor_pic() {
        return color_pic;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Builds the list on the first call and keeps it, so a later setPro_imgs does not change it
     * unless setProImgsList(null) is called first.
     */
    public List getProImgsList() {
        if (proImgsList == null) {
            proImgsList = new ArrayList();
            if (pro_imgs != null) {
                proImgsList.removeAll(proImgsList);
                // String.split drops trailing empty pieces, so "a.jpg,b.jpg," yields two entries,
                // a.jpg and b.jpg; with a null pro_imgs the cached list stays empty.
                proImgsList.addAll(Arrays.asList(pro_imgs.split(",")));
            }

        }

        return proImgsList;
    }

}
