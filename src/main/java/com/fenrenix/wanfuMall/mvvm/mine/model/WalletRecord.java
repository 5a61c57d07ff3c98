/*
 * A plain holder for one wallet entry, with setters and getters and no validation or formatting.
 */
package com.fenrenix.wanfuMall.mvvm.mine.model;

/**
 * 钱包记录
 */
public class WalletRecord {

    private String title;
    /* 金额，收入为正，支出为负 */
    private double fee;
    /* 变动后余额 */
    private double balance;
    /**
     * Kept as the received String and shown unparsed by WalletAdapter.
     */
    private String createtime;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getTitle() {
        return title;
    }

    /**
     * These are doubles, so WalletAdapter formats them with %f patterns to two decimals.
     */
    public double getFee() {
        return fee;
    }

    public double getBalance() {
        return balance;
    }

    public String getCreatetime() {
        return createtime;
    }
}
