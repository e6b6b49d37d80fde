/*
 * Full-screen text page: it sets the header title, makes the header back button close the page,
 * and shows the string passed in the "text_msg" extra. It sends no requests, so every MVP factory
 * returns null and the view callbacks are empty.
 */
package com.calnebex.inviteactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.calnebex.databinding.ActivityShowTextBinding;
import com.calnebex.view.BaseActivity;

/**
 * 显示文字界面
 */
public class ShowTextActivity extends BaseActivity {

    private ActivityShowTextBinding binding;

    @Override
    public View getLayoutId() {
        binding = ActivityShowTextBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {

        binding.getRoot().findViewById(R.id.text_head)
                .findViewById(R.id.img_head_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        TextView title = binding.getRoot().findViewById(R.id.text_head)
                .findViewById(R.id.head_title);
        title.setText("活动规则");


        // A missing extra gives null here, and TextView shows null as empty text.
        String text_msg = getIntent().getStringExtra("text_msg");

        binding.tvTextContent.setText(text_msg);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {

    }

    /**
     * No lifecycle owner, model, presenter or view is created because the page loads nothing.
     */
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
