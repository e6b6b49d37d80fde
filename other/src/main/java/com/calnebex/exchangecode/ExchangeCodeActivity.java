/*
 * Runs the gift card redemption screen. It checks that a card number and a password were typed,
 * limits how often a redemption can be submitted, and then asks the presenter for the region list.
 * Each region with a network name has its latency measured in the background. When every result is
 * in, the region ids are sorted and sent with the card details through the presenter.
 * regionDelayList and regionSize carry the measurement state between setRegionData,
 * checkNetworkStatus and refreshRegionNetwork, so one round must finish before the next starts. A
 * successful redemption opens ExchangeSuccessActivity with the server's message.
 */
package com.calnebex.exchangecode;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.calnebex.R;
import com.calnebex.baselibrary.utils.TimeDelayAsyncTask;
import com.calnebex.bean.GiftCardRequest;
import com.calnebex.bean.RegionDataBean;
import com.calnebex.bean.RegionDelayBean;
import com.calnebex.databinding.ActivityExchangeCodeBinding;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;
import com.rayvision.core.log.QJL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExchangeCodeActivity extends BaseActivity<ExchangeCodeModel, ExchangeCodeView, ExchangeCodePresenter>
		implements ExchangeCodeView {
	private ActivityExchangeCodeBinding binding;

	/**
	 * Time of the last accepted redemption click in epoch milliseconds; 0 means none yet, which
	 * lets the first click pass the 15-second throttle.
	 */
	private long mExchangeTime = 0L;

	//测速使用的集合/
	private List<RegionDelayBean> regionDelayList;
	/**
	 * Number of latency results still expected in the current round: it starts at the region count
	 * and drops by one for each region without a network name.
	 */
	private int regionSize;

	@Override
	public View getLayoutId() {
		// The binding is assigned here, and every other method in this class reads it, so they
		// rely on this having run first.
		binding = ActivityExchangeCodeBinding.inflate(LayoutInflater.from(this));

		return binding.getRoot();
	}

	@Override
	public LifecycleOwner createLifecycle() {
		return this;
	}

	@Override
	public void initUI() {
		binding.getRoot().findViewById(R.id.exchange_code_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		((TextView) binding.getRoot().findViewById(R.id.exchange_code_head).findViewById(R.id.head_title)).setText("我的礼品卡");


		Utils.setTextBold(binding.tvExchangeTitle);

		// Switches the card field between the focused and normal backgrounds. While the card error
		// label is visible it does nothing, so the red background set by a failed submit stays in
		// place.
		binding.edCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				//有错误提示问题不进行获取焦点处理
				if (binding.tvCardError.getVisibility() == View.VISIBLE) {
					return;
				}

				if (hasFocus) {
					binding.edCard.setBackground(getDrawable(R.drawable.shape_rectangle_50_fff_solid_32c27f));

				} else {
					binding.edCard.setBackground(getDrawable(R.drawable.shape_rectangle_50_fff_solid_e8e9eb));

				}
			}
		});

		// Same focus handling for the password field, guarded by the password error label.
		binding.edPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				//有错误提示问题不进行获取焦点处理
				if (binding.tvPasswordError.getVisibility() == View.VISIBLE) {
					return;
				}

				if (hasFocus) {
					binding.edPassword.setBackground(getDrawable(R.drawable.shape_rectangle_50_fff_solid_32c27f));

				} else {
					binding.edPassword.setBackground(getDrawable(R.drawable.shape_rectangle_50_fff_solid_e8e9eb));

				}
			}
		});

		//点击兑换
		binding.tvExchange.setOnClickListener(v -> {
			// Both values are read raw, so input made only of spaces passes the emptiness checks
			// below.
			String cardNo = binding.edCard.getText().toString();
			String password = binding.edPassword.getText().toString();
			//检查卡号和密码是否为空
			if (TextUtils.isEmpty(cardNo)) {
				Utils.ToastUtils("请输入礼品卡卡号");
				binding.edCard.setBackground(getDrawable(R.drawable.shape_rectangle_50_fff_solid_ff6f62));
				binding.tvCardError.setVisibility(View.VISIBLE);
				return;
			} else {
				// A valid value clears any earlier error state; INVISIBLE hides the label but
				// keeps its layout space.
				binding.edCard.setBackground(getDrawable(R.drawable.shape_rectangle_50_fff_solid_e8e9eb));
				binding.tvCardError.setVisibility(View.INVISIBLE);
			}
			if (TextUtils.isEmpty(password)) {
				Utils.ToastUtils("请输入礼品卡密码");
				binding.edPassword.setBackground(getDrawable(R.drawable.shape_rectangle_50_fff_solid_ff6f62));
				binding.tvPasswordError.setVisibility(View.VISIBLE);
				return;
			} else {
				binding.edPassword.setBackground(getDrawable(R.drawable.shape_rectangle_50_fff_solid_e8e9eb));
				binding.tvPasswordError.setVisibility(View.INVISIBLE);
			}

			//防止频繁操作
			if (mExchangeTime > 0 && System.currentTimeMillis() - mExchangeTime < 15000L) {
				Utils.ToastUtils("当前操作过快，请勿连续重复操作");
				return;
			}
			// The time is recorded before any request is made. After a click at t=10000, a click
			// at t=20000 is refused (10000 < 15000) and one at t=25000 passes. A redemption that
			// fails still starts the wait.
			mExchangeTime = System.currentTimeMillis();

			//测速并兑换
			if (presenter != null) {
				// The loading layer stays up through the region fetch, the latency tests and the
				// exchange call. It is hidden only by the presenter callbacks, the empty-list path
				// or the missing-presenter path.
				showProgress();
				presenter.getRegionData();
			}
		});
	}

	@Override
	public void initData() {
	}

	@Override
	public ExchangeCodeModel createModel() {
		return new ExchangeCodeModelImp();
	}

	@Override
	public ExchangeCodeView createView() {
		return this;
	}

	@Override
	public ExchangeCodePresenter createPresenter() {
		return new ExchangeCodePresenter();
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
		Utils.ToastUtils(t.getMessage());

	}

	@Override
	public void setRegionData(List<RegionDataBean> data) {
		// A null or empty list ends the flow with only the progress hidden; no exchange is sent.
		if (null != data && data.size() > 0) {

			//循环每条数据开始测速。
			regionSize = data.size();
			// The list is reused but cleared, so results from a previous round do not count toward
			// this round's total.
			if (null == regionDelayList) {
				regionDelayList = new ArrayList<>();
			} else {
				regionDelayList.clear();
			}
			checkNetworkStatus(data);
		} else {
			hideProgress();
		}
	}

	/**
	 * 循环检查地区状态
	 *
	 * @param data 地区列表
	 */
	private void checkNetworkStatus(List<RegionDataBean> data) {
		// Regions without a network name are not tested and lower regionSize instead, so the
		// completion check in refreshRegionNetwork waits only for the tests actually started.
		for (RegionDataBean bean : data) {
			String netName = bean.getNetName();
			long id = bean.getId();
			if (!TextUtils.isEmpty(netName)) {
				checkRegionNetwork(id, netName);
			} else {
				regionSize = regionSize - 1;
			}
		}
		// Covers the case where no region had a network name: no test will call back, so the
		// exchange is sent here with an empty region list.
		if (regionSize == 0) {
			exchangeCard(regionDelayList);
		}
	}

	/**
	 * 测速
	 *
	 * @param id      地区的id值
	 * @param netName 网络名称
	 */
	private void checkRegionNetwork(long id, String netName) {
		// Each region gets its own TimeDelayAsyncTask on the shared thread-pool executor rather
		// than AsyncTask's default serial one, so tests overlap and results arrive in no fixed
		// order.
		new TimeDelayAsyncTask(netName, 1, 1, new TimeDelayAsyncTask.TimeDelayListener() {
			@Override
			public void getTimeDelay(int delay) {
				refreshRegionNetwork(id, delay);

			}
		}).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * 刷新区服状态/
	 *
	 * @param regionId 地区的id值
	 * @param delay    测得的延迟
	 */
	private void refreshRegionNetwork(long regionId, int delay) {
		// Each result is appended, and the round ends when the count reaches regionSize. With
		// three named regions, the third callback sorts the list by RegionDelayBean's own ordering
		// and triggers the exchange.
		RegionDelayBean bean = new RegionDelayBean(regionId, delay);
		regionDelayList.add(bean);
		//全部测速完毕
		if (regionDelayList.size() == regionSize) {

			//排序
			Collections.sort(regionDelayList);
			for (RegionDelayBean bean1 : regionDelayList) {
				QJL.e(TAG, "=== Id = " + bean1.getRegionId() + " Delay = " + bean1.getDelay());
			}
			//兑换
			exchangeCard(regionDelayList);
		}
	}

	/**
	 * 提交兑换
	 */
	private void exchangeCard(List<RegionDelayBean> regionList) {
		// The fields are read again, so the request carries what they hold when testing ends, not
		// necessarily what was validated on click.
		String cardNo = binding.edCard.getText().toString();
		String password = binding.edPassword.getText().toString();
		GiftCardRequest request = new GiftCardRequest(cardNo, password);
		// Ids are copied in list order, which after sorting follows RegionDelayBean's ordering.
		List<Long> list = new ArrayList<>();
		for (RegionDelayBean bean : regionList) {
			list.add(bean.getRegionId());
		}
		request.setRegionIds(list);
		// With no presenter nothing is sent, so the progress layer is hidden here instead of being
		// left up.
		if (presenter != null) {
			presenter.getCardExchange(request);
		} else {
			hideProgress();
		}

	}

	@Override
	public void cardExchangeSuccess(String msg) {
		Utils.ToastUtils("兑换成功");

		// The server message travels under ExchangeSuccessActivity.SUCCESS_MSG. This screen is not
		// finished, so it stays in the back stack.
		Intent intent = new Intent(this, ExchangeSuccessActivity.class);
		intent.putExtra(ExchangeSuccessActivity.SUCCESS_MSG, msg);
		startActivity(intent);
	}
}
