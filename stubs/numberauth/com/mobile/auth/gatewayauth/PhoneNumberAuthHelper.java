// Stand-in for Aliyun one-tap number auth: the helper whose vendor sign-in page is not drawn here.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneNumberAuthHelper {
    private TokenResultListener listener;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        PhoneNumberAuthHelper h = new PhoneNumberAuthHelper();
        h.listener = listener;
        return h;
    }

    // The token is the SIM's own number, as the carrier would vouch for it; no SIM number fails.
    public void getLoginToken(Context context, int timeout) {
        String n = null;
        try {
            n = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        } catch (SecurityException ignored) {
        }
        if (n == null || n.isEmpty()) listener.onTokenFailed("{\"code\":\"600008\"}");
        else listener.onTokenSuccess("{\"code\":\"600000\",\"token\":\"" + n + "\"}");
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setActivityResultListener(ActivityResultListener listener) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public String getCurrentCarrierName() {
        return "";
    }
}
