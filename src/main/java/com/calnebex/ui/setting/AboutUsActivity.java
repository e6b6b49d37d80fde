/*
 * Shows an about screen: getLayoutId inflates the view through a binding, and initUI then fills in
 * the header, the version text and two link lines, and wires up the QR code image. A long press on
 * that image checks a storage permission through PermissionsUtils. It then opens a bottom dialog
 * from the shared PopuUtils instance, whose save option writes the image to external storage and
 * adds it to the media gallery. The presenter, model and view hooks return null and the progress
 * and message callbacks are empty, so the screen loads no data of its own.
 */
package com.calnebex.ui.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.toast.Toaster;
import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.sylelio.utils.QJUtils;
import com.calnebex.R;
import com.calnebex.click.CustomClickableSpan;
import com.calnebex.click.NoUnderlineSpan;
import com.calnebex.databinding.ActivityAboutUsBinding;
import com.calnebex.utils.PermissionsUtils;
import com.calnebex.utils.PopuUtils;
import com.calnebex.view.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import per.goweii.anylayer.Layer;

public class AboutUsActivity extends BaseActivity {
    /**
     * Set in getLayoutId; initUI and the later helpers read it, so they rely on getLayoutId having
     * run first.
     */
    private ActivityAboutUsBinding binding;

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }

    @Override
    public IView createView() {
        return null;
    }


    @Override
    public void showLoadFailMsg(Throwable t) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public View getLayoutId() {
        binding = ActivityAboutUsBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The back button and title are found by id inside the header view, and the back button
        // simply finishes the activity.
        binding.getRoot().findViewById(R.id.about_us_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView head_title = binding.getRoot().findViewById(R.id.about_us_head).findViewById(R.id.head_title);
        head_title.setText("关于我们");
        // Prefixes the version name with a v, so a version name of 1.2.0 shows as v1.2.0.
        binding.tvAppVersion.setText("v" + QJUtils.getLocalVersionName(this));
        binding.ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // If this check passes the dialog opens at once; otherwise the manage-storage
                // permission is requested, the dialog opens only on success, and a failure shows a
                // toast.
                if (PermissionsUtils.initMiuiPermission(AboutUsActivity.this)) {
                    showDialog();
                } else {
                    PermissionsUtils.requestPermissions(AboutUsActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE, new PermissionsUtils.Result() {
                        @Override
                        public void success() {
                            showDialog();
                        }

                        @Override
                        public void fail(boolean never) {
                            Toaster.show("获取权限失败，请前往应用管理->权限管理中打开相关权限，否则功能无法正常运行！");
                        }
                    });
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        setUrlData();
        setJumpWeb();
    }

    private void showDialog() {
        PopuUtils.getInstance().ShowDialog(new PopuUtils.ResultCallback() {
            @Override
            public Context getActivity() {
                return AboutUsActivity.this;
            }

            @Override
            public int getLayoutId() {
                return R.layout.layout_two_select_type;
            }

            @Override
            public int getGravity() {
                return Gravity.BOTTOM;
            }

            @Override
            public void bindData(Layer layer) {
                ((TextView) layer.getView(R.id.tv_type_one)).setText("保存到本地");
            }

            @Override
            public void onClickListener(View v) {
                switch (v.getId()) {
                    // Both options close the dialog; the save option first writes the QR code
                    // image.
                    case R.id.tv_type_one:
                        saveImageToGallery(binding.ivQrCode);
                        PopuUtils.getInstance().hideDialogCustom();
                        break;
                    case R.id.tv_type_cancel:
                        PopuUtils.getInstance().hideDialogCustom();
                        break;
                }
            }
        }, R.id.ll_type, R.id.tv_type_one, R.id.tv_type_cancel);
    }

    @Override
    public void initData() {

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
    public void showToast(String msg) {

    }

    private void setUrlData() {
        String extraString = "备案号：粤ICP备 12028569号-16A";
        SpannableString ss = new SpannableString(extraString);
        // Offset 4 skips the four-character label and its colon, so only the number after them is
        // clickable and coloured; both spans run to the end of the text.
        ss.setSpan(new CustomClickableSpan(this, "https://beian.miit.gov.cn", "备案管理系统"), 4, ss.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_40c259)),
                4, ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.tvFilings.setText(ss);
        // LinkMovementMethod is what makes the clickable span respond to taps.
        binding.tvFilings.setMovementMethod(LinkMovementMethod.getInstance());
        removeHyperLinkUnderline(binding.tvFilings);
        avoidHintColor(binding.tvFilings);
    }

    private void setJumpWeb() {
        String extraString = "查询链接：https://www.cloud-desk.example/";
        SpannableString ss = new SpannableString(extraString);
        // Offset 5 skips the five-character label and its colon, so only the address part is
        // clickable and coloured.
        ss.setSpan(new CustomClickableSpan(this, "https://www.cloud-desk.example/", "示例云"), 5, ss.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_40c259)),
                5, ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.tvJump.setText(ss);
        binding.tvJump.setMovementMethod(LinkMovementMethod.getInstance());
        removeHyperLinkUnderline(binding.tvJump);
        avoidHintColor(binding.tvJump);
    }


    /**
     * Makes the highlight drawn behind a tapped span transparent; views that are not TextViews are
     * left unchanged.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Adds one NoUnderlineSpan over the whole text, which covers the clickable span; if the stored
     * text is not Spannable, nothing changes.
     */
    private void removeHyperLinkUnderline(TextView textView) {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            Spannable s = (Spannable) textView.getText();
            s.setSpan(new NoUnderlineSpan(), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }


    // 保存图片到本地
    public void saveImageToGallery(ImageView view) {
        // Returns without saving or showing a toast when the image view holds no drawable.
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return;
        }
        // 声明文件对象
        File file = null;
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "calnebex");
        // mkdir creates only this one folder under the external storage root, and its result is
        // not checked.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is fixed, so each save replaces the file written by the previous one.
        String fileName = "QrCode.jpg";
        file = new File(appDir, fileName);
        try (FileOutputStream outStream = new FileOutputStream(file)) {
            // Casts the drawable to BitmapDrawable and writes its bitmap as JPEG at quality 100,
            // the highest setting.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            //把数据写入文件
            outStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A failed write ends the method before the gallery insert, the broadcast and the
            // toast.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        try {
            //把文件插入到系统图库
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            // A failed gallery insert is only logged; the broadcast and the toast still follow.
            e.printStackTrace();
        }
        //保存图片后发送广播通知更新数据库
        Uri uri = Uri.parse("file://" + file.getAbsolutePath());
        // Asks the media scanner to index the saved file through a file URI built from its
        // absolute path.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        Toaster.show("已保存到本地目录");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still open on the shared PopuUtils instance, which was given this
        // activity as its context.
        PopuUtils.getInstance().hideDialogCustom();
    }
}
