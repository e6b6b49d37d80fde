/*
 * Hosts a file picker fragment and returns the chosen paths to the caller as a JSON array in the
 * "select_path" result extra. initUI configures the picker builder with a confirm handler that
 * collects the selected paths, sets RESULT_OK and finishes. It then shows the fragment and keeps a
 * reference to it. Back, stop and destroy are forwarded to that fragment, and destroy also calls
 * the library's static teardown. No model, presenter or lifecycle owner is used: those factories
 * return null and the view callbacks do nothing.
 */
package com.calnebex.ui.raysync;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.molihuan.pathselector.PathSelector;
import com.molihuan.pathselector.entity.FileBean;
import com.molihuan.pathselector.fragment.BasePathSelectFragment;
import com.molihuan.pathselector.fragment.impl.PathSelectFragment;
import com.molihuan.pathselector.listener.CommonItemListener;
import com.molihuan.pathselector.service.impl.ConfigDataBuilderImpl;
import com.molihuan.pathselector.utils.MConstants;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.calnebex.databinding.ActivityPathSelectorBinding;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PathSelectorActivity extends BaseActivity{
    /**
     * Intent extra key. The value "folder" is the only one that changes the file-type setting.
     */
    public static final String SELECT_FILE_TYPE = "SELECT_FILE_TYPE";
    private ActivityPathSelectorBinding binding;
    private PathSelectFragment pathSelect;

    @Override
    public View getLayoutId() {
        binding = ActivityPathSelectorBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The header back arrow finishes directly and bypasses onBackPressed, so the picker
        // fragment is not consulted first.
        binding.getRoot().findViewById(R.id.path_selector_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView view = (TextView) binding.getRoot().findViewById(R.id.path_selector_head).findViewById(R.id.head_title);
        view.setText("文件选择器");

        String file_type = getIntent().getStringExtra(SELECT_FILE_TYPE);
        final Boolean showTabbar = true;
        ConfigDataBuilderImpl builder = PathSelector.build(this, 1)
                // 片段在布局文件中的ID
                .setFrameLayoutId(R.id.fragment_select_show_area)//设置fragment的ID
                .setShowTabbarFragment(showTabbar)//是否显示自带的底部条
                .setSortType(MConstants.SortRules.SORT_NAME_ASC)//设置排序方式

                .setHandleItemListeners(new CommonItemListener("确认", showTabbar) {
                    @Override
                    public boolean setViewStyle(RelativeLayout containerView, ImageView imageButton, TextView textView) {
                         // Makes the confirm button area fill its parent's height and gives it a
                         // background colour.
                         containerView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;//改变按钮平铺
                         containerView.setBackgroundColor(getResources().getColor(R.color.under_line_select_10));//改变整个按钮区背景色


                        return true;
                    }

                    @Override
                    public boolean onClick(View view, TextView textView, List<FileBean> fileBeanList, String path, BasePathSelectFragment pathSelectFragment) {
                        // 成功选择至所需文件时执行

                        List<String> list = new ArrayList<>();
                        // Example: selecting /a.txt and then /b/c.jpg yields ["/a.txt","/b/c.jpg"]
                        // in list order, and an empty selection yields "[]".
                        for (FileBean fileBean : fileBeanList) {
                            list.add(fileBean.getPath());
                        }
                        String json = new Gson().toJson(list);
                        //将选择的数据返回给原页面
                        Intent intent = new Intent();
                        intent.putExtra("select_path",json);
                        // setResult has to come before finish for the caller to receive the JSON
                        // in its activity result.
                        setResult(RESULT_OK,intent);
                        finish();
                        return true;
                    }


                });
        // isEmpty also guards null, so a missing extra keeps the builder's default file types.
        if (!TextUtils.isEmpty(file_type) && file_type.equals("folder")){
            builder.setShowFileTypes("");
        }
        // The returned fragment is kept so that back presses and lifecycle calls can be forwarded
        // to it.
        pathSelect = builder.show();

    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // When the fragment handles back by returning true, the page stays; when it declines or
        // was never created, normal back closes the page.
        if (pathSelect == null || !pathSelect.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (pathSelect != null) {
            pathSelect.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (pathSelect != null) {
            // The fragment is destroyed and its reference dropped before the library-wide
            // PathSelector.destroy call.
            pathSelect.onDestroy();
            pathSelect = null;
        }
        PathSelector.destroy();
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
    public void showLoadFailMsg(Throwable throwable) {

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
}
