// Stand-in for Alipay face verification: the result (1000 passed, 1003 cancelled, other codes failed).
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
}
