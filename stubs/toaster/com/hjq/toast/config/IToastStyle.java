// Stand-in for Toaster's toast style: builds the toast's view (a TextView, or a layout holding android.R.id.message).
package com.hjq.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public interface IToastStyle<V extends View> {
    V createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }
}
