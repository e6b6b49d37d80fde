/*
 * Read-only invite campaign data: text fields plus two coupon amounts.
 */
package com.calnebex.bean;

public class InviteActivityBean {
    private String activityUrl;
    private String title;
    private String introduction;
    private String details;
    /**
     * The two coupon amounts are doubles, while every text field, including the URL, is a string.
     */
    private double inviteCouponAmount;
    private double invitedCouponAmount;

    public String getActivityUrl() { return activityUrl; }
    public String getTitle() { return title; }
    public String getIntroduction() { return introduction; }
    public String getDetails() { return details; }
    public double getInviteCouponAmount() { return inviteCouponAmount; }
    public double getInvitedCouponAmount() { return invitedCouponAmount; }
}
