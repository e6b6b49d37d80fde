/*
 * Builds the About Us screen, which has a header with a back button and a title, the app version,
 * two lines of colored clickable link text, and a QR code image. A long press on the image checks
 * permission and then opens a bottom dialog that can save the image. Saving writes the image's
 * bitmap as a JPEG to external storage, registers it with MediaStore and broadcasts a media scan.
 * The view binding created in getLayoutId is the state that every other method reads, and the MVP
 * hooks from BaseActivity are left empty.
 */
package com.calnebex.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.melrarix.BaseMvpPresenter;
import com.melrarix.IView;
import com.melrarix.Model;
import com.calnebex.R;
import com.calnebex.click.CustomClickableSpan;
import com.calnebex.click.NoUnderlineSpan;
import com.calnebex.databinding.ActivityAboutUsBinding;
import com.calnebex.utils.PermissionsUtils;
import com.calnebex.utils.PopuUtils;
import com.calnebex.utils.Utils;
import com.calnebex.view.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import per.goweii.anylayer.Layer;

public class AboutUsActivity extends BaseActivity {
    /**
     * Assigned in getLayoutId. initUI and every helper read views through it, so it must be set
     * before any of them run.
     */
    private ActivityAboutUsBinding binding;

    @Override
    public View getLayoutId() {
        binding=ActivityAboutUsBinding.inflate(LayoutInflater.from(this));

        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {
        // The header is an included layout, so the back button and title are looked up inside the
        // about_us_head view. The back button only finishes this activity.
        binding.getRoot().findViewById(R.id.about_us_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView textView = binding.getRoot().findViewById(R.id.about_us_head).findViewById(R.id.head_title);
        textView.setText("关于我们");
        // Prefixes the version name with a v. For example, a version name of 2.1.0 is shown as
        // v2.1.0.
        binding.tvAppVersion.setText("v" + Utils.getLocalVersionName(this));
        binding.ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // When initMiuiPermission returns true, the dialog opens at once. Otherwise it
                // opens only from the success callback of the permission request, and a failed
                // request shows a toast instead.
                if (PermissionsUtils.initMiuiPermission(AboutUsActivity.this)) {
                    showDialog();
                } else {
                    PermissionsUtils.requestPermissions(AboutUsActivity.this, new PermissionsUtils.Result() {
                        @Override
                        public void success() {
                            showDialog();
                        }

                        @Override
                        public void fail() {
                            Utils.ToastUtils("获取权限失败，请前往应用管理->权限管理中打开相关权限，否则功能无法正常运行！");
                        }
                    });
                }
                // Returning false marks the long click as not consumed, even after the dialog has
                // been triggered.
                return false;
            }
        });
        setUrlData();
        setJumpWeb();
    }


    /**
     * The first option of layout_two_select_type is relabelled as the save action. Choosing it
     * saves the QR code image and then hides the dialog, while the cancel option only hides it.
     */
    private void showDialog() {
        PopuUtils.getInstance().ShowDialog(new PopuUtils.ResultCallback() {
            @Override
            public Context getActivity() {
                return AboutUsActivity.this;
            }

            @Override
            public void bindData(Layer layer) {
                TextView tv1 = layer.getView(R.id.tv_type_one);
                tv1.setText("保存到本地");
            }

            @Override
            public void onClickListener(View view) {
                switch (view.getId()) {
                    case R.id.tv_type_one:
                        saveImageToGallery(binding.ivQrCode);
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
     * The span starts at index 4, just after the four-character label 备案号：. Only the text from
     * there to the end is colored and handed to CustomClickableSpan with its target and title.
     */
    private void setUrlData() {
        String s = "备案号：粤ICP备 12028569号-16A";
        SpannableString spannableString = new SpannableString(s);
        ClickableSpan clickableSpan1 = new CustomClickableSpan(this, "https://beian.miit.gov.cn", "备案管理系统");
        spannableString.setSpan(clickableSpan1, 4, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体颜色
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_40c259)), 4, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置为可点击超连接
        binding.tvFilings.setText(spannableString);
        binding.tvFilings.setMovementMethod(LinkMovementMethod.getInstance());
        //去除超链接下划线
        removeHyperLinkUnderline(binding.tvFilings);
        //规避点击之后背后的颜色
        avoidHintColor(binding.tvFilings);
    }

    private void setJumpWeb() {
        // Same pattern as setUrlData, but the label 查询链接： is five characters long, so both spans
        // run from index 5 to the end of the string.
        String s = "查询链接：https://www.cloud-desktop.example/";
        SpannableString spannableString=new SpannableString(s);
        ClickableSpan clickableSpan1=new CustomClickableSpan(this,"https://www.cloud-desktop.example/","示例云");
        spannableString.setSpan(clickableSpan1,5,s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_40c259)), 5, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置为可点击超连接
        binding.tvJump.setText(spannableString);
        binding.tvJump.setMovementMethod(LinkMovementMethod.getInstance());
        //去除超链接下划线
        removeHyperLinkUnderline(binding.tvJump);
        //规避点击之后背后的颜色
        avoidHintColor(binding.tvJump);
    }

    /**
     * Makes the tap highlight transparent. Any view that is not a TextView is left unchanged.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }


    /**
     * 去除TextView内超链接的下划线和蓝色字体
     */
    private void removeHyperLinkUnderline(TextView text) {
        // Only text already held as Spannable gets a NoUnderlineSpan over its whole length, and
        // other text is left as it is. This must therefore run after the spannable text has been
        // set.
        CharSequence info = text.getText();
        if (info instanceof Spannable) {
            Spannable s = (Spannable) text.getText();
            s.setSpan(new NoUnderlineSpan(), 0, info.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * Returns at once when the view has no drawable. Otherwise the drawable's bitmap goes to
     * cloudapp/QrCode.jpg under the external storage root, is registered with MediaStore and
     * scanned, and a toast confirms the save.
     */
    public void saveImageToGallery(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (null == drawable) {
            return;
        }
        // 先建立一个与SD卡的连接路径
        File dirs = new File(Environment.getExternalStorageDirectory(), "cloudapp");
        // 检测图库是否存在
        if (!dirs.exists()) {
            // mkdir creates only this one directory. If it cannot, opening the FileOutputStream
            // below throws FileNotFoundException and the method returns.
            dirs.mkdir();
        }
        // 得到文件名
        File file = new File(dirs, "QrCode.jpg");
        // The fixed file name means each save replaces the previous file. Try-with-resources
        // closes the stream even if compression throws, and any write error returns before the
        // gallery steps run.
        try (FileOutputStream fOs = new FileOutputStream(file)) {
            // Drawable转成bitmap
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOs);
            fOs.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        try {
            // A failure here is only logged. The scan broadcast and the success toast still follow
            // it.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), "QrCode.jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 通知图库刷新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.parse("file://" + file.getAbsolutePath());
        intent.setData(uri);
        sendBroadcast(intent);
        Utils.ToastUtils("已保存到本地目录");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any dialog still shown through the shared PopuUtils instance when the activity
        // goes away.
        PopuUtils.getInstance().hideDialogCustom();
    }

    /**
     * These progress and message hooks are empty, and the factory methods below return null. The
     * exception is createLifecycle, which returns the activity itself.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showToast(String info) {

    }

    @Override
    public void showLoadFailMsg(Throwable e) {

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

    @Override
    public LifecycleOwner createLifecycle() {
        return this;
    }
}
