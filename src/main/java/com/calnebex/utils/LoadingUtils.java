/*
 * Creates a new loading dialog for the given context on every call, without showing it.
 */
package com.calnebex.utils;

import android.content.Context;

import com.sylelio.baselibrary.utils.LoadingDialog;

public class LoadingUtils {

    public static LoadingDialog getLoading(Context context) {
        return new LoadingDialog(context);
    }
}
