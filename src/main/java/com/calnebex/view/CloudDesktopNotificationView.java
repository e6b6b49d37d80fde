/*
 * A notification banner: it inflates a layout holding a message, a close icon and an optional row
 * of two buttons, exposes setters for the text and close listener and getters for the two button
 * views, and animates itself open and shut. Expand and collapse each run 300 ms, scaling the
 * layout height between 0 and viewHeight, the first non-zero measured height, and the alpha
 * between 0 and 1.
 */
package com.calnebex.view;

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

public class CloudDesktopNotificationView extends RelativeLayout {

    private TextView notificationMsg;
    private ImageView notificationClose;
    private LinearLayout llNotificationBtn;
    private TextView tvOneBtn;
    private TextView tvTwoBtn;

    /**
     * Full height used as the animation target; set in onMeasure and not refreshed once non-zero.
     */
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
        View view = LayoutInflater.from(context).inflate(R.layout.view_cloud_desktop_notification, this);
        notificationMsg = view.findViewById(R.id.tv_notification_msg);
        notificationClose = view.findViewById(R.id.iv_notification_close);
        llNotificationBtn = view.findViewById(R.id.ll_notification_btn);
        tvOneBtn = view.findViewById(R.id.tv_one_btn);
        tvTwoBtn = view.findViewById(R.id.tv_two_btn);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first non-zero measurement is kept, so the shrunken heights measured during an
        // animation never replace the full height.
        if (viewHeight == 0){
            viewHeight = getMeasuredHeight();
        }
    }

    public void setNotificationMsg(String msgStr) {
        notificationMsg.setText(msgStr);
    }

    public void setNotificationCloseClick(OnClickListener onClickListener) {
        notificationClose.setOnClickListener(onClickListener);
    }

    /**
     * GONE removes the button row from layout entirely, unlike INVISIBLE.
     */
    public void isShowBtn(boolean isShow) {
        if (isShow) {
            llNotificationBtn.setVisibility(View.VISIBLE);
        } else {
            llNotificationBtn.setVisibility(View.GONE);
        }
    }

    public TextView getTvOneBtn() {
        return tvOneBtn;
    }

    public TextView getTvTwoBtn() {
        return tvTwoBtn;
    }

    public boolean isShow() {
        return getVisibility() == View.VISIBLE;
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public void expandAnimation(){
        setVisibility(View.VISIBLE);
        Animation expandAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Example: with viewHeight 120 and interpolatedTime 0.5 the height is 60 and alpha
                // 0.5; requestLayout applies the new height each frame.
                getLayoutParams().height = (int) (viewHeight * interpolatedTime);
                setAlpha(interpolatedTime);
                requestLayout();
            }
        };
        expandAnimation.setDuration(300);
        startAnimation(expandAnimation);
    }

    public void collapseAnimation(){
        Animation collapseAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is set to GONE rather than shrunk to 0, leaving the
                // layout params at the last partial height; the next expand starts again from 0.
                if (interpolatedTime == 1) {
                    setVisibility(View.GONE);
                } else {
                    getLayoutParams().height = (int) (viewHeight * (1 - interpolatedTime));
                    setAlpha(1-interpolatedTime);
                    requestLayout();
                }
            }
        };
        collapseAnimation.setDuration(300);
        startAnimation(collapseAnimation);
    }
}
