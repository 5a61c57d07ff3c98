/*
 * Shows an order confirmation screen. It asks InitOrderApi for the stores and items named by the
 * card_ids, quick_order_no and order_type extras, flattens them into cartList for the
 * RecyclerView, and loads a default address. The user can then change the address, toggle two
 * switches and submit through CreateOrderApi. The total in tv_price is recomputed from the shared
 * fields allFee, askFee and expFee or selectExpFee each time one of them changes. submit sends
 * cardIds, which only loadGoods fills in; a successful submit opens PayOrderActivity and closes
 * this screen.
 */
package com.fenrenix.wanfuMall.mvvm.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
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
import com.fenrenix.wanfuMall.mvvm.mine.adapter.CreateFzhiOrderItemAdapter;
import com.fenrenix.wanfuMall.mvvm.mine.model.MyAddress;
import com.fenrenix.wanfuMall.mvvm.mine.model.bean.BottomCart;
import com.fenrenix.wanfuMall.mvvm.mine.model.bean.TopCart;
import com.fenrenix.wanfuMall.mvvm.mine.service.CreateOrderApi;
import com.fenrenix.wanfuMall.mvvm.mine.service.GetInvFeeApi;
import com.fenrenix.wanfuMall.mvvm.mine.service.InitOrderApi;
import com.fenrenix.wanfuMall.mvvm.mine.service.MyAddressApi;
import com.fenrenix.wanfuMall.mvvm.mine.service.OrdersApi;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.Cart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.FzhiCart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.FzhiSubCart;
import com.fenrenix.wanfuMall.tools.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class CreateFzhiOrderActivity extends BaseActivity {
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
     * Request helpers are built on first use and kept in these fields, so later calls reuse them
     * and onDestroy can stop whichever ones exist.
     */
    private MyAddressApi myAddressApi;
    private InitOrderApi initOrderApi;
    private CreateOrderApi createOrderApi;
    private GetInvFeeApi getInvFeeApi;

    private CreateFzhiOrderItemAdapter createFzhiOrderItemAdapter;//adapter
    private List<Cart> cartList;//list

    private String card_ids;//购物车ids
    private String quick_order_no;
    private String order_type;
    private int expFee;//快递费
    /**
     * Either expFee or 0. The sw_sf listener sets it to 0 when checked, and it is what submit
     * sends as the express fee and what the sw_fp paths add to the total.
     */
    private int selectExpFee;//当前计入的快递费
    private float allFee;//订单金额
    private float askFee;//手续费
    /**
     * Holds the last fee from loadFee, so turning sw_fp off and on again restores askFee without a
     * new request; it is only refreshed by loadFee, which runs only while this is 0.
     */
    private float askCacheFee;//已获取的手续费缓存
    private int addressId;//地址id
    private String isAskinv;//是否开发票  1是开发 0是不开发
    /**
     * An id list such as "[5,7]" built by loadGoods from each item's seqid; submit sends this, not
     * the card_ids extra.
     */
    private String cardIds;//提交订单card_ids

    @Override
    protected int setLayoutId() {return R.layout.activity_create_fzhi_order;}

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The adapter is given cartList itself, so loadGoods fills this same list and then only
        // calls notifyDataSetChanged.
        cartList=new ArrayList<>();
        createFzhiOrderItemAdapter=new CreateFzhiOrderItemAdapter(context,cartList);
        recyclerView.setAdapter(createFzhiOrderItemAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        card_ids=getIntent().getStringExtra("card_ids");
        quick_order_no=getIntent().getStringExtra("quick_order_no");
        // A missing quick_order_no extra becomes an empty string, so both request builders receive
        // a non-null value.
        if (null==quick_order_no){
            quick_order_no="";
        }
        order_type=getIntent().getStringExtra("order_type");
        // order_type falls back to "0" when isNull reports it empty, and is sent with both the
        // init and the create request.
        if (isNull(order_type)){
            order_type="0";
        }
        // With askCacheFee at 0 the first sw_fp check calls loadFee, and addressId stays 0 unless
        // loadAddress or the address picker sets it.
        expFee=0;
        askFee=0;
        askCacheFee=0;
        addressId=0;
        isAskinv="0";
        //获取购物车物品
        loadGoods();
        //获取默认地址
        loadAddress();
    }

    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });
        //更换地址
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, AddressActivity.class);
                // Request code 199 is matched in onActivityResult, which reads the chosen
                // MyAddress from the "address" extra.
                intent.putExtra("stye",1);
                startActivityForResult(intent,199);
            }
        });
        //提交订单
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        //快递模式
        sw_sf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked drops the express fee from the total and from what submit sends;
                // unchecked restores expFee. Example: allFee 100, askFee 0, expFee 12 gives
                // 合计：¥112.00 unchecked and 合计：¥100.00 checked.
                if (isChecked){
                    tv_price.setText(String.format("合计：¥%.2f",allFee+askFee));
                    selectExpFee=0;
                    tv_expree.setText("快递费小计：¥"+0);
                } else {
                    tv_price.setText(String.format("合计：¥%.2f",allFee+askFee+expFee));
                    selectExpFee=expFee;
                    tv_expree.setText("快递费小计：¥"+expFee);
                }
            }
        });
        //是否开发票
        sw_fp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking sets isAskinv to "1" and reuses a cached fee if one exists, otherwise
                // it calls loadFee; the total adds selectExpFee so the sw_sf choice is kept.
                if (isChecked){
                    isAskinv="1";
                    if (askCacheFee>0){
                        askFee=askCacheFee;
                        tv_price.setText(String.format("合计：¥%.2f",allFee+askFee+selectExpFee));
                    } else {
                        loadFee();
                    }
                } else {
                    // This branch also runs when loadFee fails and unchecks the switch, so a
                    // failed request leaves isAskinv "0" and askFee 0.
                    isAskinv="0";
                    askFee=0;
                    tv_price.setText(String.format("合计：¥%.2f",allFee+askFee+selectExpFee));
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 199 changes the address; a cancelled pick keeps the
        // previous name, address and addressId.
        if (RESULT_OK==resultCode){
            if (199==requestCode){
                MyAddress myAddress=(MyAddress)data.getSerializableExtra("address");
                tv_name.setText(myAddress.getGet_name());
                tv_address.setText(myAddress.getAddress());
                addressId=myAddress.getSeqid();
            }
        }
    }

    //提交订单
    private void submit(){
        String is_expressStr;
        // The checked state of sw_sf becomes the tpr value, "1" or "0", which matches the zero
        // express fee its listener sets.
        if (sw_sf.isChecked()){
            is_expressStr="1";
        } else {
            is_expressStr="0";
        }
        String conentStr=edt_content.getText().toString();
        if (null==conentStr){
           conentStr="";
        }

        if (null==createOrderApi){
            createOrderApi=new CreateOrderApi();
        }
        createOrderApi.setStype(OrdersApi.TypeFzhi);
        createOrderApi.setOrder_type(order_type);
        createOrderApi.setIs_askinv(isAskinv);
        createOrderApi.setTpr(is_expressStr);
        createOrderApi.setCard_ids(cardIds);
        createOrderApi.setRemark(conentStr);
        // Numbers go out as strings; selectExpFee is 0 or expFee, and addressId is 0 when no
        // address was ever found or chosen.
        createOrderApi.setExpress_fee(selectExpFee+"");
        createOrderApi.setQuick_order_no(quick_order_no);
        createOrderApi.setAddr_id(addressId+"");
        createOrderApi.start(new DialogProgressCallBack(context,"正在提交订单...") {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                showToast("网络异常");
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                try {
                    JSONObject jsonObject=JSONObject.parseObject(response);
                    // A recode of "0000" counts as success, and result holds the trade number
                    // passed to PayOrderActivity along with cardIds; any other code shows the
                    // server's msg.
                    if ("0000".equals(jsonObject.getString("recode"))){
                        String outTradeNo=jsonObject.getString("result");
                        Intent intent=new Intent(CreateFzhiOrderActivity.this.context,PayOrderActivity.class);
                        intent.putExtra("stype",OrdersApi.TypeFzhi);
                        intent.putExtra("cardIds",cardIds);
                        intent.putExtra("outTradeNo",outTradeNo);

                        startActivity(intent);
                        // This screen closes after payment starts, so leaving PayOrderActivity
                        // does not return here.
                        finish();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e){
                    showToast("error:"+e.getMessage());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                super.onError(response, code, e);
                showToast("服务繁忙");
            }
        });
    }

    //获取购物车物品
    private void loadGoods(){
        if (null==initOrderApi){
            initOrderApi=new InitOrderApi();
        }
        // Sends the card_ids extra, not cardIds, because cardIds is only built from this response.
        initOrderApi.setStype(OrdersApi.TypeFzhi);
        initOrderApi.setCard_ids(card_ids);
        initOrderApi.setOrder_type(order_type);
        initOrderApi.setQuick_order_no(quick_order_no);
        initOrderApi.start(new DialogProgressCallBack(context) {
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
                        JSONObject result=jsonObject.getJSONObject("result");
                        expFee=result.getIntValue("expFee");//快递费
                        selectExpFee=expFee;
                        tv_expree.setText("快递费小计：¥"+expFee);
                        // allFee is rebuilt as the sum of each store's getAllFee; for stores
                        // totalling 60.5 and 39.5 it becomes 100.0.
                        allFee=0;
                        List<FzhiCart> storeList=JSONObject.parseArray(result.getString("stores"),FzhiCart.class);
                        cardIds="[";
                        // Each store adds three kinds of rows to cartList in order: a TopCart
                        // header, its FzhiSubCart items, then a BottomCart subtotal. The adapter
                        // therefore sees one flat list.
                        for (FzhiCart fzhiCart:storeList){
                            //声明店铺实体，加入购物车集合中
                            TopCart topCart=new TopCart();
                            topCart.setStoreName("店铺："+fzhiCart.getStore_name());
                            cartList.add(topCart);
                            //声明商品实体，加入购物车集合中
                            List<FzhiSubCart> list=fzhiCart.getSubArr();//商品集合
                            for (FzhiSubCart fzhiSubCart:list){
                                // Each item appends its seqid and a comma, so items 5 and 7 give
                                // "[5,7,".
                                cardIds=cardIds+fzhiSubCart.getSeqid()+",";
                            }
                            cartList.addAll(list);
                            //声明底部结算，加入购物车集合中
                            BottomCart bottomCart=new BottomCart();
                            bottomCart.setCountStr(String.format("小计：%.2f",fzhiCart.getAllFee()));
                            cartList.add(bottomCart);
                            //计算所有商品金额
                            allFee=allFee+fzhiCart.getAllFee();
                        }
                        // Dropping the last character removes the trailing comma, then "]" closes
                        // the list: "[5,7," becomes "[5,7]".
                        cardIds=cardIds.substring(0,cardIds.length()-1);
                        cardIds=cardIds+"]";
                        tv_price.setText(String.format("合计：¥%.2f",allFee+askFee+expFee));
                        createFzhiOrderItemAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e){
                    // Parse failures are only logged; the list, the totals and cardIds keep
                    // whatever was set before the exception.
                    LogUtil.i("---"+e.getMessage());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                super.onError(response, code, e);
            }
        });
    }
    //获取手续费
    private void loadFee(){
        if (null==getInvFeeApi){
            getInvFeeApi=new GetInvFeeApi();
        }
        // The fee is requested for allFee formatted to two decimals, so 100.0 sends "100.00"; the
        // express fee is not included.
        getInvFeeApi.setFee(String.format("%.2f",allFee));
        getInvFeeApi.start(new DialogProgressCallBack(context) {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                showToast("网络异常");
                // Each failure path unchecks sw_fp, and its listener then resets isAskinv and
                // askFee.
                sw_fp.setChecked(false);
            }

            @Override
            public void onResponse(String response) {
                super.onResponse(response);
                try {
                    JSONObject jsonObject=JSONObject.parseObject(response);
                    if ("0000".equals(jsonObject.getString("recode"))){
                        // Caching the value in askCacheFee lets later re-checks of sw_fp skip this
                        // request.
                        askFee=jsonObject.getFloat("result");
                        askCacheFee=askFee;
                        tv_price.setText(String.format("合计：¥%.2f",allFee+askFee+selectExpFee));
                    } else {
                        sw_fp.setChecked(false);
                    }
                } catch (Exception e){
                    sw_fp.setChecked(false);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                super.onError(response, code, e);
                showToast("服务繁忙");
                sw_fp.setChecked(false);
            }
        });
    }
    //加载地址
    private void loadAddress(){
        if (null==myAddressApi){
            myAddressApi=new MyAddressApi();
        }
        myAddressApi.start(new SimpleResultCallback() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=JSONObject.parseObject(response);
                    if ("0000".equals(jsonObject.getString("recode"))){
                        List<MyAddress> list=JSONObject.parseArray(jsonObject.getString("result"),MyAddress.class);
                        for (MyAddress myAddress:list){
                            // Only the first address whose getStype() is 1 is shown; if none
                            // matches, the fields and addressId keep their current values.
                            if (1==myAddress.getStype()){
                                tv_name.setText(myAddress.getGet_name());
                                tv_address.setText(myAddress.getAddress());
                                addressId=myAddress.getSeqid();
                                break;
                            }
                        }
                    }
                } catch (Exception e){

                }
            }

            // Errors and failures are ignored here, which leaves addressId at its current value.
            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only helpers that were ever created are stopped; the others are still null.
        if (null!=myAddressApi){
            myAddressApi.stop();
        }
        if (null!=initOrderApi){
            initOrderApi.stop();
        }
        if (null!=createOrderApi){
            createOrderApi.stop();
        }
        if (null!=getInvFeeApi){
            getInvFeeApi.stop();
        }
    }
}
