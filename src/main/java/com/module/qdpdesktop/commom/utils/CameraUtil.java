/*
 * Captures frames with the older android.hardware.Camera API and queues a copy of each NV21
 * preview frame on the shared EncodeUtil.yuvQueue. Before frames are queued, encodeUtil is started
 * with the capture size, target size, frame rate and bit rate. openCamera sets size, rate, focus
 * and orientation, previews into an off-screen SurfaceTexture and receives frames through one
 * reused callback buffer. closeCamera stops the encoder and releases the camera; both methods are
 * synchronized on the instance, and a non-null camera marks an open session. The remaining helpers
 * report which of a few fixed sizes and frame rates a camera supports, through either camera API.
 */
package com.module.qdpdesktop.commom.utils;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.opengl.GLES11Ext;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import com.sylelio.utils.QJL;
import com.sylelio.utils.QJUtils;
import com.zalbero.sdk.cn.config.StreamConfig;
import com.rayvision.core.log.L;

import java.util.ArrayList;
import java.util.List;

public class CameraUtil implements Camera.PreviewCallback {
    private final String TAG = "[camera]";
    private Camera camera;
    /**
     * The single preview callback buffer, sized for one NV21 frame in openCamera and handed back
     * to the camera after each frame.
     */
    private byte[] data1;
    private final EncodeUtil encodeUtil = new EncodeUtil();
    /**
     * Off-screen preview target. Preview needs one, while frames are read in onPreviewFrame, not
     * from this texture.
     */
    private final SurfaceTexture surfaceTexture = new SurfaceTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);


    public CameraUtil() {
    }

    /**
     * 打开摄像头
     */
    public synchronized void openCamera(boolean isFront,
                                        int localWidth,
                                        int localHeight,
                                        int localFps,
                                        int localBit,
                                        int width,
                                        int height) {
        // A call while a camera is already open does nothing, so its arguments are ignored until
        // closeCamera runs.
        if (camera == null) {
            EncodeUtil.yuvQueue.clear();
            int numberOfCameras = Camera.getNumberOfCameras();
            QJL.e(TAG, "=== numberOfCameras ====" + numberOfCameras);
            QJL.e(TAG, "=== localFps = " + localFps + " localBit =" + localBit);
            int cameraId;
            // The facing constants serve directly as the camera index passed to getCameraInfo and
            // open; with one camera, the back constant is used whatever isFront is.
            if (numberOfCameras > 1) {
                if (isFront) { //前
                    cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
                } else { //后
                    cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
                }
            } else {
                cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
            }

            QJL.e(TAG, "=== cameraId ====" + cameraId);
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
            camera = Camera.open(cameraId);


            Camera.Parameters parameters = camera.getParameters();
            // 获取合适尺寸的视频分辨率
            if (width == 0 || height == 0) {
                width = 1280;
                height = 720;
            }

            // The preview size is chosen only when either side is zero. If getOptimalPreviewSize
            // finds nothing, the zero values stay.
            if (localWidth == 0 || localHeight == 0) {
                Camera.Size optimalPreviewSize = getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), width, height);
                if (optimalPreviewSize != null) {
                    localWidth = optimalPreviewSize.width;
                    localHeight = optimalPreviewSize.height;
                }
            }

            //旋转角度
            int rotationDegree = 0;
            // The display rotation is turned into degrees; any other value leaves 0.
            switch (StreamConfig.displayRotation) {
                case Surface.ROTATION_90:
                    rotationDegree = 90;
                    break;
                case Surface.ROTATION_180:
                    rotationDegree = 180;
                    break;
                case Surface.ROTATION_270:
                    rotationDegree = 270;
                    break;
                default:
                    break;
            }

            //设置预览分辨率
            parameters.setPreviewFormat(ImageFormat.NV21);
            parameters.setPreviewSize(localWidth, localHeight);
            List<Integer> fpss = parameters.getSupportedPreviewFrameRates();
            QJL.e(TAG, "fpss= " + QJUtils.toJson(fpss));

            L.i(TAG, "w= " + localWidth + " h=" + localHeight);
            int fit;
            // A zero or unsupported requested rate falls back to the first supported rate; for
            // example, 25 with [15, 20, 30] gives 15.
            if (localFps == 0 || !fpss.contains(localFps)) {
                fit = fpss.get(0);
            } else {
                fit = localFps;
            }
            QJL.e(TAG, "fps === " + fit);
            parameters.setPreviewFrameRate(fit);
            try {
                // A failure here is only logged, and the rest of the setup still runs.
                camera.setPreviewTexture(surfaceTexture);
            } catch (Exception e) {
                e.printStackTrace();
            }

            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.size() > 0) {
                QJL.e(TAG, "focus = " + QJUtils.toJson(focusModes));
                // Auto focus is set only where it is supported; autoFocus below starts one focus
                // pass after the preview starts.
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
            }

            int degrees = rotationDegree;
            // Front: (360 - (orientation + degrees) % 360) % 360, so orientation 270 with rotation
            // 90 gives 0. Back: (orientation - degrees + 360) % 360, so 90 with 0 gives 90. This
            // turns only the on-screen preview; the callback bytes keep the sensor's orientation.
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                degrees = (360 - ((cameraInfo.orientation + degrees) % 360)) % 360;
            } else {
                degrees = ((cameraInfo.orientation - degrees) + 360) % 360;
            }
            L.i(TAG, "setDisplayOrientation degrees=" + degrees);
            camera.setDisplayOrientation(degrees);
            try {
                // If the camera rejects the parameters, the size and rate it actually applied are
                // read back, so the buffer size and the encoder settings match the frames that
                // arrive.
                camera.setParameters(parameters);
            }catch (Exception e){
                e.printStackTrace();
                Camera.Parameters applied = camera.getParameters();
                localWidth = applied.getPreviewSize().width;
                localHeight = applied.getPreviewSize().height;
                fit = applied.getPreviewFrameRate();
            }

            //设置回调参数
            data1 = new byte[localWidth * localHeight * 3 / 2];
            // One buffer of width*height*3/2 bytes (1382400 for 1280x720) is queued before the
            // preview starts, and frames are delivered to onPreviewFrame only through it.
            camera.addCallbackBuffer(data1);
            camera.setPreviewCallbackWithBuffer(this);
            camera.startPreview();
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    QJL.e(TAG, "=== onAutoFocus ==" + success);
                }
            });

            camerafps = 0;
            fpsTime = 0;
            QJL.e(TAG, "w= " + localWidth + " h=" + localHeight + " width=" + width + " height=" + height);
            // fit is passed instead of localFps, so the encoder gets the rate chosen or read back
            // above.
            encodeUtil.start(localWidth, localHeight, width, height, fit, localBit);
            StreamConfig.isRecordingVideo = true;
        }
    }

    /**
     * Picks the size nearest in height among sizes within 0.1 of the requested aspect ratio, or
     * else the nearest in height overall. Among equal candidates, the first wins.
     */
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int width, int height) {
        Camera.Size selectBean = null;
        double aspectRatio = (double) width / height;
        double minDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - aspectRatio) > 0.1) {
                continue;
            }
            if (Math.abs(size.height - height) < minDiff) {
                selectBean = size;
                minDiff = Math.abs(size.height - height);
            }
        }

        if (selectBean == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - height) < minDiff) {
                    selectBean = size;
                    minDiff = Math.abs(size.height - height);
                }
            }
        }
        return selectBean;
    }

    /**
     * Walks the supported preview sizes and replaces the choice when a size is at least as wide
     * and strictly taller, so the result depends on list order: [640x480, 1920x1080, 1280x720]
     * gives 1920x1080.
     */
    private Camera.Size getCameraPreviewSize(Camera.Parameters parameters) {
        Camera.Size sizeSelect = null;
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        for (Camera.Size size : previewSizes) {
            if (sizeSelect == null || (size.width >= sizeSelect.width && size.height > sizeSelect.height)) {
                sizeSelect = size;
            }
        }
        return sizeSelect;
    }

    /**
     * The encoder is stopped before the camera is released. The queue is cleared last, so frames
     * added up to the release are dropped too.
     */
    public synchronized void closeCamera() {
        StreamConfig.isRecordingVideo = false;
        encodeUtil.stop();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        EncodeUtil.yuvQueue.clear();
    }

    int camerafps = 0;
    long fpsTime = 0;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // With a single callback buffer, data is always data1. A copy is queued, and adding data1
        // again returns the array to the camera for the next frame.
        EncodeUtil.yuvQueue.add(data.clone());
        camera.addCallbackBuffer(data1);
    }


    /**
     * Keeps, in the camera's list order, the supported preview sizes that are 1920x1080, 1600x900,
     * 1280x720 or 640x480, stopping once four are found.
     */
    public static List<Camera.Size> getLocalSize(Camera camera) {
        List<Camera.Size> fits = new ArrayList<>();
        List<Camera.Size> sizeList = camera.getParameters().getSupportedPreviewSizes();
        for (Camera.Size size : sizeList) {
            if (size.width == 1920 && size.height == 1080) {
                fits.add(size);
            } else if (size.width == 1600 && size.height == 900) {
                fits.add(size);
            } else if (size.width == 1280 && size.height == 720) {
                fits.add(size);
            } else if (size.width == 640 && size.height == 480) {
                fits.add(size);
            }
            if (fits.size() == 4) {
                break;
            }
        }
        return fits;
    }


    /**
     * Keeps the supported preview frame rates 10, 20 and 30 in list order, stopping once three are
     * found.
     */
    public static List<Integer> getLocalFps(Camera camera) {
        List<Integer> fits = new ArrayList<>();
        List<Integer> fpss = camera.getParameters().getSupportedPreviewFrameRates();
        for (Integer fps : fpss) {
            if (fps == 10) {
                fits.add(fps);
            } else if (fps == 20) {
                fits.add(fps);
            } else if (fps == 30) {
                fits.add(fps);
            }
            if (fits.size() == 3) {
                break;
            }
        }
        return fits;
    }


    /**
     * Applies the same four-size filter to Camera2 output sizes, with the int id turned into a
     * string id. On a CameraAccessException, the sizes found so far come back, possibly none.
     */
    public static List<Size> getCameraSize(Context context, int cameraId) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        List<Size> fits = new ArrayList<>();
        try {
            Size[] sizes = cameraManager.getCameraCharacteristics(String.valueOf(cameraId))
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(SurfaceTexture.class);
            for (Size size : sizes) {
                if (size.getWidth() == 1920 && size.getHeight() == 1080) {
                    fits.add(size);
                } else if (size.getWidth() == 1600 && size.getHeight() == 900) {
                    fits.add(size);
                } else if (size.getWidth() == 1280 && size.getHeight() == 720) {
                    fits.add(size);
                } else if (size.getWidth() == 640 && size.getHeight() == 480) {
                    fits.add(size);
                }
                if (fits.size() == 4) {
                    break;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return fits;
    }


    /**
     * Collects 10, 20 and 30 once each from the upper bounds of the AE target ranges, in
     * first-seen order, stopping once all three are found.
     */
    public static List<Integer> getCameraFps(Context context, int cameraId) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        List<Integer> fits = new ArrayList<>();
        try {
            Range<Integer>[] fpss = cameraManager.getCameraCharacteristics(String.valueOf(cameraId))
                    .get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            for (Range<Integer> fps : fpss) {
                if (fps.getUpper() == 10 && !fits.contains(10)) {
                    fits.add(10);
                } else if (fps.getUpper() == 20 && !fits.contains(20)) {
                    fits.add(20);
                } else if (fps.getUpper() == 30 && !fits.contains(30)) {
                    fits.add(30);
                }
                if (fits.size() == 3) {
                    break;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return fits;
    }


    /**
     * For each upper bound of 10, 20 and 30, keeps the range with the highest lower bound; a
     * replaced entry moves to the end of the list. With [5,30], [30,30] and [10,10], the result is
     * [30,30], [10,10].
     */
    public List<Range<Integer>> getCameraFpss(Context context, int cameraId) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        List<Range<Integer>> fits = new ArrayList<>();
        try {
            Range<Integer>[] fpss = cameraManager.getCameraCharacteristics(String.valueOf(cameraId))
                    .get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            QJL.e("-------", "fpss= " + QJUtils.toJson(fpss));
            for (Range<Integer> fps : fpss) {
                if (fps.getUpper() == 10) {
                    Range<Integer> old = getRangeBean(fits, 10);
                    if (old == null) {
                        fits.add(fps);
                        continue;
                    }
                    if (old.getLower() < fps.getLower()) {
                        fits.remove(old);
                        fits.add(fps);
                    }
                } else if (fps.getUpper() == 20) {
                    Range<Integer> old = getRangeBean(fits, 20);
                    if (old == null) {
                        fits.add(fps);
                        continue;
                    }
                    if (old.getLower() < fps.getLower()) {
                        fits.remove(old);
                        fits.add(fps);
                    }
                } else if (fps.getUpper() == 30) {
                    Range<Integer> old = getRangeBean(fits, 30);
                    if (old == null) {
                        fits.add(fps);
                        continue;
                    }
                    if (old.getLower() < fps.getLower()) {
                        fits.remove(old);
                        fits.add(fps);
                    }
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return fits;
    }

    /**
     * Returns the first range whose upper bound equals fps, or null for a null or empty list or
     * when nothing matches.
     */
    public Range<Integer> getRangeBean(List<Range<Integer>> ranges, int fps) {
        if (ranges == null || ranges.size() <= 0) {
            return null;
        }
        for (Range<Integer> range : ranges) {
            if (range.getUpper() == fps) {
                return range;
            }
        }
        return null;
    }
}
