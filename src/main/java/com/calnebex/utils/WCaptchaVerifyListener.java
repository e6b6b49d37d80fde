/*
 * Receives the JSON object the captcha page sends back.
 */
package com.calnebex.utils;

import org.json.JSONObject;

public interface WCaptchaVerifyListener {
    void onVerifyCallback(JSONObject jsonObject);
}
