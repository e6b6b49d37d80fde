/*
 * Shows the invite-rewards screen. It inflates a tablet or phone layout, wires the back, share,
 * rules and agent buttons, then asks the presenter for three things: the campaign details, the
 * invite totals and the list of invited users. Each result arrives through a QjInviteView
 * callback, which updates its widgets and sets its own flag; the loading layer is hidden only once
 * all three flags are set. The campaign bean kept from the details response is what the share and
 * rules buttons later read, so those taps do nothing until it has arrived non-null.
 */
package com.calnebex.inviteactivity;

import android.os.Bundle;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.calnebex.bean.InviteActivityBean;
import com.calnebex.bean.InvitedUserListBean;
import com.calnebex.bean.UserInviteQuery;
import com.calnebex.databinding.ActivityLandscapeQjInviteBinding;
import com.calnebex.databinding.ActivityQjInviteBinding;
import com.calnebex.inviteactivity.agent.ApplyAgentActivity;
import com.calnebex.inviteactivity.share.PromotionShareActivity;
import com.calnebex.rxbus.UserInfoRefreshEvent;
import com.module.qdpdesktop.commom.utils.DisplayUtils;
import com.calnebex.utils.NumberUtils;
import com.calnebex.utils.Utils;
import com.sylelio.utils.QJUtils;
import com.calnebex.view.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class QjInviteActivity extends BaseActivity<QjInviteModel, QjInviteView, QjInvitePresenter> implements QjInviteView {
    /**
     * Held as the common ViewBinding type because the tablet and phone layouts use different
     * binding classes; views are therefore looked up by id, so both layouts need the same ids.
     */
    private ViewBinding binding;
    /**
     * 活动详情
     */
    private InviteActivityBean inviteActivity;
    /**
     * 分享好友
     */
    private ImageView ivRecommendFriends;
    /**
     * 活动规则
     */
    private TextView tvActivityRule;
    /**
     * 邀请人数
     */
    private TextView tvInvitesNumber;
    /**
     * 邀请金额
     */
    private TextView tvInvitesAmount;
    /**
     * 成功邀请规则
     */
    private TextView tvRecommendRule;
    /**
     * 申请成为代理商
     */
    private RelativeLayout rlApplyAgent;
    /**
     * 已成功邀请的好友
     */
    private ViewFlipper vfText;
    /**
     * 活动失效
     */
    private RelativeLayout llActivityFailure;
    /**
     * Set by the three success callbacks, and isLoadingSuc hides progress once all are true. They
     * stay false on non-200 codes or errors, where the presenter hides progress itself.
     */
    private boolean isInviteListSuc = false;
    private boolean isInviteActivity = false;
    private boolean isInviteQuery = false;

    @Override
    public View getLayoutId() {
        LayoutInflater inflater = LayoutInflater.from(this);
        if (QJUtils.isPad()) {
            binding = ActivityLandscapeQjInviteBinding.inflate(inflater);
        } else {
            binding = ActivityQjInviteBinding.inflate(inflater);
        }
        return binding.getRoot();
    }

    @Override
    public void initData() {

        binding.getRoot().findViewById(R.id.invite_head)
                .findViewById(R.id.img_head_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        TextView title = binding.getRoot().findViewById(R.id.invite_head)
                .findViewById(R.id.head_title);
        title.setText("推荐有礼");

        // The widget fields used from here on are assigned in initUI, so initUI must have run
        // before initData.
        ivRecommendFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null until getInviteActivity receives a non-null bean, so taps before then, or
                // after a failed load, are ignored.
                if (inviteActivity != null) {
                    Intent intent = new Intent(QjInviteActivity.this, PromotionShareActivity.class);
                    intent.putExtra("shareUrl", inviteActivity.getActivityUrl());
                    intent.putExtra("shareTitle", inviteActivity.getTitle());
                    intent.putExtra("shareIntroduction", inviteActivity.getIntroduction());
                    intent.putExtra("shareAmount", inviteActivity.getInviteCouponAmount());
                    intent.putExtra("recommendAmount", inviteActivity.getInvitedCouponAmount());
                    startActivity(intent);
                }
            }
        });

        tvActivityRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteActivity != null) {
                    Intent intent = new Intent(QjInviteActivity.this, ShowTextActivity.class);
                    // ShowTextActivity reads this same "text_msg" key to fill its text view.
                    intent.putExtra("text_msg", inviteActivity.getDetails());
                    startActivity(intent);
                }
            }
        });

        rlApplyAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QjInviteActivity.this, ApplyAgentActivity.class);
                startActivity(intent);
            }
        });

        // The three requests can answer in any order; showProgress comes first so that
        // isLoadingSuc can take it down after the last of them.
        if (presenter != null) {
            showProgress();
            presenter.getInviteActivity();
            //邀请人数及奖励金额
            Map<String, Object> map = new HashMap<>();
            map.put("pageNo", 1);
            map.put("pageSize", 1);
            // The presenter builds the request body from the map inside this call, before pageSize
            // is changed to 10, so the totals query sends pageNo 1, pageSize 1 and the list query
            // pageNo 1, pageSize 10.
            presenter.getInviteQuery(map);
            map.put("pageSize", 10);
            //已邀请好友
            presenter.getInviteList(map);
        }
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        ivRecommendFriends = binding.getRoot().findViewById(R.id.iv_recommend_friends);
        tvActivityRule = binding.getRoot().findViewById(R.id.tv_activity_rule);
        tvInvitesNumber = binding.getRoot().findViewById(R.id.tv_invites_number);
        tvInvitesAmount = binding.getRoot().findViewById(R.id.tv_invites_amount);
        tvRecommendRule = binding.getRoot().findViewById(R.id.tv_recommend_rule);
        rlApplyAgent = binding.getRoot().findViewById(R.id.rl_apply_agent);


        vfText = binding.getRoot().findViewById(R.id.vf_text);
        llActivityFailure = binding.getRoot().findViewById(R.id.ll_activity_failure);
    }



    @Override
    public QjInviteModel createModel() {
        return new QjInviteModelImp();
    }

    @Override
    public QjInvitePresenter createPresenter() {
        return new QjInvitePresenter();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The presenter ties its AutoDispose scope to this activity, so its subscriptions end at
        // this activity's ON_DESTROY.
        return this;
    }

    @Override
    public void getInviteList(InvitedUserListBean invitedUserListBean) {
        // The flag is set even for a null payload so the loading layer can still close.
        isInviteListSuc = true;
        if (invitedUserListBean != null) {
            setInviteList(invitedUserListBean.getResult());
        }
        isLoadingSuc();
    }

    @Override
    public void getInviteActivity(InviteActivityBean inviteActivityBean) {
        isInviteActivity = true;
        if (inviteActivityBean != null) {
            this.inviteActivity = inviteActivityBean;
            double invitedCouponAmount = inviteActivityBean.getInviteCouponAmount();
            // When NumberUtils.haveFloat is true the amount goes through getPoint2Number;
            // otherwise the int cast drops the fraction, so 10.0 prints as "10".
            if (NumberUtils.haveFloat(invitedCouponAmount)) {
                tvRecommendRule.setText("您与好友各得" + NumberUtils.getPoint2Number(invitedCouponAmount) + "元优惠券");
            } else {
                tvRecommendRule.setText("您与好友各得" + (int) invitedCouponAmount + "元优惠券");
            }
            llActivityFailure.setVisibility(View.GONE);
        } else {
            // A null campaign shows the expired-activity panel and posts UserInfoRefreshEvent(1)
            // on RxBus2.
            llActivityFailure.setVisibility(View.VISIBLE);
            RxBus2.getInstance().post(new UserInfoRefreshEvent(1));
        }
        isLoadingSuc();
    }

    @Override
    public void getInviteQuery(UserInviteQuery userInviteQuery) {
        isInviteQuery = true;

        // A null payload shows zeros, while a payload whose result is null leaves both texts as
        // they were.
        if (userInviteQuery != null) {
            UserInviteQuery.ResultBean result = userInviteQuery.getResult();
            if (result != null) {
                int totalSize = result.getTotalSize();
                double totalAmount = NumberUtils.getPoint2Number(result.getTotalAmount());
                // totalAmount is a double, so its text always carries a decimal point, e.g. an
                // amount of 3 yields "3.0元".
                setInvitesSizeSpan(totalSize + "人", tvInvitesNumber);
                setInvitesSizeSpan(totalAmount + "元", tvInvitesAmount);
            }
        } else {
            setInvitesSizeSpan("0人", tvInvitesNumber);
            setInvitesSizeSpan("0元", tvInvitesAmount);
        }
        isLoadingSuc();
    }

    /**
     * 文字大小自定义
     */
    private void setInvitesSizeSpan(String msg, TextView textView) {
        // The 24dp size covers every character but the last, so the trailing unit keeps the view's
        // own size: for "12人" only "12" is enlarged. msg must have at least one character, which
        // holds because both callers append a unit.
        SpannableString strSpan = new SpannableString(msg);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DisplayUtils.dp2px(this,24));
        strSpan.setSpan(absoluteSizeSpan, 0, strSpan.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(strSpan);
    }

    private void isLoadingSuc(){
        // Each of the three responses must have succeeded once; their order does not matter.
        if (isInviteListSuc && isInviteActivity && isInviteQuery) {
            hideProgress();
        }
    }
    public void setInviteList(List<InvitedUserListBean.ResultBean> result) {

        // A null or empty list hides the flipper instead of adding rows.
        if (result != null && result.size() > 0) {
            // Children are cleared only when more than one exists; with one or none, the new rows
            // are added after whatever is already there.
            if (vfText.getChildCount() > 1) {
                vfText.removeAllViews();//清除所有的View
            }
            for (InvitedUserListBean.ResultBean resultBean : result) {
                View inflate = View.inflate(this, R.layout.view_view_flipper_text, null);
                TextView tvMsg = inflate.findViewById(R.id.tv_msg);
                String str = String.valueOf(NumberUtils.getPoint2Number(resultBean.getTotalAmount()));
                // The accent colour below spans from length-4-str.length() to length-3. The
                // message ends with str followed by the four characters 元优惠券, so for str "12.5" it
                // covers "12.5元" and leaves 优惠券 plain.
                SpannableString strSpan = new SpannableString(resultBean.getPhone() + "成功邀请" + resultBean.getInviteNum() + "位好友  已领取" + str + "元优惠券");
                /**
                 * SPAN_EXCLUSIVE_EXCLUSIVE 前后都不包括.
                 * SPAN_EXCLUSIVE_INCLUSIVE  在spanText前面输入的字符不包括在里面, 在后面输入的字符包括在里面
                 * SPAN_INCLUSIVE_EXCLUSIVE  与上面相反
                 * SPAN_INCLUSIVE_INCLUSIVE  在spanText前后输入字符都包括在required字符串里
                 */
                strSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), strSpan.length()-4-str.length(), strSpan.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMsg.setText(strSpan);

                vfText.addView(inflate);
            }
            // Rows flip automatically; onDestroy turns this off again.
            vfText.setAutoStart(true);
        }else {
            vfText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String info) {
        Utils.ToastUtils(info);
    }

    @Override
    public void showProgress() {
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public void showLoadFailMsg(Throwable t) {
        // Called by the presenter when a request stream errors; the throwable's message is shown
        // as a toast.
        Utils.ToastUtils(t.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // vfText is read without a null check, so initUI must have assigned it before the activity
        // is destroyed.
        if (vfText.isAutoStart()) {
            vfText.setAutoStart(false);
        }
    }

    @Override
    public QjInviteView createView() {
        return this;
    }
}
