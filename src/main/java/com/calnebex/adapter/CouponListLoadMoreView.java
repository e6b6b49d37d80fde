/*
 * Supplies the footer views that the adapter's load-more module switches between. One inflated
 * layout holds the loading, complete, end and fail views, and each getter finds its view by id in
 * the holder. The root view's invalid-coupon link starts UserUnusedCouponsActivity from the
 * activity passed to the constructor.
 */
package com.calnebex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnebex.R;
import com.calnebex.ui.coupon.UserUnusedCouponsActivity;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Load-more footer of the coupon list; its end view links to the invalid coupons screen.
 */
public class CouponListLoadMoreView extends BaseLoadMoreView {
    /**
     * Serves both as the Intent context and as the starter of the new screen, and is held for as
     * long as this footer lives.
     */
    private final Activity activity;

    public CouponListLoadMoreView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the footer itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_coupon_load_more, parent, false);
        // The listener is set each time a root is inflated, so every footer instance links to the
        // screen.
        view.findViewById(R.id.tv_see_invalid_coupon).setOnClickListener(v ->
                activity.startActivity(new Intent(activity, UserUnusedCouponsActivity.class)));
        return view;
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }
}
