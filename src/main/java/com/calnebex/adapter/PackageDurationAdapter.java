/*
 * Renders a list of package durations, one row each, showing a period label and a final price; a
 * discounted row also shows a badge and the undiscounted price struck through. The RecyclerView
 * binds each row through convert. convert reads the bean's pricing mode and discount type, calls
 * getProductInfoPrice for the amount and calls getProductInfoDiscount for the badge text. The
 * selectPosition field, changed through setSelectPosition, decides which row is drawn highlighted.
 * The two public helpers do not read that state.
 */
package com.calnebex.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.ProducetByTypeBean;
import com.calnebex.utils.NumberUtils;

import java.util.List;

public class PackageDurationAdapter extends BaseQuickAdapter<ProducetByTypeBean.ProductInfoListBean, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row; -1 starts the list with nothing selected.
     */
    private int selectPosition = -1;

    public PackageDurationAdapter(List<ProducetByTypeBean.ProductInfoListBean> data) {
        super(R.layout.view_item_package_duration, data);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row so the old highlight is cleared as well as the new one drawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProducetByTypeBean.ProductInfoListBean item) {
        LinearLayout llDurationItem = helper.getView(R.id.ll_duration_item);
        RelativeLayout rlDiscount = helper.getView(R.id.rl_discount);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        TextView tvDurationContent = helper.getView(R.id.tv_duration_content);
        TextView tvDurationPrice = helper.getView(R.id.tv_duration_price);
        tvDurationContent.setText(String.valueOf(item.getPrice()));
        int adapterPosition = helper.getAdapterPosition();
        // Rows are recycled, so both branches set the text color and background; otherwise a
        // reused view would keep another row's highlight.
        if (selectPosition == adapterPosition) {
            tvDurationContent.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            llDurationItem.setBackgroundResource(R.drawable.register_login_on_shape);
        } else {
            tvDurationContent.setTextColor(getContext().getResources().getColor(R.color.color_33));
            llDurationItem.setBackgroundResource(R.drawable.register_login_off_shape);
        }

        String packageMode =getPackageMode(item.getPricingMode());
        // Only discount types 1 and 2 can show the badge; any other type takes the else branch,
        // which hides the badge and the struck price.
        if (item.getDiscountType() == 1 || item.getDiscountType() == 2) {
            String productInfoDiscount = getProductInfoDiscount(item);
            // An empty string comes from a ratio of 10 or more, which is treated as no real
            // reduction, so the badge and old price stay hidden while the price line is still
            // written.
            if (!TextUtils.isEmpty(productInfoDiscount)) {
                rlDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(productInfoDiscount);
                tvDurationPrice.setText("￥" + NumberUtils.getPoint2Number(item.getPrice()));
                tvDurationPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                tvDurationPrice.setVisibility(View.VISIBLE);
            } else {
                rlDiscount.setVisibility(View.GONE);
                tvDurationPrice.setVisibility(View.GONE);
            }

            // For pricing mode 1 or an unknown mode the label is empty, so the text begins with
            // the space before the currency sign.
            tvDurationContent.setText( packageMode + " ￥" + getProductInfoPrice(item));
        } else {
            tvDurationPrice.setVisibility(View.GONE);
            rlDiscount.setVisibility(View.GONE);
            tvDurationContent.setText( packageMode + " ￥" + getProductInfoPrice(item));
        }

    }

    /**
     * Type 1 multiplies the list price by the discount factor, type 2 takes the activity price
     * outright, and any other type keeps the list price. For example, price 100 with type 1 and
     * discount 0.8 gives 80, which then passes through NumberUtils.getPoint2Number.
     */
    public double getProductInfoPrice(ProducetByTypeBean.ProductInfoListBean productInfoBean) {
        double realPrice = productInfoBean.getDiscountType() == 1 ? productInfoBean.getPrice() * productInfoBean.getDiscount() : productInfoBean.getDiscountType() == 2 ? productInfoBean.getPriceActivity() : productInfoBean.getPrice();
        return (double) NumberUtils.getPoint2Number(realPrice);
    }

    /**
     * Builds the badge from a ratio dA on a 0–10 scale. Type 1 uses discount times 10. Type 2 uses
     * activity price over list price times 10, but only when both are positive, so a zero price is
     * never divided by. For example, activity 30 over price 100 gives 3.0, which is above 0.1 and
     * is returned with 折 after it. A rounded ratio of 10 or more returns empty, one in (0, 0.1]
     * returns 特价, and zero or less returns 限免, as does any other type.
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
     * Maps pricing modes 2 to 5 to a one-unit period label; mode 1 and any unlisted value give an
     * empty string.
     */
    private String getPackageMode(int type) {
        switch (type) {
            case 1:
                return "";
            case 2:
                return "1年";
            case 3:
                return "1月";
            case 4:
                return "1周";
            case 5:
                return "1天";
        }
        return "";
    }
}
