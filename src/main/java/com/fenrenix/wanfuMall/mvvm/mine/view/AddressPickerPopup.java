/*
 * Bottom popup with three linked wheels for province, city and area, filled from RegionInfo rows
 * in the local database. onCreate wires the cancel and confirm buttons, builds the WheelOptions,
 * and loads the data through initRegionData unless the name lists already hold entries. The name
 * lists feed the wheels, while parallel RegionInfo lists with the same indices are what the
 * confirm button passes to onCityConfirm; onCityChange reports names as the wheels move. The
 * listener must be set before the popup is created for change events to be wired.
 */
package com.fenrenix.wanfuMall.mvvm.mine.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.fenrenix.wanfuMall.R;
import com.fenrenix.wanfuMall.common.db.DataBaseHelper;
import com.fenrenix.wanfuMall.common.model.RegionInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.view.WheelOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级联动选择弹窗，数据来自本地数据库。
 */
public class AddressPickerPopup extends BottomPopupView {
    //选项1的值——省参数
    private List<String> options1Items = new ArrayList<>();
    //选项2的值——市参数
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //选项3的值——区参数
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * Uses the same index as options1Items; the confirm handler returns these objects rather than
     * the names.
     */
    private List<RegionInfo> options1ItemsObj = new ArrayList<>();

    /**
     * The outer index is the province and the inner index is the city, mirroring options2Items.
     */
    private ArrayList<ArrayList<RegionInfo>> options2ItemsObj = new ArrayList<>();

    /**
     * Indexed as [province][city][area], like options3Items; a city without areas holds an empty
     * list rather than a gap.
     */
    private ArrayList<ArrayList<ArrayList<RegionInfo>>> options3ItemsObj = new ArrayList<>();


    private WheelOptions wheelOptions;

    /**
     * This and the other public style fields are read only in onCreate, so changing them after
     * creation does not restyle the wheels.
     */
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpace = 2.4f;

    public AddressPickerPopup(Context context) {
        super(context);
    }

