/*
 * An immutable pair of a type string and a data string, both set in the constructor.
 */
package com.calnebex.ui.raysync.bean;

public class RemoveResponseBean {
    private String type;
    private String data;

    public RemoveResponseBean(String type, String data) { this.type = type; this.data = data; }
    public String getType() { return type; }
    public String getData() { return data; }
}
