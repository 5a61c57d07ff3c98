package com.fenrenix.wanfuMall.mvvm.account.activity;

import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.http.DialogProgressCallBack;
import com.fenrenix.wanfuMall.mvvm.account.model.WFAccount;
import com.fenrenix.wanfuMall.mvvm.account.service.EditPayPwdApi;
import com.fenrenix.wanfuMall.sys.AppManager;

import okhttp3.Response;

/**
 * 修改支付密码：手机号 + 短信验证码 + 6位数字
 */
public class EditPayPwdActivity extends SmsCodeActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_sms)
    EditText edt_sms;
    @BindView(R.id.edt_pay_pwd)
    EditText edt_pay_pwd;
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    @Override
    protected void initData() {
        WFAccount account = DataBaseHelper.getInstance().fecth(WFAccount.class);
        if(account != null)
            edt_phone.setText(account.getPhone());
    }

    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(v -> AppManager.getAppManager().finishActivity(EditPayPwdActivity.class));
        btn_code.setOnClickListener(v -> sendSms(btn_code, gtr(edt_phone), "3"));
        btn_submit.setOnClickListener(v -> editPayPwd());
    }

    private void editPayPwd() {
        String phone = gtr(edt_phone);
        String smsCode = gtr(edt_sms);
        String payPwd = gtr(edt_pay_pwd);
        if(isNull(phone) || phone.length() != 11) {
            showToast("手机号格式不正确");
            return;
        }
        if(isNull(smsCode)) {
            showToast("请填写短信验证码");
            return;
        }
        if(!payPwd.matches("\\d{6}")) {
            showToast("支付密码为6位数字");
            return;
        }
        EditPayPwdApi api = new EditPayPwdApi();
        api.setPhone(phone);
        api.setScode(smsCode);
        api.setPay_pwd(payPwd);
        api.start(new DialogProgressCallBack(context, "正在提交...") {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                if("0000".equals(jsonObject.getString("recode"))){
                    showToast("支付密码修改成功");
                    finish();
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
    protected void initView() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_pay_pwd;
    }
}
