/*
 * A RelativeLayout that inflates a notification bar with a message, a close icon and an optional
 * row of two buttons, and shows or hides itself with a 300 ms height-and-fade animation. The
 * target height for the animation is taken from the first measure pass that gives a non-zero
 * height and is then kept. Callers set the text and the close listener, toggle the button row, and
 * reach the two buttons through getters to configure them.
 */
package com.calnebex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnebex.R;

/**
 * 云电脑页面的浮动提示View
 */
public class CloudDesktopNotificationView extends RelativeLayout {
    /**
     * 提示信息
     */
    private TextView notificationMsg;
    /**
     * 关闭按钮
     */
    private ImageView notificationClose;
    /**
     * 按钮Layout
     */
    private LinearLayout llNotificationBtn;
    /**
     * 按钮
     */
    private TextView tvOneBtn, tvTwoBtn;
    /**
     * 当前view的高度
     **/
    private int viewHeight;

    public CloudDesktopNotificationView(Context context) {
        this(context, null);
    }

    public CloudDesktopNotificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudDesktopNotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated views directly to this layout, so the
        // lookups below find them as its children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_cloud_desktop_notification, this);
        notificationMsg = inflate.findViewById(R.id.tv_notification_msg);
        notificationClose = inflate.findViewById(R.id.iv_notification_close);
        llNotificationBtn = inflate.findViewById(R.id.ll_notification_btn);
        tvOneBtn = inflate.findViewById(R.id.tv_one_btn);
        tvTwoBtn = inflate.findViewById(R.id.tv_two_btn);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is recorded only while it is still 0, so later measures taken during
        // animation frames cannot overwrite it. For example, a first measure of 120 px stays 120
        // even if a later frame measures 60.
        if (viewHeight == 0) {
            viewHeight = getMeasuredHeight();
        }
    }

    public void setNotificationMsg(String msg) {
        notificationMsg.setText(msg);
    }

    public void setNotificationCloseClick(OnClickListener listener) {
        notificationClose.setOnClickListener(listener);
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so the button row takes no space in the layout.
     */
    public void isShowBtn(boolean isShowBtn) {
        if (isShowBtn) {
            llNotificationBtn.setVisibility(VISIBLE);
        } else {
            llNotificationBtn.setVisibility(GONE);
        }
    }

    public TextView getTvOneBtn() {
        return tvOneBtn;
    }

    public TextView getTvTwoBtn() {
        return tvTwoBtn;
    }

    /**
     * Only visibility decides this, so a view in the middle of collapsing still reports shown
     * until the final frame.
     */
    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Hides immediately with no animation and leaves the layout height as it was last set.
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * 展开动画
     */
    public void expandAnimation() {
        // Visibility is set before the animation starts so that the animation frames are run and
        // drawn.
        setVisibility(VISIBLE);
        // Each frame sets the height to viewHeight times progress and the alpha to the progress.
        // With viewHeight 120 at interpolatedTime 0.25, this gives a height of 30 and an alpha of
        // 0.25.
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                //扩展
                getLayoutParams().height = (int) (viewHeight * interpolatedTime);
                //渐显
                setAlpha(interpolatedTime);
                //刷新布局
                requestLayout();
            }
        };
        // Expand and collapse both last 300 ms.
        animation.setDuration(300);
        startAnimation(animation);
    }

    /**
     * 收起动画
     */
    public void collapseAnimation() {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame (interpolatedTime exactly 1) hides the view instead of setting
                // its height to 0, so the layout params keep the previous frame's height until
                // expandAnimation rewrites them. With viewHeight 120 at 0.75, the height is 30 and
                // the alpha is 0.25.
                if (interpolatedTime == 1) {
                    //收缩完成，隐藏本身
                    setVisibility(GONE);
                } else {
                    //收缩
                    getLayoutParams().height = (int) (viewHeight * (1 - interpolatedTime));
                    //渐隐
                    setAlpha(1 - interpolatedTime);

                    //刷新布局
                    requestLayout();
                }
            }
        };
        animation.setDuration(300);
        startAnimation(animation);
    }
}
