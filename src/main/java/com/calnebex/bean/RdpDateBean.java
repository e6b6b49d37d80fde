/*
 * Declares no fields, so it carries no data.
 */
package com.calnebex.bean;

public class RdpDateBean {
}
