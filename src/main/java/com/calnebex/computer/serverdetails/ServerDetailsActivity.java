/*
 * Shows the details of one desktop, all taken from intent extras, so no request is made. initData
 * fills name, id, price and a configuration line parsed from the "configure" JSON. For virtualType
 * 2 the validity row is shown and the price row hidden, and for any other value the validity row
 * is hidden. An RxBus event with code 0 closes the screen, and finish plays a closing animation.
 */
package com.calnebex.computer.serverdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.calnebex.R;
import com.sylelio.baselibrary.rxbus.Event;
import com.sylelio.baselibrary.rxbus.RxBus2;
import com.calnebex.databinding.ServerDetailsLayoutBinding;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerDetailsActivity extends BaseActivity<ServerDetailsModel, ServerDetailsView, ServerDetailsPresenterImp>
        implements ServerDetailsView {

    private ServerDetailsLayoutBinding binding;

    @Override
    public View getLayoutId() {
        binding = ServerDetailsLayoutBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public ServerDetailsModel createModel() {
        return new ServerDetailsModelImp();
    }

    @Override
    public ServerDetailsActivity createView() {
        return this;
    }

    @Override
    public ServerDetailsPresenterImp createPresenter() {
        return new ServerDetailsPresenterImp();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public void finish() {
        super.finish();
        // An enter animation of 0 means no animation for the screen returning to front; only the
        // exit uses register_close.
        overridePendingTransition(0, R.anim.register_close);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {

    }

    private void initRx2Bus() {
        // Any Event with code 0 posted on the bus closes this screen, so other screens can dismiss
        // it.
        RxBus2.getInstance().toObservable(this, Event.class).subscribe(event -> {
            if (event.getCode() == 0) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        initRx2Bus();
        binding.desktopName.setText(getIntent().getStringExtra("name"));
        // A missing id extra shows as "0".
        binding.desktopId.setText(String.format("%s", getIntent().getIntExtra("id", 0)));
        binding.desktopPrice.setText(getIntent().getStringExtra("price"));
        try {
            // A missing "configure" extra makes requireNonNull throw, and that
            // NullPointerException is caught with bad JSON, leaving the configure text unset. For
            // example, {"cpu":4,"memory":8,"gpuMode":"X"} becomes "4核/8G内存/X".
            JSONObject desktopJson = new JSONObject(Objects.requireNonNull(getIntent().getStringExtra("configure")));
            int cpu = desktopJson.getInt("cpu");
            String gpu = desktopJson.getString("gpuMode");
            int memory = desktopJson.getInt("memory");
            binding.desktopConfigure.setText(cpu + "核/" + memory + "G内存/" + gpu);

        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        // A missing virtualType reads as -1 and takes the else branch. A validity of "-" is
        // swapped for placeholder text.
        if (getIntent().getIntExtra("virtualType", -1) == 2) {
            binding.desktopValidity.setText(Objects.equals(getIntent().getStringExtra("validity"), "-")
                    ? "暂无数据" : getIntent().getStringExtra("validity"));
            binding.llDesktopPrice.setVisibility(View.GONE);
        } else {
            binding.llDesktopValidity.setVisibility(View.GONE);
        }
        TextView title = binding.getRoot().findViewById(R.id.server_details_head).findViewById(R.id.head_title);
        binding.serverDetailsHead.imgHeadBack.setOnClickListener(view -> finish());
        title.setText("详细信息");
    }

    /**
     * Nothing is loaded here, so the progress and failure callbacks are empty.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showToast(String msg) {
        Utils.ToastUtils(msg);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
    }
}
