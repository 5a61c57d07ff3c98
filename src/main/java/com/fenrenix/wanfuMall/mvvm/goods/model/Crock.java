package com.fenrenix.wanfuMall.mvvm.goods.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 缸号：一缸内每卷的长度（米）以逗号分隔存于 roll_len，如 "30,20"。
 */
public class Crock {

    private int seqid;
    private String crock;//缸号
    private String roll_len;//每卷长度，逗号分隔
    private List<String> rollArray;

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public void setCrock(String crock) {
        this.crock = crock;
    }

    public void setRoll_len(String roll_len) {
        this.roll_len = roll_len;
    }

    public int getSeqid() {
        return this.seqid;
    }

    public String getCrock() {
        return this.crock;
    }

    /**
     * Split from roll_len on the first call and cached; the index of a roll in this list is its
     * roll_num. "30,20" gives [30, 20], a null roll_len an empty list.
     */
    public List<String> getRollArray() {
        if (this.rollArray == null) {
            this.rollArray = new ArrayList<>();
            if (this.roll_len != null) {
                this.rollArray.addAll(Arrays.asList(this.roll_len.split(",")));
            }
        }

        return this.rollArray;
    }
}
