/*
 * Builds a checkout screen for cloth cart items and submits the order. initData reads card_ids and
 * quick_order_no from the starting intent. loadGoods then fills the RecyclerView with per-store
 * rows and sums allFee, while loadAddress fills in the address whose stype is 1. Switch sw_sf
 * takes the express fee out of the total, and switch sw_fp adds a fee fetched by loadFee and
 * cached after the first fetch. submit sends the current fields through CreateOrderApi and, when
 * recode equals "0000", opens PayOrderActivity; onDestroy stops whichever APIs were created.
 */
package com.fenrenix.wanfuMall.mvvm.mine.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.http.DialogProgressCallBack;
import com.fenrenix.wanfuMall.common.http.SimpleResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseActivity;
import com.fenrenix.wanfuMall.mvvm.mine.adapter.CreateClothOrderItemAdapter;
import com.fenrenix.wanfuMall.mvvm.mine.model.MyAddress;
import com.fenrenix.wanfuMall.mvvm.mine.model.bean.BottomCart;
import com.fenrenix.wanfuMall.mvvm.mine.model.bean.TopCart;
import com.fenrenix.wanfuMall.mvvm.mine.service.CreateOrderApi;
import com.fenrenix.wanfuMall.mvvm.mine.service.GetInvFeeApi;
import com.fenrenix.wanfuMall.mvvm.mine.service.InitOrderApi;
import com.fenrenix.wanfuMall.mvvm.mine.service.MyAddressApi;
import com.fenrenix.wanfuMall.mvvm.mine.service.OrdersApi;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.Cart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.ClothCart;
import com.fenrenix.wanfuMall.tools.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class CreateClothOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.btn_update)
    Button btn_update;
    @BindView(R.id.sw_sf)
    Switch sw_sf;
    @BindView(R.id.tv_expree)
    TextView tv_expree;
    @BindView(R.id.sw_fp)
    Switch sw_fp;
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.btn_ok)
    Button btn_ok;


    /**
     * Mixed rows for the adapter: for each store, a TopCart header, then that store's Cart items,
     * then a BottomCart subtotal.
     */
    private List<Cart> cartList;
    private CreateClothOrderItemAdapter createClothOrderItemAdapter;
    private MyAddressApi myAddressApi;
    private InitOrderApi initOrderApi;
    /**
     * Read from the launching intent and sent unchanged to InitOrderApi and CreateOrderApi, then
     * passed on to PayOrderActivity as cardIds.
     */
    private String card_ids;
    private GetInvFeeApi getInvFeeApi;
    /**
     * expFee is the express fee as loaded; selectExpFee is the part actually charged and
     * submitted, 0 while sw_sf is checked and equal to expFee otherwise.
     */
    private int expFee;
    private String quick_order_no;
    /**
     * Sum of every store's getAllFee from loadGoods; it is the base of each displayed total and
     * the amount sent to GetInvFeeApi.
     */
    private float allFee;
    /**
     * askFee is the fee currently added to the total, 0 while sw_fp is off; askCacheFee keeps the
     * last fetched value, so turning sw_fp on again reuses it without a new request.
     */
    private float askFee, askCacheFee;
    /**
     * Stays 0 until a stype 1 address is found or one is picked on the address screen; it is
     * submitted as the addr_id string.
     */
    private int addressId;
    /**
     * "1" while sw_fp is on and "0" otherwise; it is submitted as is_askinv.
     */
    private String isAskinv;
    private CreateOrderApi createOrderApi;
    private int selectExpFee;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The list and adapter must exist before loadGoods runs, because its callback appends to
        // cartList and notifies this adapter.
        cartList=new ArrayList<>();
        createClothOrderItemAdapter=new CreateClothOrderItemAdapter(context,cartList);
        recyclerView.setAdapter(createClothOrderItemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        card_ids=getIntent().getStringExtra("card_ids");
        quick_order_no=getIntent().getStringExtra("quick_order_no");
        expFee =0;
        askFee =0;
        askCacheFee =0;
        addressId=0;
        isAskinv="0";
        // Both requests start together, and neither waits for the other's result.
        loadGoods();
        loadAddress();
    }

    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(view -> {
                    finish();
                }
        );
        btn_update.setOnClickListener(view->{
            Intent intent=new Intent(context,AddressActivity.class);
            // Opens AddressActivity with extra "stye" set to 2; request code 199 must match the
            // check in onActivityResult.
            intent.putExtra("stye",2);
            startActivityForResult(intent,199);
        });
        btn_ok.setOnClickListener(view -> submit());
        // Example: with allFee 120.5, askFee 0 and expFee 10, checking sw_sf shows 合计：¥120.50 and
        // sets selectExpFee to 0; unchecking it shows ¥130.50 and sets selectExpFee back to 10.
        sw_sf.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                tv_price.setText(String.format("合计：¥%.2f",allFee+askFee));
                selectExpFee=0;
                tv_expree.setText("快递费小计：¥0");
            }else {
                tv_price.setText(String.format("合计：¥%.2f",allFee+askFee+expFee));
                selectExpFee=expFee;
                tv_expree.setText("快递费小计：¥"+expFee);
            }
        });
        // When switched on, the cached fee is reused only if it is above 0; a cached 0 counts as
        // missing and triggers loadFee. The off branch also runs whenever loadFee unchecks the
        // switch after a failed fetch, which resets isAskinv and askFee.
        sw_fp.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                isAskinv="1";
                LogUtil.i("askFee:" + askFee);
                if (askCacheFee >0){
                    askFee =askCacheFee;
                    tv_price.setText(String.format("合计：¥%.2f",allFee+askFee+selectExpFee));
                }else {
                    loadFee();
                }
            }else {
                isAskinv="0";
                askFee =0;
                tv_price.setText(String.format("合计：¥%.2f",allFee+askFee+selectExpFee));
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_create_cloth_order;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 199 is used; the returned MyAddress replaces the shown
        // name and address and also addressId.
        if (resultCode==RESULT_OK&&requestCode==199){
            MyAddress myAddress = (MyAddress) data.getSerializableExtra("address");
            tv_name.setText(myAddress.getGet_name());
            tv_address.setText(myAddress.getAddress());
            addressId=myAddress.getSeqid();
        }
    }
    /**
     * Submits the screen's current state. The express fee sent is selectExpFee rather than expFee,
     * so sw_sf affects the charge, and tpr is "1" while sw_sf is checked. stype and order_type
     * match the values loadGoods used.
     */
    private void submit(){
        if (createOrderApi==null) createOrderApi=new CreateOrderApi();
        createOrderApi.setStype(OrdersApi.TypeCloth);
        createOrderApi.setOrder_type("0");
        createOrderApi.setIs_askinv(isAskinv);
        createOrderApi.setTpr(sw_sf.isChecked()?"1":"0");
        createOrderApi.setCard_ids(card_ids);
        createOrderApi.setRemark(edt_content.getText().toString());
        createOrderApi.setExpress_fee(selectExpFee+"");
        createOrderApi.setQuick_order_no(quick_order_no);
        createOrderApi.setAddr_id(addressId+"");
        createOrderApi.start(new DialogProgressCallBack(context,"正在提交订单..."){
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                showToast("网络异常");
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                JSONObject jsonObject=JSONObject.parseObject(response);
                // The result string becomes outTradeNo for the payment screen; finish() removes
                // this form, so Back from payment does not return to it. Any other recode shows
                // the server's msg.
                if ("0000".equals(jsonObject.getString("recode"))){
                    Intent intent=new Intent(context,PayOrderActivity.class);
                    intent.putExtra("stype",OrdersApi.TypeCloth);
                    intent.putExtra("cardIds",card_ids);
                    intent.putExtra("outTradeNo",jsonObject.getString("result"));
                    startActivity(intent);
                    finish();
                }else {
                    showToast(jsonObject.getString("msg"));
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                super.onError(response, errorCode, e);
                showToast("服务繁忙");
            }
        });
    }

    /**
     * Requests the order lines for card_ids and turns each store into rows. Any parse exception is
     * only logged, which leaves the rows and the total as they were.
     */
    private void loadGoods(){
        if (initOrderApi==null) initOrderApi=new InitOrderApi();
        initOrderApi.setStype(OrdersApi.TypeCloth);
        initOrderApi.setCard_ids(card_ids);
        initOrderApi.setOrder_type("0");
        initOrderApi.setQuick_order_no(quick_order_no);
        initOrderApi.start(new DialogProgressCallBack(context){
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                try {
                    JSONObject jsonObject=JSONObject.parseObject(response);
                    if ("0000".equals(jsonObject.getString("recode"))){
                        String result=jsonObject.getString("result");
                        // expFee and allFee are reset before summing, so the total reflects this
                        // response only.
                        expFee =0;
                        tv_expree.setText("快递费小计：¥"+expFee);
                        allFee=0f;
                        // Example: two stores with getAllFee 50 and 70.5 give a header, items and
                        // "小计：50.00", then a header, items and "小计：70.50", so allFee becomes
                        // 120.5.
                        List<ClothCart>storeList=JSONObject.parseArray(result,ClothCart.class);
                        for (ClothCart clothCart:storeList){
                            TopCart topCart=new TopCart();
                            topCart.setStoreName("店铺："+clothCart.getStore_name());
                            cartList.add(topCart);
                            cartList.addAll(clothCart.getSubArr());
                            BottomCart bottomCart=new BottomCart();
                            bottomCart.setCountStr(String.format("小计：%.2f",clothCart.getAllFee()));
                            cartList.add(bottomCart);
                            allFee=allFee+clothCart.getAllFee();
                        }
                        // The first total shown uses expFee, not selectExpFee.
                        tv_price.setText(String.format("合计：¥%.2f",allFee+askFee+expFee));
                        createClothOrderItemAdapter.notifyDataSetChanged();
                    }
                }catch (Exception e){
                    LogUtil.i("---"+e.getMessage());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                super.onError(response, errorCode, e);
            }
        });
    }

    /**
     * Sends allFee formatted to two decimals, e.g. 120.5 becomes "120.50". When recode equals
     * "0000", the float result is stored in askFee and in the cache, and the total is redrawn. A
     * network failure, server error, other recode or parse exception unchecks sw_fp instead, and
     * that switch listener then clears askFee.
     */
    private void loadFee(){
        if (getInvFeeApi==null) getInvFeeApi=new GetInvFeeApi();
        getInvFeeApi.setFee(String.format("%.2f",allFee));
        getInvFeeApi.start(new DialogProgressCallBack(context){
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                showToast("网络异常");
                sw_fp.setChecked(false);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                try {
                    JSONObject jsonObject=JSONObject.parseObject(response);
                    if ("0000".equals(jsonObject.getString("recode"))){
                        askFee=jsonObject.getFloat("result");
                        askCacheFee = askFee;
                        tv_price.setText(String.format("合计：¥%.2f",allFee+askFee+selectExpFee));
                    }else {
                        sw_fp.setChecked(false);
                    }
                }catch (Exception e){
                    sw_fp.setChecked(false);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                super.onError(response, errorCode, e);
                showToast("服务繁忙");
                sw_fp.setChecked(false);
            }
        });
    }

    /**
     * If no address matches, or the request fails or cannot be parsed, the name and address views
     * and addressId are left unchanged.
     */
    private void loadAddress(){
        if (myAddressApi==null){
            myAddressApi=new MyAddressApi();
        }
        myAddressApi.start(new SimpleResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=JSONObject.parseObject(response);
                    if ("0000".equals(jsonObject.getString("recode"))){
                        List<MyAddress> myAddresses=JSONObject.parseArray(jsonObject.getString("result"),MyAddress.class);
                        // Pick the default address (stype == 1)
                        for (MyAddress m:myAddresses){
                            if (m.getStype()==1){
                                tv_name.setText(m.getGet_name());
                                tv_address.setText(m.getAddress());
                                addressId=m.getSeqid();
                                break;
                            }
                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops each API that was created; an API never used is still null and is skipped.
        if (myAddressApi!=null) myAddressApi.stop();
        if (initOrderApi!=null) initOrderApi.stop();
        if (createOrderApi!=null)createOrderApi.stop();
        if (getInvFeeApi!=null) getInvFeeApi.stop();
    }
}
