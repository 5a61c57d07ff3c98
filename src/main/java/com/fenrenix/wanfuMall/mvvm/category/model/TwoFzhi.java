/*
 * Holds one second-level entry that CategoryOneAdapter displays, with the selected flag
 * controlling that row's highlight. Its third-level children arrive as the JSON array string
 * threeFzList. getThreeList parses that string into ThreeFzhi objects once and keeps them in
 * threeList. setThreeList can replace those cached children directly.
 */
package com.fenrenix.wanfuMall.mvvm.category.model;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 面料
 */
public class TwoFzhi {
    private int seqid;
    private String class_name;
    private int pid;
    private int lv;
    private int show_app;//是否 在app 展示

    private String show_img;//封面图片
    private boolean selected;//面料是否选中
    private String  threeFzList;// 三级所有 json列表列表

    /**
     * Stays null until getThreeList or setThreeList fills it, and null is what tells getThreeList
     * that parsing has not happened yet.
     */
    private List<ThreeFzhi> threeList;

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public void setShow_app(int show_app) {
        this.show_app = show_app;
    }

    public void setShow_img(String show_img) {
        this.show_img = show_img;
    }

    public void setThreeFzList(String threeFzList) {
        this.threeFzList = threeFzList;
    }

    public void setThreeList(List<ThreeFzhi> threeList) {
        this.threeList = threeList;
    }

    public int getSeqid() {
        return seqid;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getPid() {
        return pid;
    }

    public int getLv() {
        return lv;
    }

    public int getShow_app() {
        return show_app;
    }


    public String getShow_img() {
        return show_img;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getThreeFzList() {
        return threeFzList;
    }

    public List getThreeList() {
        // The first call parses threeFzList, so an array of two JSON objects yields two ThreeFzhi.
        // A null string caches an empty list. Later setThreeFzList calls do not change the result
        // unless setThreeList(null) resets the cache.
        if(threeList==null){
            threeList=new ArrayList();
            if(threeFzList!=null){
                threeList.addAll(JSONObject.parseArray(threeFzList,ThreeFzhi.class));
            }
        }
        return threeList;
    }
}
