/*
 * Holds one home advertisement entry as eight fields, each with a setter and getter of the same
 * snake_case name. toString builds its text from the getters, so it prints the same values a
 * caller would read. Because the class is Serializable, it can be passed in an Intent extra or a
 * Bundle.
 */
package com.fenrenix.wanfuMall.mvvm.home.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field therefore changes that id, and serialized copies made from the old shape can no
 * longer be read.
 */
public class HomeAdv implements Serializable {

    private int seqid;
    private String title;
    private int shuff_pid;
    private int is_state;
    private int sort_state;
    private String shuff_img;
    private int is_area;
    private String href_url;

    public void setHref_url(String href_url) {
        this.href_url = href_url;
    }

    public void setIs_area(int is_area) {
        this.is_area = is_area;
    }

    public void setIs_state(int is_state) {
        this.is_state = is_state;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public void setShuff_img(String shuff_img) {
        this.shuff_img = shuff_img;
    }

    public void setShuff_pid(int shuff_pid) {
        this.shuff_pid = shuff_pid;
    }

    public void setSort_state(int sort_state) {
        this.sort_state = sort_state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // The fields are read through the getters, not directly, so a getter that is changed to
        // return something else also changes this output.
        return "HomeAdv(seqid=" + this.getSeqid() + ", title=" + this.getTitle() + ", shuff_pid=" + this.getShuff_pid() + ", is_state=" + this.getIs_state() + ", sort_state=" + this.getSort_state() + ", shuff_img=" + this.getShuff_img() + ", is_area=" + this.getIs_area() + ", href_url=" + this.getHref_url() + ")";
    }

    public int getSeqid() {
        return this.seqid;
    }

    public String getTitle() {
        return this.title;
    }

    public int getShuff_pid() {
        return this.shuff_pid;
    }

    public int getIs_state() {
        return this.is_state;
    }

    public int getSort_state() {
        return this.sort_state;
    }

    public String getShuff_img() {
        return this.shuff_img;
    }

    public int getIs_area() {
        return this.is_area;
    }

    public String getHref_url() {
        return this.href_url;
    }
}
