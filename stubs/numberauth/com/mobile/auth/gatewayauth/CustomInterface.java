// Stand-in for Aliyun one-tap number auth: click on an added custom view.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
