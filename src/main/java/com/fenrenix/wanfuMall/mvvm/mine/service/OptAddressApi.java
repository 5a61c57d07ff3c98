/*
 * Builds and posts the "updateaddr" request that adds, edits, marks as default or deletes an
 * address, as chosen by stype. Unlike the BaseApi requests, it builds the parameter map by hand in
 * start and uses stype to pick which address fields to send. The constructor fills the user id
 * from the stored account. Set stype and the needed fields before start; stop passes the same
 * name.
 */
package com.fenrenix.wanfuMall.mvvm.mine.service;

import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.OkHttpHelper;
import com.fenrenix.wanfuMall.common.http.ResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;

import java.util.HashMap;
import java.util.Map;

public class OptAddressApi {

    /**
     * Values for stype; start switches on them to decide which fields go into the request.
     */
    public static final int TypeOptAdd = 0;
    public static final int TypeOptEdit = 1;
    public static final int TypeOptDefault = 2;
    public static final int TypeOptDel = 3;

    /**
     * Sent as "-1" if no account is stored.
     */
    private String userId = "-1";
    private int stype;
    private String addId;
    private String getName;
    private String province;
    private String city;
    private String area;
    private String address;
    private String phone;

    public void setAddId(String addId) {
        this.addId = addId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGetName(String getName) {
        this.getName = getName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public int getStype() {
        return stype;
    }

    public String getAddId() {
        return addId;
    }

    public String getGetName() {
        return getName;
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

    public String getPhone() {
        return phone;
    }


    public OptAddressApi() {
        WFAccount account = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if (account != null) {
            userId = account.getSeqid();
        }
    }

        public void start(ResultCallback resultCallback) {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        // The int is turned into text because every map value is a String.
        map.put("stype", stype + "");

        // Add and edit send the full address plus add_id, while default and delete send only
        // add_id. Any other stype sends just user_id and stype.
        switch (stype) {
            case TypeOptAdd:
            case TypeOptEdit:
                // add_id is included for an add as well, and is null if setAddId was never called.
                map.put("add_id", addId);
                map.put("get_name", getName);
                map.put("province", province);
                map.put("area", area);
                map.put("address", address);
                map.put("phone", phone);
                map.put("city", city);
                break;
            case TypeOptDefault:
            case TypeOptDel:
                map.put("add_id", addId);
                break;
        }

        // The map holds the field values as of this moment, so later setter calls do not change
        // it.
        OkHttpHelper.postDataAsync("updateaddr", resultCallback, map);
    }

    public void stop() {
        OkHttpHelper.getInstance().stop("updateaddr");
    }

}
