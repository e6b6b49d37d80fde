/*
 * Runs a countdown on CountDownTimer and keeps its progress in static fields, so all instances
 * share NoIdelComputer and countDown. Each tick sets NoIdelComputer to true and stores the whole
 * seconds left, and finishing sets it to false. Listener callbacks fire only for instances built
 * with a TextView, and those need setOnTimeCountClick called before the timer starts.
 */
package com.calnebex.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.calnebex.interfaceimp.TimeCountInterface;

/**
 * 验证码倒计时
 */
public class TimeCountUtils extends CountDownTimer {
    private TextView view;
    private TimeCountInterface timeCountInterface;
    public static boolean NoIdelComputer = false;//倒计时进行中为true，结束后为false
    public static long countDown;//剩余秒数

    public TimeCountUtils(long millisInFuture, long countDownInterval, TextView tv_count, boolean NoIdelComputer) {//参数依次为总时长,和计时的时间间隔
        super(millisInFuture, countDownInterval);
        view = tv_count;
        // Writes the shared static flag, so it changes the value seen through every instance.
        TimeCountUtils.NoIdelComputer = NoIdelComputer;
    }

    public TimeCountUtils(long millisInFuture, long countDownInterval, boolean NoIdelComputer) {//参数依次为总时长,和计时的时间间隔
        super(millisInFuture, countDownInterval);
        TimeCountUtils.NoIdelComputer = NoIdelComputer;
    }

    public TimeCountUtils(long millisInFuture, long countDownInterval) {//参数依次为总时长,和计时的时间间隔
        super(millisInFuture, countDownInterval);
        NoIdelComputer = NoIdelComputer;
    }

    public void setOnTimeCountClick(TimeCountInterface timeCountClick) {
        this.timeCountInterface = timeCountClick;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        NoIdelComputer = true;
        // Integer division truncates, so 59999 ms left gives 59.
        countDown = millisUntilFinished / 1000;
        if (view != null) {
            timeCountInterface.setTextDate(countDown);
        }
    }

    @Override
    public void onFinish() {//计时完毕时触发
        NoIdelComputer = false;
        if (view != null) {
            timeCountInterface.hideText();
        }
    }
}
