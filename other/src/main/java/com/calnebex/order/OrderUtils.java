/*
 * Formats order data for display: one helper shrinks the first character of a TextView's text, and
 * four lookups turn integer codes from order records into Chinese labels. The lookups are
 * independent switches; three return an empty string for an unlisted code, while the
 * recharge-method lookup falls back to a catch-all label.
 */
package com.calnebex.order;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

public class OrderUtils {

    /**
     * msg must be at least one character long because the span covers index 0 to 1. Example: a
     * text size of 25px gives (int)(25 × 0.75) = 18px for the first character, while the rest keep
     * the view's own size.
     */
    public static void setSizedif(String msg, TextView textView) {
        SpannableString spannableString = new SpannableString(msg);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) ((textView.getTextSize()) * 0.75));//0.75是比如12sp变为9sp,那么0.75就是自己设置的缩小大小
        spannableString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    //订单状态:1为已支付2为待支付3为取消支付
    public static String getPayType(int type) {
        // Codes other than 1, 2 and 3 leave this empty default in place, so the caller gets an
        // empty string.
        String str = "";
        switch (type) {
            case 1:
                str = "已支付";
                break;
            case 2:
                str = "待支付";
                break;
            case 3:
                str = "取消支付";
                break;
        }
        return str;
    }


    /**
     * Codes 7 and 8 give the same label; 6, and any value below 1 or above 9, returns an empty
     * string.
     */
    public static String getPricingMode(int type) {
        String str = "";
        switch (type) {
            case 1:
                str = "零售";
                break;
            case 2:
                str = "包年";
                break;
            case 3:
                str = "包月";
                break;
            case 4:
                str = "包周";
                break;
            case 5:
                str = "包日";
                break;
            case 7:
                str = "包月计时";
                break;
            case 8:
                str = "包月计时";
                break;
            case 9:
                str = "时段套餐";
                break;
        }
        return str;
    }

    /**
     * Covers codes 1 to 4 and 12 to 14; 5 to 11 and any other value return an empty string.
     */
    public static String getPricingType(int type) {
        String str = "";
        switch (type) {
            case 1:
                str = "充值";
                break;
            case 2:
                str = "新购";
                break;
            case 3:
                str = "计费方式变更";
                break;
            case 4:
                str = "续费";
                break;
            case 12:
                str = "数据盘购买";
                break;
            case 13:
                str = "数据盘扩容";
                break;
            case 14:
                str = "数据盘续费";
                break;

        }
        return str;
    }


    /**
     * 充值方式
     * 1	支付宝支付
     * 2	微信支付
     * 3	余额支付
     * 4	离线充值
     * 5	活动赠送
     * 6	后台赠送
     * 7	余额调整
     * 8	苹果内购
     * 9	零元支付
     * 其他	其他端支付
     */
    public static String getRechargeType(int type) {
        // Unlike the other lookups, any unlisted code, such as 0 or 10, reaches the default branch
        // and gets the catch-all label rather than an empty string.
        String str = "";
        switch (type) {
            case 1:
                str = "支付宝支付";
                break;
            case 2:
                str = "微信支付";
                break;
            case 3:
                str = "余额支付";
                break;
            case 4:
                str = "离线充值";
                break;
            case 5:
                str = "活动赠送";
                break;
            case 6:
                str = "后台赠送";
                break;
            case 7:
                str = "余额调整";
                break;
            case 8:
                str = "苹果内购";
                break;
            case 9:
                str = "零元支付";
                break;
            default:
                str = "其他端支付";
        }
        return str;
    }
}
