/*
 * Renders the cart as one flat List<Cart> of store rows followed by their goods rows, and keeps
 * the checked flags stored on those objects consistent. Each row's CheckBox shows isChecked and,
 * on click, calls check with the holder's current position. check flips that row, pushes a store's
 * new state down to its goods, recomputes the store from its goods, redraws every row and notifies
 * OnCheckListener.
 */
package com.fenrenix.wanfuMall.mvvm.shoppingCart.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.RecyclerAdapter;
import com.fenrenix.wanfuMall.mvvm.base.RecyclerViewHolder;
import com.fenrenix.wanfuMall.mvvm.mine.adapter.CreateFzhiOrderItemAdapter;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.Cart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.ClothCart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.ClothSubCart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.FzhiCart;
import com.fenrenix.wanfuMall.mvvm.shoppingCart.model.FzhiSubCart;

import java.util.List;

/**
 * 购物车列表：店铺行（FzhiCart / ClothCart）后跟其商品行（FzhiSubCart / ClothSubCart），都可勾选。
 * 勾选店铺即勾选/取消其全部商品；店铺在其商品全部勾选时才算勾选。
 */
public class ShoppingCartAdapter extends RecyclerAdapter<Cart> {

    private static final int TYPE_STORE = 0;
    /**
     * Must be set before any box is tapped, as check calls it directly.
     */
    private OnCheckListener onCheckListener;

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public ShoppingCartAdapter(Context context, List<Cart> dataList) {
        super(context, dataList, R.layout.item_shopping_cart);
    }

    @Override
    public int getItemViewType(int position) {
        // Store rows get TYPE_STORE and all others get 1, which falls through to the base goods
        // layout.
        return isStore(dataList.get(position)) ? TYPE_STORE : 1;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_STORE) {
            return RecyclerViewHolder.getHolder(context, parent, R.layout.item_shopping_cart_store);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, Cart cart, int position) {
        CheckBox cb_check = viewHolder.findViewById(R.id.cb_check);
        cb_check.setChecked(isChecked(cart));
        // getAdapterPosition is read at click time, so the position stays right even if rows shift
        // after this bind.
        cb_check.setOnClickListener(v -> check(viewHolder.getAdapterPosition()));
        if (cart instanceof FzhiCart) {
            cb_check.setText("店铺：" + ((FzhiCart) cart).getStore_name());
        } else if (cart instanceof ClothCart) {
            cb_check.setText("店铺：" + ((ClothCart) cart).getStore_name());
        } else {
            //商品行与订单列表相同，只是布衣的件数写在前
            CreateFzhiOrderItemAdapter.bindGoods(context, viewHolder, cart);
            // Overwrites the tv_num text that bindGoods wrote, e.g. 2 bought at 30 shows 2件 ×
            // ¥30.00.
            if (cart instanceof ClothSubCart) {
                ClothSubCart clothSubCart = (ClothSubCart) cart;
                viewHolder.setText(R.id.tv_num, String.format("%d件 × ¥%.2f", clothSubCart.getBuy_count(), clothSubCart.getUnit_cost()));
            }
        }
    }

    /**
     * Example with rows [store, A, B] and only B checked: clicking A checks it, the scan finds A
     * and B both checked and checks the store; clicking that store then unchecks A, B and the
     * store.
     */
    private void check(int position) {
        boolean checked = !isChecked(dataList.get(position));
        setChecked(dataList.get(position), checked);
        // Backs up to the row's store; a store row stops at itself.
        int top = position;
        while (!isStore(dataList.get(top))) {
            top--;
        }
        boolean all = true;
        // Scans the goods up to the next store or the end of the list; a store with no goods
        // leaves all true and ends up checked.
        for (int i = top + 1; i < dataList.size() && !isStore(dataList.get(i)); i++) {
            if (top == position) {
                setChecked(dataList.get(i), checked);
            }
            all = all && isChecked(dataList.get(i));
        }
        setChecked(dataList.get(top), all);
        notifyDataSetChanged();
        onCheckListener.onCheck();
    }

    private static boolean isStore(Cart cart) {
        return cart instanceof FzhiCart || cart instanceof ClothCart;
    }

    /**
     * Anything that is not a store or a FzhiSubCart is cast to ClothSubCart, so every row must be
     * one of these four classes.
     */
    private static boolean isChecked(Cart cart) {
        if (cart instanceof FzhiCart) return ((FzhiCart) cart).isChecked();
        if (cart instanceof ClothCart) return ((ClothCart) cart).isChecked();
        if (cart instanceof FzhiSubCart) return ((FzhiSubCart) cart).isChecked();
        return ((ClothSubCart) cart).isChecked();
    }

    private static void setChecked(Cart cart, boolean checked) {
        if (cart instanceof FzhiCart) ((FzhiCart) cart).setChecked(checked);
        else if (cart instanceof ClothCart) ((ClothCart) cart).setChecked(checked);
        else if (cart instanceof FzhiSubCart) ((FzhiSubCart) cart).setChecked(checked);
        else ((ClothSubCart) cart).setChecked(checked);
    }

    public interface OnCheckListener {
        void onCheck();
    }
}
