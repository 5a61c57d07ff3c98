package com.fenrenix.wanfuMall.mvvm.home.model;

/**
 * Setter and getter names follow the snake_case fields. Renaming one changes which key fastjson
 * binds to it.
 */
public class HomeCategory {

    private int seqid;
    private String class_name;
    private int lv;
    private int show_app;

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public void setShow_app(int show_app) {
        this.show_app = show_app;
    }

    public int getSeqid() {
        return this.seqid;
    }

    public String getClass_name() {
        return this.class_name;
    }

    public int getLv() {
        return this.lv;
    }

    public int getShow_app() {
        return this.show_app;
    }
}
