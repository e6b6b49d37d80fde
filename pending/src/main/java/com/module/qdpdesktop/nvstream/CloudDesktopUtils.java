/*
 * Launches the cloud desktop screen with the connection details packed into a ConnectionQdpBean.
 * startCloudDesktop chooses by engine: 0 shows an unsupported-protocol toast, 3 builds the
 * connection, and any other value does nothing. A non-empty randomPass is used as a ticket with
 * link type 1. Otherwise the encrypted password is decrypted with the key and IV stored by
 * setSecretKey, and link type 2 is used.
 */
package com.module.qdpdesktop.nvstream;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.module.qdpdesktop.ui.QJCloudDesktops;
import com.sylelio.baselibrary.toast.ToastUtils;
import com.sylelio.baselibrary.utils.AESUtils;

public class CloudDesktopUtils {


    /**
     * Static key and IV shared by all callers; setSecretKey must run before any launch that has no
     * randomPass, because decryption reads them.
     */
    private static String Encrypt_Key;
    private static String VI;

    public static void setSecretKey(String secretKey, String vi) {
        Encrypt_Key = secretKey;
        VI = vi;
    }

    public static void startQJCloudDesktop3(Context context, long virtualId, String qdpIp, int qdpPort, String desktopIp, int desktopPort, String encryptPass, String randomPass, int requestCode) {
        try {
            // Endpoints are joined as host:port; for example, host with port 8443 gives host:8443.
            String qdpServer = qdpIp + ":" + qdpPort;
            String machineEndPoint = desktopIp + ":" + desktopPort;
            String username = "";
            String password = "";
            String ticketCode = "";
            int linkType = 0;
            if (!TextUtils.isEmpty(randomPass)) {
                ticketCode = randomPass;
                linkType = 1;
            } else {
                password = AESUtils.decrypt(encryptPass, Encrypt_Key, VI);
                username = "Administrator";
                linkType = 2;
            }
            ConnectionQdpBean connectionQdpBean = new ConnectionQdpBean(qdpServer, "0.0.0.0:00000", machineEndPoint, username, password, ticketCode, linkType, null);
            Intent intent = new Intent(context, QJCloudDesktops.class);
            intent.putExtra("ConnectionQdpBean", connectionQdpBean);
            intent.putExtra("VirtualId",virtualId);
            // From an Activity the screen starts for a result under requestCode; from any other
            // Context it starts plainly and requestCode is not used.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("云桌面启动失败");
        }
    }

    public static void startCloudDesktop(Context context, long virtualId, String qdpIp, int qdpPort, String desktopIp, int desktopPort, String encryptPass, String randomPass, int engine, int requestCode) {
        switch (engine) {
            case 0:
                ToastUtils.show("暂不支持该协议");
                break;
            case 3:
                startQJCloudDesktop3(context,virtualId, qdpIp, qdpPort, desktopIp, desktopPort, encryptPass, randomPass, requestCode);
                break;
        }


    }
}
