/*
 * Registers a new account from a form: the user must tick the agreement box, can then request an
 * SMS code, and submits name, phone, code, login password and payment password. Both requests go
 * through DialogProgressCallBack and read a JSON reply, where a recode of 0000 counts as success
 * and any other value shows the reply's msg. On a successful registration the reply's result is
 * parsed into a WFAccount, its password is replaced with an MD5 hash of the typed one, and it is
 * inserted if no account is stored yet or updated otherwise. The timer field locks the code button
 * for 60 seconds after an SMS is sent, and onDestroy cancels it.
 */
package com.fenrenix.wanfuMall.mvvm.account.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.DialogProgressCallBack;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.account.service.RegApi;
import com.fenrenix.wanfuMall.mvvm.account.service.VerificationCodeApi;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;
import com.fenrenix.wanfuMall.mvvm.base.WebActivity;
import com.fenrenix.wanfuMall.sys.AppManager;
import com.fenrenix.wanfuMall.tools.LogUtil;
import com.fenrenix.wanfuMall.tools.MD5Util;
import com.lxj.xpopup.XPopup;

import okhttp3.Response;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_sms)
    EditText edt_sms;
    @BindView(R.id.edt_pwd)
    EditText edt_pwd;
    @BindView(R.id.edt_pay_pwd)
    EditText edt_pay_pwd;
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.check_xy)
    CheckBox check_xy;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    @BindView(R.id.tv_yd)
    TextView tv_yd;
    @BindView(R.id.iv_mark)
    ImageView iv_mark;

    /**
     * Stays null until the first successful SMS request, which is why onDestroy checks it before
     * cancelling.
     */
    private CountDownTimer timer;

    @Override
    protected void setListener() {
        // The back arrow closes this screen through AppManager, which is given the activity's
        // class.
        toolbar.setNavigationOnClickListener(v -> AppManager.getAppManager().finishActivity(RegisterActivity.class));
        btn_code.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        tv_xy.setOnClickListener(this);
        iv_mark.setOnClickListener(this);
        tv_yd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One handler serves all five clickable views. tv_xy and iv_mark open the same notice
        // page, and tv_yd only toggles the checkbox that both requests check first.
        switch(v.getId()){
            case R.id.btn_code:
                sendSms(gtr(edt_phone));
                break;
            case R.id.btn_submit:
                regAccount();
                break;
            case R.id.tv_xy:
            case R.id.iv_mark:
                startActivity(new Intent(context, WebActivity.class)
                        .putExtra("showTitle", "用户须知")
                        .putExtra("showUrl", "https://www.mall.example/mobwap/mark"));
                break;
            case R.id.tv_yd:
                check_xy.setChecked(!check_xy.isChecked());
                break;
        }
    }

    /**
     * Checks the agreement box, that the phone is not empty, and that it has exactly 11
     * characters. Only the length is checked, not the characters, so '1234567890a' passes. The
     * code request is sent only after all three checks pass.
     */
    private void sendSms(String phone){
        if(!check_xy.isChecked()){
            showPopupView("提示","请先同意我们的协议！");
            return;
        }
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
        api.setStype("0");
        api.start(new DialogProgressCallBack(context, "正在发送...") {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                if("0000".equals(jsonObject.getString("recode"))){
                    showToast("短信发送成功");
                    // The countdown runs 60 000 ms with 1000 ms ticks. Integer division floors the
                    // remaining time, so 59 400 ms shows as 59. The button is disabled on the
                    // first tick, not here.
                    timer = new CountDownTimer(60*1000,1000){
                        @Override
                        public void onTick(long millisUntilFinished) {
                            btn_code.setEnabled(false);
                            btn_code.setText(millisUntilFinished/1000 + " 秒");
                        }

                        @Override
                        public void onFinish() {
                            // Re-enables the button when the countdown ends so that a new code can
                            // be requested.
                            btn_code.setEnabled(true);
                            btn_code.setText("重新获取");
                        }
                    }.start();
                }else{
                    showToast(jsonObject.getString("msg"));
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                super.onError(response, code, e);
                // A network or server failure shows the numeric code joined to the exception's
                // message.
                showToast(code + " - Error:" + e.getMessage());
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first one that fails, so only one toast
     * appears. The order is: agreement, name, phone (11 characters), SMS code, login password (6
     * to 12 characters), payment password (exactly 6 characters). Only the payment password's
     * length is checked, not whether it holds digits.
     */
    private void regAccount() {
        if(!check_xy.isChecked()){
            showPopupView("提示","请先同意我们的协议！");
            return;
        }
        String nickName = gtr(edt_name);
        final String phone = gtr(edt_phone);
        // The password is final because the callback hashes it after the reply arrives.
        final String pwd = gtr(edt_pwd);
        String payPwd = gtr(edt_pay_pwd);
        String smsCode = gtr(edt_sms);
        if(isNull(nickName)) {
            showToast("请填写姓名");
            return;
        }
        if(isNull(phone)) {
            showToast("请填写手机号");
            return;
        }
        if(phone.length() != 11){
            showToast("手机号格式不正确");
            return;
        }
        if(isNull(smsCode)) {
            showToast("请填写短信验证码");
            return;
        }
        if(isNull(pwd)) {
            showToast("请填写登录密码");
            return;
        }
        if(pwd.length() < 6 || pwd.length() > 12){
            showToast("密码长度为6~12位");
            return;
        }
        if(isNull(payPwd)) {
            showToast("请填写支付密码");
            return;
        }
        if(payPwd.length() != 6) {
            showToast("支付密码为6位数字");
            return;
        }

        RegApi api = new RegApi();
        api.setNickname(nickName);
        api.setPaypwd(payPwd);
        api.setPhone(phone);
        api.setPwd(pwd);
        api.setScode(smsCode);
        api.start(new DialogProgressCallBack(context, "正在注册...") {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                if("0000".equals(jsonObject.getString("recode"))){
                    // result holds a nested JSON string that is parsed a second time into
                    // WFAccount. A null account is reported further down as a data error.
                    WFAccount account = JSONObject.parseObject(jsonObject.getString("result"), WFAccount.class);
                    if(account != null){
                        // The stored copy keeps the MD5 hash of the typed password, not the typed
                        // text or any password field sent back in the reply.
                        account.setPassword(MD5Util.md5(pwd));
                        LogUtil.d(account.toString());
                        // If no WFAccount is stored yet, the account is inserted. A negative save
                        // result counts as failure: the WFAccount table is cleared, an error toast
                        // is shown, and the success dialog is skipped.
                        if(DataBaseHelper.getInstance().fecth(WFAccount.class) == null){
                            if(DataBaseHelper.getInstance().save(account) < 0) {
                                DataBaseHelper.getInstance().delete(WFAccount.class);
                                showToast("登录保存失败，请稍后重试！");
                                return;
                            }
                        }else
                            DataBaseHelper.getInstance().update(account);
                        // Tapping outside does not close the dialog. The final true hides the
                        // cancel button, and the confirm button calls finish().
                        new XPopup.Builder(context).dismissOnTouchOutside(false)
                                .asConfirm("提示",
                                        "恭喜您注册成功，赶快去使用吧～","取消","知道了", () -> finish(),
                                        null, true).show();
                    }else
                        showToast("格式化失败，数据异常");
                }else{
                    showToast(jsonObject.getString("msg"));
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                super.onError(response, code, e);
                showToast(code + " - Error:" + e.getMessage());
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling the running countdown stops onTick and onFinish from touching btn_code after
        // the screen is destroyed.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected int setLayoutId() {
        // This layout must contain every id bound in RegisterActivity_ViewBinding.
        return R.layout.activity_register;
    }
}
