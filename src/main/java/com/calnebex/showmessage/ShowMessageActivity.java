/*
 * Shows a static screen whose header has a back button that closes the activity and a fixed title.
 * The body comes entirely from the bound layout. initUI relies on getLayoutId having run first,
 * because binding is only assigned there. The MVP factory methods return null and the view
 * callbacks are empty, so the screen has no presenter, model or data loading of its own.
 */
package com.calnebex.showmessage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.calnebex.databinding.ActivityShowMessageBinding;
import com.calnebex.view.BaseActivity;

@Deprecated
public class ShowMessageActivity extends BaseActivity{

    private ActivityShowMessageBinding binding;

    @Override
    public View getLayoutId() {
        // The binding is kept in a field because initUI reads its root later.
        binding = ActivityShowMessageBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {

        View view = binding.getRoot();
        // The back button and the title are found by ID inside the header view.
        View showMessageHead = view.findViewById(R.id.show_message_head);
        View imgHeadBack = showMessageHead.findViewById(R.id.img_head_back);
        imgHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView headTitle = showMessageHead.findViewById(R.id.head_title);
        // The title is a fixed string set in code, not a value passed to the activity.
        headTitle.setText("优惠券使用规则");
    }

    /**
     * Nothing is loaded here; all content is static in the layout.
     */
    @Override
    public void initData() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    @Override
    public LifecycleOwner createLifecycle() {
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
    public Model createModel() {
        return null;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
