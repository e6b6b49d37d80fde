/*
 * Span that turns underlining off; super is not called, so nothing else changes.
 */
package com.calnebex.click;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 不显示下划线的Span
 */
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
