/*
 * Shows feedback images in a grid of square cells, with a second item type that uses the
 * header_view layout. The cell side is a third of the screen width minus 60dp, computed once when
 * the adapter is built. onBindViewHolder lets the base class bind first and then forces the root
 * view of either layout to that square. convert loads the item's path with Glide only for normal
 * items.
 */
package com.calnebex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylelio.utils.ResUtil;
import com.calnebex.R;
import com.calnebex.bean.FeedBean;
import com.calnebex.utils.ScreenUtils;

public class FeedBackAdapter extends BaseMultiItemQuickAdapter<FeedBean, BaseViewHolder> {
    public static final int FEED_TYPE_NORMAL = 0, FEED_TYPE_FOOT = 1;
    private static final String TAG = "FeedBackAdapter";

    /**
     * For example, a 1080 px wide screen at density 3 gives 60dp = 180 px, so each side is (1080 -
     * 180) / 3 = 300 px. Because it is computed once, a later width change is not reflected.
     */
    private final int width = (ScreenUtils.getScreenWidth() - ResUtil.dp2px(60)) / 3;

    public FeedBackAdapter() {
        super();
        addItemType(FEED_TYPE_NORMAL, R.layout.feed_back_item_layout);
        addItemType(FEED_TYPE_FOOT, R.layout.header_view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int itemViewType = getItemViewType(position);
        View view;
        // Any type other than FEED_TYPE_FOOT is sized through R.id.layout, so that id must exist
        // in every non-footer layout or getView fails.
        if (itemViewType != FEED_TYPE_FOOT) {
            view = holder.getView(R.id.layout);
        } else {
            view = holder.getView(R.id.head_layout);
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FeedBean feedBean) {
        // The item type is found again from the bean's position; footer items get no binding
        // beyond their size.
        int itemViewType = getItemViewType(getItemPosition(feedBean));
        if (itemViewType == FEED_TYPE_NORMAL) {
            ImageView png = baseViewHolder.getView(R.id.iv);
            Glide.with(getContext()).load(feedBean.getPath()).into(png);
        }
    }


}
