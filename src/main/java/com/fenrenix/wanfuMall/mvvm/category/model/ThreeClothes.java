/*
 * Plain holder for one third-level entry with a seqid, a class_name and a show_img string.
 * TwoClothes.getThreeList builds these from JSON by matching property names to the setters.
 */
package com.fenrenix.wanfuMall.mvvm.category.model;

public class ThreeClothes {
    private int seqid;
    private String class_name;
    private String show_img;

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public void setShow_img(String show_img) {
        this.show_img = show_img;
    }

    public int getSeqid() {
        return seqid;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getShow_img() {
        return show_img;
    }
}
