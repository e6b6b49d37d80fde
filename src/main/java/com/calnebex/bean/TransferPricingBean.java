/*
 * Declares no fields or methods, so any instance is an empty marker object.
 */
package com.calnebex.bean;

public class TransferPricingBean {
}
