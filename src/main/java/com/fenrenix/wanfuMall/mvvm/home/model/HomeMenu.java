/*
 * Holds one home menu entry as six fields, each with a setter and getter of matching name. Nothing
 * is derived, checked or defaulted here, so the getters return exactly what the setters stored.
 */
package com.fenrenix.wanfuMall.mvvm.home.model;

public class HomeMenu {

    private int seqid;
    private String title;
    /**
     * sortState is the only camelCase field here; its accessors are setSortState and getSortState,
     * not snake_case names.
     */
    private int sortState;
    private String m_logo;
    private int jumper;
    private String m_mark;

    public void setJumper(int jumper) {
        this.jumper = jumper;
    }

    public void setM_logo(String m_logo) {
        this.m_logo = m_logo;
    }

    public void setM_mark(String m_mark) {
        this.m_mark = m_mark;
    }

    public void setSeqid(int seqid) {
        this.seqid = seqid;
    }

    public void setSortState(int sortState) {
        this.sortState = sortState;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSeqid() {
        return this.seqid;
    }

    public String getTitle() {
        return this.title;
    }

    public int getSortState() {
        return this.sortState;
    }

    public String getM_logo() {
        return this.m_logo;
    }

    public int getJumper() {
        return this.jumper;
    }

    public String getM_mark() {
        return this.m_mark;
    }
}
