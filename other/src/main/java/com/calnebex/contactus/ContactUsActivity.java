/*
 * Shows the contact details loaded from the server and lets the user act on them. initData shows
 * the loading layer and asks ContactUsPresenter for the config, and getContactConfig later stores
 * the result and fills the text rows. Until that arrives, the config field stays null and every
 * row's click handler does nothing. Tapping the hotline opens a bottom sheet that dials the
 * number, email copies the address, website opens a browser, and the two QR rows check permissions
 * before a dialog that can save the code image as a JPEG.
 */
package com.calnebex.contactus;

import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.melrarix.Model;
import com.calnebex.R;
import com.calnebex.baselibrary.toast.ToastUtils;
import com.calnebex.bean.ContactConfigBean;
import com.calnebex.databinding.ActivityContactUsBinding;
import com.calnebex.feedback.log.LogFeedActivity;
import com.calnebex.utils.PermissionsUtils;
import com.calnebex.utils.PopuUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class ContactUsActivity extends BaseActivity<Model, ContactUsView, ContactUsPresenter> implements ContactUsView {

    /**
     * View binding set in getLayoutId, so getLayoutId must run before initUI or any other code
     * touches the views.
     */
    private ActivityContactUsBinding binding;
    /**
     * Null until getContactConfig receives a non-null bean; each click handler checks it and its
     * own field before acting.
     */
    private ContactConfigBean config;

    @Override
    public View getLayoutId() {
        binding = ActivityContactUsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Progress is shown only when a presenter exists; getContactConfig in the presenter hides
        // it again on both success and error.
        if (null != presenter) {
            showProgress();
            presenter.getContactConfig();
        }
    }

    @Override
    public void initUI() {
        // The back button and the title sit inside the included header layout, so they are looked
        // up through the header's view.
        binding.getRoot().findViewById(R.id.contact_us_head).findViewById(R.id.img_head_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        TextView title = binding.getRoot().findViewById(R.id.contact_us_head).findViewById(R.id.head_title);
        title.setText("联系我们");

        binding.tvAppVersion.setText("v " + Utils.getLocalVersionName(this));
        binding.tvOfficialAccount.getPaint().setFakeBoldText(true);
        binding.tvOfficialWechat.getPaint().setFakeBoldText(true);
        binding.tvOfficialWebsite.getPaint().setFakeBoldText(true);
        binding.tvOfficialEmail.getPaint().setFakeBoldText(true);
        binding.tvBusinessHotline.getPaint().setFakeBoldText(true);
        binding.tvServerTime.getPaint().setFakeBoldText(true);

        // The hotline, email, website and QR handlers all require both a loaded config and a
        // non-empty value, so a row whose field came back empty does nothing.
        binding.rlBusinessHotline.setOnClickListener(v -> {
            if (config != null && !TextUtils.isEmpty(config.getPhone())) {
                showBottomDialog();
            }
        });
        binding.rlOfficialEmail.setOnClickListener(v -> {
            if (config != null && !TextUtils.isEmpty(config.getEmail())) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip holds only the email text; the first argument is just the label shown
                // for the clip.
                ClipData mClipData = ClipData.newPlainText("qjCloud", config.getEmail());
                cm.setPrimaryClip(mClipData);
                Utils.ToastUtils("邮箱复制成功");
            }
        });
        binding.rlOfficialWebsite.setOnClickListener(v -> {
            if (config != null && !TextUtils.isEmpty(config.getWebsite())) {
                // The website string is parsed as given; it needs a scheme for ACTION_VIEW to find
                // a browser.
                Uri uri = Uri.parse(config.getWebsite());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        binding.rlOfficialWechat.setOnClickListener(v -> {
            if (config != null && !TextUtils.isEmpty(config.getWechatUrl())) {
                // false picks getWechatUrl in showQrCodeOfficial, and the true in the next handler
                // picks getPublicAccountUrl.
                checkPermissions(false);
            }
        });
        binding.rlOfficialAccount.setOnClickListener(v -> {
            if (config != null && !TextUtils.isEmpty(config.getPublicAccountUrl())) {
                checkPermissions(true);
            }
        });
        binding.commit.setOnClickListener(view -> {
            startActivity(new Intent(this, LogFeedActivity.class));
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in through a "tel:" URI; the user must
     * still confirm the call.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    private void showBottomDialog() {
        // The popup asks this callback for its context, layout, gravity and texts, and passes
        // clicks on the listed ids to onClickListener.
        PopuUtils.getInstance().ShowDialog(new PopuUtils.ResultCallback() {

            @Override
            public Context getActivity() {
                return ContactUsActivity.this;
            }

            @Override
            public void bindData(Layer layer) {
                TextView tv_one = layer.getView(R.id.tv_type_one);
                tv_one.setText("拨打电话");
            }

            @Override
            public void onClickListener(View view) {
                // The call option dials config.getPhone() and then closes the sheet, and cancel
                // only closes it; config is non-null here because the sheet opens only after that
                // check.
                switch (view.getId()) {
                    case R.id.tv_type_one://拨打电话
                        callPhone(config.getPhone());
                        PopuUtils.getInstance().hideDialogCustom();
                        break;
                    case R.id.tv_type_cancel:
                        PopuUtils.getInstance().hideDialogCustom();
                        break;

                }
            }

            @Override
            public int getGravity() {
                return Gravity.BOTTOM;
            }

            @Override
            public int getLayoutId() {
                return R.layout.layout_two_select_type;
            }
        }, R.id.ll_type, R.id.tv_type_one, R.id.tv_type_cancel);

    }

    /**
     * When initMiuiPermission returns true the QR dialog opens at once; otherwise permissions are
     * requested first, and on failure only a toast is shown.
     */
    private void checkPermissions(boolean isShowAccount) {
        if (PermissionsUtils.initMiuiPermission(this)) {
            showQrCodeOfficial(isShowAccount);
        } else {
            // 检查权限
            PermissionsUtils.requestPermissions(this, new PermissionsUtils.Result() {
                @Override
                public void success() {
                    showQrCodeOfficial(isShowAccount);
                }

                @Override
                public void fail() {
                    Utils.ToastUtils("获取权限失败，请前往应用管理->权限管理中打开相关权限，否则功能无法正常运行！");
                }
            });
        }
    }

    /**
     * isShowAccount picks both the image URL loaded into the dialog and the file name used when
     * saving it.
     */
    private void showQrCodeOfficial(boolean isShowAccount) {
        Layer dialog = AnyLayer.dialog(this).contentView(R.layout.popup_show_qr_code)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .contentAnimator(new Layer.AnimatorCreator() {

                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                });
        // Glide loads the image asynchronously, so a save tapped before it finishes finds no
        // drawable.
        dialog.bindData(layer -> {
            ImageView iv_qr_code = layer.getView(R.id.iv_qr_code);
            if (isShowAccount) {
                Glide.with(this).load(config.getPublicAccountUrl()).into(iv_qr_code);
            } else {
                Glide.with(this).load(config.getWechatUrl()).into(iv_qr_code);
            }
        });
        dialog.onClickToDismiss(R.id.iv_close);
        // The listener is registered only for tv_save_code and dismisses the dialog after the save
        // attempt; iv_close is dismissed separately by onClickToDismiss.
        dialog.onClick(((layer, view) -> {
            if (view.getId() == R.id.tv_save_code) {
                ImageView iv_qr_code = layer.getView(R.id.iv_qr_code);
                if (isShowAccount) {
                    saveImageToGallery(iv_qr_code, "OfficialAccount.jpg");
                } else {
                    saveImageToGallery(iv_qr_code, "OfficialWechat.jpg");
                }
            }
            layer.dismiss();
        }), R.id.tv_save_code);
        dialog.show();
    }

    /**
     * Saves the shown image as a quality-100 JPEG under the "calnebex" folder of external
     * storage. It returns silently if no image has loaded yet, and the drawable must be a
     * BitmapDrawable.
     */
    public void saveImageToGallery(ImageView iv, String fileName) {
        Drawable drawable = iv.getDrawable();
        if (null == drawable) {
            return;
        }

        //创建目录
        File appDir = new File(Environment.getExternalStorageDirectory(), "calnebex");
        // The folder is created only when missing; mkdir creates just this one level under the
        // external storage root.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        //创建文件
        File file = new File(appDir, fileName);

        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // Opening the stream truncates any earlier file with the same name, so saving the same
            // code again overwrites it.
            //通过io流的方式来压缩保存图片
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            // Both failure paths log and return early, so no media scan is requested and no
            // success toast appears.
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        //发送广播通知更新相册
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));

        // Reached only after the JPEG was written; the broadcast just above asks the media scanner
        // to index the new file so gallery apps can list it.
        Utils.ToastUtils("已保存到本地目录");

    }

    /**
     * A null bean leaves config unset and the rows untouched, so every click handler stays
     * inactive.
     */
    @Override
    public void getContactConfig(ContactConfigBean bean) {
        if (bean != null) {
            config = bean;
            binding.tvOfficialAccount.setText(bean.getPublicAccount());
            binding.tvOfficialWechat.setText(bean.getWechat());
            binding.tvOfficialEmail.setText(bean.getEmail());
            binding.tvOfficialWebsite.setText(bean.getWebsite());
            binding.tvBusinessHotline.setText(bean.getPhone());
            binding.tvServerTime.setText(bean.getServiceTime());
        }
    }

    @Override
    public ContactUsPresenter createPresenter() {
        return new ContactUsPresenter();
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    /**
     * No model is supplied; the presenter fetches the config through RetrofitHelper itself.
     */
    @Override
    public Model createModel() {
        return null;
    }

    @Override
    public ContactUsView createView() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void showProgress() {
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }
}
