/*
 * Collects a feedback text, a phone number or email, up to five picked images and a log-upload
 * switch, then hands them to the presenter for submission. The image grid is backed by the
 * adapter's list, which starts with a single FEED_TYPE_FOOT item that acts as the add slot.
 * Picking an image inserts it before that footer, and deleting one appends the footer again when
 * there is room. The submit button first makes sure the storage permissions are held, then
 * commit() checks the input and calls the presenter, which reports back through showToast,
 * showProgress, hideProgress and FeedBackSuccess.
 */
package com.calnebex.feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calnebex.R;
import com.calnebex.adapter.FeedBackAdapter;
import com.calnebex.adapter.GridSpaceItemDecoration;
import com.calnebex.bean.FeedBean;
import com.calnebex.databinding.ActivityFeedbackLayoutBinding;
import com.calnebex.utils.DisplayUtils;
import com.calnebex.utils.PermissionsUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * 意见反馈页面
 */
public class FeedBackActivity extends BaseActivity<FeedBackModel, FeedBackView, FeedBackPresenter>
        implements FeedBackView {

    /**
     * Upper bound on grid items, footer included; once five images are held the footer is dropped,
     * so the count stays at five.
     */
    private static final int MAX = 5;
    private FeedBackAdapter feedBackAdapter;
    private ActivityFeedbackLayoutBinding binding;
    /**
     * commit() runs only when every requested permission came back granted; an empty result map
     * also counts as granted, because allGranted starts out true.
     */
    private ActivityResultLauncher<String[]> permReqLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        boolean allGranted = true;
                        for (Boolean isGranted : result.values()) {
                            allGranted = allGranted && isGranted;
                        }
                        if (allGranted) {
                            commit();
                        }
                    });

    /**
     * True when the permissions in CLEAN_STORAGE_PERMISSIONS are already held, which lets the
     * submit button skip the prompt.
     */
    public boolean showPermission() {
        return PermissionsUtils.checkPermission(this, PermissionsUtils.CLEAN_STORAGE_PERMISSIONS);
    }

    @Override
    public View getLayoutId() {
        // initUI dereferences binding, and this is the only place that assigns it.
        binding = ActivityFeedbackLayoutBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }


    //跳到系统相册或者图片库, 单选
    ActivityResultLauncher<String> getPhoto = registerForActivityResult(new ActivityResultContract<String, Uri>() {
        @Override
        public Intent createIntent(Context context, String input) {
            return new Intent(Intent.ACTION_PICK).setType("image/*");
        }

        @Override
        public Uri parseResult(int resultCode, @Nullable Intent intent) {
            // A cancelled pick or a missing intent yields null, which the callback below ignores.
            return intent == null || resultCode != RESULT_OK ? null : intent.getData();
        }
    }, new ActivityResultCallback<Uri>() {
        @Override
        public void onActivityResult(Uri result) {
            if (result == null) {
                return;
            }
            if (feedBackAdapter != null) {
                // The footer is kept as the last item, so size minus one is the slot just before
                // it; with two images and the footer (size 3) the new image goes to index 2.
                int insertIndex = feedBackAdapter.getData().size() - 1;
                // At five items the fifth is the footer: it is removed and the image takes index
                // 4, so four images plus the footer become five images with no add slot.
                if (feedBackAdapter.getData().size() == MAX) {
                    feedBackAdapter.getData().remove(MAX - 1);
                    feedBackAdapter.notifyItemRemoved(MAX - 1);
                }
                feedBackAdapter.getData().add(insertIndex, new FeedBean(FeedBackAdapter.FEED_TYPE_NORMAL, result));
                feedBackAdapter.notifyItemInserted(insertIndex);
            }

        }
    });


    @Override
    public void initUI() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_ecf7ff));
        StatusBarCompat.changeToLightStatusBar(this);

        List<FeedBean> data = new ArrayList<>();
        binding.tvContent.setText("0");

        FeedBean e = new FeedBean(FeedBackAdapter.FEED_TYPE_FOOT, null);
        data.add(e);
        feedBackAdapter = new FeedBackAdapter();
        binding.feedbackHead.headTitle.setText("意见反馈");
        GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(3, DisplayUtils.dp2px(this, 8), DisplayUtils.dp2px(this, 8));
        binding.rcv.addItemDecoration(gridSpaceItemDecoration);
        binding.rcv.setLayoutManager(new GridLayoutManager(this, 3));
        // Only items of view type 1 open the picker; taps on other items do nothing here.
        feedBackAdapter.setOnItemClickListener((adapter, view, position) -> {
            int itemType = adapter.getItemViewType(position);
            if (itemType == 1) {
                getPhoto.launch("image/*");
            }
        });

        binding.feedbackHead.imgHeadBack.setOnClickListener(v->{
            finish();
        });

        //点击删除
        feedBackAdapter.addChildClickViewIds(R.id.remove);
        // After a deletion, if fewer than five items remain and the last one is not a footer,
        // which is the case after the footer was dropped at the limit, the same footer bean e is
        // appended again; five images minus one thus become four images plus the footer.
        feedBackAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.remove) {
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
                int index = adapter.getData().size() - 1;
                int size = feedBackAdapter.getData().size();
                //防止删除之后出现重复出现加号的情况
                if (size < MAX && feedBackAdapter.getData().get(adapter.getData().size() - 1).getItemType() != FeedBackAdapter.FEED_TYPE_FOOT) {
                    feedBackAdapter.getData().add(e);
                    feedBackAdapter.notifyItemInserted(index);
                }
            }
        });
        binding.rcv.setAdapter(feedBackAdapter);
        feedBackAdapter.setNewInstance(data);

        //统计字数
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the character count of the feedback text, e.g. 120 for a 120-character
                // entry, and 0 once it is cleared.
                if (s == null || s.toString().isEmpty()) {
                    binding.tvContent.setText("0");
                } else {
                    binding.tvContent.setText(s.length() + "");
                }
            }
        });


        //提交反馈
        binding.commit.setOnClickListener(v -> {
            // Without the permissions the prompt is launched and commit() runs from its callback;
            // otherwise commit() runs directly.
            if (!showPermission()) {
                permReqLauncher.launch(PermissionsUtils.CLEAN_STORAGE_PERMISSIONS);
            }else {
                commit();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public FeedBackModel createModel() {
        return new FeedBackModelImp();
    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public FeedBackView createView() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        // Hiding the loading layer here is what clears the progress that commit() started, both on
        // its early returns and on presenter messages.
        hideProgress();
        Utils.ToastUtils(msg);
    }

    @Override
    public void showProgress() {
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public void showLoadFailMsg(Throwable throwable) {
        Utils.ToastUtils(throwable.getMessage());
    }

    /**
     * 提交开始
     */
    private void commit() {
        // Progress is shown before the checks; each early return goes through showToast, which
        // hides it again.
        showProgress();
        if (presenter != null) {
            if (binding.etContent.getText() == null || binding.etContent.getText().toString().isEmpty()) {
                showToast("请填写反馈内容");
                return;
            }
            String phone = binding.etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast("请填写联系方式");
                return;
            }
            // Accepts an optional +86 or 0086 prefix, then 11 digits starting with 1 and a second
            // digit from 3 to 9, e.g. +8613812345678 or 13812345678.
            boolean isMobileNumber = phone.matches("^(?:(?:\\+|00)86)?1[3-9]\\d{9}$");
            // Accepts word characters with optional separated segments, an at sign and a domain
            // with at least one dot; a string with an at sign can never match the mobile pattern,
            // so type is decided without ambiguity.
            boolean isEmail = phone.matches("^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
            if (!isMobileNumber && !isEmail) {
                showToast("手机号或者邮箱格式错误");
                return;
            }
            //type为0则为手机号，1为邮箱

            int type = isMobileNumber ? 0 : 1;
            // The adapter list is passed as is, footer included; the presenter uploads only items
            // of type 0.
            List<FeedBean> data = feedBackAdapter.getData();
            presenter.getCurrentDate(data, binding.ivSwitch.isChecked(), binding.etContent.getText().toString(), phone, type);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by the presenter once the server accepts the feedback; shows the message and closes
     * the page.
     */
    @Override
    public void FeedBackSuccess(String msg) {
        showToast(msg);
        finish();
    }
}
