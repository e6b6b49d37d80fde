/*
 * Generic single-method callback that delivers one value of type T.
 */
package com.calnebex.baselibrary.interfaceimp;

public interface SimpleCallback<T> {
     void onCall(T data);
}
