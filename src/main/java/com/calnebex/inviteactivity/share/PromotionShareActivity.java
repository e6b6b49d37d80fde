/*
 * Shows a promotion card built from share data passed in the launching Intent, and offers five
 * actions on it: two shares through WechatUtils, one share through QQUtils, saving the card as a
 * JPEG, and copying the title and link to the clipboard. initUI reads the extras first, so the QR
 * code, the amount texts and every click handler work from those fields. The activity returns null
 * for its MVP model, presenter and view, and uses the base class only for its layout and loading
 * layer. onActivityResult forwards one request code to the Tencent SDK, together with the same
 * listener the share call used.
 */
package com.calnebex.inviteactivity.share;

import android.os.Bundle;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.calnebex.databinding.ActivityPromotionShareBinding;
import com.calnebex.ui.qqapi.QQUtils;
import com.calnebex.ui.qqapi.ShareQQListener;
import com.calnebex.ui.qrcode.QRCodeTask;
import com.module.qdpdesktop.commom.utils.DisplayUtils;
import com.calnebex.utils.NumberUtils;
import com.calnebex.utils.PermissionsUtils;
import com.calnebex.utils.Utils;
import com.sylelio.utils.QJUtils;
import com.calnebex.view.BaseActivity;
import com.calnebex.wxapi.WechatUtils;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class PromotionShareActivity extends BaseActivity {

    private ActivityPromotionShareBinding binding;
    private String shareUrl, shareTitle, shareIntroduction;
    private double shareAmount, recommendAmount;
    /**
     * One listener instance is passed to shareQQ and reused in onActivityResult, so share results
     * come back to the same object.
     */
    private ShareQQListener shareQQListener = new ShareQQListener();

    @Override
    public View getLayoutId() {
        binding = ActivityPromotionShareBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        Intent intent = getIntent();
        shareUrl = intent.getStringExtra("shareUrl");
        shareTitle = intent.getStringExtra("shareTitle");
        shareIntroduction = intent.getStringExtra("shareIntroduction");
        // Missing amount extras default to 0.
        shareAmount = intent.getDoubleExtra("shareAmount", 0);
        recommendAmount = intent.getDoubleExtra("recommendAmount", 0);
        if (QJUtils.isPad()) {
            // On a pad the card is fixed at 360dp wide; the cast assumes the card's parent is a
            // LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.rlInvitationCard.getLayoutParams();
            params.width = DisplayUtils.dp2px(this, 360);
            binding.rlInvitationCard.setLayoutParams(params);
        }
        binding.getRoot().findViewById(R.id.share_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) binding.getRoot().findViewById(R.id.share_head).findViewById(R.id.head_title)).setText("推广分享");
        // The QR code is built from shareUrl by QRCodeTask and set on the image view through the
        // listener once it is ready.
        new QRCodeTask(shareUrl, new QRCodeTask.QRCodeListener() {
            @Override
            public void getQRCode(Bitmap bitmap) {
                binding.ivShareQr.setImageBitmap(bitmap);
            }
        }).execute();

        String num;
        // Whole amounts are shown without decimals through an int cast, so 5.0 becomes "5"; other
        // amounts go through getPoint2Number.
        if (NumberUtils.haveFloat(recommendAmount)) {
            num = NumberUtils.getPoint2Number(recommendAmount) + "元优惠券";
        } else {
            num = (int) recommendAmount + "元优惠券";
        }
        String text = "送你" + num + "\n免费体验云电脑";
        SpannableString span = new SpannableString(text);
        // The coloured span starts after the two-character prefix "送你" and covers exactly num;
        // with recommendAmount 5.0, num is "5元优惠券" (5 characters), so indices 2 to 7 are coloured.
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_fff100)), 2, 2 + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);// 部分文字变色
        binding.tvInvitationMsg.setText(span);

        if (NumberUtils.haveFloat(shareAmount)) {
            binding.tvInviteesMsg.setText("好友注册后你将获得" + NumberUtils.getPoint2Number(shareAmount) + "元优惠券\n好友也将领取到同等价值优惠券");
        } else {
            binding.tvInviteesMsg.setText("好友注册后你将获得" + (int) shareAmount + "元优惠券\n好友也将领取到同等价值优惠券");
        }

        binding.llShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last argument is the only difference from the moments button: 0 here, 1
                // there.
                WechatUtils.getInstance().wxShare(PromotionShareActivity.this, shareUrl, shareTitle, shareIntroduction, R.mipmap.app_logo, 0);
            }
        });

        binding.llShareMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WechatUtils.getInstance().wxShare(PromotionShareActivity.this, shareUrl, shareTitle, shareIntroduction, R.mipmap.app_logo, 1);
            }
        });

        binding.llShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QQUtils.getInstance().shareQQ(PromotionShareActivity.this, shareUrl, shareTitle, shareIntroduction, shareQQListener);
            }
        });

        binding.llSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When PermissionsUtils.initMiuiPermission returns true the card is saved straight
                // away; otherwise the storage write permission is requested, the save runs only
                // from success, and fail shows a toast whatever its never flag is.
                if (PermissionsUtils.initMiuiPermission(PromotionShareActivity.this)) {
                    saveImageToGallery(binding.rlInvitationCard);
                } else {
                    PermissionsUtils.requestPermissions(PromotionShareActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionsUtils.Result() {
                        @Override
                        public void success() {
                            saveImageToGallery(binding.rlInvitationCard);
                        }

                        @Override
                        public void fail(boolean never) {
                            Utils.ToastUtils("获取权限失败，请前往应用管理->权限管理中打开相关权限，否则功能无法正常运行！");
                        }
                    });
                }
            }
        });

        binding.llSaveLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                String data_text = shareTitle + " \n" + shareUrl;
                ClipData clipData = ClipData.newPlainText("qjCloud", data_text);
                // 把数据集设置（复制）到剪贴板
                clipboard.setPrimaryClip(clipData);
                Utils.ToastUtils("已复制到剪贴板，快去邀请小伙伴吧");
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * 保存当前屏幕截图到用户手机
     *
     * @param view 此页面中哪个区域需要截屏
     */
    public void saveImageToGallery(View view) {
        showProgress();
        if (view == null)
            return;
        // The drawing cache is read while it is enabled and the bitmap is built from it before the
        // cache is turned off again, so the card is captured as it is currently drawn.
        view.setDrawingCacheEnabled(true);
        // 将布局转化为bitmap位图
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        // 将bitmap保存到本地文件夹
        // 获取sd卡的指定目录下
        File dcimFile = new File(Environment.getExternalStorageDirectory(), "calnebex");
        if (!dcimFile.exists()) {
            dcimFile.mkdir();
        }
        // The millisecond timestamp in the name keeps successive saves from overwriting each
        // other.
        String picName = "QJShare_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
        // 命名文件名字
        File file = new File(dcimFile, picName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            hideProgress();
            Utils.ToastUtils("保存失败");
            return;
        }
        if (null != fos) {
            // bitmap转化为一定格式的图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            try {
                // 刷新流
                fos.flush();
                // 关闭流
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                hideProgress();
                Utils.ToastUtils("保存失败");
                return;
            }
        }
        // 通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath()));
        sendBroadcast(intent);
        // The loading layer stays up for 800 ms after the broadcast, then the success toast shows;
        // the Handler is created on the calling thread's Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                Utils.ToastUtils("已保存到本地目录");
            }
        }, 800);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ share request code
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, shareQQListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Model createModel() {
        // No model, presenter or view is created for this screen, so the base class receives null
        // for each.
        return null;
    }

    @Override
    public BaseMvpPresenter createPresenter() {
        return null;
    }

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public IView createView() {
        return null;
    }

    @Override
    public void showToast(String info) {
        Utils.ToastUtils(info);
    }

    @Override
    public void showLoadFailMsg(Throwable error) {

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
