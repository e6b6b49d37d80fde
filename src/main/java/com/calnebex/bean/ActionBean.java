/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.calnebex.bean;

public class ActionBean {
}
