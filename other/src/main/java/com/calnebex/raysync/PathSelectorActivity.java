/*
 * Hosts a file picker fragment and returns the chosen paths to its caller. initUI sets up the
 * picker in the fragment_select_show_area container, with a bottom tab bar and a single confirm
 * action. Pressing confirm turns the selected entries into a JSON array of path strings, stores it
 * in the "select_path" extra with RESULT_OK, and closes the screen. Back presses, onStop and
 * onDestroy are forwarded to the picker fragment. The MVP factory methods return null and the view
 * callbacks are empty, so no presenter runs here.
 */
package com.calnebex.raysync;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.molihuan.pathselector.PathSelector;
import com.molihuan.pathselector.entity.FileBean;
import com.molihuan.pathselector.fragment.BasePathSelectFragment;
import com.molihuan.pathselector.fragment.impl.PathSelectFragment;
import com.molihuan.pathselector.listener.CommonItemListener;
import com.molihuan.pathselector.service.IConfigDataBuilder;
import com.melrarix.BaseMvpPresenter;
import com.melrarix.IView;
import com.melrarix.Model;
import com.calnebex.R;
import com.calnebex.databinding.ActivityPathSelectorBinding;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件选择器
 */
public class PathSelectorActivity extends BaseActivity {

    /**
     * Intent extra key read in initUI. The exact value "folder" restricts the picker to folders.
     * Any other value, or none, keeps the library's default file filter.
     */
    public static final String SELECT_FILE_TYPE = "SELECT_FILE_TYPE";
    private ActivityPathSelectorBinding binding;
    /**
     * Picker fragment returned by show(). It is kept to forward back and lifecycle calls, and it
     * is cleared after onDestroy.
     */
    private PathSelectFragment pathSelect;

    @Nullable
    @Override
    public View getLayoutId() {
        binding = ActivityPathSelectorBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI() {
        binding.getRoot().findViewById(R.id.path_selector_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView)binding.getRoot().findViewById(R.id.path_selector_head).findViewById(R.id.head_title)).setText("文件选择器");

        String fileType = getIntent().getStringExtra(SELECT_FILE_TYPE);
        // The config builder is kept in path so the folder filter can be added before show()
        // creates the fragment.
        IConfigDataBuilder path = PathSelector.build(this, 1)
                    .setFrameLayoutId(R.id.fragment_select_show_area) //显示碎片控件的id
                    .setShowTitlebarFragment(false)//是否显示上方标题的碎片
                    .setShowTabbarFragment(true)//是否显示下方项目栏的碎片
                    .setSortType(0)//设置排序方式
                    //添加额外功能
                    .setHandleItemListeners(new CommonItemListener("确认", true) {
                        @Override
                        public boolean setViewStyle(RelativeLayout container, ImageView leftImg, TextView textView) {
                            // -1 is MATCH_PARENT, so the confirm action's container fills its
                            // parent's height.
                            container.getLayoutParams().height = -1;
                            container.setBackgroundColor(getResources().getColor(R.color.under_line_select_10));
                            return true;
                        }

                        @Override
                        public boolean onClick(View v, TextView tv, List<FileBean> selectedFiles, String currentPath, BasePathSelectFragment pathSelectFragment) {
                            // Each selected entry contributes its path in list order. For example,
                            // /a.txt and /b.txt give ["/a.txt","/b.txt"]. An empty selection still
                            // returns RESULT_OK with the JSON text [].
                            List<String> resultList = new ArrayList<>();
                            for (FileBean fileBean : selectedFiles) {
                                resultList.add(fileBean.getPath());
                            }
                            String json = new Gson().toJson(resultList);
                            Intent data = new Intent();
                            data.putExtra("select_path",json);
                            setResult(RESULT_OK,data);
                            finish();
                            return true;
                        }
                    });
            // The isEmpty check also covers a missing extra. equals is case-sensitive, so only the
            // exact lowercase "folder" applies the filter.
            if(!TextUtils.isEmpty(fileType) && fileType.equals("folder")){
                //显示文件类型(空为文件夹)
                path.setShowFileTypes("");
            }
            pathSelect = path.show();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        if (pathSelect != null) {
            // The fragment gets the first chance at a back press. The activity runs its normal
            // back handling only when the fragment returns false.
            if (pathSelect.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (pathSelect != null) {
            // Forwarded after the activity's own onStop, because the fragment is not otherwise
            // told about it.
            pathSelect.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pathSelect != null) {
            pathSelect.onDestroy();
            // Cleared after destroy, so a later back press goes straight to the superclass.
            pathSelect = null;
        }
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
    public IView createView() {
        return null;
    }

    @Override
    public LifecycleOwner createLifecycle() {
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
    public void showLoadFailMsg(Throwable e) {

    }
}
