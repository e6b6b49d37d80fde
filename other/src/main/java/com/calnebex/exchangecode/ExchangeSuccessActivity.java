/*
 * Shows the result of a successful redemption: it displays the message passed in the SUCCESS_MSG
 * extra and offers a button back to MainActivity. The page uses no model, view or presenter, so
 * the MVP factory methods return null and the view callbacks do nothing.
 */
package com.calnebex.exchangecode;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.melrarix.BaseMvpPresenter;
import com.melrarix.IView;
import com.melrarix.Model;
import com.calnebex.MainActivity;
import com.calnebex.R;
import com.calnebex.databinding.ActivityExchangeSuccessBinding;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

/**
 * 兑换成功页面
 */
public class ExchangeSuccessActivity extends BaseActivity {
	private ActivityExchangeSuccessBinding binding;

	/**
	 * Intent extra key shared with ExchangeCodeActivity, which puts the server message under it.
	 */
	public static final String SUCCESS_MSG = "EXCHANGE_SUCCESS_MSG";

	@Override
	public View getLayoutId() {
		binding = ActivityExchangeSuccessBinding.inflate(LayoutInflater.from(this));

		return binding.getRoot();
	}

	@Override
	public LifecycleOwner createLifecycle() {
		return this;
	}

	@Override
	public void initUI() {
		binding.getRoot().findViewById(R.id.exchange_success_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		((TextView) binding.getRoot().findViewById(R.id.exchange_success_head).findViewById(R.id.head_title)).setText("我的兑换码");

		Utils.setTextBold(binding.tvExchangeSuccess);

		Intent intent = getIntent();
		// A missing extra gives null, which TextView.setText shows as empty text.
		String msg = intent.getStringExtra(SUCCESS_MSG);

		binding.tvResultMsg.setText(msg);

		//回首页
		binding.tvResultBtn.setOnClickListener(v -> {
			Intent intent2 = new Intent(this, MainActivity.class);
			// With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities
			// above it, such as this page and the exchange screen, are closed.
			intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent2);
		});

	}

	@Override
	public void initData() {

	}

	/**
	 * Returns null because this page has no MVP parts; the empty view callbacks below follow from
	 * that.
	 */
	@Override
	public Model createModel() {
		return null;
	}

	@Override
	public IView createView() {
		return null;
	}

	@Override
	public BaseMvpPresenter createPresenter() {
		return null;
	}

	@Override
	public void showToast(String info) {

	}

	@Override
	public void showProgress() {

	}

	@Override
	public void hideProgress() {

	}

	@Override
	public void showLoadFailMsg(Throwable t) {

	}
}
