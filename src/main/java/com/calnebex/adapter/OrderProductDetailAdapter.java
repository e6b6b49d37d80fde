/*
 * Binds each product line of an order's details: name, type, optional region, amount and payable
 * price, instance id, configuration text, and a start-to-end period built from two dates joined by
 * "至". getProductTypeMsg maps numeric product-type codes to names, while convert shows the type
 * string the bean already holds.
 */
package com.calnebex.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.ProductDetailsBean;
import com.calnebex.utils.TimerUtils;

import java.util.List;

/**
 * 订单管理--商品明细
 */
public class OrderProductDetailAdapter extends BaseQuickAdapter<ProductDetailsBean, BaseViewHolder> {

    public OrderProductDetailAdapter(List<ProductDetailsBean> list) {
        super(R.layout.item_order_product_details, list);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductDetailsBean beans) {

        /* 商品名称 */
        baseViewHolder.setText(R.id.tv_product_name, beans.getProductName());//set product name

        /* 商品类型 */
        baseViewHolder.setText(R.id.tv_product_type, beans.getProductType());//set product type

        /* 区域名称 */
        String regionName = beans.getRegionName();//Region name
        // Visibility is set in both branches because holders are recycled, and a row with a region
        // must undo an earlier hide.
        if (TextUtils.isEmpty(regionName))
            baseViewHolder.setVisible(R.id.tv_region_name, false);
        else {
            baseViewHolder.setVisible(R.id.tv_region_name, true);
            baseViewHolder.setText(R.id.tv_region_name, regionName);
        }

        /* amount */
        TextView tvProductPrice = baseViewHolder.getView(R.id.tv_product_price);
        TextView tvProductMoney = baseViewHolder.getView(R.id.tv_product_money);
        // Both price views are made visible on every bind, so a recycled row never keeps an
        // earlier hidden state.
        tvProductPrice.setVisibility(View.VISIBLE);
        tvProductMoney.setVisibility(View.VISIBLE);
        // The amount is shown as the plain price and the price as the payable figure. For example,
        // amount 100 and price 80 show "￥100" and "应付: ￥80".
        tvProductPrice.setText("￥" + beans.getAmount());
        tvProductMoney.setText("应付: ￥" + beans.getPrice());//应付

        /* product id */
        baseViewHolder.setText(R.id.tv_product_id, String.valueOf(beans.getInstanceId()));//实例id

        // config details
        baseViewHolder.setText(R.id.tv_config_details, beans.getConfig());//config details

        /* 起止时间 */
        baseViewHolder.setText(R.id.tv_star_end_time, TimerUtils.getDateTimeInDeviceLocale(beans.getBeginTime()) + "至" + TimerUtils.getDateTimeInDeviceLocale(beans.getEndTime()));
    }

    /**
     * 获取商品类型名称
     *
     * @param productType 商品类型
     */
    @SuppressLint("DefaultLocale")
    private String getProductTypeMsg(int productType) {
        // Codes 1 to 6 map to desktop, data disk, image, system disk, bandwidth and IP; any other
        // code returns "--".
        switch (productType) {
            case 1:
                return "云桌面";
            case 2:
                return "数据盘";
            case 3:
                return "镜像";
            case 4:
                return "系统盘";
            case 5:
                return "带宽";
            case 6:
                return "IP";
            default:
                return "--";
        }
    }
}
