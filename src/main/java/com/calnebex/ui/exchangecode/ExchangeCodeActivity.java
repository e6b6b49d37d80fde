/*
 * Runs the gift-card redemption screen. It checks the card number and password, blocks a repeat
 * submission within 15 seconds, and then asks the presenter for the region list. Each region that
 * has a net name gets its network delay measured by a TimeDelayAsyncTask, and regionSize and
 * regionDelayList track how many results are still awaited. Once the last result arrives, the
 * delays are sorted and the card, password and ordered region ids go to the presenter as one
 * GiftCardRequest. The presenter answers through setRegionData and cardExchangeSuccess, and the
 * latter opens ExchangeSuccessActivity with the server message.
 */
package com.calnebex.ui.exchangecode;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.utils.TimeDelayAsyncTask;
import com.sylelio.utils.QJL;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.GiftCardRequest;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.RegionDelayBean;
import com.calnebex.databinding.ActivityExchangeCodeBinding;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExchangeCodeActivity extends BaseActivity<ExchangeCodeModel, ExchangeCodeView, ExchangeCodePresenter> implements ExchangeCodeView {

    private ActivityExchangeCodeBinding binding;

    private long mExchangeTime = 0; //点击兑换按钮的时间，控制用户连续点击
    /**
     * Number of delay results still expected in the current attempt: it starts as the region count
     * and drops by one for each region without a net name.
     */
    private int regionSize;
    /**
     * Delay results gathered for the current attempt. The list is created once and cleared at the
     * start of each attempt, so results from an earlier click are not counted again.
     */
    private List<RegionDelayBean> regionDelayList;

    @Override
    public View getLayoutId() {
        // The binding is created here, and every later method reaches its views through it.
        binding = ActivityExchangeCodeBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The back arrow sits inside the included header layout, so it is found through the header
        // view and closes this screen.
        binding.getRoot().findViewById(R.id.exchange_code_head)
                .findViewById(R.id.img_head_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });//返回键

        ((TextView) binding.getRoot().findViewById(R.id.exchange_code_head).
                findViewById(R.id.head_title)).setText("我的礼品卡");

        QJUtils.setTextBold(binding.tvExchangeTitle);

        // While the error text under a field is showing, focus changes leave the red border in
        // place. Otherwise the border switches between the focused and the idle drawable.
        binding.edCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (binding.tvCardError.getVisibility() == View.VISIBLE) return;
                if (hasFocus) {
                    binding.edCard.setBackground(getDrawable(R.drawable.shape_rectangle_50_fff_solid_32c27f));
                } else {
                    binding.edCard.setBackground(getDrawable(R.drawable.shape_rectangle_50_fff_solid_e8e9eb));
                }
            }
        });

        binding.edPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (binding.tvPasswordError.getVisibility() == View.VISIBLE) return;
                if (hasFocus) {
                    binding.edPassword.setBackground(getDrawable(R.drawable.shape_rectangle_50_fff_solid_32c27f));
                } else {
                    binding.edPassword.setBackground(getDrawable(R.drawable.shape_rectangle_50_fff_solid_e8e9eb));
                }
            }
        });
        // Runs the checks in order: card number, then password, then the 15-second window. The
        // first check that fails shows a toast and stops, and a field that passes has its error
        // state reset.
        binding.tvExchange.setOnClickListener(view -> {
            String cardNumber = binding.edCard.getText().toString();
            String password = binding.edPassword.getText().toString();
            if (TextUtils.isEmpty(cardNumber)) {
                Toaster.show("请输入礼品卡卡号");
                binding.edCard.setBackground(getDrawable(R.drawable.shape_rectangle_50_fff_solid_ff6f62));
                binding.tvCardError.setVisibility(View.VISIBLE);
                return;
            } else {
                binding.edCard.setBackground(getDrawable(R.drawable.shape_rectangle_50_fff_solid_e8e9eb));
                binding.tvCardError.setVisibility(View.INVISIBLE);
            }
            if (TextUtils.isEmpty(password)) {
                Toaster.show("请输入礼品卡密码");
                binding.edPassword.setBackground(getDrawable(R.drawable.shape_rectangle_50_fff_solid_ff6f62));
                binding.tvPasswordError.setVisibility(View.VISIBLE);
                return;
            } else {
                binding.edPassword.setBackground(getDrawable(R.drawable.shape_rectangle_50_fff_solid_e8e9eb));
                binding.tvPasswordError.setVisibility(View.INVISIBLE);
            }

            //防止误操作导致连续兑换（15秒内只能兑换一次）
            if (mExchangeTime > 0 && (System.currentTimeMillis() - mExchangeTime) < 15 * 1000) {
                // With a first accepted click at t = 0, a click at 10 s gives 10 000 < 15 000 and
                // is refused here, while a click at 16 s passes and becomes the new start of the
                // window.
                Toaster.show("当前操作过快，请勿连续重复操作");
                return;
            } else {
                // The time is stamped only after both fields are filled, so attempts with an empty
                // field never start a 15-second window.
                mExchangeTime = System.currentTimeMillis();
            }

            // The loading layer shown here stays up until hideProgress is called from the
            // presenter's callbacks, from setRegionData on an empty list, or from exchangeCard
            // when there is no presenter.
            if (presenter != null) {
                showProgress();
                presenter.getRegionData();
            }
        });

    }


    @Override
    public void setRegionData(List<RegionDataBean> regionData) {
        // A null or empty list only hides the loading layer.
        if (regionData != null && regionData.size() > 0) {
            // Starts the expected count at the full list size; checkNetworkStatus lowers it for
            // regions it skips.
            regionSize = regionData.size();
            if (regionDelayList == null) {
                regionDelayList = new ArrayList<>();
            } else {
                regionDelayList.clear();
            }
            // Starts one delay probe per region that has a net name, so the exchange request is
            // sent later from a probe callback.
            checkNetworkStatus(regionData);
        } else {
            hideProgress();
        }

    }

    /**
     * 检测 region 网络状态，没有网络名的 region 不参与统计
     */
    private void checkNetworkStatus(List<RegionDataBean> regionData) {
        // Example: with three regions where one has a blank net name, two probes start and
        // regionSize ends at 2.
        for (RegionDataBean regionInfo : regionData) {
            String openstackUrl = regionInfo.getNetName();
            long regionId = regionInfo.getId();
            if (!TextUtils.isEmpty(openstackUrl)) {
                checkRegionNetwork(regionId, openstackUrl);
            } else {
                regionSize--;
            }

        }
        // When no region has a net name, no probe was started and no callback will come, so the
        // exchange is sent at once with an empty region list.
        if (regionSize == 0) {
            exchangeCard(regionDelayList);
        }

    }

    /**
     * 异步检测 region 网络延迟
     */
    private void checkRegionNetwork(long regionId, String netName) {
        // The listener pairs each measured delay with the id of the region it belongs to.
        TimeDelayAsyncTask timedelay = new TimeDelayAsyncTask(
                netName,
                1,
                1,
                new TimeDelayAsyncTask.TimeDelayListener() {
                    @Override
                    public void getTimeDelay(int TimeDelay) {
                        refreshRegionNetwork(regionId, TimeDelay);
                    }
                });
        // THREAD_POOL_EXECUTOR lets the probes for all regions run at the same time rather than
        // one after another, as they would with execute().
        timedelay.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                new String[0]);
    }

    /**
     * 记录 region 的网络延迟，全部返回后按延迟排序并发起兑换
     */
    private void refreshRegionNetwork(long regionId, int TimeDelay) {
        // Example: with regionSize 2, the first result makes the list size 1 and nothing more
        // happens; the second makes it 2, which triggers the sort and the exchange.
        RegionDelayBean delayBean = new RegionDelayBean(regionId, TimeDelay);
        regionDelayList.add(delayBean);
        if (regionDelayList.size() == regionSize) {
            // The order comes from RegionDelayBean's natural ordering, and this order becomes the
            // order of region ids in the request.
            Collections.sort(regionDelayList);
            for (RegionDelayBean regionBean : regionDelayList) {
                QJL.e(TAG, "=== Id = " + regionBean.getRegionId() + " Delay = " + regionBean.getDelay());
            }
            exchangeCard(regionDelayList);
        }

    }

    /**
     * 礼品卡兑换
     */
    private void exchangeCard(List<RegionDelayBean> regionDelayList) {
        // Reads the current text of both fields when the request is built, after all probes have
        // reported.
        String cardNumber = binding.edCard.getText().toString();
        String password = binding.edPassword.getText().toString();
        GiftCardRequest request = new GiftCardRequest(cardNumber, password);
        List<Long> idList = new ArrayList<>();
        for (RegionDelayBean regionBean : regionDelayList) {
            idList.add(regionBean.getRegionId());
        }
        // The ids keep the list's order, so they are sorted by delay when the probes ran, or empty
        // when none did.
        request.setRegionIds(idList);
        // Without a presenter nothing is sent, so only the loading layer is removed.
        if (presenter != null) {
            presenter.getCardExchange(request);
        } else {
            hideProgress();
        }
    }

    @Override
    public ExchangeCodeModel createModel() {
        // Supplies the network calls that the presenter makes through its model.
        return new ExchangeCodeModelImp();
    }

    @Override
    public ExchangeCodePresenter createPresenter() {
        return new ExchangeCodePresenter();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The activity acts as its own lifecycle owner and view for the presenter.
        return this;
    }

    @Override
    public ExchangeCodeView createView() {
        return this;
    }

    @Override
    public void showToast(String info) {
        Toaster.show(info);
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
    public void showLoadFailMsg(Throwable throwable) {
        // Shows the throwable's message as a toast.
        Toaster.show(throwable.getMessage());
    }

    @Override
    public void cardExchangeSuccess(String msg) {
        // Passes the server's message on to the success screen under SUCCESS_MSG. This screen
        // stays on the back stack.
        Toaster.show("兑换成功");
        Intent intent = new Intent(this, ExchangeSuccessActivity.class);
        intent.putExtra(ExchangeSuccessActivity.SUCCESS_MSG, msg);
        startActivity(intent);
    }
}
