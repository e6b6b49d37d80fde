/*
 * Runs the feedback form screen: a text box with a live character count, a contact field, a
 * three-column grid of picked images, a log switch and a submit button. The adapter's data list is
 * the shared state, holding the picked images followed by one FEED_TYPE_FOOT entry that is dropped
 * once the list is full of images. Submitting checks a storage permission, validates the form in
 * commit() and hands the list, switch state, text and contact to the presenter. The presenter
 * reports back through showToast or FeedBackSuccess, and the activity serves as its own MVP view
 * and lifecycle owner.
 */
package com.calnebex.ui.feedback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.utils.ResUtil;
import com.calnebex.R;
import com.calnebex.adapter.FeedBackAdapter;
import com.calnebex.adapter.GridSpaceItemDecoration;
import com.calnebex.bean.FeedBean;
import com.calnebex.databinding.ActivityFeedbackLayoutBinding;
import com.calnebex.utils.PermissionsUtils;
import com.calnebex.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

/**
 * 意见反馈模块
 */
public class FeedBackActivity extends BaseActivity<FeedBackModel, FeedBackView, FeedBackPresenter> implements FeedBackView {

    /**
     * Upper bound on the adapter list size, footer entry included; the picker and remove handlers
     * keep the list from growing past it.
     */
    private static final int MAX = 5;
    private FeedBackAdapter feedBackAdapter;
    private ActivityFeedbackLayoutBinding binding;

