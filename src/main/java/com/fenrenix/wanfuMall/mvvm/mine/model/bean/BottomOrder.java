/*
 * Footer data for an order row: next to the count and total texts, it derives a button text, a
 * button color and whether to show the button from style, order type, payment state and system
 * state. getBtnStr fills these lazily, so getBtnColor and isShowBtn hold derived values only after
 * getBtnStr has run, unless they were set directly. A non-empty text passed to setBtnStr skips the
 * derivation.
 */
package com.fenrenix.wanfuMall.mvvm.mine.model.bean;

import android.graphics.Color;
import android.text.TextUtils;

import com.fenrenix.wanfuMall.mvvm.mine.model.Order;

public class BottomOrder extends Order {

    private String countStr;    //订单件数
    private String totalPrice;  //总价格
    private String btnStr;  //按钮文字
    private boolean isShowBtn;
    private int btnColor;   //按钮文字颜色

    private int style;      //footer类型
    private int clearType;      //订单类型
    private int payState;    //付款状态
    private int sysState;   //订单中状态
    private int payType;        //付款方式
    private int superId; //关联主订单表的id


    public void setBtnColor(int btnColor) {
        this.btnColor = btnColor;
    }

    public void setBtnStr(String btnStr) {
        this.btnStr = btnStr;
    }

    public void setClearType(int clearType) {
        this.clearType = clearType;
    }

    public void setCountStr(String countStr) {
        this.countStr = countStr;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setShowBtn(boolean showBtn) {
        isShowBtn = showBtn;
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

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCountStr() {
        return countStr;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public int getBtnColor() {
        return btnColor;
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

    public boolean isShowBtn() {
        return isShowBtn;
    }

    public int getSuperId() {
        return superId;
    }

    public String getBtnStr() {
        // This check runs again on each call while btnStr stays empty, which is what happens for
        // the monthly case and for hidden buttons.
        if (TextUtils.isEmpty(btnStr)) {    //首次调用getBtnStr方法时初始化数据
            // style 0, clearType 1 and payType 4 only mark the button as shown; text and color
            // stay as set, and the text is null by default.
            if (style == 0 && clearType == 1 &&
                    payType == 4) { //服装和面料的月结订单
                isShowBtn = true;
            } else {
                handData();
            }
        }
        return btnStr;
    }


    /**
     * 处理得到btnStr和btnColor值
     */
    private void handData() {
        // Reset so that each path below sets visibility from scratch.
        isShowBtn = false;
        // This takes precedence over the switch: payState 1 with sysState 2 or lower gets the
        // cancel text, e.g. payState 1 and sysState 2.
        if (payState == 1 && sysState <= 2) {
                btnStr = "取消订单";
                btnColor = Color.parseColor("#079688");
                isShowBtn = true;
            return;
        }
        // Otherwise sysState 0 gives the pay-now button and 1 the cancel button; e.g. sysState 3
        // hides the button and leaves text and color untouched.
        switch (sysState) {
            case 0:      //待付款
                btnStr = "立即付款";
                btnColor = Color.parseColor("#D32C1B");
                isShowBtn = true;
                break;
            case 1: //待发货
                btnStr = "取消订单";
                btnColor = Color.parseColor("#079688");
                isShowBtn = true;
                break;
            default:
                isShowBtn = false;
        }
    }
}
