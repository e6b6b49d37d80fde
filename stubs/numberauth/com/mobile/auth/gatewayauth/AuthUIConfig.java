// Stand-in for Aliyun one-tap number auth: the sign-in page's look (not drawn by the stand-in).
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Every Builder setter ignores its arguments and returns the same builder, and create() gives an
 * empty config, whereas the SDK's builder keeps each setting to style its one-tap sign-in page.
 */
public class AuthUIConfig {
    public static class Builder {
        public Builder setAppPrivacyOne(String a, String b) { return this; }
        public Builder setAppPrivacyTwo(String a, String b) { return this; }
        public Builder setNavText(String a) { return this; }
        public Builder setProtocolAction(String a) { return this; }
        public Builder setPackageName(String a) { return this; }
        public Builder setVendorPrivacyPrefix(String a) { return this; }
        public Builder setVendorPrivacySuffix(String a) { return this; }
        public Builder setPageBackgroundPath(String a) { return this; }
        public Builder setLogoImgPath(String a) { return this; }
        public Builder setSloganText(String a) { return this; }
        public Builder setLogBtnText(String a) { return this; }
        public Builder setLogBtnBackgroundPath(String a) { return this; }
        public Builder setUncheckedImgDrawable(Drawable a) { return this; }
        public Builder setCheckedImgDrawable(Drawable a) { return this; }
        public Builder setLogoScaleType(ImageView.ScaleType a) { return this; }
        public Builder setAppPrivacyColor(int a, int b) { return this; }
        public Builder setCheckBoxHeight(int a) { return this; }
        public Builder setCheckBoxWidth(int a) { return this; }
        public Builder setPrivacyOffsetY(int a) { return this; }
        public Builder setProtocolGravity(int a) { return this; }
        public Builder setStatusBarColor(int a) { return this; }
        public Builder setWebViewStatusBarColor(int a) { return this; }
        public Builder setBottomNavColor(int a) { return this; }
        public Builder setWebNavTextSizeDp(int a) { return this; }
        public Builder setLogoWidth(int a) { return this; }
        public Builder setLogoHeight(int a) { return this; }
        public Builder setLogoOffsetY(int a) { return this; }
        public Builder setNumberColor(int a) { return this; }
        public Builder setNumberSizeDp(int a) { return this; }
        public Builder setNumFieldOffsetY(int a) { return this; }
        public Builder setSloganTextColor(int a) { return this; }
        public Builder setSloganTextSizeDp(int a) { return this; }
        public Builder setSloganOffsetY(int a) { return this; }
        public Builder setLogBtnTextColor(int a) { return this; }
        public Builder setLogBtnTextSizeDp(int a) { return this; }
        public Builder setLogBtnHeight(int a) { return this; }
        public Builder setLogBtnMarginLeftAndRight(int a) { return this; }
        public Builder setLogBtnOffsetY(int a) { return this; }
        public Builder setScreenOrientation(int a) { return this; }
        public Builder setSwitchAccHidden(boolean a) { return this; }
        public Builder setLogBtnToastHidden(boolean a) { return this; }
        public Builder setNavReturnHidden(boolean a) { return this; }
        public Builder setNavHidden(boolean a) { return this; }
        public Builder setLightColor(boolean a) { return this; }
        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
