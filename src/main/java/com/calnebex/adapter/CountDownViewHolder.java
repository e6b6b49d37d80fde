/*
 * Row holder that adds a public CountDownTimer field, null until set, so binding code can keep a
 * running countdown with the row it belongs to.
 */
package com.calnebex.adapter;

import android.os.CountDownTimer;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CountDownViewHolder extends BaseViewHolder {
    public CountDownTimer countDownTimer;

    public CountDownViewHolder(View view) {
        super(view);
    }
}
