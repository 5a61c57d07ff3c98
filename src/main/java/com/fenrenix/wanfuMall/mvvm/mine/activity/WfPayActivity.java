/*
 * Shows the wallet balance and a paged list of wallet records, and lets the user top up.
 * refreshData reloads the balance and restarts paging at page 1. loadData fetches the page in
 * currpage, adds it to recordList, which the adapter displays, and advances currpage only while
 * the list is non-empty. A top-up is paid through PayClient first, and only a paid result is
 * reported to the server, after which everything is refreshed.
 */
package com.fenrenix.wanfuMall.mvvm.mine.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bunny.android.library.LoadDataLayout;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.http.DialogProgressCallBack;
import com.fenrenix.wanfuMall.common.http.SimpleResultCallback;
import com.fenrenix.wanfuMall.mvvm.account.service.FeeApi;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;
import com.fenrenix.wanfuMall.mvvm.mine.adapter.WalletAdapter;
import com.fenrenix.wanfuMall.mvvm.mine.model.WalletRecord;
import com.fenrenix.wanfuMall.mvvm.mine.service.RechargeFeeApi;
import com.fenrenix.wanfuMall.mvvm.mine.service.WalletApi;
import com.fenrenix.wanfuMall.sys.AppManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.thirdpay.PayClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 我的钱包：余额、钱包记录、充值
 */
public class WfPayActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.edt_fee)
    EditText edt_fee;
    @BindView(R.id.btn_recharge)
    Button btn_recharge;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;

    /**
     * Created on first use and stopped in onDestroy.
     */
    private FeeApi feeApi;
    private WalletApi walletApi;
    private WalletAdapter walletAdapter;
    /**
     * Shared with walletAdapter, so changing it and then calling notifyDataSetChanged updates the
     * list.
     */
    private List<WalletRecord> recordList;

    /**
     * Next page to request, starting at 1. refreshData resets it, and a load advances it whenever
     * the list is non-empty afterwards.
     */
    private int currpage;

    @Override
    protected void initView() {
        // ldl switches listView between the loading, empty, error and content states.
        ldl.setBindView(listView);
        recordList = new ArrayList<>();
        walletAdapter = new WalletAdapter(context, recordList);
        listView.setAdapter(walletAdapter);
    }

    @Override
    protected void initData() {
        refreshData();
    }

    private void refreshData() {
        // The balance and the records load independently, each in its own request.
        loadFee();
        currpage = 1;
        loadData();
    }

    @Override
    protected void setListener() {
        // The back arrow closes this screen through AppManager.
        toolbar.setNavigationOnClickListener(view -> AppManager.getAppManager().finishActivity(WfPayActivity.class));
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        // Load-more keeps currpage as the previous load left it, so it fetches the next page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadData());
        // Retrying from ldl's error view reloads from page 1.
        ldl.setRefreshListener(v -> refreshData());
        btn_recharge.setOnClickListener(v -> recharge());
    }

    /**
     * 钱包余额
     */
    private void loadFee() {
        if (null == feeApi) {
            feeApi = new FeeApi();
        }
        feeApi.start(new SimpleResultCallback(context) {
            @Override
            public void onResponse(String response) {
                JSONObject jsonObject = JSONObject.parseObject(response);
                if ("0000".equals(jsonObject.getString("recode"))) {
                    tv_fee.setText(String.format("余额：¥%.2f", jsonObject.getDoubleValue("result")));
                } else {
                    showToast(jsonObject.getString("msg"));
                }
            }
        });
    }

    private void loadData() {
        // The loading view shows only when the API is first created; later loads rely on the
        // refresh layout's own indicator.
        if (null == walletApi) {
            walletApi = new WalletApi();
            ldl.showLoading();
        }
        walletApi.setCurrpage(currpage);
        walletApi.start(new SimpleResultCallback(context) {
            @Override
            public void onFailure(Request request, Exception exception) {
                // Both the refresh and the load-more indicator are stopped, since either gesture
                // may have started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ldl.showError();
            }

            @Override
            public void onResponse(String response) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JSONObject jsonObject = JSONObject.parseObject(response);
                if (!"0000".equals(jsonObject.getString("recode"))) {
                    ldl.showError();
                    return;
                }
                List<WalletRecord> pageRecords = JSONArray.parseArray(jsonObject.getString("result"), WalletRecord.class);
                // A page of fewer than 10 records is taken as the last one; for example, 7 records
                // on page 2 stops further load-more.
                if (pageRecords.size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Page 1 replaces the list, so a refresh drops the records from earlier loads.
                if (currpage == 1) {
                    recordList.clear();
                }
                recordList.addAll(pageRecords);
                walletAdapter.notifyDataSetChanged();
                // For example, an empty first page shows the empty state and leaves currpage at 1.
                if (recordList.size() == 0) {
                    ldl.showEmpty();
                } else {
                    currpage += 1;
                    ldl.showSuccess();
                }
            }

            @Override
            public void onError(Response response, int code, Exception exception) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ldl.showError();
            }
        });
    }

    /**
     * 充值：先经第三方支付，支付成功后再通知服务器入账
     */
    private void recharge() {
        final String fee = gtr(edt_fee);
        // Accepts only digits with at most two decimals, and the value must be above zero: "10"
        // and "10.5" pass, while "10.555", ".5" and "0" are rejected.
        if (!fee.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(fee) <= 0) {
            showToast("请输入正确的充值金额");
            return;
        }
        // PayClient reports whether the payment went through, along with its trade number; the
        // server is asked to credit the wallet only after a paid result.
        PayClient.pay(fee, (paid, tradeNo) -> {
            if (!paid) {
                showPopupView("充值未支付，钱包余额未变");
                return;
            }
            RechargeFeeApi api = new RechargeFeeApi();
            api.setPay_source("1");//第三方支付
            api.setRecharge_fee(fee);
            api.setOut_trade_no(tradeNo);
            api.start(new DialogProgressCallBack(context, "正在充值...") {
                @Override
                public void onResponse(String response) {
                    super.onResponse(response);
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    if ("0000".equals(jsonObject.getString("recode"))) {
                        showToast("充值成功");
                        // Clears the amount and reloads the balance and records so that the new
                        // balance shows.
                        edt_fee.setText("");
                        refreshData();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                }
            });
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wf_pay;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any balance or record request still running when the screen is destroyed.
        if (null != feeApi) {
            feeApi.stop();
        }
        if (null != walletApi) {
            walletApi.stop();
        }
    }
}
