/*
 * Read-only pair of a notice name and its content.
 */
package com.calnebex.bean;

public class NoticeServerBean {
    private String name;
    private String content;

    public String getName() { return name; }
    public String getContent() { return content; }
}
