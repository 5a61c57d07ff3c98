/*
 * Binds each WalletRecord to an item_wallet row through CommonAdapter's convert callback, writing
 * the title, the time as received, the signed amount and the resulting balance.
 */
package com.fenrenix.wanfuMall.mvvm.mine.adapter;

import android.content.Context;

import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.CommonAdapter;
import com.fenrenix.wanfuMall.mvvm.base.ViewHolder;
import com.fenrenix.wanfuMall.mvvm.mine.model.WalletRecord;

import java.util.List;

/**
 * 钱包记录
 */
public class WalletAdapter extends CommonAdapter<WalletRecord> {
    public WalletAdapter(Context context, List<WalletRecord> datas) {
        super(context, datas, R.layout.item_wallet);
    }

    @Override
    protected void convert(ViewHolder viewHolder, WalletRecord record) {
        viewHolder.setText(R.id.tv_title, record.getTitle());
        viewHolder.setText(R.id.tv_time, record.getCreatetime());
        // 带符号，如 +100.00 / -55.50
        viewHolder.setText(R.id.tv_fee, String.format("%+.2f", record.getFee()));
        // No sign is forced here: a balance of 1200.5 shows as 余额：1200.50, and a negative balance
        // keeps its minus.
        viewHolder.setText(R.id.tv_balance, String.format("余额：%.2f", record.getBalance()));
    }
}
