// Stand-in for Aliyun one-tap number auth: receives the token result as JSON {code, token}.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
