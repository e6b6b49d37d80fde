/*
 * Holds one notice text string, read-only.
 */
package com.calnebex.bean;

public class PromptBean {
    private String noticeContent;

    public String getNoticeContent() { return noticeContent; }
}
