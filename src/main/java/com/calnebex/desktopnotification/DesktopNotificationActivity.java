/*
 * Screen showing a single desktop notification. goActivity packs a title, content and optional URL
 * into Intent extras and starts it, and initData and initUI later read them back into the views.
 * The binding is assigned inside getLayoutId, so both init methods depend on it having run first.
 * A non-empty URL is shown as a colored, tappable span after a fixed prefix. The presenter, model
 * and view hooks return null, and the progress and message callbacks do nothing.
 */
package com.calnebex.desktopnotification;

import android.os.Bundle;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.sylelio.melrarix.IView;
import com.sylelio.melrarix.Model;
import com.calnebex.R;
import com.calnebex.click.CustomClickableSpan;
import com.calnebex.databinding.ActivityDesktopNotificationBinding;
import com.calnebex.view.BaseActivity;

public class DesktopNotificationActivity extends BaseActivity {
    /**
     * These keys are shared between goActivity, which writes the extras, and initData, which reads
     * them.
     */
    public static final String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";
    public static final String NOTIFICATION_CONTENT = "NOTIFICATION_CONTENT";
    public static final String NOTIFICATION_URL = "NOTIFICATION_URL";
    private ActivityDesktopNotificationBinding binding;

    public static void goActivity(Context context, String title, String content, String url) {
        Intent intent = new Intent(context, DesktopNotificationActivity.class);
        intent.putExtra(NOTIFICATION_TITLE, title);
        intent.putExtra(NOTIFICATION_CONTENT, content);
        intent.putExtra(NOTIFICATION_URL, url);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutId() {
        // Besides returning the root, this stores the binding that every later method uses.
        binding = ActivityDesktopNotificationBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra(NOTIFICATION_TITLE);
        String content = intent.getStringExtra(NOTIFICATION_CONTENT);
        String url = intent.getStringExtra(NOTIFICATION_URL);
        binding.tvNotificationTitle.setText(title);
        // A null or empty URL skips the link block, so the link view keeps the visibility set in
        // its layout.
        if (url != null && !TextUtils.isEmpty(url)) {
            // The prefix is five characters long, so the URL starts at index 5 of the link text.
            String link = "详情请见：" + url;
            SpannableString spannableString = new SpannableString(link);
            CustomClickableSpan click = new CustomClickableSpan(this, url, "活动详情");
            // The range 5 to 5 + url.length() covers exactly the URL; for a 20-character URL that
            // is 5 to 25, the end of the string. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
            // edge out of the span.
            spannableString.setSpan(click, 5, 5 + url.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_45c8ff)), 5, 5 + url.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvNotificationUrl.setVisibility(View.VISIBLE);
            // Without LinkMovementMethod, taps on the TextView never reach the clickable span.
            binding.tvNotificationUrl.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvNotificationUrl.setText(spannableString);
        }
        // The content is set whether or not a URL is present.
        binding.tvNotificationContent.setText(content);
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        // The back button is looked up inside the included header view, and tapping it closes this
        // screen.
        binding.getRoot().findViewById(R.id.desktop_notification_head).findViewById(R.id.img_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header title is set to a fixed text rather than the notification title.
        TextView headTitle = (TextView) binding.getRoot().findViewById(R.id.desktop_notification_head).findViewById(R.id.head_title);
        headTitle.setText("详情");
    }

    @Override
    public BaseMvpPresenter createPresenter() {
        // No presenter, model or view is created; the screen only reads its launching Intent.
        return null;
    }

    @Override
    public Model createModel() {
        return null;
    }

    @Override
    public LifecycleOwner createLifecycle() {
        // The activity itself serves as the lifecycle owner.
        return this;
    }

    @Override
    public IView createView() {
        return null;
    }

    /**
     * The progress and message callbacks are left as no-ops.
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
    public void showLoadFailMsg(Throwable errorMsg) {

    }
}
