/*
 * Checks QR sign-in from the scanner side. The backend issues a code, and the scanner, opened from
 * the main screen, is shown that code as a camera frame. The backend's status for the code is read
 * before and after confirming. show() feeds the frame straight into the preview callback of the
 * camera held by the scanner's view, and reads the view's private fields to know when to stop.
 */
package com.calnebex.ui.qrcode;

import static com.calnebex.ui.setting.Me.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.hardware.Camera;
import android.widget.TextView;

import com.calnebex.AppHarness;
import com.calnebex.R;
import com.calnebex.ui.main.MainActivity;
import com.calnebex.ui.qrcode.qrlogin.QRLoginActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** Scanning a QR code to sign in elsewhere; an expired code. */
@RunWith(RobolectricTestRunner.class)
public class QrLoginTest {

    /**
     * Signs in, grants camera and storage permissions, and allows all-files access through AppOps
     * for the app's own uid. The uid is mapped to the package first so that the mode applies. The
     * scanner is then opened from the main screen's view with id img_head_back.
     */
    static QRScanActivity scanner() throws Exception {
        MainActivity main = signIn("13800000000", false);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(main.getPackageManager()).setPackagesForUid(main.getApplicationInfo().uid, main.getPackageName());
        main.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                main.getApplicationInfo().uid, main.getPackageName(), AppOpsManager.MODE_ALLOWED);
        return open(main, R.id.img_head_back);
    }

    /**
     * Puts a frame showing {@code text} as a QR code before the camera that the scanner opened. zxing misses
     * about one clean drawn code in 150 that it reads turned a quarter, so, as a user turns the phone, the
     * code is shown turned when the scanner is still looking after the first frame.
     */
    static void show(QRScanActivity scan, String text) throws Exception {
        QRCodeView view = scan.findViewById(R.id.zxingview);
        Camera cam = ReflectionHelpers.getField(view, "camera");
        assertNotNull("the scanner opened no camera", cam);
        Camera.Size s = cam.getParameters().getPreviewSize();
        // A 20-pixel margin on each side keeps the square code inside the shorter side of the
        // preview; for a 640×480 preview, n is 440.
        int n = Math.min(s.width, s.height) - 40;
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, n, n);
        // Sends at most two frames. The second is drawn a quarter turn round and is sent only if
        // the view's spotting field is still true after the first.
        for (int turn = 0; turn < 2 && (boolean) ReflectionHelpers.getField(view, "spotting"); turn++) {
            // One luma byte per pixel plus half as much again for chroma, the size of an NV21
            // preview frame; for 640×480 that is 460800 bytes. All bytes start white, and each
            // dark module sets a luma byte to 0 at the 20-pixel offset.
            byte[] yuv = new byte[s.width * s.height * 3 / 2];
            java.util.Arrays.fill(yuv, (byte) 255);
            for (int y = 0; y < n; y++) for (int x = 0; x < n; x++) if (turn == 0 ? m.get(x, y) : m.get(n - 1 - y, x)) yuv[(y + 20) * s.width + x + 20] = 0;
            shadowOf(cam).invokePreviewCallback(yuv);
            // Waits for the view to finish decoding this frame before deciding whether to send the
            // next one.
            until(() -> !(boolean) ReflectionHelpers.getField(view, "busy"));
        }
    }

    @Test
    public void scannedCodeIsConfirmedForTheOtherDevice() throws Exception {
        String code = AppHarness.backend().newQrCode(60000);
        QRScanActivity scan = scanner();
        show(scan, "qj_login_code//" + code);
        QRLoginActivity confirm = go(next(scan));
        // The code's status reads 4 once scanned and 1 once confirmed, and confirming starts
        // MainActivity.
        assertEquals(4, state().qrCodes.get(code).get("status").getAsInt());
        AppHarness.tap(confirm.findViewById(R.id.tv_confirm));
        assertEquals(MainActivity.class.getName(), next(confirm).getComponent().getClassName());
        assertEquals(1, state().qrCodes.get(code).get("status").getAsInt());
    }

    @Test
    public void expiredCodeSaysSo() throws Exception {
        // The code is issued with 1 instead of the 60000 used in the other test. The short sleep
        // puts time between issuing and scanning, and the scanner must then show the dialog text
        // and start no screen.
        String code = AppHarness.backend().newQrCode(1);
        QRScanActivity scan = scanner();
        Thread.sleep(5);
        show(scan, "qj_login_code//" + code);
        until(() -> top(scan, R.id.tv_dialog_content) != null);
        assertEquals("二维码已失效，请刷新二维码重新扫描", ((TextView) top(scan, R.id.tv_dialog_content)).getText().toString());
        assertNull(next(scan));
    }
}
