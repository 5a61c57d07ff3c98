/*
 * Header data for an order row: besides creation time and order number, it derives a status text
 * and status color from style, order type, payment state and system state. getStateStr fills both
 * lazily, so getStateColor returns a derived color only after getStateStr has run, unless
 * setStateColor was used. A non-empty text passed to setStateStr skips the derivation and leaves
 * the color as set.
 */
package com.fenrenix.wanfuMall.mvvm.mine.model.bean;

import android.graphics.Color;
import android.text.TextUtils;

import com.fenrenix.wanfuMall.mvvm.mine.model.Order;

public class TopOrder  extends Order {

    private String createTime;   //订单创建时间
    private int stateColor;  //状态颜色
    private String stateStr;    //状态描述
    private String outTradeNo;    //订单号

    private int style;      //header类型
    private int clearType;      //订单类型
    private int payState;    //付款状态
    private int sysState;   //订单中状态
    private int payType;        //付款方式
    private int superId; //关联主订单表的id

    public void setClearType(int clearType) {
        this.clearType = clearType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setStateColor(int stateColor) {
        this.stateColor = stateColor;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setSuperId(int superId) {
        this.superId = superId;
    }

    public void setSysState(int sysState) {
        this.sysState = sysState;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStyle() {
        return style;
    }

    public int getClearType() {
        return clearType;
    }

    public int getPayState() {
        return payState;
    }

    public int getSysState() {
        return sysState;
    }

    public int getPayType() {
        return payType;
    }

    public int getStateColor() {
        return stateColor;
    }

    public int getSuperId() {
        return superId;
    }

    public String getStateStr() {
        // Derivation repeats on each call while stateStr is empty, e.g. for a sysState outside 0
        // to 7, which leaves the text unset.
        if (TextUtils.isEmpty(stateStr)) {    //首次调用getStateStr方法时初始化数据
            // style 0, clearType 1 and payType 4 take precedence over payment and system state.
            if (style == 0 && clearType == 1 && payType == 4) { //服装和面料的月结订单
                stateStr = "月结订单";
                stateColor = Color.parseColor("#D81B60");
            } else {
                handData();
            }
        }
        return stateStr;
    }

    /**
     * 处理得到stateStr和stateColor值
     */
    private void handData() {
        // Default color, which the unpaid branch and sysState 3 to 7 keep.
        stateColor = Color.parseColor("#A9A9A9");
        // An unpaid order (payState 0) shows as awaiting payment whatever its sysState is.
        if(payState == 0){
            stateStr = "待支付";
            return;
        }
        // For a paid order, sysState 0 and 1 both read as paid and 2 reads as successful, each
        // with its own color; e.g. payState 1 with sysState 2 gives the success text. States 3 to
        // 7 change only the text.
        switch (sysState) {
            case 0:
                stateStr = "已支付";
                stateColor = Color.parseColor("#4277fb");
                break;
            case 1:
                stateStr = "已支付";
                stateColor = Color.parseColor("#4277fb");
                break;
            case 2:
                stateStr = "交易成功";
                stateColor = Color.parseColor("#D32C1B");
                break;
            case 3:   //取消订单中
                stateStr = "取消订单中";
                break;
            case 4:   //退货/退款中
                stateStr = "退货/退款中";
                break;
            case 5:  //取消交易
                stateStr = "取消交易";
                break;
            case 6:   //退货/退款成功
                stateStr = "退货/退款成功 ";
                break;
            case 7:
                stateStr = "退款失败";
                break;

        }
    }

}
