/*
 * Hosts two tabbed consumption-list pages in a ViewPager and a header dropdown for choosing one of
 * three time ranges. initUI builds the adapter and wires the header. Tapping the header calls
 * showBottom, which toggles a popup. Picking an entry stores selectPosition, updates the header
 * label and calls setFragemntRefresh, which passes the index to both pages. selectPosition is the
 * shared state behind the header label, the popup highlight and the fragments' range.
 */
package com.calnebex.ui.order.ConsumerDetails;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.Toaster;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.calnebex.adapter.ConsumerDetailsFragmentAdapter;
import com.calnebex.databinding.ActivityConsumerDetailsListBinding;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public class ConsumerDetailsListActivity extends BaseActivity {

    private ActivityConsumerDetailsListBinding binding;

    private LinearLayout llSelectRight;
    private TextView tvHeadRight;
    private ImageView ivHeadRight;

    /**
     * Range labels indexed by selectPosition 0 to 2; the popup layout has exactly three matching
     * text views.
     */
    private final String[] selectItem = {"近一周", "近一月", "近三月"};


    /**
     * Tab titles for positions 0 and 1; setFragemntRefresh expects both positions to hold a
     * ConsumerDetailsListFragment.
     */
    private final String[] titles = {"计时机", "包月计时机"};
    private List<String> mTitles;
    private ConsumerDetailsFragmentAdapter adapter;
    private DialogLayer anyLayerShowBottom;
    /**
     * Current range index into selectItem; it starts at 0, the first label.
     */
    private int selectPosition = 0;

    @Override
    public View getLayoutId() {
        binding = ActivityConsumerDetailsListBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        binding.getRoot().findViewById(R.id.consumer_list_head).findViewById(R.id.img_head_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        ((TextView) binding.getRoot().findViewById(R.id.consumer_list_head).findViewById(R.id.head_title))
                .setText("消费明细");

        mTitles = new ArrayList<>();
        mTitles.addAll(Arrays.asList(titles));
        adapter = new ConsumerDetailsFragmentAdapter(getSupportFragmentManager(), mTitles, this);
        binding.viewpager.setAdapter(adapter);
        binding.tablayout.setupWithViewPager(binding.viewpager);
        // A limit of 2 covers both pages, so neither is torn down while swiping between them.
        binding.viewpager.setOffscreenPageLimit(2);

        llSelectRight = binding.getRoot().findViewById(R.id.consumer_list_head).findViewById(R.id.ll_select_right);
        tvHeadRight = binding.getRoot().findViewById(R.id.consumer_list_head).findViewById(R.id.head_right);
        ivHeadRight = binding.getRoot().findViewById(R.id.consumer_list_head).findViewById(R.id.iv_head_right);

        // The header label is initialised from selectPosition so that it matches the popup
        // highlight before any pick is made.
        tvHeadRight.setText(selectItem[selectPosition]);
        // Opening highlights the header text and flips the arrow up; the dismiss listener in
        // showBottom restores both when the popup closes.
        llSelectRight.setOnClickListener(view -> {
            tvHeadRight.setTextColor(getResources().getColor(R.color.colorAccent));
            ivHeadRight.setImageResource(R.mipmap.select_arrow_up);
            showBottom(llSelectRight);
        });
    }

    @Override
    public void initData() {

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
    public Model createModel() {
        return null;
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String info) {
        Toaster.show(info);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {

    }

    /**
     * Lazily builds the range popup anchored below the header selector, then toggles it open or
     * closed, and finally refreshes its dismiss handling.
     */
    private void showBottom(View view) {
        // The layer is built only on the first call and reused afterwards. Its data binder reads
        // selectPosition at bind time, so the highlight follows the latest pick.
        if (anyLayerShowBottom == null) {
            //设置dialog弹出的位置
            anyLayerShowBottom = AnyLayer.popup(view)
                    .align(Align.Direction.VERTICAL,
                            Align.Horizontal.CENTER,
                            Align.Vertical.BELOW, false)
                    .outsideInterceptTouchEvent(true)
                    .outsideInterceptTouchEvent(true)
                    .cancelableOnTouchOutside(true)
                    .backgroundColorRes(R.color.transparent)
                    .contentView(R.layout.popup_select)
                    .contentAnimator(new Layer.AnimatorCreator() {
                        @Override
                        public Animator createInAnimator(View target) {
                            return AnimatorHelper.createDelayedZoomInAnim(target, 0.5f, 0f);
                        }

                        @Override
                        public Animator createOutAnimator(View target) {
                            return AnimatorHelper.createDelayedZoomOutAnim(target, 0.5f, 0f);
                        }
                    });
            // All three labels are reset to the normal color before one is highlighted, so a
            // previous highlight never lingers. Any selectPosition other than 0 or 1 highlights
            // the third label.
            anyLayerShowBottom.bindData(new Layer.DataBinder() {
                @Override
                public void bindData(Layer layer) {
                    TextView one = layer.getView(R.id.tv_one);
                    TextView two = layer.getView(R.id.tv_two);
                    TextView three = layer.getView(R.id.tv_three);

                    one.setText(selectItem[0]);
                    two.setText(selectItem[1]);
                    three.setText(selectItem[2]);

                    one.setTextColor(getResources().getColor(R.color.color_33));
                    two.setTextColor(getResources().getColor(R.color.color_33));
                    three.setTextColor(getResources().getColor(R.color.color_33));

                    if (selectPosition == 0) {
                        one.setTextColor(getResources().getColor(R.color.colorAccent));
                    } else if (selectPosition == 1) {
                        two.setTextColor(getResources().getColor(R.color.colorAccent));
                    } else {
                        three.setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                }
            });
        }
        // A second tap on the header while the popup is open closes it instead of opening it
        // again.
        if (anyLayerShowBottom.isShow()) {
            anyLayerShowBottom.dismiss();
        } else {
            anyLayerShowBottom.show();
            // Click listeners are attached after show() on every opening. Each one stores its
            // index, updates the header label, closes the popup and pushes the index to both
            // pages, e.g. tapping tv_two sets selectPosition to 1 and the header to the second
            // label.
            anyLayerShowBottom.getView(R.id.tv_one).setOnClickListener(view1 -> {
                selectPosition = 0;
                tvHeadRight.setText(selectItem[0]);
                anyLayerShowBottom.dismiss();
                setFragemntRefresh(selectPosition);

            });
            anyLayerShowBottom.getView(R.id.tv_two).setOnClickListener(view1 -> {
                selectPosition = 1;
                tvHeadRight.setText(selectItem[1]);
                anyLayerShowBottom.dismiss();
                setFragemntRefresh(selectPosition);
            });
            anyLayerShowBottom.getView(R.id.tv_three).setOnClickListener(view1 -> {
                selectPosition = 2;
                tvHeadRight.setText(selectItem[2]);
                anyLayerShowBottom.dismiss();
                setFragemntRefresh(selectPosition);

            });
        }
        // Registered on every call, whether or not the popup was opened. onDismissing fires for
        // both a pick and an outside tap and restores the header's normal color and down arrow.
        anyLayerShowBottom.onDismissListener(new Layer.OnDismissListener() {

            @Override
            public void onDismissing(Layer layer) {
                tvHeadRight.setTextColor(getResources().getColor(R.color.color_33));
                ivHeadRight.setImageResource(R.mipmap.select_arrow_down);
            }

            @Override
            public void onDismissed(Layer layer) {

            }
        });
    }

    /**
     * Sends the same range index to both tabs; the casts assume adapter items 0 and 1 are
     * ConsumerDetailsListFragment.
     */
    private void setFragemntRefresh(int selectPosition) {
        ((ConsumerDetailsListFragment) adapter.getItem(0)).selectPosition(selectPosition);
        ((ConsumerDetailsListFragment) adapter.getItem(1)).selectPosition(selectPosition);
    }
}
