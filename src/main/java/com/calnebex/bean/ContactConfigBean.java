/*
 * Read-only contact details. Wechat and the public account each pair a value with a URL field.
 * With no setters or constructor arguments, every field stays null unless it is filled by
 * reflection, such as by a JSON mapper.
 */
package com.calnebex.bean;

public class ContactConfigBean {
    private String phone;
    private String email;
    private String website;
    private String serviceTime;
    private String wechat;
    private String wechatUrl;
    private String publicAccount;
    private String publicAccountUrl;

    public String getPhone() { return phone; }
    public String getEmail() { return email; }
    public String getWebsite() { return website; }
    public String getServiceTime() { return serviceTime; }
    public String getWechat() { return wechat; }
    public String getWechatUrl() { return wechatUrl; }
    public String getPublicAccount() { return publicAccount; }
    public String getPublicAccountUrl() { return publicAccountUrl; }
}
