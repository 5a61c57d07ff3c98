package com.fenrenix.wanfuMall.mvvm.category.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.mvvm.base.CommonAdapter;
import com.fenrenix.wanfuMall.mvvm.base.ViewHolder;
import com.fenrenix.wanfuMall.mvvm.category.model.GoodSearch;

import java.util.List;

public class GoodsSearchAdapter extends CommonAdapter<GoodSearch> {
    public GoodsSearchAdapter(Context context, List<GoodSearch> mDatas) {
        // The row layout is fixed here, while the category adapters take it from the caller.
        super(context, mDatas, R.layout.item_goods_search);
    }

    @Override
    protected void convert(ViewHolder holder, GoodSearch goodSearch) {
        holder.setText(R.id.tv_title,goodSearch.getPro_name());
        holder.setText(R.id.tv_content,"热销数量："+goodSearch.getHot_nums());
        holder.setText(R.id.tv_name,goodSearch.getStore_name());
        // getFee returns price text already formatted for the product type.
        holder.setText(R.id.tv_price,goodSearch.getFee());
        ImageView imageView= holder.findViewById(R.id.iv_pic);

        List<String> list=  goodSearch.getProImgsList();
        // Only the first image is shown. A null or empty image list clears iv_pic, which may
        // still show (or be loading) the picture of the row it was recycled from.
        if(list!=null&&list.size()>0){
            Glide.with(mContext).load(list.get(0)).into(imageView);

        }else{
            Glide.with(mContext).clear(imageView);
        }

    }
}
