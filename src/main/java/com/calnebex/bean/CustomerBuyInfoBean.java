package com.calnebex.bean;

/**
 * Declares no fields, so it carries no data of its own.
 */
public class CustomerBuyInfoBean {
}
