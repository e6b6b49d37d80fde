/*
 * Hosts two tabbed order lists in a ViewPager, with a header dropdown for picking the date range.
 * Tapping the header's right area highlights it and calls showBottom, which builds a popup once
 * and then toggles it. Choosing an entry stores selectPosition, relabels the header, dismisses the
 * popup and pushes the index into both list fragments through setFragemntRefresh. selectPosition
 * is the shared state: the header label, the popup highlight and the fragments' range all follow
 * it. Dismissing the popup restores the header colour and arrow.
 */
package com.calnebex.order.ConsumerDetails;

import android.animation.Animator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.melrarix.BaseMvpPresenter;
import com.melrarix.IView;
import com.melrarix.Model;
import com.calnebex.R;
import com.calnebex.adapter.ConsumerDetailsFragmentAdapter;
import com.calnebex.databinding.ActivityConsumerDetailsListBinding;
import com.calnebex.utils.Utils;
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
    private ConsumerDetailsFragmentAdapter adapter;
    private List<String> mTitles;
    private ActivityConsumerDetailsListBinding binding;
    /**
     * Popup built on the first showBottom call and reused on every later call.
     */
    private DialogLayer anyLayerShowBottom;
    /**
     * Range labels indexed by selectPosition. The order must match
     * ConsumerDetailsListFragment.selectPosition: 0 is one week, 1 is one month and 2 is three
     * months.
     */
    private String[] selectItem = {"近一周","近一月","近三月"};
    /**
     * Tab titles, one adapter page each. setFragemntRefresh addresses pages 0 and 1 directly.
     */
    private String[] titles = {"计时机","包月计时机"};
    private TextView tvHeadRight;
    private ImageView ivHeadRight;
    /**
     * Index of the chosen range, in the range 0 to 2, starting at the one-week entry.
     */
    private int selectPosition = 0;
    private LinearLayout llSelectRight;
    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public Model createModel() {
        return null;
    }

    @Override
    public View getLayoutId() {
        binding = ActivityConsumerDetailsListBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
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
    public void initUI() {
        binding.getRoot().findViewById(R.id.consumer_list_head).findViewById(R.id.img_head_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        TextView mtitle = binding.getRoot().findViewById(R.id.consumer_list_head).findViewById(R.id.head_title);
        mtitle.setText("消费明细");


        //初始化Titles数据
        mTitles = new ArrayList<>();
        // Copies the fixed array into a growable list for the adapter.
        mTitles.addAll(Arrays.asList(titles));

        adapter = new ConsumerDetailsFragmentAdapter(getSupportFragmentManager(),mTitles,this);
        binding.viewpager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page and keeps tab and page selection in
        // step.
        binding.tablayout.setupWithViewPager(binding.viewpager);
        // Keeps both pages attached while switching tabs, so neither list is rebuilt on return.
        binding.viewpager.setOffscreenPageLimit(2);

        llSelectRight = binding.getRoot().findViewById(R.id.consumer_list_head).findViewById(R.id.ll_select_right);
        tvHeadRight = binding.getRoot().findViewById(R.id.consumer_list_head).findViewById(R.id.head_right);
        ivHeadRight = binding.getRoot().findViewById(R.id.consumer_list_head).findViewById(R.id.iv_head_right);
        // The header label starts at the current range, index 0 on first display.
        tvHeadRight.setText(selectItem[selectPosition]);
        // Highlights the label and flips the arrow up before opening. The dismiss listener in
        // showBottom reverts both.
        llSelectRight.setOnClickListener(view -> {
            tvHeadRight.setTextColor(getResources().getColor(R.color.colorAccent));
            ivHeadRight.setImageDrawable(getResources().getDrawable(R.mipmap.select_arrow_up));
            showBottom(llSelectRight);
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void showToast(String info) {
        Utils.ToastUtils(info);
    }

    private void showBottom(View view) {
        // The layer is configured on the first call only. It pops up below the anchor view,
        // centred horizontally, and closes on an outside touch.
        if (anyLayerShowBottom == null) {
            (anyLayerShowBottom = AnyLayer.popup(view)
                    .align(Align.Direction.VERTICAL, Align.Horizontal.CENTER, Align.Vertical.BELOW, false)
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
                    }))
                    .bindData(new Layer.DataBinder() {
                        @Override
                        public void bindData(Layer layer) {
                            TextView tvOne = layer.getView(R.id.tv_one);
                            TextView tvTwo = layer.getView(R.id.tv_two);
                            TextView tvThree = layer.getView(R.id.tv_three);
                            tvOne.setText(selectItem[0]);
                            tvTwo.setText(selectItem[1]);
                            tvThree.setText(selectItem[2]);
                            tvOne.setTextColor(getResources().getColor(R.color.color_33));
                            tvTwo.setTextColor(getResources().getColor(R.color.color_33));
                            tvThree.setTextColor(getResources().getColor(R.color.color_33));
                            // Resets all three entries to the normal colour, then highlights the
                            // current one: 0 the first, 1 the second, any other value the third.
                            if(selectPosition==0){
                                tvOne.setTextColor(getResources().getColor(R.color.colorAccent));
                            }else if(selectPosition==1){
                                tvTwo.setTextColor(getResources().getColor(R.color.colorAccent));
                            }else {
                                tvThree.setTextColor(getResources().getColor(R.color.colorAccent));
                            }
                        }
                    });
        }

        // A second tap while the popup is open closes it instead of reopening it.
        if (anyLayerShowBottom.isShow()) {
            anyLayerShowBottom.dismiss();
        } else {
            anyLayerShowBottom.show();

            // Click handlers are set again on each show and replace the previous ones. Each
            // handler records the index, relabels the header, closes the popup and refreshes both
            // lists.
            anyLayerShowBottom.getView(R.id.tv_one).setOnClickListener(v -> {
                selectPosition = 0;
                tvHeadRight.setText(selectItem[0]);
                anyLayerShowBottom.dismiss();
                setFragemntRefresh(selectPosition);
            });

            anyLayerShowBottom.getView(R.id.tv_two).setOnClickListener(v -> {
                selectPosition = 1;
                tvHeadRight.setText(selectItem[1]);
                anyLayerShowBottom.dismiss();
                setFragemntRefresh(selectPosition);
            });

            anyLayerShowBottom.getView(R.id.tv_three).setOnClickListener(v -> {
                selectPosition = 2;
                tvHeadRight.setText(selectItem[2]);
                anyLayerShowBottom.dismiss();
                setFragemntRefresh(selectPosition);
            });
        }
        // On dismissal, by selection, outside touch or toggle, the header returns to the normal
        // colour and the down arrow.
        anyLayerShowBottom.onDismissListener(new Layer.OnDismissListener() {
            @Override
            public void onDismissing(Layer layer) {
                tvHeadRight.setTextColor(getResources().getColor(R.color.color_33));
                ivHeadRight.setImageDrawable(getResources().getDrawable(R.mipmap.select_arrow_down));
            }

            @Override
            public void onDismissed(Layer layer) {
            }
        });
    }

    /**
     * Casts both pages to ConsumerDetailsListFragment and passes the same range index to each, so
     * the two tabs always cover the same dates.
     */
    private void setFragemntRefresh(int selectPosition){
        ((ConsumerDetailsListFragment)adapter.getItem(0)).selectPosition(selectPosition);
        ((ConsumerDetailsListFragment)adapter.getItem(1)).selectPosition(selectPosition);
    }
}
