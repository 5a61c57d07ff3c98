/*
 * Holds one province, city or district row of the region_info table, filled from region.json and
 * read back by DataBaseHelper.
 */
package com.fenrenix.wanfuMall.common.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 省市区：lv 1 省（pid 1）、2 市（pid 为省 seqid）、3 区（pid 为市 seqid）
 */
@Table("region_info")
public class RegionInfo {

    /**
     * BY_MYSELF makes DataBaseHelper store seqid as given instead of letting SQLite generate it,
     * so pid values in other rows keep pointing at the right parent.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private int seqid;
    private String name;
    private int lv;
    private int pid;

    public int getSeqid() {
        return seqid;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
