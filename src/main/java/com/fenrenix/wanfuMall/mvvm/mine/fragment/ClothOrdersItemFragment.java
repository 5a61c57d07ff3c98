/*
 * Shows one paged, pull-to-refresh list of orders for the ordertype and stype set before the
 * fragment is displayed. addOrder flattens each response page into TopOrder, goods and BottomOrder
 * rows in orderList, which the adapter shares by reference. topOf walks back from any row to its
 * order header. The footer button either opens PayOrderActivity or asks for a reason and cancels
 * the order. A successful cancel and every onResume reload from page 1, and currpage, the next
 * page to request, only advances when a page succeeds.
 */
package com.fenrenix.wanfuMall.mvvm.mine.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.http.DialogProgressCallBack;
import com.fenrenix.wanfuMall.common.http.SimpleResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseFragment;
import com.fenrenix.wanfuMall.mvvm.mine.activity.PayOrderActivity;
import com.fenrenix.wanfuMall.mvvm.mine.adapter.ClothOrdersAdapter;
import com.fenrenix.wanfuMall.mvvm.mine.model.bean.BottomOrder;
import com.fenrenix.wanfuMall.mvvm.mine.model.bean.TopOrder;
import com.fenrenix.wanfuMall.mvvm.mine.service.CancelOrderApi;
import com.fenrenix.wanfuMall.mvvm.mine.service.OrderDetailApi;
import com.fenrenix.wanfuMall.mvvm.mine.service.OrdersApi;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.Cart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.ClothSubCart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.FzhiSubCart;
import com.fenrenix.wanfuMall.tools.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表的一页：分页查询 stype 类（默认布衣）订单中 ordertype（0 全部 1 待付款 2 待收货 3 已完成）的订单
 */
