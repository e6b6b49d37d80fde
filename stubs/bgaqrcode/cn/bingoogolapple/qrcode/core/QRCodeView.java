// Stand-in for BGAQRCode: camera preview whose frames are decoded by zxing; reports the text of a found code.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final MultiFormatReader reader = new MultiFormatReader();
    private final SurfaceView surface;
    private final ScanBoxView scanBox;
    private Delegate delegate;
    private Camera camera;
    private boolean spotting, busy, dark;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        scanBox = new ScanBoxView(context);
        addView(surface);
        addView(scanBox);
        setType(BarcodeType.ONLY_QR_CODE, null);
    }

    public void setDelegate(Delegate d) {
        delegate = d;
    }

    /**
     * Only redraws the frame in this stub, while the library's method switches the scan box to its
     * QR-code style.
     */
    public void changeToScanQRCodeStyle() {
        scanBox.invalidate();
    }

    public void setType(BarcodeType type, Map<DecodeHintType, Object> hints) {
        Map<DecodeHintType, Object> h = new EnumMap<>(DecodeHintType.class);
        if (hints != null) h.putAll(hints);
        h.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        h.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(h);
    }

    public ScanBoxView getScanBoxView() {
        return scanBox;
    }

    public void startCamera() {
        if (camera != null) return;
        try {
            camera = Camera.open();
            if (camera == null) throw new RuntimeException("no camera");
            Surface shown = surface.getHolder().getSurface();
            if (shown != null && shown.isValid()) camera.setPreviewDisplay(surface.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            camera = null;
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        spotting = false;
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    public void startSpot() {
        spotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
        scanBox.setVisibility(VISIBLE);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
        decoder.shutdown();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (!spotting || busy || data == null || decoder.isShutdown()) return;
        Camera.Size size = cam.getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        busy = true;
        decoder.execute(() -> {
            long sum = 0;
            for (int i = 0; i < w * h; i += 97) sum += data[i] & 0xFF;
            boolean isDark = sum * 97 / ((long) w * h) < 60;
            String text = null;
            try {
                text = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, false)))).getText();
            } catch (Exception ignored) {
            } finally {
                reader.reset();
            }
            String found = text;
            main.post(() -> {
                busy = false;
                if (delegate == null) return;
                if (isDark != dark) delegate.onCameraAmbientBrightnessChanged(dark = isDark);
                if (found != null && spotting) {
                    spotting = false;
                    delegate.onScanQRCodeSuccess(found);
                }
            });
        });
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
