/*
 * Requests the cart on every resume, keeps only the store list for its own stype in cartList, and
 * shows it through ShoppingCartAdapter. Every checkbox change and every load runs countPrice,
 * which recomputes the total text and the cardIds of checked goods from the rows' flags. settle
 * hands those ids to one of two order-confirmation activities, chosen by stype. cartsApi holds the
 * latest request so onDestroy can stop it.
 */
package com.fenrenix.wanfuMall.mvvm.shoppingCart.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.http.SimpleResultCallback;
import com.fenrenix.wanfuMall.mvvm.base.BaseFragment;
import com.fenrenix.wanfuMall.mvvm.mine.activity.CreateClothOrderActivity;
import com.fenrenix.wanfuMall.mvvm.mine.activity.CreateFzhiOrderActivity;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.adapter.ShoppingCartAdapter;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.Cart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.ClothCart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.ClothSubCart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.FzhiCart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.FzhiSubCart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.service.CartsApi;
import com.fenrenix.wanfuMall.tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 购物车的一个标签页：stype 0 面料（fzhiCarts），1 布衣（clothCarts），按店铺列出，勾选后结算
 */
public class ShoppingCartFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_count_price)
    TextView tv_count_price;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * 0 selects fzhiCarts and CreateFzhiOrderActivity; any other value selects clothCarts and
     * CreateClothOrderActivity.
     */
    private int stype;
    private CartsApi cartsApi;
    private List<Cart> cartList = new ArrayList<>();//店铺行后跟其商品行
    private List<Integer> cardIds = new ArrayList<>();//已勾选商品的购物车id
    private ShoppingCartAdapter shoppingCartAdapter;

    public void setStype(int stype) {
        this.stype = stype;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData(View view) {
        // cartList is passed by reference, so loadCarts refills it in place and then notifies the
        // adapter.
        shoppingCartAdapter = new ShoppingCartAdapter(mActivity, cartList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(shoppingCartAdapter);
    }

    @Override
    public void setListener(View view) {
        // countPrice runs after every checkbox change, keeping cardIds in step with what settle
        // sends.
        shoppingCartAdapter.setOnCheckListener(this::countPrice);
        btn_ok.setOnClickListener(v -> settle());
    }

    // 每次回到本页都重新加载，结算下单后的商品已不在购物车中
    @Override
    public void onResume() {
        super.onResume();
        loadCarts();
    }

    private void loadCarts() {
        // A new CartsApi per load replaces the field, so onDestroy stops only the most recent one.
        cartsApi = new CartsApi();
        cartsApi.start(new SimpleResultCallback(mActivity) {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    if ("0000".equals(jsonObject.getString("recode"))) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        // Cleared only after a 0000 recode, so a failed load keeps the previous
                        // rows.
                        cartList.clear();
                        if (stype == 0) {
                            for (FzhiCart fzhiCart : JSONObject.parseArray(result.getString("fzhiCarts"), FzhiCart.class)) {
                                cartList.add(fzhiCart);
                                // Each store row is followed directly by its sub-items, the order
                                // ShoppingCartAdapter relies on to find a row's store.
                                cartList.addAll(fzhiCart.getSubArr());
                            }
                        } else {
                            for (ClothCart clothCart : JSONObject.parseArray(result.getString("clothCarts"), ClothCart.class)) {
                                cartList.add(clothCart);
                                cartList.addAll(clothCart.getSubArr());
                            }
                        }
                        // Runs before notifying so the total matches the freshly loaded check
                        // flags.
                        countPrice();
                        shoppingCartAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(mActivity, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    ToastUtil.show(mActivity, "Error:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtil.show(mActivity, "网络异常");
            }
        });
    }

    /**
     * 合计已勾选的商品，并记下它们的购物车id
     */
    private void countPrice() {
        // Example: checked items with calculate 12.5 and 30 give 合计：¥42.50 and two ids in cardIds;
        // with nothing checked it gives ¥0.00 and an empty list.
        float sum = 0;
        cardIds.clear();
        for (Cart cart : cartList) {
            if (cart instanceof FzhiSubCart && ((FzhiSubCart) cart).isChecked()) {
                sum += ((FzhiSubCart) cart).getCalculate();
                cardIds.add(((FzhiSubCart) cart).getSeqid());
            } else if (cart instanceof ClothSubCart && ((ClothSubCart) cart).isChecked()) {
                sum += ((ClothSubCart) cart).getCalculate();
                cardIds.add(((ClothSubCart) cart).getSeqid());
            }
        }
        tv_count_price.setText(String.format("合计：¥%.2f", sum));
    }

    private void settle() {
        // cardIds is only as fresh as the last countPrice call, which every load and every
        // checkbox change triggers.
        if (cardIds.size() == 0) {
            ToastUtil.show(mActivity, "请选择要结算的商品");
            return;
        }
        Intent intent = new Intent(mActivity, stype == 0 ? CreateFzhiOrderActivity.class : CreateClothOrderActivity.class);
        // 与确认订单页提交的格式相同，如 "[12,15]"
        intent.putExtra("card_ids", JSONObject.toJSONString(cardIds));
        intent.putExtra("order_type", "0");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Stops the last cart request if one was started.
        super.onDestroy();
        if (cartsApi != null) {
            cartsApi.stop();
        }
    }
}
