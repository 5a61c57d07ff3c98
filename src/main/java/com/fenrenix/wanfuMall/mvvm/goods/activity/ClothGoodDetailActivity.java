/*
 * Shows one garment's detail and adds a chosen size, color and count to the cart. initData reads
 * seqid from the intent, registers the parent's cart receiver, then fires the detail and
 * cart-count requests. The detail response fills the text views and builds one radio button per
 * size and per color. addCart maps the checked button ids back to list positions, so the buttons
 * and the cart call both depend on the same clothGoodDetail.
 */
package com.fenrenix.wanfuMall.mvvm.goods.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.http.DialogProgressCallBack;
import com.fenrenix.wanfuMall.mvvm.goods.model.ClothGoodDetail;
import com.fenrenix.wanfuMall.mvvm.goods.model.ClothSize;
import com.fenrenix.wanfuMall.mvvm.goods.service.GoodDetailApi;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.ShoppingCartActivity;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.service.AddCartApi;

import java.util.List;

import okhttp3.Request;

/**
 * 成衣商品详情：选一个尺码、一个颜色和件数加入购物车（AddCartApi stype 1）
 */
public class ClothGoodDetailActivity extends GoodDetailActivity {
    private int seqid;
    /**
     * Stays null until the detail request succeeds; addCart refuses to run while it is null.
     */
    private ClothGoodDetail clothGoodDetail;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_store)
    TextView tv_store;
    @BindView(R.id.rg_size)
    RadioGroup rg_size;
    @BindView(R.id.rg_color)
    RadioGroup rg_color;
    @BindView(R.id.edt_count)
    EditText edt_count;

    private GoodDetailApi goodDetailApi;
    private AddCartApi addCartApi;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        seqid = getIntent().getIntExtra("seqid", 0);
        // The receiver is registered before the first count request, so a later login or cart
        // broadcast refreshes the badge.
        registerCartReceiver();
        loadData();
        loadCartNum();
    }

    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void loadData() {
        goodDetailApi = new GoodDetailApi();
        goodDetailApi.setStype("1");
        // Sent as text, so a missing seqid extra goes out as "0".
        goodDetailApi.setPro_id("" + seqid);
        goodDetailApi.start(new DialogProgressCallBack(context) {
            @Override
            public void onResponse(String body) {
                super.onResponse(body);
                JSONObject jsonObject = JSONObject.parseObject(body);
                if (!"0000".equals(jsonObject.getString("recode"))) {
                    showToast(jsonObject.getString("msg"));
                    return;
                }
                clothGoodDetail = JSONObject.parseObject(jsonObject.getString("result"), ClothGoodDetail.class);
                tv_content.setText(clothGoodDetail.getPro_name());
                // Two decimals, so a hand fee of 12.5 shows as "¥ 12.50".
                tv_price.setText(String.format("¥ %.2f", clothGoodDetail.getHand_fee()));
                tv_store.setText(clothGoodDetail.getStore_name());
                // 选项的 id 为其在列表中的位置加 1
                List<ClothSize> sizes = clothGoodDetail.getSizes();
                for (int i = 0; i < sizes.size(); i++) {
                    // Example: the second size gets id 2, and addCart reads it back as
                    // sizes.get(1).
                    addChoice(rg_size, i + 1, sizes.get(i).getSize_v());
                }
                List<String> colors = clothGoodDetail.getColors();
                for (int i = 0; i < colors.size(); i++) {
                    addChoice(rg_color, i + 1, colors.get(i));
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                showToast("网路异常");
            }
        });
    }

    private void addChoice(RadioGroup group, int id, String text) {
        // Buttons are appended to the group, so building the choices twice would list every option
        // twice.
        RadioButton button = new RadioButton(context);
        button.setId(id);
        button.setText(text);
        group.addView(button);
    }

    @OnClick({R.id.tv_cart, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add://加入购物车
                addCart();
                break;
            case R.id.tv_cart://购物车
                startActivity(new Intent(context, ShoppingCartActivity.class));
                break;
        }
    }

    /**
     * 未选的尺码或颜色不上传，由服务器拒绝并给出提示
     */
    private void addCart() {
        // The login check runs before the loaded check, so a signed-out user gets the login prompt
        // even while the detail is still loading.
        if (!checkLogin()) {
            return;
        }
        if (clothGoodDetail == null) {
            showPopupView("数据未加载完成");
            return;
        }
        // Reused across taps so onDestroy stops the request started most recently.
        if (addCartApi == null) {
            addCartApi = new AddCartApi();
        }
        addCartApi.setStype("1");//商品来源
        addCartApi.setPro_id("" + clothGoodDetail.getSeqid());
        int sizeId = rg_size.getCheckedRadioButtonId();
        // NO_ID means nothing is checked and the field is sent as null; otherwise id 3 becomes
        // sizes.get(2) and its seqid is sent.
        addCartApi.setVs_id(sizeId == View.NO_ID ? null : "" + clothGoodDetail.getSizes().get(sizeId - 1).getSeqid());
        int colorId = rg_color.getCheckedRadioButtonId();
        // Colors go as the color text itself, not as an id.
        addCartApi.setVc_v(colorId == View.NO_ID ? null : clothGoodDetail.getColors().get(colorId - 1));
        // The count is sent as whatever text the field holds.
        addCartApi.setBuys(edt_count.getText().toString());
        addCartApi.start(new DialogProgressCallBack(context, "正在加入购物车...") {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                showToast("网络错误");
            }

            @Override
            public void onResponse(String body) {
                super.onResponse(body);
                JSONObject jsonObject = JSONObject.parseObject(body);
                if ("0000".equals(jsonObject.getString("recode"))) {
                    showPopupView("成功加入购物车");
                    // This activity's own receiver, registered by the parent, hears this and
                    // reloads the badge count.
                    sendBroadcast(new Intent("NTF_CartCreate"));
                } else {
                    showToast(jsonObject.getString("msg"));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy stops the cart-count request and unregisters the receiver; the two
        // requests owned here are stopped after it.
        super.onDestroy();
        if (goodDetailApi != null) {
            goodDetailApi.stop();
        }
        if (addCartApi != null) {
            addCartApi.stop();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cloth_good_detail;
    }
}
