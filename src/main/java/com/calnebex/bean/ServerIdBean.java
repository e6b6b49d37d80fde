/*
 * An empty type with no fields or methods; an instance holds no data at all.
 */
package com.calnebex.bean;

public class ServerIdBean {
}
