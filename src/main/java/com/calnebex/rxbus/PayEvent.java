/*
 * Carries a pay-state string and an optional voucher string.
 */
package com.calnebex.rxbus;

public class PayEvent {
    private String PayState;
    private String voucher;

    /**
     * voucher stays null here, and toString then prints it as voucher='null'.
     */
    public PayEvent(String PayState) {
        this.PayState = PayState;
    }

    public PayEvent(String PayState,String voucher) {
        this.PayState = PayState;
        this.voucher = voucher;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getPayState() {
        return PayState;
    }

    public void setPayState(String PayState) {
        this.PayState = PayState;
    }

    /**
     * Wraps both values in single quotes, so PayEvent("ok") prints as PayEvent{PayState='ok',
     * voucher='null'}.
     */
    @Override
    public String toString() {
        return "PayEvent{" +
                "PayState='" + PayState + '\'' +
                ", voucher='" + voucher + '\'' +
                '}';
    }
}