    @Override
    public View getLayoutId() {
        // The binding is kept in a field because every later handler reads its views through it.
        binding = ActivityFeedbackLayoutBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_ecf7ff));
        StatusBarCompat.changeToLightStatusBar(this);
        // The grid starts with a single FEED_TYPE_FOOT entry; this same feedBean instance is
        // re-added by the remove handler whenever the footer has to come back.
        List<FeedBean> list = new ArrayList<>();
        binding.tvContent.setText("0");
        FeedBean feedBean = new FeedBean(FeedBackAdapter.FEED_TYPE_FOOT, null);
        list.add(feedBean);
        feedBackAdapter = new FeedBackAdapter();
        binding.feedbackHead.headTitle.setText("意见反馈");

        // Eight-dp gaps with the same span count of 3 as the GridLayoutManager below.
        GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(3,
                ResUtil.dp2px(8), ResUtil.dp2px(8));
        binding.rcv.addItemDecoration(itemDecoration);

        binding.rcv.setLayoutManager(new GridLayoutManager(this, 3));

        feedBackAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only view type 1 opens the system image picker, and taps on image entries do
            // nothing; the chosen image arrives in getPhoto.
            if (adapter.getItemViewType(position) == 1) {
                getPhoto.launch("image/*");
            }
        });
        binding.feedbackHead.imgHeadBack.setOnClickListener(v -> {
            finish();
        });
        feedBackAdapter.addChildClickViewIds(R.id.remove);
        feedBackAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.remove) {
                // Removes the tapped image, then restores the footer if the list has room and its
                // last entry is no longer the footer. Example: five images fill the list with no
                // footer; removing one leaves four images, so the footer is appended as the fifth
                // entry.
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
                int size = adapter.getData().size() - 1;
                if (feedBackAdapter.getData().size() < MAX && feedBackAdapter.getData().get(adapter.getData().size() - 1).getItemType() != FeedBackAdapter.FEED_TYPE_FOOT) {
                    feedBackAdapter.getData().add(feedBean);
                    feedBackAdapter.notifyItemInserted(size);
                }
            }
        });
        binding.rcv.setAdapter(feedBackAdapter);
        feedBackAdapter.setNewInstance(list);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows editable.length(); null or empty text shows 0.
                if (editable != null && !editable.toString().isEmpty()) {
                    binding.tvContent.setText("" + editable.length());
                } else {
                    binding.tvContent.setText("0");
                }
            }
        });
        binding.commit.setOnClickListener(v -> {
            // Submits at once when MANAGE_EXTERNAL_STORAGE is already held; otherwise it asks for
            // it first, submits only from the success callback and shows a settings hint on
            // failure.
            if (!showPermission()) {
                PermissionsUtils.requestPermissions(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE, new PermissionsUtils.Result() {
                    @Override
                    public void success() {
                        commit();
                    }

                    @Override
                    public void fail(boolean hasNeverAsk) {
                        ToastUtils.show("获取权限失败，请前往应用管理->权限管理中打开相关权限，否则功能无法正常运行！");
                    }
                });
            } else {
                commit();
            }
        });
    }

    public boolean showPermission() {
        return PermissionsUtils.hasPermissions(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Override
    public FeedBackModel createModel() {
        return new FeedBackModelImp();
    }

    @Override
    public FeedBackView createView() {
        return this;
    }

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    /**
     * Hides the loading layer first, so every validation or server message shown this way also
     * ends the loading state.
     */
    @Override
    public void showToast(String msg) {
        hideProgress();
        Toaster.show(msg);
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
    public void showLoadFailMsg(Throwable e) {
        Toaster.show(e.getMessage());
    }

    //启动器
    private final ActivityResultLauncher<String[]> permReqLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        // Submits only if every requested permission came back granted; a single denial returns
        // silently.
        for (Map.Entry<String, Boolean> isGranded : result.entrySet()) {
            if (!isGranded.getValue()) {
                // 权限申请失败
                return;
            }
        }
        commit();
    });
    ActivityResultContract<String, Uri> getActivityResultContract = new ActivityResultContract<String, Uri>() {
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            return new Intent(Intent.ACTION_PICK).setType("image/*");
        }

        @Override
        public Uri parseResult(int resultCode, @Nullable Intent intent) {
            return intent == null || resultCode != RESULT_OK ? null : intent.getData();
        }
    };

    /**
     * Shows the loading layer first, and each validation failure goes through showToast, which
     * hides it again. Checks run in order: feedback text, then whether a contact is present, then
     * its format.
     */
    private void commit() {
        showProgress();
        if (presenter == null) return;
        if (binding.etContent.getText() == null || binding.etContent.getText().toString().isEmpty()) {
            showToast("请填写反馈内容");
            return;
        }
        String phone = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请填写联系方式");
            return;
        }
        // The contact is accepted as a Chinese mobile number or an email. The phone pattern takes
        // an optional +86 or 0086 prefix, then 1, a digit from 3 to 9 and nine more digits, so
        // 13812345678 and +8613812345678 pass while 12812345678 fails.
        boolean isPhone = phone.matches("^(?:(?:\\+|00)86)?1[3-9]\\d{9}$");
        boolean isEmail = phone.matches("^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
        if (!isPhone && !isEmail) {//判断联系方式是否符合规则
            showToast("手机号或者邮箱格式错误");
            return;
        }
        // This becomes contactType for the server: 0 for phone, 1 for email.
        int type = isPhone ? 0 : 1;
        // The whole adapter list goes to the presenter, footer included; the presenter uploads
        // only FEED_TYPE_NORMAL entries.
        List<FeedBean> files = feedBackAdapter.getData();
        presenter.getCurrentDate(files, binding.ivSwitch.isChecked(), binding.etContent.getText().toString(), phone, type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by the presenter after the server returns code 200; showToast hides the loading layer
     * before the screen closes.
     */
    @Override
    public void FeedBackSuccess(String msg) {
        showToast(msg);
        finish();
    }

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as AndroidX requires.
     */
    ActivityResultLauncher<String> getPhoto = registerForActivityResult(getActivityResultContract, uri -> {
        if (uri != null && feedBackAdapter != null) {
            // New images go just before the last entry, which is the footer; with two images and
            // the footer, index is 2. When the list already has MAX entries, the footer at MAX - 1
            // is removed and the image takes its place, so a fifth image leaves five images and no
            // footer.
            int index = feedBackAdapter.getData().size() - 1;
            if (feedBackAdapter.getData().size() == MAX) {
                feedBackAdapter.getData().remove(MAX - 1);
                feedBackAdapter.notifyItemRemoved(MAX - 1);
                index = MAX - 1;
            }
            feedBackAdapter.getData().add(index, new FeedBean(FeedBackAdapter.FEED_TYPE_NORMAL, uri));
            feedBackAdapter.notifyItemInserted(index);
        }
    });
}
