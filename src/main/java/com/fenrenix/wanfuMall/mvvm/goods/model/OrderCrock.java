/*
 * Holds one ordered line on the detail page: the crock and roll, the length, the unit cost and the
 * line subtotal. Nothing here works out the price from the other fields.
 */
package com.fenrenix.wanfuMall.mvvm.goods.model;

/**
 * 详情页的一条下单：order_type 0 自选整卷（crock_id 与 roll_num 指所选的卷），1 自由下单
 * （crock_id -1）。
 */
public class OrderCrock {

    private int crock_id;
    private String crock;//缸号
    /**
     * Metres as a float, unlike FreeConfig.limit_len, which counts 0.01 m units: 50 m is 50.0 here
     * and 5000 there.
     */
    private float r_length;//米数
    private int order_type;
    private float unit_cost;//单价
    private float price;//小计
    /**
     * Index into the chosen crock's getRollArray list, so "30,20" with roll_num 1 means the 20 m
     * roll.
     */
    private int roll_num;

    public void setCrock_id(int crock_id) {
        this.crock_id = crock_id;
    }

    public void setCrock(String crock) {
        this.crock = crock;
    }

    public void setR_length(float r_length) {
        this.r_length = r_length;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setUnit_cost(float unit_cost) {
        this.unit_cost = unit_cost;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setRoll_num(int roll_num) {
        this.roll_num = roll_num;
    }

    public int getCrock_id() {
        return this.crock_id;
    }

    public String getCrock() {
        return this.crock;
    }

    public float getR_length() {
        return this.r_length;
    }

    public int getOrder_type() {
        return this.order_type;
    }

    public float getUnit_cost() {
        return this.unit_cost;
    }

    public float getPrice() {
        return this.price;
    }

    public int getRoll_num() {
        return this.roll_num;
    }
}
