// Stand-in for Aliyun one-tap number auth: the activity-result listener type.
package com.mobile.auth.gatewayauth;

public interface ActivityResultListener {
}
