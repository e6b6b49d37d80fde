/*
 * Single-method callback that is handed an ErrorCode value to react to.
 */
package com.calnebex.errorcode;

public interface ErrorCodeListener {
    void CustomException(ErrorCode errorCode);
}
