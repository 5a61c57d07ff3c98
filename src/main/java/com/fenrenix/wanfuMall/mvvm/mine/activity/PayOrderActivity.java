/*
 * Shows what an order costs and pays it from the wallet. initData reads the order type and number
 * from the intent and loads the amount and the balance. loadPay keeps the formatted amount in
 * totalFee. The pay button opens a password popup, and submit sends the entered password together
 * with that amount. A successful payment closes the screen; any other outcome shows a toast and
 * leaves the screen open for another try.
 */
package com.fenrenix.wanfuMall.mvvm.mine.activity;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.http.DialogProgressCallBack;
import com.fenrenix.wanfuMall.mvvm.account.view.PayPopupView;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;
import com.fenrenix.wanfuMall.mvvm.mine.service.InitPayApi;
import com.fenrenix.wanfuMall.mvvm.mine.service.SubmitPayApi;
import com.lxj.xpopup.XPopup;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 支付订单：initpay 取订单金额和钱包余额，钱包支付输入6位支付密码后提交 pay
 */
public class PayOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.btn_pay)
    Button btn_pay;

    /**
     * Both API objects are created on first use and reused by later calls.
     */
    private InitPayApi initPayApi;
    private SubmitPayApi submitPayApi;

    private int stype;//0 面料 1 布衣
    private String outTradeNo;//订单号
    private String totalFee;//应支付金额

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // stype is 0 when the caller passes none, and outTradeNo is null when absent.
        stype = getIntent().getIntExtra("stype", 0);
        outTradeNo = getIntent().getStringExtra("outTradeNo");
        loadPay();
    }

    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(v -> finish());
        //钱包支付
        btn_pay.setOnClickListener(v -> {
            // A new popup is built on each tap, and the password entered in it goes straight to
            // submit.
            PayPopupView payPopupView = new PayPopupView(context);
            payPopupView.setOnPwdClikcListener(pwd -> submit(pwd));
            new XPopup.Builder(context).asCustom(payPopupView).show();
        });
    }

    //获取订单金额和钱包余额
    private void loadPay() {
        if (null == initPayApi) {
            initPayApi = new InitPayApi();
        }
        initPayApi.setStype(stype);
        initPayApi.setOut_trade_no(outTradeNo);
        // Only onResponse is overridden, so network and server errors are left to
        // DialogProgressCallBack's own handling.
        initPayApi.start(new DialogProgressCallBack(context) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                if ("0000".equals(jsonObject.getString("recode"))) {
                    JSONObject result = jsonObject.getJSONObject("result");
                    // The amount is kept as a string with two decimals, for example 12.5 becomes
                    // "12.50", and submit sends this same string as total_fee.
                    totalFee = String.format("%.2f", result.getFloatValue("total_fee"));
                    tv_price.setText("订单金额：¥" + totalFee);
                    tv_fee.setText(String.format("钱包余额：¥%.2f", result.getFloatValue("fee")));
                } else {
                    showToast(jsonObject.getString("msg"));
                }
            }
        });
    }

    //提交支付
    private void submit(String pwd) {
        if (null == submitPayApi) {
            submitPayApi = new SubmitPayApi();
        }
        // submit relies on loadPay having already filled totalFee from the server.
        submitPayApi.setOut_trade_no(outTradeNo);
        submitPayApi.setTotal_fee(totalFee);
        submitPayApi.setPay_source("1");
        submitPayApi.setPay_pwd(pwd);
        submitPayApi.start(new DialogProgressCallBack(context, "正在支付...") {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                showToast("网络异常");
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                if ("0000".equals(jsonObject.getString("recode"))) {
                    showToast("支付成功");
                    // Closing on success returns the user to the calling screen.
                    finish();
                } else {
                    showToast(jsonObject.getString("msg"));
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                super.onError(response, code, e);
                showToast("服务繁忙");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a payment request that is still running when the screen is destroyed.
        if (null != submitPayApi) {
            submitPayApi.stop();
        }
    }
}
