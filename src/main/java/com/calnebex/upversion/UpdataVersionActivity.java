/*
 * Shows the version and notes of an update passed in through the launching intent, and lets the
 * user start its download. getLayoutId creates the binding that later callbacks use. initUI wires
 * the header and creates the presenter, which reports the download panel and progress back through
 * the view methods at the end. Leaving with back stops and releases the presenter.
 */
package com.calnebex.upversion;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.calnebex.bean.UpgradeBean;
import com.calnebex.databinding.ActivityUpdataVersionBinding;
import com.calnebex.view.BaseActivity;

import java.util.Collections;
import java.util.List;

/**
 * 版本更新界面
 */
public class UpdataVersionActivity extends BaseActivity implements UpdataVersionView {

    private ActivityUpdataVersionBinding binding;
    private UpgradeBean upgradeBean;
    private UpdataVersionPresenter presenter;

    @Override
    public View getLayoutId() {
        binding = ActivityUpdataVersionBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {

        // This is null when the intent carries no "UpgradeBean" extra, and the version and notes
        // then keep their layout text.
        upgradeBean = getIntent().getParcelableExtra("UpgradeBean");

        if (upgradeBean != null) {
            binding.tvVersionNo.setText("v" + upgradeBean.getVersionNo());
            if (!TextUtils.isEmpty(upgradeBean.getDescription().toString())) {
                // Wrapping the description gives "[text]"; commas then become line breaks, the
                // brackets go and all other whitespace is stripped, so "Fix bugs, Faster load"
                // ends as "Fixbugs\nFasterload".
                List<?> strings = Collections.singletonList(upgradeBean.getDescription());
                binding.tvContent.setText(strings.toString().replace(",", "\n")
                        .replace("[", "")
                        .replace("]", "").replaceAll("[^\\S\\n]+", "").replace(" ", ""));
            }
        }

        binding.tvUpData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // presenter is read only when tapped; it is assigned in initUI.
                presenter.startUpgrade(upgradeBean.getDownloadUrl());
            }
        });
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        binding.getRoot().findViewById(R.id.updata_version_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView head_title = binding.getRoot().findViewById(R.id.updata_version_head).findViewById(R.id.head_title);
        head_title.setText("版本更新");

        // The activity serves both as the host Activity and as the view receiving panel and
        // progress updates.
        presenter = new UpdataVersionPresenter(this, this);
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return null;
    }

    @Override
    public Model createModel() {
        return null;
    }

    @Override
    public BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public IView createView() {
        return null;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public void showToast(String str) {

    }

    @Override
    public void setllUpgradeVisibility(int visibility) {
        binding.llUpgrade.setVisibility(visibility);
    }

    @Override
    public void setProgresssVisibility(int visibility) {
        binding.pProgresss.setVisibility(visibility);
    }

    @Override
    public void setProgresssNumber(int number) {
        binding.pProgresss.setProgress(number);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // stop comes before destroy because stop still calls the view, which destroy clears.
        if (presenter != null) {
            presenter.stop();
            presenter.destroy();
        }
    }
}
