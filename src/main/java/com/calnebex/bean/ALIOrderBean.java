/*
 * Holds an HTML string and a recharge id, set and read through plain accessors with no checks.
 */
package com.calnebex.bean;

public class ALIOrderBean {

    private String html;
    private String rechargeId;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }
}
