/*
 * Renders the purchasable price plans of a product. Each ProductPriceBean row shows a plan name,
 * an optional discount badge and a formatted price with its unit, and the row at selectPosition is
 * highlighted. getProductInfoPrice and getProductInfoDiscount derive the price and discount label
 * from the activity flag, discount type, discount, activity price and original price.
 * getPackageMode and getUnitPrice map pricingMode codes to Chinese labels.
 */
package com.calnebex.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.ProductObjectBean;
import com.calnebex.utils.NumberUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ProductPurchaseAdapter extends BaseQuickAdapter<ProductObjectBean.ProductPriceBean, BaseViewHolder> {

    /**
     * -1 means no row is highlighted; setSelectPosition stores a new adapter position and redraws
     * every row.
     */
    private int selectPosition = -1;

    public ProductPurchaseAdapter(int layoutResId, @Nullable List<ProductObjectBean.ProductPriceBean> list) {
        super(layoutResId, list);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ProductObjectBean.ProductPriceBean productPriceBean) {
        RelativeLayout rlDiscount = baseViewHolder.getView(R.id.rl_discount);
        TextView tvDiscount = baseViewHolder.getView(R.id.tv_discount);
        TextView tvPrice = baseViewHolder.getView(R.id.tv_duration_content);
        if (baseViewHolder.getAdapterPosition() == selectPosition) {
            baseViewHolder.setBackgroundResource(R.id.ll_duration_item, R.drawable.shape_rectangle_5_e5f_solid);
            baseViewHolder.setTextColor(R.id.tv_duration_mode, getContext().getResources().getColor(R.color.colorAccent));
            baseViewHolder.setTextColor(R.id.tv_duration_content, getContext().getResources().getColor(R.color.colorAccent));
        } else {
            baseViewHolder.setBackgroundResource(R.id.ll_duration_item, R.drawable.shape_rectangle_5_f5f5);
            baseViewHolder.setTextColor(R.id.tv_duration_mode, getContext().getResources().getColor(R.color.color_66));
            baseViewHolder.setTextColor(R.id.tv_duration_content, getContext().getResources().getColor(R.color.color_33));
        }
        //套餐方式(1计时,2包年,3包月,4包周,5包天,7包月计时,9日套餐)
        int pricingMode = productPriceBean.getPricingMode();
        // Mode 9 has no fixed label: its name is the bean's time period followed by 日套餐, so a
        // period of 3 gives 3日套餐.
        if (pricingMode == 9) {
            baseViewHolder.setText(R.id.tv_duration_mode, productPriceBean.getTimePeriod() + "日套餐");
        } else {
            baseViewHolder.setText(R.id.tv_duration_mode, getPackageMode(pricingMode));
        }
        // The badge shows only for activity plans whose discount label is non-empty.
        // getProductInfoDiscount returns an empty string when the discount reaches 10, which hides
        // the badge.
        if (productPriceBean.isIsActivity()) {
            String discount = getProductInfoDiscount(productPriceBean);
            if (!TextUtils.isEmpty(discount)) {
                rlDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(discount);
            } else {
                rlDiscount.setVisibility(View.GONE);
            }
        } else {
            rlDiscount.setVisibility(View.GONE);
        }
        // Modes 7 and 9 show a dash instead of a price. Other modes show ￥, the price passed
        // through NumberUtils.getPoint2Number, and the unit from getUnitPrice, which is empty for
        // codes it does not list.
        if (pricingMode == 7 || pricingMode == 9) {
            tvPrice.setText("—");
        } else {
            tvPrice.setText("￥" + NumberUtils.getPoint2Number(getProductInfoPrice(productPriceBean)) + getUnitPrice(pricingMode));
        }
    }

    /**
     * 产品的价格 系统内部
     */
    public double getProductInfoPrice(ProductObjectBean.ProductPriceBean productPriceBean) {
        double priceObjectValue;
        // Only activity plans are discounted. Type 1 multiplies the original price by the discount
        // fraction (100 × 0.8 = 80), and type 2 uses the activity price directly. Any other type,
        // or a non-activity plan, falls back to the original price.
        if (productPriceBean.isIsActivity()) {
            if (productPriceBean.getDiscountType() == 1) {
                priceObjectValue = productPriceBean.getOriginalPrice() * productPriceBean.getDiscount();
            } else if (productPriceBean.getDiscountType() == 2) {
                priceObjectValue = productPriceBean.getActivityPrice();
            } else {
                priceObjectValue = productPriceBean.getOriginalPrice();
            }
        } else {
            priceObjectValue = productPriceBean.getOriginalPrice();
        }
        return priceObjectValue;
    }


    /**
     * 产品的折扣
     */
    public String getProductInfoDiscount(ProductObjectBean.ProductPriceBean productPriceBean) {
        double discount;
        // The discount is expressed in tenths (折). Type 1 scales the stored fraction by 10 (0.8
        // becomes 8). Type 2 uses activity price over original price times 10 (30 / 100 × 10 = 3).
        // Other types, or non-positive prices, give 0.
        if (productPriceBean.getDiscountType() == 1) {
            discount = productPriceBean.getDiscount() * 10;
        } else if (productPriceBean.getDiscountType() == 2) {
            if (productPriceBean.getActivityPrice() > 0 && productPriceBean.getOriginalPrice() > 0) {
                discount = (productPriceBean.getActivityPrice() / productPriceBean.getOriginalPrice()) * 10;
            } else {
                discount = 0;
            }
        } else {
            discount = 0;
        }
        // Above 0.1 the value is shown with 折, unless it reaches 10 (no reduction), which returns
        // an empty string. Values in (0, 0.1] give 特价, and 0 or below gives 限免.
        if (discount > 0.1) {
            double point2Number = NumberUtils.getPoint2Number(discount);
            if (point2Number >= 10) {
                return "";
            } else {
                return NumberUtils.getPoint2Number(point2Number) + "折";
            }
        } else if (discount <= 0.1 && discount > 0) {
            return "特价";
        } else {
            return "限免";
        }
    }


    /**
     * 套餐方式(1计时,2包年,3包月,4包周,5包天,7包月计时)
     */
    @NotNull
    private String getPackageMode(int code) {
        // Codes not listed, including 9, return an empty string; convert builds the label for 9
        // itself.
        String res = "";
        switch (code) {
            case 1:
                res = "计时";
                break;
            case 2:
                res = "包年";
                break;
            case 3:
                res = "包月";
                break;
            case 4:
                res = "包周";
                break;
            case 5:
                res = "包天";
                break;
            case 7:
                res = "包月计时";
                break;
        }
        return res;
    }

    @NotNull
    private String getUnitPrice(int code) {
        // Only codes 1 to 5 have a unit, so mode 7 and any other code get an empty suffix.
        String res = "";
        switch (code) {
            case 1:
                res = "/小时";
                break;
            case 2:
                res = "/年";
                break;
            case 3:
                res = "/月";
                break;
            case 4:
                res = "/周";
                break;
            case 5:
                res = "/天";
                break;
        }
        return res;
    }
}