public class ClothOrdersItemFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int ordertype;
    /**
     * Defaults to OrdersApi.TypeCloth; it also picks the goods class in addOrder and is forwarded
     * to the payment, cancel and detail calls.
     */
    private int stype = OrdersApi.TypeCloth;
    private int currpage;
    /**
     * Holds mixed row objects; the adapter gets this same list, so it must be changed in place and
     * followed by a notify call.
     */
    private List<Object> orderList;
    private ClothOrdersAdapter clothOrdersAdapter;
    private OrdersApi ordersApi;
    private CancelOrderApi cancelOrderApi;
    private OrderDetailApi orderDetailApi;

    /**
     * Must be called before the first onResume, since refreshData reads the filters straight away.
     */
    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_cloth_orders_item;
    }

    @Override
    public void initView(View view) {
        orderList = new ArrayList<>();
        clothOrdersAdapter = new ClothOrdersAdapter(mActivity, orderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(clothOrdersAdapter);
    }

    @Override
    public void initData(View view) {
    }

    @Override
    public void setListener(View view) {
        // Pull-down restarts from page 1; load-more requests currpage, which already points past
        // the last page shown.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadData());
        clothOrdersAdapter.setOnOrderClickListener(new ClothOrdersAdapter.OnOrderClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos may be any row of the order; topOf finds its header, which carries the trade
                // number.
                loadDetail(topOf(pos));
            }

            @Override
            public void onBtnClick(int pos) {
                TopOrder topOrder = topOf(pos);
                // Assumes the clicked row is a BottomOrder; only the label 立即付款 leads to payment,
                // and any other label opens the cancel dialog.
                if ("立即付款".equals(((BottomOrder) orderList.get(pos)).getBtnStr())) {
                    Intent intent = new Intent(mActivity, PayOrderActivity.class);
                    // PayOrderActivity receives stype and the order's trade number as extras.
                    intent.putExtra("stype", stype);
                    intent.putExtra("outTradeNo", topOrder.getOutTradeNo());
                    startActivity(intent);
                } else {
                    //取消订单需填写原因
                    EditText edt_reason = new EditText(mActivity);
                    edt_reason.setHint("请填写取消原因");
                    // The trimmed text is sent even when it is empty; 返回 just closes the dialog.
                    new AlertDialog.Builder(mActivity).setTitle("取消订单").setView(edt_reason)
                            .setNegativeButton("返回", null)
                            .setPositiveButton("确定", (dialog, which) -> cancel(topOrder, edt_reason.getText().toString().trim()))
                            .show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //显示本页或从支付返回时刷新
        refreshData();
    }

    private void refreshData() {
        // Setting page 1 makes the next successful response clear orderList before adding rows.
        currpage = 1;
        loadData();
    }

    private void loadData() {
        // One OrdersApi is reused; its filters and page are set again on every call so they follow
        // the current fields.
        if (null == ordersApi) {
            ordersApi = new OrdersApi();
        }
        ordersApi.setOrdertype(ordertype);
        ordersApi.setStype(stype);
        ordersApi.setCurrpage(currpage);
        ordersApi.start(new SimpleResultCallback() {
            @Override
            public void onResponse(String response) {
                // Both spinners are stopped before parsing, so a failed recode still ends the
                // refresh or load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                JSONObject jsonObject = JSONObject.parseObject(response);
                // Any other recode leaves the list, currpage and the no-more flag unchanged, and
                // shows no message.
                if ("0000".equals(jsonObject.getString("recode"))) {
                    JSONArray orders = jsonObject.getJSONArray("result");
                    if (currpage == 1) {
                        orderList.clear();
                    }
                    for (int i = 0; i < orders.size(); i++) {
                        addOrder(orders.getJSONObject(i));
                    }
                    // A page of fewer than 10 orders is taken as the last one: 7 orders disable
                    // load-more, while 10 keep it on.
                    refreshLayout.setNoMoreData(orders.size() < 10);
                    currpage += 1;
                    clothOrdersAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //一个订单拆成 TopOrder、商品、BottomOrder 加入列表
    private void addOrder(JSONObject order) {
        // The same status ints go into both the header and the footer row.
        TopOrder topOrder = new TopOrder();
        topOrder.setOutTradeNo(order.getString("out_trade_no"));
        topOrder.setCreateTime(order.getString("createtime"));
        topOrder.setClearType(order.getIntValue("clear_type"));
        topOrder.setPayType(order.getIntValue("pay_type"));
        topOrder.setPayState(order.getIntValue("pay_state"));
        topOrder.setSysState(order.getIntValue("sys_state"));
        topOrder.setSuperId(order.getIntValue("seqid"));
        orderList.add(topOrder);
        // Goods rows parse as FzhiSubCart only when stype is OrdersApi.TypeFzhi; every other stype
        // uses ClothSubCart.
        Class<? extends Cart> itemClass = stype == OrdersApi.TypeFzhi ? FzhiSubCart.class : ClothSubCart.class;
        orderList.addAll(JSONObject.parseArray(order.getString("list"), itemClass));
        BottomOrder bottomOrder = new BottomOrder();
        // Footer texts are built here: count 3 and total_fee 99.5 give 共3件商品 and 合计：¥99.50.
        bottomOrder.setCountStr("共" + order.getIntValue("count") + "件商品");
        bottomOrder.setTotalPrice(String.format("合计：¥%.2f", order.getFloatValue("total_fee")));
        bottomOrder.setClearType(order.getIntValue("clear_type"));
        bottomOrder.setPayType(order.getIntValue("pay_type"));
        bottomOrder.setPayState(order.getIntValue("pay_state"));
        bottomOrder.setSysState(order.getIntValue("sys_state"));
        bottomOrder.setSuperId(order.getIntValue("seqid"));
        orderList.add(bottomOrder);
    }

    //所在订单的 TopOrder
    private TopOrder topOf(int pos) {
        // Walks backwards to the nearest TopOrder, and a header row returns itself; every row must
        // have a header above it, which addOrder ensures by adding the header first.
        while (!(orderList.get(pos) instanceof TopOrder)) {
            pos--;
        }
        return (TopOrder) orderList.get(pos);
    }

    private void cancel(TopOrder topOrder, String reason) {
        // Created lazily and reused, like the other APIs; stype, trade number and reason are set
        // before each start.
        if (null == cancelOrderApi) {
            cancelOrderApi = new CancelOrderApi();
        }
        cancelOrderApi.setStype(stype);
        cancelOrderApi.setOut_trade_no(topOrder.getOutTradeNo());
        cancelOrderApi.setApply_reason(reason);
        cancelOrderApi.start(new DialogProgressCallBack(mActivity, "正在取消订单...") {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                // Success reloads the whole list from page 1; any other recode toasts the server's
                // msg.
                if ("0000".equals(jsonObject.getString("recode"))) {
                    refreshData();
                } else {
                    ToastUtil.show(mActivity, jsonObject.getString("msg"));
                }
            }
        });
    }

    /**
     * Fetches one order and shows it as text; the state line comes from the list's TopOrder, not
     * from the response.
     */
    private void loadDetail(TopOrder topOrder) {
        if (null == orderDetailApi) {
            orderDetailApi = new OrderDetailApi();
        }
        orderDetailApi.setStype(stype);
        orderDetailApi.setOut_trade_no(topOrder.getOutTradeNo());
        orderDetailApi.start(new DialogProgressCallBack(mActivity) {
            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                if ("0000".equals(jsonObject.getString("recode"))) {
                    JSONObject order = jsonObject.getJSONObject("result");
                    // Amounts are formatted to two decimals, e.g. an express_fee of 0 shows ¥0.00;
                    // the cancel-reason line appears only when the response has apply_reason.
                    String content = "订单号：" + order.getString("out_trade_no")
                            + "\n下单时间：" + order.getString("createtime")
                            + "\n状态：" + topOrder.getStateStr()
                            + "\n收货人：" + order.getString("get_name") + " " + order.getString("phone")
                            + "\n收货地址：" + order.getString("address")
                            + String.format("\n商品金额：¥%.2f\n快递费：¥%.2f\n发票费用：¥%.2f\n合计：¥%.2f",
                            order.getFloatValue("goods_fee"), order.getFloatValue("express_fee"), order.getFloatValue("inv_fee"), order.getFloatValue("total_fee"))
                            + "\n备注：" + order.getString("remark")
                            + (order.containsKey("apply_reason") ? "\n取消原因：" + order.getString("apply_reason") : "");
                    // Both listeners are null, so the button triggers nothing further here.
                    new XPopup.Builder(mActivity).asConfirm("订单详情", content, "", "确定", null, null, true).show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the list request if one was ever created.
        if (null != ordersApi) {
            ordersApi.stop();
        }
    }
}
