/*
 * Holds one user account as a LiteOrm row in the wf_account table. RegisterActivity fills it from
 * the registration reply through fastjson and stores it through DataBaseHelper. id is the only
 * non-string field and serves as the primary key. The remaining fields keep the reply's snake_case
 * key names, and the setters follow those names. toString prints every field but masks a non-null
 * password.
 */
package com.fenrenix.wanfuMall.mvvm.account.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("wf_account")
public class WFAccount {

    /**
     * Auto-increment key: the database assigns the value when the row is first saved, so a freshly
     * parsed account can leave it at 0.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private String seqid;
    private String phone;
    /**
     * When RegisterActivity saves an account, this holds the MD5 hash of the typed login password.
     */
    private String password;
    private String nick_name;
    private String head_url;
    private String gender;
    private String fee;
    private String real_name;
    private String clear_type;
    private String reg_source;
    private String createtime;
    private String email;

    public void setId(int id) {
        this.id = id;
    }

    public void setSeqid(String seqid) {
        this.seqid = seqid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setClear_type(String clear_type) {
        this.clear_type = clear_type;
    }

    public void setReg_source(String reg_source) {
        this.reg_source = reg_source;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * A null password still prints as null, so a log shows whether a password is set without
     * showing its value.
     */
    @Override
    public String toString() {
        // the password is masked so that logging an account does not leak it
        return "WFAccount(id=" + getId() + ", seqid=" + getSeqid() + ", phone=" + getPhone()
                + ", password=" + (getPassword() == null ? null : "******") + ", nick_name=" + getNick_name()
                + ", head_url=" + getHead_url() + ", gender=" + getGender()
                + ", fee=" + getFee() + ", real_name=" + getReal_name()
                + ", clear_type=" + getClear_type() + ", reg_source=" + getReg_source()
                + ", createtime=" + getCreatetime() + ", email=" + getEmail() + ")";
    }

    public int getId() {
        return id;
    }

    public String getSeqid() {
        return seqid;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getGender() {
        return gender;
    }

    public String getFee() {
        return fee;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getClear_type() {
        return clear_type;
    }

    public String getReg_source() {
        return reg_source;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEmail() {
        return email;
    }
}
