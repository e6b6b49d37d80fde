/*
 * Holds a login-state string, an optional bound mobile and a message that only the setter fills.
 */
package com.calnebex.rxbus;

public class LoginEvent  {
    /**
     * No constructor sets Msg, so getMsg returns null until setMsg is called.
     */
    private String Msg;
    private String LoginState;
    private String bindMobile;

    /**
     * bindMobile stays null with this constructor.
     */
    public LoginEvent(String LoginState) {
        this.LoginState = LoginState;
    }

    public LoginEvent(String LoginState, String bindMobile) {
        this.LoginState = LoginState;
        this.bindMobile = bindMobile;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getLoginState() {
        return LoginState;
    }

    public void setLoginState(String LoginState) {
        this.LoginState = LoginState;
    }

}
