/*
 * Gift card redemption body.
 */
package com.calnebex.bean;

import java.util.List;

public class GiftCardRequest {
    private String cardNumber;
    private String password;
    private List<Long> regionIds;

    public GiftCardRequest(String cardNumber, String password) { this.cardNumber = cardNumber; this.password = password; }
    /**
     * regionIds stays null unless this is called after construction.
     */
    public void setRegionIds(List<Long> regionIds) { this.regionIds = regionIds; }
}
