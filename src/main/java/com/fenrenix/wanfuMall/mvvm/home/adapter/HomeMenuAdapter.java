/*
 * Binds each HomeMenu cell to its title and to its m_logo image, which Glide loads into iv_pic.
 */
package com.fenrenix.wanfuMall.mvvm.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.CommonAdapter;
import com.fenrenix.wanfuMall.mvvm.base.ViewHolder;
import com.fenrenix.wanfuMall.mvvm.home.model.HomeMenu;

import java.util.List;

public class HomeMenuAdapter extends CommonAdapter<HomeMenu> {
    public HomeMenuAdapter(Context context, List datas) {
        super(context, datas, R.layout.item_home_menu);
    }

    @Override
    protected void convert(ViewHolder viewHolder, HomeMenu item) {
        viewHolder.setText(R.id.tv_title, item.getTitle());
        ImageView imageView = viewHolder.findViewById(R.id.iv_pic);
        // The logo is loaded with no null check, unlike the goods adapters that clear the image.
        Glide.with(mContext).load(item.getM_logo()).into(imageView);
    }
}
