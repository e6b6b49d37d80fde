/*
 * Binds real-name verification entries to cards whose style, height and text depend on the entry's
 * infoType and whether it is already authenticated. Types 1 and 2 each have their own style, and
 * any other value gets the third style. Verified cards show identity details and a date;
 * unverified cards show an estimated time and two lines of introduction. Every view toggled in one
 * state is set back in the other, so a recycled card carries nothing over.
 */
package com.calnebex.adapter;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.RealNameListBean;
import com.calnebex.utils.TimerUtils;

public class RealNameListAdapter extends BaseQuickAdapter<RealNameListBean, BaseViewHolder> {

    public RealNameListAdapter() {
        super(R.layout.item_view_real_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealNameListBean realNameListBean) {
        int infoType = realNameListBean.getInfoType();
        RelativeLayout rlBg = helper.getView(R.id.rl_bg);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rlBg.getLayoutParams();
        // Only a verified type-3 card is made taller, to fit the third detail row that branch
        // shows; all other cards use the 138dp height.
        if (infoType == 3 && realNameListBean.isAuthStatus()){
            // getDimension returns a float in pixels, which is cast down to int for the layout
            // height.
            params.height = (int) getContext().getResources().getDimension(R.dimen.dp_168);
        }else {
            params.height = (int) getContext().getResources().getDimension(R.dimen.dp_138);
        }
        rlBg.setLayoutParams(params);
        // The minutes are shown only on unverified cards: 5 for type 1 and 60 otherwise.
        int estimateTime;
        if (infoType == 1){
            helper.setBackgroundResource(R.id.rl_bg,R.drawable.item_real_name_mainland_bg);
            helper.setImageResource(R.id.iv_icon_bg,R.mipmap.real_name_mainland_bg);
            helper.setImageResource(R.id.iv_icon,R.mipmap.real_name_mainland_icon);
            estimateTime = 5;
        }else if (infoType == 2){
            helper.setBackgroundResource(R.id.rl_bg,R.drawable.item_real_name_regions_bg);
            helper.setImageResource(R.id.iv_icon_bg,R.mipmap.real_name_regions_bg);
            helper.setImageResource(R.id.iv_icon,R.mipmap.real_name_regions_icon);
            estimateTime = 60;
        }else {
            helper.setBackgroundResource(R.id.rl_bg,R.drawable.item_real_name_business_bg);
            helper.setImageResource(R.id.iv_icon_bg,R.mipmap.real_name_business_bg);
            helper.setImageResource(R.id.iv_icon,R.mipmap.real_name_business_icon);
            estimateTime = 60;
        }
        helper.setText(R.id.tv_real_type,realNameListBean.getName());
        if (realNameListBean.isAuthStatus()){
            helper.setGone(R.id.tv_estimate_time,true);
            helper.setVisible(R.id.tv_real_state,true);
            helper.setGone(R.id.ll_real_introduce,true);
            helper.setVisible(R.id.ll_real_msg,true);
            // Types 1 and 2 use two detail rows, certificate number and date, so the third row is
            // hidden.
            if (infoType == 1 || infoType == 2){
                helper.setText(R.id.tv_real_state,"已实名");
                helper.setGone(R.id.ll_msg_three,true);
                helper.setText(R.id.tv_msg_title_one,"证件号码：");
                helper.setText(R.id.tv_msg_content_one,realNameListBean.getCertNumber());
                helper.setText(R.id.tv_msg_title_two,"认证时间：");
                // The apply date goes to the formatter unscaled, unlike the times in the
                // cloud-disk list, which are multiplied by 1000 first.
                helper.setText(R.id.tv_msg_content_two, TimerUtils.getDateTimeInDeviceLocale(realNameListBean.getApplyDate(),"yyyy/MM/dd"));
            }else {
                helper.setText(R.id.tv_real_state,"已认证");
                helper.setVisible(R.id.ll_msg_three,true);
                helper.setText(R.id.tv_msg_title_one,"信用代码：");
                String credit = realNameListBean.getCredit();
                // TextUtils.isEmpty is true for null as well as for an empty string, so a missing
                // credit code shows "-" rather than a blank.
                if (!TextUtils.isEmpty(credit)){
                    helper.setText(R.id.tv_msg_content_one,credit);
                }else {
                    helper.setText(R.id.tv_msg_content_one,"-");
                }

                helper.setText(R.id.tv_msg_title_two,"对公账号：");
                String financeAccount = realNameListBean.getFinanceAccount();
                if (!TextUtils.isEmpty(financeAccount)){
                    helper.setText(R.id.tv_msg_content_two,financeAccount);
                }else {
                    helper.setText(R.id.tv_msg_content_two,"-");
                }

                helper.setText(R.id.tv_msg_title_three,"认证时间：");
                // The third row carries the date here because the first two rows hold the credit
                // code and the account.
                helper.setText(R.id.tv_msg_content_three, TimerUtils.getDateTimeInDeviceLocale(realNameListBean.getApplyDate(),"yyyy/MM/dd"));
            }
        }else {
            helper.setVisible(R.id.tv_estimate_time,true);
            helper.setGone(R.id.tv_real_state,true);
            // With infoType 1 this reads "预估：5分钟".
            helper.setText(R.id.tv_estimate_time,"预估："+estimateTime+"分钟");
            helper.setVisible(R.id.ll_real_introduce,true);
            helper.setGone(R.id.ll_real_msg,true);
            // Uses the same type split as the styling above, so any infoType other than 1 or 2
            // gets the third pair of texts.
            if (infoType == 1){
                helper.setText(R.id.tv_introduce_one,"一个身份证仅支持实名5个账号");
                helper.setText(R.id.tv_introduce_two,"可申请开普票");
            }else if (infoType == 2){
                helper.setText(R.id.tv_introduce_one,"护照、回乡证、台胞证");
                helper.setText(R.id.tv_introduce_two,"可申请开普票");
            }else {
                helper.setText(R.id.tv_introduce_one,"营业执照、企业对公账号");
                helper.setText(R.id.tv_introduce_two,"支持开普票+增值税专用发票");
            }
        }
    }
}
