/*
 * Binds each address in the list to an item row and passes taps on its two action labels to a
 * listener set by the owner. The click lambdas call onAddressClickListener directly, so it has to
 * be set before any row is tapped.
 */
package com.fenrenix.wanfuMall.mvvm.mine.adapter;

import android.content.Context;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.CommonAdapter;
import com.fenrenix.wanfuMall.mvvm.base.ViewHolder;
import com.fenrenix.wanfuMall.mvvm.mine.model.MyAddress;

import java.util.List;

/**
 * 收货地址列表：收货人、电话、省市区+详细地址；tv_default 设为默认，tv_del 删除
 */
public class AddressAdapter extends CommonAdapter<MyAddress> {

    private OnAddressClickListener onAddressClickListener;

    public void setOnAddressClickListener(OnAddressClickListener onAddressClickListener) {
        this.onAddressClickListener = onAddressClickListener;
    }

    public AddressAdapter(Context context, List<MyAddress> datas) {
        super(context, datas, R.layout.item_address);
    }

    @Override
    protected void convert(ViewHolder viewHolder, MyAddress myAddress) {
        viewHolder.setText(R.id.tv_name, myAddress.getGet_name());
        viewHolder.setText(R.id.tv_phone, myAddress.getPhone());
        // The parts are joined with no separator; for example, province A, city B, area C and
        // address D show as "ABCD".
        viewHolder.setText(R.id.tv_address, myAddress.getProvince() + myAddress.getCity() + myAddress.getArea() + myAddress.getAddress());
        //默认地址
        viewHolder.setText(R.id.tv_default, myAddress.getStype() == 1 ? "默认地址" : "设为默认");
        // stype 1 marks the default address, which shows in colorPrimary; any other value shows
        // the set-default label in navBottomTxtDark.
        viewHolder.setTextColorResource(R.id.tv_default, myAddress.getStype() == 1 ? R.color.colorPrimary : R.color.navBottomTxtDark);
        // The row's own MyAddress is passed back, not its position.
        viewHolder.setOnClickListener(R.id.tv_default, v -> onAddressClickListener.defaultClick(myAddress));
        viewHolder.setOnClickListener(R.id.tv_del, v -> onAddressClickListener.deleteClick(myAddress));
    }

    /**
     * Implemented by the list's owner to handle setting the default address and deleting one.
     */
    public interface OnAddressClickListener {
        void defaultClick(MyAddress myAddress);

        void deleteClick(MyAddress myAddress);
    }
}
