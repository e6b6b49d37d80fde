/*
 * Generic envelope with a numeric code, a message, a boolean result flag and a typed payload; only
 * the message has a setter.
 */
package com.calnebex.bean;

/**
 * Envelope of the main API: success is code 200.
 */
public class Result<T> {
    private int code;
    private String message;
    private boolean result;
    private T data;

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public boolean isResult() { return result; }

    public T getData() { return data; }
}
