/*
 * Holds one second-level entry with a title and a selected flag. Its third-level children arrive
 * as a JSON array string and are parsed into ThreeClothes objects when first needed.
 */
package com.fenrenix.wanfuMall.mvvm.category.model;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 服装
 * 一级 中的二级
 */
public class TwoClothes {
    private int seqid;
    private String title;
    private boolean selected;// 是否选中
    private String  threeClothesList;// 三级所有 json列表列表

    private List threeList;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public void setThreeClothesList(String threeClothesList) {
        this.threeClothesList = threeClothesList;
    }

    public void setThreeList(List threeList) {
        this.threeList = threeList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSeqid() {
        return seqid;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getThreeClothesList() {
        return threeClothesList;
    }

    public List getThreeList() {
        // Parses only on the first call and then caches the result, so a later setThreeClothesList
        // is ignored until setThreeList(null) clears the cache. A null string leaves the list
        // empty. Because threeList is assigned before parsing, a parse that throws still leaves an
        // empty list cached.
        if(threeList==null){
            threeList=new ArrayList();
            if(threeClothesList!=null){
                threeList.addAll(JSONObject.parseArray(threeClothesList,ThreeClothes.class));
            }
        }
        return threeList;
    }
}
