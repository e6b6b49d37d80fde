/*
 * Static helpers for order screens. setSizedif shrinks the first character of a label, and the
 * remaining methods map numeric codes from order records to fixed display strings. Each mapper
 * falls back to a default string for codes it does not list.
 */
package com.calnebex.ui.order;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

public class OrderUtils {

    /**
     * The span end, index.length() - index.length() + 1, is always 1, so only the first character
     * is resized, to 0.75 of the view's current text size in pixels. For example, a 40px text size
     * renders the leading "￥" of "￥12.5" at 30px. The string must be non-empty, because the span
     * cannot end past the text.
     */
    public static void setSizedif(String index, TextView textView) {
        SpannableString spannableString = new SpannableString(index);
        //设置AbsoluteSizeSpan
        spannableString.setSpan(new AbsoluteSizeSpan((int) (textView.getTextSize() * 0.75)),
                0, index.length() - index.length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Codes 1 to 9 have their own labels; any other code, including 0 or a negative value, gets
     * the generic other-client label.
     */
    public static String getRechargeType(int payType){
        switch (payType) {
            case 1:
                return "支付宝支付";
            case 2:
                return "微信支付";
            case 3:
                return "余额支付";
            case 4:
                return "离线充值";
            case 5:
                return "活动赠送";
            case 6:
                return "后台赠送";
            case 7:
                return "余额调整";
            case 8:
                return "苹果内购";
            case 9:
                return "零元支付";
            default:
                return "其他端支付";
        }
    }

    /**
     * Codes 7 and 8 share one label; 6 and any unlisted code return an empty string.
     */
    public static String getPricingMode(int consumerType){
        switch (consumerType) {
            case 1:
                return "零售";
            case 2:
                return "包年";
            case 3:
                return "包月";
            case 4:
                return "包周";
            case 5:
                return "包日";
            case 7:
            case 8:
                return "包月计时";
            case 9:
                return "时段套餐";
            default:
                return "";
        }
    }

    /**
     * Codes 5 to 11 and any other unlisted value return an empty string.
     */
    public static String getPricingType(int consumerMode){
        switch (consumerMode) {
            case 1:
                return "充值";
            case 2:
                return "新购";
            case 3:
                return "计费方式变更";
            case 4:
                return "续费";
            case 12:
                return "数据盘购买";
            case 13:
                return "数据盘扩容";
            case 14:
                return "数据盘续费";
            default:
                return "";
        }
    }

    /**
     * Codes 1 to 3 match the status chip indices in OrderManagerActivity; 0 and any other code
     * return an empty string.
     */
    public static String getPayType(int payStatus){
        switch (payStatus) {
            case 1:
                return "已支付";
            case 2:
                return "待支付";
            case 3:
                return "取消支付";
            default:
                return "";
        }
    }

}
