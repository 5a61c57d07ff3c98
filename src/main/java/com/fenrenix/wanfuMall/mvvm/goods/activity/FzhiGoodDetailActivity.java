/*
 * Shows one product's detail page and builds a local order from two mutually exclusive kinds of
 * entries before posting it to the cart. initData reads the product id, wires the two list
 * adapters around the shared crockList and orderCrockList, and starts loadData, which fills the
 * banner, prices, roll list and description page from the server. Tapping a roll length adds a
 * type-0 entry at the flat roll fee, while autoOrder adds a single type-1 free-length entry priced
 * by length tier. The autoState field keeps the two kinds apart; countPirce refreshes the total
 * after every change, and addCart sends all entries and then clears them.
 */
package com.fenrenix.wanfuMall.mvvm.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.http.DialogProgressCallBack;
import com.fenrenix.wanfuMall.common.view.NoScrollWebView;
import com.fenrenix.wanfuMall.mvvm.base.RecyclerViewHolder;
import com.fenrenix.wanfuMall.mvvm.goods.adapter.FzhiGoodDetailCrockAdapter;
import com.fenrenix.wanfuMall.mvvm.goods.adapter.FzhiGoodDetailOrderCrockAdapter;
import com.fenrenix.wanfuMall.mvvm.goods.model.Crock;
import com.fenrenix.wanfuMall.mvvm.goods.model.FreeConfig;
import com.fenrenix.wanfuMall.mvvm.goods.model.FzhiGoodDetail;
import com.fenrenix.wanfuMall.mvvm.goods.model.OrderCrock;
import com.fenrenix.wanfuMall.mvvm.goods.service.GoodDetailApi;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.ShoppingCartActivity;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.service.AddCartApi;
import com.fenrenix.wanfuMall.tools.LogUtil;
import com.fenrenix.wanfuMall.tools.StringUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class FzhiGoodDetailActivity extends GoodDetailActivity {
    /**
     * Product id from the launching intent; 0 means no id was passed, and the page then only
     * offers to close.
     */
    private int seqid;
    /**
     * Which kind of entries orderCrockList holds: 0 none, 1 picked roll lengths (set by the roll
     * click listener), 2 a free-length entry (set by autoOrder). It returns to 0 when the list
     * empties or the cart post succeeds.
     */
    private int autoState;
    /**
     * Rolls of the loaded product; it stays empty until loadData succeeds, so roll clicks can only
     * arrive after fzhiGoodDetail is set.
     */
    private List<Crock> crockList;
    /**
     * Pending order entries; the same list instance is handed to both adapters, so changes here
     * show up in both lists after notifyDataSetChanged.
     */
    private List<OrderCrock> orderCrockList;

    /**
     * Parsed server result; it stays null until the first successful load.
     */
    private FzhiGoodDetail fzhiGoodDetail;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_banner)
    Banner top_banner;
    @BindView(R.id.check_price)
    CheckBox check_price;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.webview)
    NoScrollWebView webview;
    @BindView(R.id.tv_count_price)
    TextView tv_count_price;
    @BindView(R.id.tv_m)
    TextView tv_m;
    @BindView(R.id.edt_m)
    EditText edt_m;
    @BindView(R.id.ll_auto)
    LinearLayout ll_auto;
    @BindView(R.id.tv_auto_price)
    TextView tv_auto_price;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.lv_crock)
    ListView lv_crock;
    @BindView(R.id.lv_order)
    ListView lv_order;

    private GoodDetailApi goodDetailApi;
    private FzhiGoodDetailCrockAdapter fzhiGoodDetailCrockAdapter;
    private FzhiGoodDetailOrderCrockAdapter fzhiGoodDetailOrderCrockAdapter;
    private AddCartApi addCartApi;

    @Override
    protected void initView() {
        WebSettings setting = webview.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setUseWideViewPort(true);          //将图片调整到适合WebView的大小
        setting.setLoadWithOverviewMode(true);     // 缩放至屏幕的大小
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, which is treated as "no such product".
        seqid = getIntent().getIntExtra("seqid", 0);
        if (seqid == 0) {
            new XPopup.Builder(context)
                    .asConfirm("提示", "该商品不存在！", "取消", "确定", () -> {
                        finish();
                    }, null, true)
                    .show();
            // Returning here leaves the adapters, lists and listeners unset and skips the network
            // calls.
            return;
        }
        autoState = 0;
        crockList = new ArrayList<>();
        orderCrockList = new ArrayList<>();
        // The roll adapter is given the order list as well as the roll list.
        fzhiGoodDetailCrockAdapter = new FzhiGoodDetailCrockAdapter(context, crockList, orderCrockList);
        lv_crock.setAdapter(fzhiGoodDetailCrockAdapter);

        fzhiGoodDetailCrockAdapter.setOnCrockClickListener((crock, pos) -> {
            LogUtil.i(crock.getCrock() + " - " + crock.getRollArray().get(pos));
            // A free-length entry already exists, so roll picks are refused.
            if (autoState == 2) {
                showPopupView("自由和自选无法同时加入订单！");
                return;
            }
            String rollLen = crock.getRollArray().get(pos);
            // Roll lengths arrive as strings; a non-numeric one would throw NumberFormatException
            // here.
            float len = Float.valueOf(rollLen);
            if (len == 0) {
                showPopupView("所选米数必须大于0");
                return;
            }
            //判断是否重复
            boolean isExist = false;
            for (OrderCrock orderCrock : orderCrockList) {
                // A pick is identified by roll id plus the position inside that roll's length
                // array, so the same length value at two positions counts as two different picks.
                if (orderCrock.getCrock_id() == crock.getSeqid() && orderCrock.getRoll_num() == pos) {
                    isExist = true;
                    break;
                }
            }

            if (isExist) {
                // 请不要重复选择
                showPopupView("请不要重复选择！");
                return;
            }
            autoState = 1;
            OrderCrock orderCrock = new OrderCrock();
            orderCrock.setCrock_id(crock.getSeqid());
            orderCrock.setCrock(crock.getCrock());
            orderCrock.setR_length(Float.valueOf(rollLen));
            orderCrock.setOrder_type(0);
            orderCrock.setUnit_cost(fzhiGoodDetail.getRoll_fee());
            // The price is the roll fee times the length in meters, e.g. a fee of 12.5 and a
            // length of "30" give 375.0.
            orderCrock.setPrice(fzhiGoodDetail.getRoll_fee() * orderCrock.getR_length());
            orderCrock.setRoll_num(pos);
            orderCrockList.add(orderCrock);

            countPirce();

            // Both adapters are refreshed because the roll adapter also holds the order list.
            fzhiGoodDetailOrderCrockAdapter.notifyDataSetChanged();
            fzhiGoodDetailCrockAdapter.notifyDataSetChanged();
        });

        fzhiGoodDetailOrderCrockAdapter = new FzhiGoodDetailOrderCrockAdapter(context, orderCrockList);
        lv_order.setAdapter(fzhiGoodDetailOrderCrockAdapter);
        // This listener is registered after the roll listener, which already refers to this
        // adapter; that is fine because the lambda only runs on a later tap.
        fzhiGoodDetailOrderCrockAdapter.setOnOrderCrockClickListener(pos -> {
            orderCrockList.remove(pos);
            // Emptying the list re-enables both ordering modes.
            if (orderCrockList.size() == 0) {
                autoState = 0;
            }
            countPirce();

            fzhiGoodDetailOrderCrockAdapter.notifyDataSetChanged();
            fzhiGoodDetailCrockAdapter.notifyDataSetChanged();
        });

        //广播接收
        // Registered only after the seqid check passes. For a missing seqid, receiver stays null
        // and onDestroy skips unregistering.
        registerCartReceiver();

        loadData();
        loadCartNum();
    }

    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }


    /**
     * Sums the prices of all pending entries into the total label, e.g. entries of 375.0 and 120.5
     * show "495.50"; an empty list shows "0.00".
     */
    private void countPirce() {
        float sum = 0;
        for (OrderCrock orderCrock : orderCrockList) {
            sum += orderCrock.getPrice();
        }
        tv_count_price.setText(String.format("%.2f", sum));
    }

    /**
     * Adds up every length of every roll for the total-meters label; it is only called after
     * crockList is filled in loadData, inside that callback's try block.
     */
    private void countM() {

        float sum = 0;

        for (Crock crock : crockList) {
            List<String> rollArray = crock.getRollArray();
            for (String s : rollArray) {
                sum += Float.valueOf(s);
            }

        }
        tv_m.setText(String.format("%.2f", sum));
    }

    private void loadData() {
        if (goodDetailApi == null) {
            goodDetailApi = new GoodDetailApi();
        }
        // Stype "0" is sent together with the product id as the request parameters.
        goodDetailApi.setStype("0");
        goodDetailApi.setPro_id("" + seqid);
        goodDetailApi.start(new DialogProgressCallBack(context) {
            @Override
            public void onResponse(String body) {
                super.onResponse(body);
                try {
                    JSONObject jsonObject = JSONObject.parseObject(body);
                    // Only a "0000" code is handled; any other code leaves the page unfilled
                    // without a message.
                    if ("0000".equals(jsonObject.getString("recode"))) {
                        fzhiGoodDetail = JSONObject.parseObject(jsonObject.getString("result"), FzhiGoodDetail.class);
                        //设置banner
                        top_banner.setAdapter(new BannerAdapter<String, RecyclerViewHolder>(fzhiGoodDetail.getProImgsList()) {
                            @Override
                            public RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                                return RecyclerViewHolder.getHolder(context, parent, R.layout.item_banner_image);
                            }

                            @Override
                            public void onBindView(RecyclerViewHolder holder, String data, int position, int size) {
                                ImageView imageView = holder.findViewById(R.id.iv_banner);
                                Glide.with(context).load(data).into(imageView);
                            }
                        }, true).setIndicator(new CircleIndicator(context)).setLoopTime(5000).setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                // Tapping a banner image opens a full-screen viewer over the whole
                                // image list; getImageFile returns null and the save button is
                                // hidden, so images can only be viewed.
                                ImageViewerPopupView imageViewerPopupView = new ImageViewerPopupView(context);
                                imageViewerPopupView.setImageUrls(fzhiGoodDetail.getProImgsList())
                                        .setXPopupImageLoader(new XPopupImageLoader() {
                                            @Override
                                            public void loadImage(int position, Object uri, ImageView imageView) {
                                                Glide.with(context).load(uri).into(imageView);
                                            }

                                            @Override
                                            public File getImageFile(Context context, Object uri) {
                                                return null;
                                            }
                                        });
                                imageViewerPopupView.isShowSaveButton(false);
                                new XPopup.Builder(context).asCustom(imageViewerPopupView)
                                        .show();
                            }
                        });

                        check_price.setText(String.format(" 整卷 整缸价：%.2f元/米", fzhiGoodDetail.getRoll_fee()));

                        tv_content.setText(fzhiGoodDetail.getPro_name());
                        tv_num.setText("热销：" + fzhiGoodDetail.getHot_nums());
                        // addAll is used rather than a new list because the adapter holds this
                        // same list instance.
                        crockList.addAll(fzhiGoodDetail.getCrockListObj());
                        fzhiGoodDetailCrockAdapter.notifyDataSetChanged();
                        countM();


                        // The three fees fill the tier labels in order: custom_fee for 1–9 m,
                        // all_fee for 10–99 m and single_fee for 100 m and up, the same tiers
                        // autoOrder applies.
                        tv_auto_price.setText(String.format("1-9米:¥%.1f   10-99米:¥%.1f   100米以上:¥%.1f", fzhiGoodDetail.getCustom_fee(), fzhiGoodDetail.getAll_fee(), fzhiGoodDetail.getSingle_fee()));

                        FreeConfig freeConfigObj = fzhiGoodDetail.getFreeConfigObj();
                        // The free-length panel is shown only when a free config exists, its
                        // length limit is nonzero and the product is not flagged as a seckill item
                        // (is_seckill 1).
                        if (freeConfigObj != null && freeConfigObj.getLimit_len() != 0 && fzhiGoodDetail.getIs_seckill() != 1) {
                            ll_auto.setVisibility(View.VISIBLE);
                            tv_auto_price.setVisibility(View.VISIBLE);
                        } else {
                            ll_auto.setVisibility(View.GONE);
                            tv_auto_price.setVisibility(View.GONE);
                        }
                        //加载富文本
                        webview.loadUrl(String.format("https://shop.example/mobwap/pro?id=%d", seqid));

                    }
                } catch (Exception e) {
                    // Parse failures and runtime errors inside the handler end up here as a toast
                    // instead of crashing the callback.
                    showToast("Error:" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);

                showToast("网路异常");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                super.onError(response, code, e);
                showToast("网络请求繁忙[" + code + "]");
            }
        });
    }

    @OnClick({R.id.tv_store, R.id.btn_add_order, R.id.tv_cart, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add://加入购物车
                addCart();
                break;
            case R.id.btn_add_order:
                autoOrder();
                break;
            case R.id.tv_cart://购物车开始
                startActivity(new Intent(context, ShoppingCartActivity.class));
                break;
            case R.id.tv_store://店铺进入
                // The store id and name come from the loaded detail, so the store page can only
                // open after loadData succeeds.
                if (fzhiGoodDetail == null) {
                    showPopupView("数据未加载完成");
                    return;
                }
                Intent intent = new Intent(context, FzhiStoreActivity.class);
                intent.putExtra("storeId", fzhiGoodDetail.getStore_id());
                intent.putExtra("storeName", fzhiGoodDetail.getStore_name());
                startActivity(intent);
                break;
        }
    }


    private void addCart() {
        if (!checkLogin()) {
            return;
        }

        // An empty order is refused before any request is built.
        if (orderCrockList.size() == 0) {
            showPopupView("请先下单再加入购物车");
            return;
        }

        if (addCartApi == null) {
            addCartApi = new AddCartApi();
        }
        addCartApi.setStype("0");//商品来源
        addCartApi.setPro_id("" + fzhiGoodDetail.getSeqid());//商品编号
        List<Map<String, Object>> cards = new ArrayList<>();
        for (OrderCrock orderCrock : orderCrockList) {
            // Free-length entries carry the roll id from the free config instead of their own
            // crock_id, which is -1, and always send roll number "0".
            if (orderCrock.getOrder_type() == 1) {
                Map<String, Object> crock = new HashMap<>();
                crock.put("crock_id", "" + fzhiGoodDetail.getFreeConfigObj().getCrock_id());//缸号
                // Lengths are sent multiplied by 100 as a float, e.g. 25 m becomes 2500.0; this is
                // the same scale as limit_len, which autoOrder divides by 100.
                crock.put("r_length", orderCrock.getR_length() * 100);//卷长度  订单米数
                crock.put("unit_cost", orderCrock.getUnit_cost() + "");//缸卷单价
                crock.put("roll_num", "0");
                crock.put("order_type", "1");//1表示 自由  0表示 精选
                cards.add(crock);
            } else if (orderCrock.getOrder_type() == 0) {
                Map<String, Object> crock = new HashMap<>();
                crock.put("crock_id", orderCrock.getCrock_id() + "");//缸号
                crock.put("r_length", orderCrock.getR_length() * 100);//卷长度  订单米数
                crock.put("unit_cost", orderCrock.getUnit_cost() + "");//缸卷单价
                crock.put("roll_num", orderCrock.getRoll_num() + "");
                crock.put("order_type", "0");
                cards.add(crock);
            }
        }

        // The entries are serialized as a JSON array string and sent as a single parameter.
        addCartApi.setCards(JSONObject.toJSONString(cards));

        addCartApi.start(new DialogProgressCallBack(context, "正在加入购物车...") {
            @Override
            public void onFailure(Request request, Exception e) {
                super.onFailure(request, e);
                showToast("网络错误");
            }

            @Override
            public void onResponse(String body) {
                super.onResponse(body);
                try {
                    JSONObject jsonObject = JSONObject.parseObject(body);
                    if ("0000".equals(jsonObject.getString("recode"))) {
                        showPopupView("成功加入购物车");
                        loadCartNum();
                        // Removing the list from itself empties it in place, keeping the instance
                        // the adapters share.
                        orderCrockList.removeAll(orderCrockList);
                        autoState = 0;
                        fzhiGoodDetailOrderCrockAdapter.notifyDataSetChanged();
                        fzhiGoodDetailCrockAdapter.notifyDataSetChanged();
                        countPirce();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    showToast("Error:" + e.getMessage());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                super.onError(response, code, e);
                showToast("服务器繁忙");
            }
        });
    }

    /**
     * Adds one free-length entry from the typed meter count, priced by the tier its length falls
     * in.
     */
    private void autoOrder() {
        // Roll picks already in the order block free-length ordering.
        if (autoState == 1) {
            showPopupView("自由和自选无法同时加入订单！");
            return;
        }
        // At most one free-length entry is allowed, and any existing entry blocks a new one.
        if (orderCrockList.size() > 0) {
            showPopupView("不可以重复自由下单!");
            return;
        }
        String em = edt_m.getText().toString();
        //判断是不是整数
        if (!StringUtil.isInteger(em)) {
            showPopupView("请输入整数类型!");
            return;
        }
        float m = Float.valueOf(em);
        if (m < 1) {
            showPopupView("下单米数至少1米");
            return;
        }
        // limit_len is in hundredths of a meter, so a limit of 5000 allows up to 50 m.
        if (m > (fzhiGoodDetail.getFreeConfigObj().getLimit_len() / 100f)) {
            showPopupView("下单米数超过库存米数无法下单");
            return;
        }
        OrderCrock orderCrock = new OrderCrock();
        // Example: 25 m with an all_fee of 8.0 falls in the 10–99 tier and gives a unit cost of
        // 8.0 and a price of 200.0.
        if (m >= 1 && m <= 9) {
            if (fzhiGoodDetail.getCustom_fee() <= 0) {
                showPopupView("1-9米区间价格为0无法下单");
                return;
            }
            orderCrock.setUnit_cost(fzhiGoodDetail.getCustom_fee());
            orderCrock.setPrice(fzhiGoodDetail.getCustom_fee() * m);
        }

        if (m >= 10 && m <= 99) {
            if (fzhiGoodDetail.getAll_fee() <= 0) {
                showPopupView("10-99米区间价格为0无法下单");
                return;
            }
            orderCrock.setUnit_cost(fzhiGoodDetail.getAll_fee());
            orderCrock.setPrice(fzhiGoodDetail.getAll_fee() * m);
        }

        if (m >= 100) {
            if (fzhiGoodDetail.getSingle_fee() <= 0) {
                showPopupView("100米以上区间价格为0无法下单");
                return;
            }
            orderCrock.setUnit_cost(fzhiGoodDetail.getSingle_fee());
            orderCrock.setPrice(fzhiGoodDetail.getSingle_fee() * m);
        }

        // The id -1 and the name "-" mark an entry that is not tied to a listed roll; addCart
        // replaces the id with the free config's roll id.
        orderCrock.setCrock_id(-1);
        orderCrock.setCrock("-");
        orderCrock.setR_length(m);
        orderCrock.setOrder_type(1);
        orderCrock.setRoll_num(0);
        autoState = 2;
        orderCrockList.add(orderCrock);
        countPirce();
        // Only the order adapter is refreshed here; the roll list is not refreshed on this path.
        fzhiGoodDetailOrderCrockAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops any request still running so its callback does not reach a destroyed activity; an
        // API is only created once its request has been made.
        if (goodDetailApi != null) {
            goodDetailApi.stop();
        }

        if (addCartApi != null) {
            addCartApi.stop();
        }
    }


    @Override
    protected int setLayoutId() {
        // The base class inflates this layout, and the @BindView fields above are looked up in it.
        return R.layout.activity_fzhi_good_detail;
    }
}
