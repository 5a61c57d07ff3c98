/*
 * Sends an SMS code and turns the given button into a 60-second countdown. sendSms rejects an
 * empty or non-11-character phone, then posts the phone and type through VerificationCodeApi. Only
 * after recode "0000" does it start a CountDownTimer that disables the button and shows the
 * seconds left on each tick, then re-enables it with a retry label. The timer is kept in a field
 * so onDestroy can cancel it.
 */
package com.fenrenix.wanfuMall.mvvm.account.activity;

import android.os.CountDownTimer;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.fenrenix.wanfuMall.common.http.DialogProgressCallBack;
import com.fenrenix.wanfuMall.mvvm.account.service.VerificationCodeApi;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;

/**
 * 需要短信验证码的页面：发送验证码并在按钮上倒计时
 */
public abstract class SmsCodeActivity extends BaseActivity {

    /**
     * Only the latest countdown is kept here for onDestroy to cancel.
     */
    private CountDownTimer timer;

    /**
     * @param stype 验证码类型 1 找回密码 2 修改手机号 3 修改支付密码
     */
    protected void sendSms(Button btn_code, String phone, String stype) {
        if(isNull(phone)) {
            showToast("请输入手机号");
            return;
        }
        if(phone.length() != 11){
            showToast("手机号格式不正确");
            return;
        }
        VerificationCodeApi api = new VerificationCodeApi();
        api.setPhone(phone);
        api.setStype(stype);
        api.start(new DialogProgressCallBack(context, "正在发送...") {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                if("0000".equals(jsonObject.getString("recode"))){
                    showToast("短信发送成功");
                    // 60*1000 ms in total with 1000 ms ticks. The label uses integer division of
                    // the remaining milliseconds, so 59400 ms left shows 59.
                    timer = new CountDownTimer(60*1000,1000){
                        @Override
                        public void onTick(long millisUntilFinished) {
                            btn_code.setEnabled(false);
                            btn_code.setText(millisUntilFinished/1000 + " 秒");
                        }

                        @Override
                        public void onFinish() {
                            btn_code.setEnabled(true);
                            btn_code.setText("重新获取");
                        }
                    }.start();
                }else{
                    showToast(jsonObject.getString("msg"));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null when no send has succeeded on this page.
        if (timer != null) {
            timer.cancel();
        }
    }
}
