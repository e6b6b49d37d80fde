// Stand-in for the QQ Connect SDK: an error report.
package com.tencent.tauth;

public class UiError {
    public String errorMessage;
}
