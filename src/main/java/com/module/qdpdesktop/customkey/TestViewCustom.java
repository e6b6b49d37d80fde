/*
 * Inflates a layout into itself and reads back the custom keys placed in it as CustomKeyBean
 * records. getCustomSchemes walks the children of the inflated root and hands each recognised key
 * to one of three converters. Each converter expresses the key's position and size as fractions of
 * this view's own width and height, passed through CustomKeyHelp.getDecimal with 4. Because every
 * fraction depends on getWidth and getHeight, the conversion must run after this view has been
 * laid out.
 */
package com.module.qdpdesktop.customkey;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnebex.R;

import java.util.ArrayList;
import java.util.List;

public class TestViewCustom extends RelativeLayout {


    public TestViewCustom(Context context) {
        this(context, null);
    }

    public TestViewCustom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TestViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching with true makes the inflated layout's root this view's child at index 0, which
        // getCustomSchemes relies on.
        LayoutInflater.from(context).inflate(R.layout.test_view_custom, this, true);
    }

    public List<CustomKeyBean> getCustomSchemes() {
        // Assumes the first child is a RelativeLayout holding the keys; any other type there
        // throws ClassCastException.
        RelativeLayout editViewParent = (RelativeLayout) getChildAt(0);
        int count = editViewParent.getChildCount();
        List<CustomKeyBean> keys = new ArrayList<>();
        if (count > 0) {
            // Children are visited in index order, so the list keeps that order; views of other
            // types are skipped, and no children gives an empty list.
            for (int i = 0; i < count; i++) {
                View view = editViewParent.getChildAt(i);
                if (view instanceof TextCustomKey) {
                    keys.add(textKeyTransBean((TextCustomKey) view));
                } else if (view instanceof ImageCustomKey) {
                    keys.add(imageKeyTransBean((ImageCustomKey) view));
                } else if (view instanceof RoundControlKey) {
                    keys.add(roundKeyTransBean((RoundControlKey) view));
                }
            }
        }
        return keys;
    }

    public CustomKeyBean textKeyTransBean(TextCustomKey key) {
        CustomKeyBean bean = new CustomKeyBean();
        int measureWidth = getWidth();
        int measureHeight = getHeight();
        // getX returns a float, so this division is already floating point; with a zero width
        // before layout the result is Infinity or NaN.
        float xCustom = CustomKeyHelp.getDecimal(4, key.getX() / measureWidth);
        float yCustom = CustomKeyHelp.getDecimal(4, key.getY() / measureHeight);
        // The cast avoids integer division: a 150 px key in a 600 px view gives 0.25 here, but 0
        // without it.
        float widthCustom = CustomKeyHelp.getDecimal(4, key.getWidth() / (float) measureWidth);
        float heightCustom = CustomKeyHelp.getDecimal(4, key.getHeight() / (float) measureHeight);
        bean.setKeyName(key.getKeyName());
        bean.setKeyType(key.getKeyType());
        bean.setKeyCodes(key.getKeycode());
        bean.setxCustom(xCustom);
        bean.setyCustom(yCustom);
        // The default size is the raw pixel size, kept beside the relative one.
        bean.setWidthDefault(key.getWidth());
        bean.setHeightDefault(key.getHeight());
        bean.setWidthCustom(widthCustom);
        bean.setHeightCustom(heightCustom);
        bean.setScaleRatio(key.getScaleRatio());
        bean.setAlphaCustom(key.getViewAlpha());
        return bean;
    }

    public CustomKeyBean imageKeyTransBean(ImageCustomKey key) {
        CustomKeyBean bean = new CustomKeyBean();
        int measureWidth = getWidth();
        int measureHeight = getHeight();
        float xCustom = CustomKeyHelp.getDecimal(4, key.getX() / measureWidth);
        float yCustom = CustomKeyHelp.getDecimal(4, key.getY() / measureHeight);
        float widthCustom = CustomKeyHelp.getDecimal(4, key.getWidth() / (float) measureWidth);
        float heightCustom = CustomKeyHelp.getDecimal(4, key.getHeight() / (float) measureHeight);
        // Unlike text keys, no name or key codes are set on the bean here.
        bean.setKeyType(key.getKeyType());
        bean.setxCustom(xCustom);
        bean.setyCustom(yCustom);
        bean.setWidthDefault(key.getWidth());
        bean.setHeightDefault(key.getHeight());
        bean.setWidthCustom(widthCustom);
        bean.setHeightCustom(heightCustom);
        bean.setScaleRatio(key.getScaleRatio());
        bean.setAlphaCustom(key.getViewAlpha());
        return bean;
    }

    private CustomKeyBean roundKeyTransBean(RoundControlKey key) {
        CustomKeyBean bean = new CustomKeyBean();
        int measureWidth = getWidth();
        int measureHeight = getHeight();
        float xCustom = CustomKeyHelp.getDecimal(4, key.getX() / measureWidth);
        float yCustom = CustomKeyHelp.getDecimal(4, key.getY() / measureHeight);
        float widthCustom = CustomKeyHelp.getDecimal(4, key.getWidth() / (float) measureWidth);
        float heightCustom = CustomKeyHelp.getDecimal(4, key.getHeight() / (float) measureHeight);
        // Same conversion as for image keys; only type, geometry, scale and alpha are recorded.
        bean.setKeyType(key.getKeyType());
        bean.setxCustom(xCustom);
        bean.setyCustom(yCustom);
        bean.setWidthDefault(key.getWidth());
        bean.setHeightDefault(key.getHeight());
        bean.setWidthCustom(widthCustom);
        bean.setHeightCustom(heightCustom);
        bean.setScaleRatio(key.getScaleRatio());
        bean.setAlphaCustom(key.getViewAlpha());
        return bean;
    }
}
