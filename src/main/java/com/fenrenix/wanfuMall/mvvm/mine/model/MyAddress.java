/*
 * Holds one shipping address as plain mutable fields with setters and getters and no checks. Every
 * field is an int or a String, so Java serialization of the object works as its Serializable
 * declaration promises.
 */
package com.fenrenix.wanfuMall.mvvm.mine.model;

import java.io.Serializable;

/**
 * 收货地址（"myaddress" 列表项）。stype 1 为默认地址。选择地址时作为 Serializable 的 "address"
 * 返回。
 */
public class MyAddress implements Serializable {

    /**
     * The class defines no equals or hashCode, so comparisons are by object identity even when
     * seqid values match.
     */
    private int seqid;
    private String get_name;//收货人
    private String phone;
    /**
     * The region parts are kept apart from the detailed address, and nothing here joins them into
     * one line.
     */
    private String province;
    private String city;
    private String area;
    private String address;//详细地址
    private int stype;//1 默认

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public void setGet_name(String get_name) {
        this.get_name = get_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

    public int getSeqid() {
        return seqid;
    }

    public String getGet_name() {
        return get_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public int getStype() {
        return stype;
    }
}
