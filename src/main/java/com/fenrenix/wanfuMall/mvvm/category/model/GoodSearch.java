/*
 * Holds one search result whose fields are set one at a time. On first read it turns two raw
 * fields into display values: the comma-separated pro_imgs string becomes an image list, and the
 * roll or hand price becomes a formatted fee string. Each result is cached in its own field. Later
 * changes to pro_imgs, stype, roll_fee or hand_fee do not show until setProImgsList(null) or
 * setFee(null) clears the cache.
 */
package com.fenrenix.wanfuMall.mvvm.category.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodSearch {
    private int seqid;
    private String pro_name;
    private int store_id;
    private int stype;
    private String pro_imgs;
    private float roll_fee;
    private float hand_fee;
    private String fee;
    private int hot_nums;
    private String store_name;
    private List proImgsList;

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setHand_fee(float hand_fee) {
        this.hand_fee = hand_fee;
    }

    public void setHot_nums(int hot_nums) {
        this.hot_nums = hot_nums;
    }

    public void setProImgsList(List proImgsList) {
        this.proImgsList = proImgsList;
    }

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

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

    public int getSeqid() {
        return seqid;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getPro_name() {
        return pro_name;
    }

    public String getPro_imgs() {
        return pro_imgs;
    }

    public int getStype() {
        return stype;
    }

    public float getRoll_fee() {
        return roll_fee;
    }

    public float getHand_fee() {
        return hand_fee;
    }

    public int getHot_nums() {
        return hot_nums;
    }

    public String getStore_name() {
        return store_name;
    }

    /**
     * Builds the list only while proImgsList is null. For pro_imgs "a.jpg,b.jpg" it yields
     * ["a.jpg", "b.jpg"], and when pro_imgs is null the list stays empty.
     */
    public List getProImgsList() {
        if(proImgsList==null){
            proImgsList=new ArrayList();//保存一份
            if(pro_imgs!=null){
                proImgsList.removeAll(proImgsList);
                proImgsList.addAll(Arrays.asList(pro_imgs.split(",")));
            }
        }

        return proImgsList;
    }

    public String getFee() {
        if(fee==null){
            // stype 1 uses the roll price and any other value uses the hand price. For example,
            // roll_fee 12.5 gives "整卷 整缸价：¥12.50" and hand_fee 3 gives "¥ 3.00".
            if(stype==1){
                fee=String.format("整卷 整缸价：¥%.2f", roll_fee);
            }else{
                fee=String.format("¥ %.2f", hand_fee);
            }
        }
        return fee;
    }




}
