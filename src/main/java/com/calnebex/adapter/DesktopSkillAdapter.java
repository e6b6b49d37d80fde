/*
 * Shows desktop skill entries in a BaseQuickAdapter list. Each DesktopSkillBean's name is set, and
 * its type picks the icon and whether the play button and bottom divider show. The icon is then
 * resized for tablet or phone on every bind.
 */
package com.calnebex.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calnebex.R;
import com.calnebex.bean.DesktopSkillBean;
import com.sylelio.utils.QJUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DesktopSkillAdapter extends BaseQuickAdapter<DesktopSkillBean, BaseViewHolder> {

    public DesktopSkillAdapter(@Nullable List<DesktopSkillBean> data) {
        super(R.layout.item_desktop_skill, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, DesktopSkillBean desktopSkillBean) {
        baseViewHolder.setText(R.id.tv_desktop_skill_name,desktopSkillBean.getName());
        // Both visibilities are reset to their defaults before the switch because holders are
        // recycled; without this, a play button shown for type 0 would stay on a reused row of
        // another type.
        baseViewHolder.getView(R.id.iv_play_btn).setVisibility(View.INVISIBLE);
        baseViewHolder.getView(R.id.view_bottom_line).setVisibility(View.VISIBLE);
        // Types 0 to 3 each have an icon, and any other type leaves the image view with whatever
        // it last showed. Type 0 also shows the play button, and type 3 hides the divider.
        switch (desktopSkillBean.getType()){
            case 0:
                baseViewHolder.setImageResource(R.id.iv_desktop_skill,R.mipmap.qj_desktop_course);
                baseViewHolder.getView(R.id.iv_play_btn).setVisibility(View.VISIBLE);
                break;
            case 1:
                baseViewHolder.setImageResource(R.id.iv_desktop_skill,R.mipmap.qj_desktop_technique);
                break;
            case 2:
                baseViewHolder.setImageResource(R.id.iv_desktop_skill,R.mipmap.qj_desktop_case);
                break;
            case 3:
                baseViewHolder.setImageResource(R.id.iv_desktop_skill,R.mipmap.qj_desktop_helper);
                baseViewHolder.getView(R.id.view_bottom_line).setVisibility(View.INVISIBLE);
                break;
        }
        // The cast needs the icon's parent in item_desktop_skill to be a RelativeLayout, otherwise
        // a ClassCastException is thrown.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) baseViewHolder.getView(R.id.iv_desktop_skill).getLayoutParams();
        // When QJUtils.isPad() is true the icon uses the dp_140 by dp_90 dimens, otherwise dp_112
        // by dp_78; getDimension returns pixels, which the int cast truncates.
        if (QJUtils.isPad()){
            layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.dp_90);
            layoutParams.width = (int) getContext().getResources().getDimension(R.dimen.dp_140);
        }else {
            layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.dp_78);
            layoutParams.width = (int) getContext().getResources().getDimension(R.dimen.dp_112);
        }
        baseViewHolder.getView(R.id.iv_desktop_skill).setLayoutParams(layoutParams);
    }
}