    // 省市区选择监听
    public interface AddressPickerListener {
        /**
         * @param province   选中的省
         * @param city       选中的市
         * @param area       选中的区
         */
        void onCityConfirm(RegionInfo province, RegionInfo city, RegionInfo area,View pickView);
        /**
         * 只有当有效的联动数据时才会有 回调
         *
         * @param province   选中的省
         * @param city       选中的市
         * @param area       选中的区
         */
        void onCityChange(String province, String city, String area);
    }
    private AddressPickerListener addressPickerListener;
    /**
     * Returns this for chaining. The confirm button reads the listener when clicked, but the
     * change listener is only wired if this was called before onCreate.
     */
    public AddressPickerPopup setAddressPickerListener(AddressPickerListener addressPickerListener) {
        this.addressPickerListener = addressPickerListener;
        return this;
    }
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btnCancel).setOnClickListener(v->dismiss());
        TextView btnConfirm = findViewById(R.id.btnConfirm);
        btnConfirm.setTextColor(XPopup.getPrimaryColor());
        btnConfirm.setOnClickListener(v -> {
            if(addressPickerListener!=null) {
                // The positions are {province, city, area}; a province without cities or a city
                // without areas gives null for that level.
                int[] positions = wheelOptions.getCurrentItems();
                List<RegionInfo> cities = options2ItemsObj.get(positions[0]);
                // Reusing the empty city list avoids reading
                // options3ItemsObj.get(p).get(positions[1]), which would fail because that
                // province holds no area lists. For example, positions {3,0,0} on a province with
                // no cities yields (province, null, null).
                List<RegionInfo> areas = cities.isEmpty() ? cities : options3ItemsObj.get(positions[0]).get(positions[1]);
                addressPickerListener.onCityConfirm(
                        options1ItemsObj.get(positions[0]),
                        cities.isEmpty() ? null : cities.get(positions[1]),
                        areas.isEmpty() ? null : areas.get(positions[2]), v);
            }
            dismiss();
        });


        // wheelOptions has to exist before initRegionData runs, because setPicker is only called
        // when it is non-null.
        wheelOptions = new WheelOptions(findViewById(R.id.citypicker), false);
        if(addressPickerListener!=null){
            wheelOptions.setOptionsSelectChangeListener((options1, options2, options3) -> {
                // The wheels can report positions past an empty level, so each index is checked
                // against the list it reads before any name is looked up.
                if(options1>=options1Items.size())
                    return;
                //返回的分别是三个级别的选中位置
                if(options1<options2Items.size() && options2<options2Items.get(options1).size()
                        && options1<options3Items.size() && options2<options3Items.get(options1).size()
                        && options3<options3Items.get(options1).get(options2).size()){
                    String province = options1Items.get(options1);
                    String city = options2Items.get(options1).get(options2);
                    String area = options3Items.get(options1).get(options2).get(options3);
                    addressPickerListener.onCityChange(province, city, area);
                }
            });
        }
        wheelOptions.setTextContentSize(18);//字体大小
        wheelOptions.setItemsVisible(7);//设置显示的item个数
        wheelOptions.setAlphaGradient(true);//透明度渐变效果
        wheelOptions.setCyclic(false);
        wheelOptions.setDividerColor(dividerColor);//设置分割线的颜色
        wheelOptions.setDividerType(WheelView.DividerType.FILL);//设置分割线的样式
        wheelOptions.setLineSpacingMultiplier(lineSpace);//行间距
        wheelOptions.setTextColorOut(textColorOut);//文字颜色
        wheelOptions.setTextColorCenter(textColorCenter);//中间文字颜色
        wheelOptions.isCenterLabel(false);
        //数据
        if(!options1Items.isEmpty() && !options2Items.isEmpty() && !options3Items.isEmpty()) {
            if(wheelOptions!=null) {
                wheelOptions.setPicker(options1Items, options2Items, options3Items);
                wheelOptions.setCurrentItems(0,0,0);
            }
        } else {
            initRegionData();
        }
    }
    private void initRegionData() {
        // 从数据库获取信息
        List<RegionInfo> pro = DataBaseHelper.getInstance().queryByWhere(RegionInfo.class,1,1);
        // Runs one query per province and one per city: 30 provinces with 10 cities each means 1 +
        // 30 + 300 = 331 queries, all on the thread running onCreate.
        for (int p = 0; p < pro.size(); p++) {
            options1Items.add(pro.get(p).getName());
            options1ItemsObj.add(pro.get(p));

            ArrayList<String> cityList = new ArrayList();//该省的城市
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList();//该省的所有地区的列表（第三级）

            ArrayList<RegionInfo> cityObjList = new ArrayList();//该省的城市
            ArrayList<ArrayList<RegionInfo>> province_AreaObjList = new ArrayList();//该省的所有地区的列表（第三级）
            //该省的城市列表（第二级）
            List<RegionInfo> city = DataBaseHelper.getInstance().queryByWhere(RegionInfo.class,2,pro.get(p).getSeqid());
            for (int c = 0; c < city.size(); c++) {
                cityList.add(city.get(c).getName());
                cityObjList.add(city.get(c));
                ArrayList<String> city_AreaList = new ArrayList();//该城市的所有地区列表
                ArrayList<RegionInfo> city_AreaObjList = new ArrayList();//该城市的所有地区列表
                List<RegionInfo> area = DataBaseHelper.getInstance().queryByWhere(RegionInfo.class,3,city.get(c).getSeqid());
                for (RegionInfo a:area) {
                    city_AreaList.add(a.getName());
                    city_AreaObjList.add(a);
                }
                // Added for every city even when it is empty, so index c in province_AreaList
                // matches index c in cityList.
                province_AreaObjList.add(city_AreaObjList);
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            options2ItemsObj.add(cityObjList);
            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
            options3ItemsObj.add(province_AreaObjList);
        }
        if(wheelOptions!=null) {
            // After loading, all three wheels start on their first entries.
            wheelOptions.setPicker(options1Items, options2Items, options3Items);
            wheelOptions.setCurrentItems(0,0,0);
        }
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.view_address_picker;
    }
}
