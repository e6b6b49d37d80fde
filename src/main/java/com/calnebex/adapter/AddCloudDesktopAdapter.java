/*
 * Binds a list of product pricing options as selectable tiles, each showing a billing-period
 * label, a final price with a period suffix and an optional discount badge. setSelectPosition
 * stores the chosen row and rebinds the list, and convert compares each row's adapter position
 * with that stored value to pick the accent or plain styling. Rows flagged as examples skip
 * styling and pricing and show only a period label derived from their position. Price and badge
 * text come from getProductInfoPrice and getProductInfoDiscount, which branch on the same discount
 * type values, 1 and 2.
 */
package com.calnebex.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.ProducetByTypeBean;
import com.calnebex.utils.NumberUtils;

import java.util.List;

public class AddCloudDesktopAdapter extends BaseQuickAdapter<ProducetByTypeBean.ProductInfoListBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, because positions start at 0, so no tile is highlighted
     * until a selection is set.
     */
    private int selectPosition = -1;

    public AddCloudDesktopAdapter(@Nullable List<ProducetByTypeBean.ProductInfoListBean> data) {
        super(R.layout.item_desktop_charter_mode, data);
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        // Rebinds every row, not just the new one, so the previously selected tile also goes back
        // to plain styling.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProducetByTypeBean.ProductInfoListBean item) {
        LinearLayout llDurationItem = helper.getView(R.id.ll_duration_item);
        TextView tvDurationType = helper.getView(R.id.tv_duration_type);
        TextView tvDurationContent = helper.getView(R.id.tv_duration_content);
        RelativeLayout rlDiscount = helper.getView(R.id.rl_discount);
        TextView tv_discount = helper.getView(R.id.tv_discount);
        int position = helper.getAdapterPosition();
        if (item.isExample()) {
            // Example rows take their label from 5 - position: position 0 gives mode 5 (日付) and
            // position 3 gives mode 2 (年付). Position 4 or later gives a mode outside 2..5, so the
            // label is empty.
            tvDurationType.setText(getPackageMode(5 - position));
        } else {
            if (selectPosition == position) {
                tvDurationType.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                tvDurationContent.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                llDurationItem.setBackgroundResource(R.drawable.register_login_on_shape);
            } else {
                tvDurationType.setTextColor(getContext().getResources().getColor(R.color.color_33));
                tvDurationContent.setTextColor(getContext().getResources().getColor(R.color.color_33));
                llDurationItem.setBackgroundResource(R.drawable.register_login_off_shape);
            }

            tvDurationType.setText(getPackageMode(item.getPricingMode()));

            // Only discount types 1 and 2 can show a badge. An empty badge string, returned when
            // the rounded discount reaches 10, hides it as well.
            if (item.getDiscountType() == 1 || item.getDiscountType() == 2) {
                String productInfoDiscount = getProductInfoDiscount(item);
                if (!TextUtils.isEmpty(productInfoDiscount)) {
                    rlDiscount.setVisibility(View.VISIBLE);
                    tv_discount.setText(productInfoDiscount);
                } else {
                    rlDiscount.setVisibility(View.GONE);
                }
            } else {
                rlDiscount.setVisibility(View.GONE);
            }


            // Builds the currency sign, then the rounded price from getProductInfoPrice, then the
            // suffix for the pricing mode. An unknown mode adds no suffix.
            tvDurationContent.setText("￥" + getProductInfoPrice(item) + getPriceCorner(item.getPricingMode()));
        }
    }

    /**
     * Type 1 multiplies the list price by a fractional discount: price 100 with discount 0.8 gives
     * 80. Type 2 replaces the list price with the activity price, and any other type keeps the
     * list price. All three results go through NumberUtils.getPoint2Number.
     */
    public double getProductInfoPrice(ProducetByTypeBean.ProductInfoListBean item) {
        double price;
        if (item.getDiscountType() == 1) {
            price = item.getPrice() * item.getDiscount();
        } else if (item.getDiscountType() == 2) {
            price = item.getPriceActivity();
        } else {
            price = item.getPrice();
        }
        return NumberUtils.getPoint2Number(price);
    }

    public String getProductInfoDiscount(ProducetByTypeBean.ProductInfoListBean item) {
        // discount expressed on a scale of 10
        double discount = 0.0;
        if (item.getDiscountType() == 1) {
            discount = item.getDiscount() * 10.0;
        } else if (item.getDiscountType() == 2 && item.getPriceActivity() > 0.0F && item.getPrice() > 0.0) {
            discount = item.getPriceActivity() / item.getPrice() * 10.0;
        }
        // A value above 0.1 is shown as its rounded number followed by 折. A rounded value of 10 or
        // more returns an empty string, and convert then hides the badge.
        if (discount > 0.1) {
            double point2Number = NumberUtils.getPoint2Number(discount);
            if (point2Number >= 10.0) {
                return "";
            }
            return NumberUtils.getPoint2Number(point2Number) + "折";
        }
        // Values in (0, 0.1] are too small to show as a number, so they get the 特价 label instead.
        if (discount > 0.0 && discount <= 0.1) {
            return "特价";
        }
        // Reached when discount stays 0.0 or goes negative, for example a type 1 discount of 0 or
        // type 2 with a non-positive price.
        return "限免";
    }

    /**
     * Maps pricing modes 2 to 5 to yearly, monthly, weekly and daily labels. Any other mode gives
     * an empty string.
     */
    private String getPackageMode(int pricingMode) {
        String pricingModeStr = "";
        switch (pricingMode) {
            case 2: {
                pricingModeStr = "年付";
                break;
            }
            case 3: {
                pricingModeStr = "月付";
                break;
            }
            case 4: {
                pricingModeStr = "周付";
                break;
            }
            case 5: {
                pricingModeStr = "日付";
                break;
            }
            default: {
            }
        }
        return pricingModeStr;
    }

    /**
     * Uses the same mode numbers as getPackageMode, but returns the per-period suffix that is
     * appended after the price.
     */
    private String getPriceCorner(int pricingMode) {
        String pricingModeStr = "";
        switch (pricingMode) {
            case 2: {
                pricingModeStr = "/年";
                break;
            }
            case 3: {
                pricingModeStr = "/月";
                break;
            }
            case 4: {
                pricingModeStr = "/周";
                break;
            }
            case 5: {
                pricingModeStr = "/天";
                break;
            }
            default: {
            }
        }
        return pricingModeStr;
    }
}
