/*
 * Renders a flat List<Cart> in which header, goods and footer rows are told apart only by their
 * runtime class. getItemViewType maps each row to one of three view types, and onCreateViewHolder
 * inflates the matching layout. onBindData then fills the header with the store name, the footer
 * with its count text, and goods rows through bindGoods. bindGoods is static and takes an Object
 * so that ShoppingCartAdapter can reuse it for its own goods rows.
 */
package com.fenrenix.wanfuMall.mvvm.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.RecyclerAdapter;
import com.fenrenix.wanfuMall.mvvm.base.RecyclerViewHolder;
import com.fenrenix.wanfuMall.mvvm.mine.model.bean.BottomCart;
import com.fenrenix.wanfuMall.mvvm.mine.model.bean.TopCart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.Cart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.ClothSubCart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.FzhiSubCart;

import java.util.List;

/**
 * 确认面料订单的商品列表：每个店铺依次为 TopCart（店铺名）、其 FzhiSubCart 商品、BottomCart（小计）。
 * 服装订单的列表继承本类，商品为 ClothSubCart。
 */
public class CreateFzhiOrderItemAdapter extends RecyclerAdapter<Cart> {

    /**
     * View-type codes returned by getItemViewType and read back in onCreateViewHolder; they only
     * need to differ from one another.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_BOTTOM = 2;

    public CreateFzhiOrderItemAdapter(Context context, List<Cart> dataList) {
        super(context, dataList, R.layout.item_create_order_goods);
    }

    /**
     * Any row that is neither TopCart nor BottomCart counts as a goods row.
     */
    @Override
    public int getItemViewType(int position) {
        Cart cart = dataList.get(position);
        if (cart instanceof TopCart) {
            return TYPE_TOP;
        }
        if (cart instanceof BottomCart) {
            return TYPE_BOTTOM;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP) {
            return RecyclerViewHolder.getHolder(context, parent, R.layout.item_create_order_top);
        }
        if (viewType == TYPE_BOTTOM) {
            return RecyclerViewHolder.getHolder(context, parent, R.layout.item_create_order_bottom);
        }
        // Goods rows use the layout passed to the base constructor, item_create_order_goods.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, Cart cart, int position) {
        if (cart instanceof TopCart) {
            viewHolder.setText(R.id.tv_store, ((TopCart) cart).getStoreName());
        } else if (cart instanceof BottomCart) {
            viewHolder.setText(R.id.tv_count, ((BottomCart) cart).getCountStr());
        } else {
            bindGoods(context, viewHolder, cart);
        }
    }

    /**
     * item_create_order_goods 的商品行：面料 FzhiSubCart 或服装 ClothSubCart，订单列表也用
     */
    public static void bindGoods(Context context, RecyclerViewHolder viewHolder, Object item) {
        // Raw List because the two item classes each return their own image list; only the first
        // entry is read, cast to String.
        List list;
        if (item instanceof FzhiSubCart) {
            FzhiSubCart fzhiSubCart = (FzhiSubCart) item;
            viewHolder.setText(R.id.tv_title, fzhiSubCart.getPro_name());
            viewHolder.setText(R.id.tv_content, "色号：" + fzhiSubCart.getColor_v() + "  缸号：" + fzhiSubCart.getCrock_v());
            // Length and unit price are shown with two decimals, e.g. roll length 12.5 and unit
            // cost 8 give 12.50米 × ¥8.00.
            viewHolder.setText(R.id.tv_num, String.format("%.2f米 × ¥%.2f", fzhiSubCart.getRoll_length(), fzhiSubCart.getUnit_cost()));
            viewHolder.setText(R.id.tv_price, String.format("¥%.2f", fzhiSubCart.getCalculate()));
            list = fzhiSubCart.getProImgsList();
        } else {
            // Every item that is not a FzhiSubCart is cast to ClothSubCart, so callers must pass
            // only these two classes.
            ClothSubCart clothSubCart = (ClothSubCart) item;
            viewHolder.setText(R.id.tv_title, clothSubCart.getPro_name());
            viewHolder.setText(R.id.tv_content, "颜色：" + clothSubCart.getColor_v() + "  尺码：" + clothSubCart.getSize_v());
            // Unit price comes first, then the integer count: unit cost 30 with 2 bought gives
            // ¥30.00 × 2.
            viewHolder.setText(R.id.tv_num, String.format("¥%.2f × %d", clothSubCart.getUnit_cost(), clothSubCart.getBuy_count()));
            viewHolder.setText(R.id.tv_price, String.format("¥%.2f", clothSubCart.getCalculate()));
            list = clothSubCart.getProImgsList();
        }
        // Only the first image is shown; an empty list clears the image a recycled row still shows.
        Glide.with(context).load(list.isEmpty() ? null : (String) list.get(0)).into((ImageView) viewHolder.findViewById(R.id.iv_pic));
    }
}
