/*
 * Banner adapter that binds each PlayMageBean to the item_home_page_banner layout. It applies the
 * corner radius given at construction and loads the bean's image URL into the banner image with
 * Glide.
 */
package com.calnebex.adapter;

import com.bumptech.glide.Glide;
import com.calnebex.R;
import com.calnebex.bean.PlayMageBean;
import com.calnebex.databinding.ItemHomePageBannerBinding;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class HomePageBannerAdapter extends BaseBannerAdapter<PlayMageBean> {
    private final int mRoundCorner;

    public HomePageBannerAdapter(int roundCorner){
        mRoundCorner=roundCorner;
    }
    @Override
    protected void bindData(BaseViewHolder<PlayMageBean> holder,
                            PlayMageBean data, int position, int pageSize) {
        // The binding is rebuilt from the holder's existing item view on every bind, so the corner
        // radius and image are reapplied each time a page is reused.
        ItemHomePageBannerBinding binding = ItemHomePageBannerBinding.bind(holder.itemView);
        binding.bannerImage.setRoundCorner(mRoundCorner);
        Glide.with(holder.itemView).load(data.getMageUrl()).into(binding.bannerImage);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_page_banner;
    }
}
