// Stand-in for the QQ Connect SDK: the signed-in session.
package com.tencent.connect.auth;

public class QQToken {
    private String accessToken, openId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setAccessToken(String token, String expiresIn) {
        accessToken = token;
    }

    public void setOpenId(String id) {
        openId = id;
    }
}
