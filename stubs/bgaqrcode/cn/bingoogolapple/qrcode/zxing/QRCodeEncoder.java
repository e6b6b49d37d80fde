// Stand-in for BGAQRCode's encoder: draws a QR code with zxing, with an optional logo in the middle.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeEncoder {
    public static Bitmap syncEncodeQRCode(String content, int size, int foregroundColor, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix m = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] px = new int[size * size];
            for (int y = 0; y < size; y++)
                for (int x = 0; x < size; x++) px[y * size + x] = m.get(x, y) ? foregroundColor : 0xFFFFFFFF;
            Bitmap bmp = Bitmap.createBitmap(px, size, size, Bitmap.Config.ARGB_8888);
            if (logo == null) return bmp;
            Bitmap out = bmp.copy(Bitmap.Config.ARGB_8888, true);
            int s = size / 5, o = (size - s) / 2;
            // The logo is forced into a square a fifth of the code's side, so a non-square logo is
            // stretched, while the library scales it by width to a fifth of the code and keeps its
            // aspect ratio.
            new Canvas(out).drawBitmap(logo, null, new Rect(o, o, o + s, o + s), null);
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
