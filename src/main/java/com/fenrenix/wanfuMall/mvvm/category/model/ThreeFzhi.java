/*
 * Plain holder for one third-level entry with its seqid, pid and lv, a show_app value, a cover
 * image in show_img and a selected flag. TwoFzhi.getThreeList fills these from JSON through the
 * setters, and CategoryTwoAdapter displays class_name and show_img.
 */
package com.fenrenix.wanfuMall.mvvm.category.model;

/**
 * 三级分类
 */
public class ThreeFzhi {
    private int seqid;
    private String class_name;
    private int pid;
    private int lv;
    private int show_app;
    private String show_img;//封面图片
    /**
     * Starts false on each new object and changes only through setSelected.
     */
    private boolean selected;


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
}
