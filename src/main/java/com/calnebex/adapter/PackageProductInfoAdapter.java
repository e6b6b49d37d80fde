/*
 * Renders selectable product pricing cards. Each card shows a mode label, the final price with a
 * per-unit suffix, and, when discounted, a badge and a struck-through original price. convert
 * reads the pricing mode once and passes it to getPackageMode for the label and to getUnitPrice
 * for the suffix. getProductInfoPrice and getProductInfoDiscount compute the amount and the badge
 * text from the discount type. setSelectPosition stores the highlighted adapter position and
 * rebinds all cards.
 */
package com.calnebex.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.ProducetByTypeBean;
import com.calnebex.utils.NumberUtils;

import java.util.List;

public class PackageProductInfoAdapter extends BaseQuickAdapter<ProducetByTypeBean.ProductInfoListBean, BaseViewHolder> {

    /**
     * -1 leaves every card unhighlighted until a position is set.
     */
    private int selectPosition = -1;

    public PackageProductInfoAdapter(List<ProducetByTypeBean.ProductInfoListBean> data) {
        super(R.layout.item_package_product_info, data);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProducetByTypeBean.ProductInfoListBean item) {
        RelativeLayout rlDiscount = baseViewHolder.getView(R.id.rl_discount);
        TextView tvDiscount = baseViewHolder.getView(R.id.tv_discount);
        TextView tvDurationContent = baseViewHolder.getView(R.id.tv_duration_content);
        TextView tvDurationPrice = baseViewHolder.getView(R.id.tv_duration_price);
        tvDurationContent.setText(String.valueOf(item.getPrice()));

        int adapterPosition = baseViewHolder.getAdapterPosition();
        // Both branches set the background because a recycled view would otherwise keep another
        // card's highlight.
        if(adapterPosition == selectPosition){
            baseViewHolder.setBackgroundResource(R.id.ll_duration_item, R.drawable.shape_rectangle_5_e5f_solid);
        }else {
            baseViewHolder.setBackgroundResource(R.id.ll_duration_item, R.drawable.shape_rectangle_5_f5f5);
        }
        int pricingMode = item.getPricingMode();
        baseViewHolder.setText(R.id.tv_duration_mode,getPackageMode(pricingMode));

        // Types 1 and 2 may carry a badge; other types go to the else branch, which hides both the
        // badge and the original price.
        if (item.getDiscountType() == 1 || item.getDiscountType() == 2) {
            String productInfoDiscount = getProductInfoDiscount(item);
            // Empty badge text comes from a ratio of 10 or more, treated as no discount, so only
            // the final price line is shown.
            if (!TextUtils.isEmpty(productInfoDiscount)) {
                rlDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(productInfoDiscount);
                // The original price gets the same unit suffix as the final price; for example,
                // mode 2 appends /年 to both lines.
                tvDurationPrice.setText("原价："+"￥" + NumberUtils.getPoint2Number(item.getPrice())+getUnitPrice(pricingMode));
                tvDurationPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                tvDurationPrice.setVisibility(View.VISIBLE);
            } else {
                rlDiscount.setVisibility(View.GONE);
                tvDurationPrice.setVisibility(View.GONE);
            }

            tvDurationContent.setText( "￥" + getProductInfoPrice(item)+getUnitPrice(pricingMode));
        } else {
            tvDurationPrice.setVisibility(View.GONE);
            rlDiscount.setVisibility(View.GONE);
            tvDurationContent.setText( "￥" + getProductInfoPrice(item)+getUnitPrice(pricingMode));
        }

    }

    /**
     * Type 1 gives price times discount, type 2 gives the activity price, and any other type gives
     * the list price. For example, price 200 with discount 0.5 gives 100 before
     * NumberUtils.getPoint2Number is applied.
     */
    public double getProductInfoPrice(ProducetByTypeBean.ProductInfoListBean productInfoBean) {
        double realPrice = productInfoBean.getDiscountType() == 1 ? productInfoBean.getPrice() * productInfoBean.getDiscount() : productInfoBean.getDiscountType() == 2 ? productInfoBean.getPriceActivity() : productInfoBean.getPrice();
        return (double) NumberUtils.getPoint2Number(realPrice);
    }

    /**
     * The ratio is discount times 10 for type 1, or activity price over list price times 10 for
     * type 2 when both prices are positive. For example, discount 0.75 gives 7.5, which is shown
     * with 折 after it. A rounded ratio of 10 or more gives empty text, a ratio in (0, 0.1] gives
     * 特价, and a ratio of zero or less gives 限免.
     */
    public String getProductInfoDiscount(ProducetByTypeBean.ProductInfoListBean productInfoBean) {
        double dA = 0;
        if (productInfoBean.getDiscountType() == 1) dA = productInfoBean.getDiscount() * 10;
        else if (productInfoBean.getDiscountType() == 2 && productInfoBean.getPriceActivity() > 0 && productInfoBean.getPrice() > 0)
            dA = (productInfoBean.getPriceActivity() / productInfoBean.getPrice()) * 10;

        if (dA > 0.1) {
            double dB = NumberUtils.getPoint2Number(dA);
            return dB >= 10 ? "" : NumberUtils.getPoint2Number(dB) + "折";
        } else if (dA > 0 && dA <= 0.1) {
            return "特价";
        } else {
            return "限免";
        }
    }

    /**
     * Mode 1 gets a usage-based label rather than a period; an unlisted mode gives empty text,
     * leaving the mode view blank.
     */
    private String getPackageMode(int type) {
        switch (type) {
            case 1:
                return "按量";
            case 2:
                return "包年";
            case 3:
                return "包月";
            case 4:
                return "包周";
            case 5:
                return "包天";
        }
        return "";
    }
    /**
     * Uses the same mode codes as getPackageMode, with mode 1 priced per hour; an unlisted mode
     * adds no suffix.
     */
    private String getUnitPrice(int type) {
        switch (type) {
            case 1:
                return "/小时";
            case 2:
                return "/年";
            case 3:
                return "/月";
            case 4:
                return "/周";
            case 5:
                return "/天";
        }
        return "";
    }
}
