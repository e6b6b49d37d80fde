package com.calnebex.retrofitHelper;

import com.calnebex.errorcode.ErrorCode;

public interface ErrorCodeListener {
    /**
     * Same shape as errorcode.ErrorCodeListener, but a separate type. The two are not
     * interchangeable.
     */
    void CustomException(ErrorCode errorCode);
}
