/*
 * Binds each HomeAdv cell to a single image: its shuff_img, loaded through Glide into iv_pic. No
 * text is set.
 */
package com.fenrenix.wanfuMall.mvvm.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.CommonAdapter;
import com.fenrenix.wanfuMall.mvvm.base.ViewHolder;
import com.fenrenix.wanfuMall.mvvm.home.model.HomeAdv;

import java.util.List;

public class HomePicAdapter extends CommonAdapter<HomeAdv> {
    public HomePicAdapter(Context context, List datas) {
        super(context, datas, R.layout.item_home_pic);
    }

    @Override
    protected void convert(ViewHolder viewHolder, HomeAdv item) {
        ImageView imageView = viewHolder.findViewById(R.id.iv_pic);
        Glide.with(mContext).load(item.getShuff_img()).into(imageView);
    }
}
