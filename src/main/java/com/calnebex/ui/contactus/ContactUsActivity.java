/*
 * Shows contact details fetched from the server and lets the user act on each one. initData shows
 * a loading layer and asks the presenter for the config, and the presenter answers through
 * getContactConfig, which stores the bean and fills the text rows. Each row's click handler first
 * checks that a config is stored and that its own field is non-empty, so taps before a successful
 * response do nothing. Phone opens a bottom dialog that launches the dialer, email copies to the
 * clipboard, website opens a view intent, and the two QR rows pass a permission check before a
 * dialog that can save the image to external storage.
 */
package com.calnebex.ui.contactus;

import android.Manifest;
import android.animation.Animator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.hjq.toast.Toaster;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.melrarix.Model;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.bean.ContactConfigBean;
import com.calnebex.databinding.ActivityContactUsBinding;
import com.calnebex.ui.feedback.log.LogFeedActivity;
import com.calnebex.utils.PermissionsUtils;
import com.calnebex.utils.PopuUtils;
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
     * Created in getLayoutId; initUI and getContactConfig both read it, so they rely on
     * getLayoutId having run first.
     */
    private ActivityContactUsBinding binding;
    /**
     * Stays null until a non-null bean arrives; every row click handler and the dialogs read their
     * values from it.
     */
    private ContactConfigBean config;

    @Override
    public View getLayoutId() {
        binding = ActivityContactUsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // With no presenter, no request is made and the loading layer is never shown.
        if (presenter != null) {
            // The presenter hides this layer in both onNext and onError, so every finished request
            // clears it.
            showProgress();
            presenter.getContactConfig();
        }
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        View view = binding.getRoot();
        // The header is a nested layout, so its back button and title are looked up through it by
        // id.
        View main_title = view.findViewById(R.id.contact_us_head);
        View head_back = main_title.findViewById(R.id.img_head_back);
        head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactUsActivity.this.finish();
            }
        });
        TextView head_title = main_title.findViewById(R.id.head_title);
        head_title.setText("联系我们");
        binding.tvAppVersion.setText("v " + QJUtils.getLocalVersionName(this));
        binding.tvOfficialAccount.getPaint().setFakeBoldText(true);
        binding.tvOfficialWechat.getPaint().setFakeBoldText(true);
        binding.tvOfficialWebsite.getPaint().setFakeBoldText(true);
        binding.tvOfficialEmail.getPaint().setFakeBoldText(true);
        binding.tvBusinessHotline.getPaint().setFakeBoldText(true);
        binding.tvServerTime.getPaint().setFakeBoldText(true);
        // The hotline row opens the dial choice dialog only once a phone number is known.
        binding.rlBusinessHotline.setOnClickListener(view1 -> {
            if (config != null && !TextUtils.isEmpty(config.getPhone())) {
                showBottomDialog();
            }
        });
        binding.rlOfficialEmail.setOnClickListener(view1 -> {
            // Copies the address as a plain-text clip instead of opening a mail app, then confirms
            // with a toast.
            if (config != null && !TextUtils.isEmpty(config.getEmail())) {
                //获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("qjCloud", config.getEmail());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toaster.show("邮箱复制成功");
            }
        });
        binding.rlOfficialWebsite.setOnClickListener(view1 -> {
            if (config != null && !TextUtils.isEmpty(config.getWebsite())) {
                // The configured string is used as-is as the URI to view; the system picks the app
                // that handles it.
                Uri uri = Uri.parse(config.getWebsite());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        });
        binding.rlOfficialWechat.setOnClickListener(view1 -> {
            if (config != null && !TextUtils.isEmpty(config.getWechatUrl())) {
                // The flag chooses which QR code is shown and saved: false means the WeChat image,
                // true the public account image.
                checkPermissions(false);
            }
        });
        binding.rlOfficialAccount.setOnClickListener(view1 -> {
            if (config != null && !TextUtils.isEmpty(config.getPublicAccountUrl())) {
                checkPermissions(true);
            }
        });
        binding.commit.setOnClickListener(v -> {
            startActivity(new Intent(this, LogFeedActivity.class));
        });
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    private void showBottomDialog() {
        PopuUtils.getInstance().ShowDialog(new PopuUtils.ResultCallback() {

            @Override
            public Context getActivity() {
                return ContactUsActivity.this;
            }

            @Override
            public void bindData(Layer layer) {
                TextView tvTypeOne = layer.getView(R.id.tv_type_one);
                tvTypeOne.setText("拨打电话");
            }

            @Override
            public void onClickListener(View v) {
                // Only the cancel and first-option ids are handled; any other click leaves the
                // dialog open.
                switch (v.getId()) {
                    case R.id.tv_type_cancel:
                        PopuUtils.getInstance().hideDialogCustom();
                        break;
                    case R.id.tv_type_one:
                        // config is non-null here because the dialog is only opened after the
                        // hotline click checked it and its phone.
                        callPhone(config.getPhone());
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


    private void checkPermissions(boolean isShowAccount) {
        // When this check returns true the dialog opens at once; otherwise it opens only from the
        // request's success callback.
        if (PermissionsUtils.initMiuiPermission(this)) {
            showQrCodeOfficial(isShowAccount);
        } else {
            PermissionsUtils.requestPermissions(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE, new PermissionsUtils.Result() {
                @Override
                public void success() {
                    showQrCodeOfficial(isShowAccount);
                }

                @Override
                public void fail(boolean isNoPermission) {
                    // On failure the user only sees this toast and no dialog is opened.
                    Toaster.show("获取权限失败，请前往应用管理->权限管理中打开相关权限，否则功能无法正常运行！");
                }
            });
        }
    }

    private void showQrCodeOfficial(boolean isShowAccount) {
        // Touching outside does not close this dialog; it closes through iv_close or after the
        // save button is pressed.
        AnyLayer.dialog(this)
                .contentView(R.layout.popup_show_qr_code)
                .backgroundColorInt(getResources().getColor(R.color.dialog_bg))
                .cancelableOnTouchOutside(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomAlphaOutAnim(target);
                    }
                }).bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(@NonNull Layer layer) {
                        ImageView ivQrCode = layer.getView(R.id.iv_qr_code);
                        if (isShowAccount) {
                            // Glide loads the image from the URL asynchronously, so saving reads
                            // whatever drawable the view holds at that moment.
                            Glide.with(ContactUsActivity.this).load(config.getPublicAccountUrl()).into(ivQrCode);
                        } else {
                            Glide.with(ContactUsActivity.this).load(config.getWechatUrl()).into(ivQrCode);
                        }
                    }
                }).onClickToDismiss(new int[]{R.id.iv_close})
                .onClick((layer, v) -> {
                    // onClick is registered only for tv_save_code, so this test passes on every
                    // call it receives.
                    if (v.getId() == R.id.tv_save_code) {
                        ImageView ivQrCode = layer.getView(R.id.iv_qr_code);
                        if (isShowAccount) {
                            saveImageToGallery(ivQrCode, "OfficialAccount.jpg");
                        } else {
                            saveImageToGallery(ivQrCode, "OfficialWechat.jpg");
                        }
                    }
                    // The dialog is dismissed after the save attempt whether or not the image was
                    // written.
                    layer.dismiss();
                }, R.id.tv_save_code)
                .show();
    }


    /**
     * 保存方法
     */
    public void saveImageToGallery(ImageView imageView, String fileName) {
        Drawable drawable = imageView.getDrawable();
        // Returns silently when nothing has loaded into the view yet, so no file, broadcast or
        // toast results.
        if (drawable == null) {
            return;
        }
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "calnebex");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file names are fixed per QR type, so saving the same type again overwrites the
        // earlier file.
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream on every path; the bitmap is written as JPEG at
        // quality 100.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            ((BitmapDrawable) drawable).getBitmap()
                    .compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // 最后通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.getAbsolutePath())));
        Toaster.show("已保存到本地目录");
    }

    @Override
    public void getContactConfig(ContactConfigBean bean) {
        // A null bean leaves both config and the rows unchanged, so the click handlers stay inert.
        if (bean != null) {
            this.config = bean;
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

    @Override
    public Model createModel() {
        // The presenter shown here never reads the model, so none is supplied.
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
    public void showProgress() {
        showLoadingLayer(true);
    }

    @Override
    public void hideProgress() {
        showLoadingLayer(false);
    }

    @Override
    public void showLoadFailMsg(Throwable e) {
        // Shows the raw message of the request's exception.
        ToastUtils.show(e.getMessage());
    }
}
