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

/**
 * 修改支付密码：手机号 + 短信验证码 + 6位数字，与忘记密码同一布局
 */
public class EditPayPwdActivity extends SmsCodeActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.edt_sms)
    EditText edt_sms;
    @BindView(R.id.edt_pwd)
    EditText edt_pwd;
    @BindView(R.id.edt_confirm_pwd)
    EditText edt_confirm_pwd;
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    @Override
    protected void initData() {
        toolbar.setTitle("修改支付密码");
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
        String payPwd = gtr(edt_pwd);
        if(!payPwd.matches("\\d{6}")) {
            showToast("支付密码为6位数字");
            return;
        }
        if(!payPwd.equals(gtr(edt_confirm_pwd))) {
            showToast("两次输入的密码不一致");
            return;
        }
        EditPayPwdApi api = new EditPayPwdApi();
        api.setPhone(gtr(edt_phone));
        api.setScode(gtr(edt_sms));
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
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forgot_pwd;
    }
}
