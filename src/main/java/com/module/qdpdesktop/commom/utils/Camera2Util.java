/*
 * Captures camera frames through the Camera2 API and converts each one to NV12 bytes. Each
 * converted frame goes on the shared EncodeUtil.yuvQueue, after encodeUtil has been started with
 * the capture and target sizes. openCamera picks a camera id, a frame size and a frame-rate range,
 * creates a YUV_420_888 ImageReader, then opens the device asynchronously. onOpened builds a
 * capture session that repeats a record request into the reader. Device, session and reader
 * callbacks all run on the one handler thread made in the constructor, which closeCamera quits
 * after closing the device and the reader.
 */
package com.module.qdpdesktop.commom.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.sylelio.utils.QJL;
import com.sylelio.utils.QJUtils;
import com.zalbero.sdk.cn.config.StreamConfig;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.concurrent.Semaphore;

public class Camera2Util {

    private static final String TAG = "-------";
    /**
     * Handler on the camera thread, given to the reader, the open call, the session and the
     * repeating request, so each callback of this class runs there. releaseHandle sets it to null.
     */
    private Handler mCameraHandler;
    private HandlerThread handlerThread;
    private CameraDevice cameraDevice;
    /**
     * Request builder created in createCameraPreviewSession and completed in onConfigured, once
     * the session exists.
     */
    private CaptureRequest.Builder mPreviewBuilder;
    private ImageReader imageReader;
    /**
     * Frame-rate range chosen by getCameraFps in openCamera and read in onConfigured on the
     * handler thread. It is null when no range matches the requested rate, and then no target
     * range is set.
     */
    private Range<Integer> selectBean;
    // Held from openCamera until onOpened, onDisconnected or onError, so closeCamera waits for a
    // pending open.
    private final Semaphore cameraOpenCloseLock = new Semaphore(1);
    // Held while a frame is converted and queued, and while closeCamera closes the reader and
    // clears the queue.
    private final Object frameLock = new Object();

    /**
     * Runs on the camera handler thread. The frame is copied into a new array before close(),
     * because the plane buffers are only readable until then. With maxImages set to 2, each image
     * must be closed, or the reader stops delivering frames. Frames of a reader that closeCamera
     * has closed are dropped.
     */
    private final ImageReader.OnImageAvailableListener imageAvailableListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            synchronized (frameLock) {
                if (reader != imageReader) {
                    return;
                }
                // 读取数据
                Image image = reader.acquireNextImage();
                if (image == null) {
                    return;
                }
                EncodeUtil.yuvQueue.add(YUV_420_888toNV12(image));
                // 释放Image
                image.close();
            }
        }
    };

    private final EncodeUtil encodeUtil = new EncodeUtil();


    /**
     * The handler thread is started here, so it is already running when openCamera passes its
     * handler to the reader and the camera.
     */
    public Camera2Util() {
        handlerThread = new HandlerThread("camera");
        handlerThread.start();
        mCameraHandler = new Handler(handlerThread.getLooper());
    }


    /**
     * 打开摄像头
     */
    public synchronized void openCamera(Context context,
                                        boolean isFront,
                                        int localWidth,
                                        int localHeight,
                                        int localFps,
                                        int localBit,
                                        int width,
                                        int height) {

        // Frames left from an earlier run are dropped, so the queue holds only frames of the size
        // chosen below.
        EncodeUtil.yuvQueue.clear();

        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        boolean opening = false;
        try {
            String[] cameraIdList = cameraManager.getCameraIdList();
            String cameraId;
            // With more than one id, isFront picks index 1 and otherwise index 0; with a single
            // id, index 0 is used whatever isFront is.
            if (cameraIdList.length > 1) {
                if (isFront) {
                    cameraId = cameraIdList[1];
                } else {
                    cameraId = cameraIdList[0];
                }
            } else {
                cameraId = cameraIdList[0];
            }

            // The target size defaults to 1280x720 when either side is zero.
            if (width == 0 || height == 0) {
                width = 1280;
                height = 720;
            }
            // The capture size is looked up only when either side is zero; if no size is found,
            // the zero values stay.
            if (localWidth == 0 || localHeight == 0) {
                Size cameraSize = getCameraSize(cameraManager, cameraId, width, height);
                if (cameraSize != null) {
                    localWidth = cameraSize.getWidth();
                    localHeight = cameraSize.getHeight();
                }
            }

            //设置fps
            selectBean = getCameraFps(cameraManager, cameraId, localFps);
            QJL.e(TAG, "select fps = " + QJUtils.toJson(selectBean));

            imageReader = ImageReader.newInstance(localWidth, localHeight, ImageFormat.YUV_420_888, 2);
            imageReader.setOnImageAvailableListener(imageAvailableListener, mCameraHandler);

            // Without the permission the method returns here, so no device is opened, the encoder
            // isn't started and isRecordingVideo keeps its value. The reader made above stays set.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Opening is asynchronous; the session is built in onOpened. The encoder below is
            // started before the first frame can arrive. The open lock is taken here and given
            // back by the callback that ends the open.
            cameraOpenCloseLock.acquireUninterruptibly();
            opening = true;
            cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    // cameraDevice is set before the session is built, since
                    // createCameraPreviewSession reads it. The lock is released only after that,
                    // so closeCamera cannot close the device in between.
                    cameraDevice = camera;
                    createCameraPreviewSession();
                    cameraOpenCloseLock.release();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // The device is closed and cleared here, so closeCamera finds nothing left to
                    // close.
                    camera.close();
                    cameraDevice = null;
                    cameraOpenCloseLock.release();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                    cameraOpenCloseLock.release();
                }
            }, mCameraHandler);
            QJL.e(TAG, "***** w =" + localWidth + " h =" + localHeight + " width =" + width + " height =" + height + " *****");
            encodeUtil.start(localWidth, localHeight, width, height, localFps, localBit);
            // Set only on the path that reaches openCamera without an exception; closeCamera sets
            // it back to false.
            StreamConfig.isRecordingVideo = true;
        } catch (CameraAccessException e) {
            // Only openCamera throws after the lock is taken; no callback will give it back then.
            if (opening) {
                cameraOpenCloseLock.release();
            }
            e.printStackTrace();
        }
    }

    /**
     * Builds a capture session whose only output is the reader's surface, so every frame reaches
     * imageAvailableListener. It runs inside onOpened, after cameraDevice is set and before the
     * open lock is released.
     */
    private void createCameraPreviewSession() {
        Surface surface = imageReader.getSurface();
        try {
            // TEMPLATE_RECORD gives a request tuned for video recording, with the reader surface
            // as its only target.
            mPreviewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            mPreviewBuilder.addTarget(surface);

            cameraDevice.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {

                @Override
                public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                    // Continuous video autofocus and, when one was chosen, the AE target fps range
                    // are set once the session is configured; the request then repeats until the
                    // session or device closes.
                    mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                    if (selectBean != null) {
                        mPreviewBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, selectBean);
                    }
                    CaptureRequest captureRequest = mPreviewBuilder.build();
                    try {
                        // No capture callback is passed, because frames are taken only from the
                        // reader.
                        cameraCaptureSession.setRepeatingRequest(captureRequest, null, mCameraHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {

                }
            }, mCameraHandler);

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * The flag is turned off and the encoder stopped before the device closes. A pending open is
     * waited for, so the device it opens is closed too. The reader is closed and the queue
     * cleared under frameLock, after a frame being converted is queued, so no frame is queued
     * after the clear. The handler thread is then quit.
     */
    public void closeCamera() {
        StreamConfig.isRecordingVideo = false;
        encodeUtil.stop();

        cameraOpenCloseLock.acquireUninterruptibly();
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        cameraOpenCloseLock.release();
        synchronized (frameLock) {
            if (imageReader != null) {
                imageReader.close();
                imageReader = null;
            }
            EncodeUtil.yuvQueue.clear();
        }

        releaseHandle();
    }

    /**
     * Every pending message is removed, then the thread quits once its queue is empty. Nulling
     * both fields makes a second call do nothing.
     */
    public void releaseHandle() {
        if (mCameraHandler != null) {
            mCameraHandler.removeCallbacksAndMessages(null);
            handlerThread.quitSafely();
            mCameraHandler = null;
            handlerThread = null;
        }
    }

    /**
     * Returns the AE range whose upper bound equals fit and whose lower bound is highest. With
     * [15,30], [30,30] and [7,30] and fit 30, it returns [30,30]. Among equal ranges the first is
     * kept, and null comes back if no upper bound matches or the characteristics can't be read.
     */
    public Range<Integer> getCameraFps(CameraManager cameraManager, String cameraId, int fit) {
        Range<Integer> selectBean = null;
        try {
            Range<Integer>[] fpss = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            QJL.e(TAG, "fpss= " + QJUtils.toJson(fpss));
            for (Range<Integer> fps : fpss) {
                if (fps.getUpper() == fit) {
                    if (selectBean == null) {
                        selectBean = fps;
                    } else if (selectBean.getLower() < fps.getLower()) {
                        selectBean = fps;
                    }
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return selectBean;
    }


    /**
     * Among the SurfaceTexture output sizes whose aspect ratio is within 0.1 of width/height, this
     * picks the one whose height is nearest to height. For 1280x720 with 1920x1080, 1280x720 and
     * 640x480 offered, 640x480 is skipped (1.33 against 1.78) and 1280x720 wins with a difference
     * of 0. Ties keep the earlier size.
     */
    public static Size getCameraSize(CameraManager cameraManager, String cameraId, int width, int height) {
        Size selectBean = null;
        try {
            Size[] sizes = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(SurfaceTexture.class);
            double aspectRatio = (double) width / height;
            double minDiff = Double.MAX_VALUE;
            for (Size size : sizes) {
                double ratio = (double) size.getWidth() / size.getHeight();
                if (Math.abs(ratio - aspectRatio) > 0.1) {
                    continue;
                }
                if (Math.abs(size.getHeight() - height) < minDiff) {
                    selectBean = size;
                    minDiff = Math.abs(size.getHeight() - height);
                }
            }
            // If no size has a close ratio, the ratio is ignored and only the height distance
            // counts. Null comes back only for an empty list or a read failure.
            if (selectBean == null) {
                minDiff = Double.MAX_VALUE;
                for (Size size : sizes) {
                    if (Math.abs(size.getHeight() - height) < minDiff) {
                        selectBean = size;
                        minDiff = Math.abs(size.getHeight() - height);
                    }
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }


        return selectBean;
    }


    /**
     * @param uBuffer      u分量buffer
     * @param vBuffer      v分量buffer
     * @param width        图像宽
     * @param height       图像高
     * @param rowStride    行跨距
     * @param pixelStride  像素跨距，对于uv buffer来说，存储方式为uvuv或vuvu，所以pixelStride等于2。如果是planar存储则为1
     * @return             返回整合后的UV数据
     */
    private ByteBuffer getuvBufferWithoutPaddingP(ByteBuffer uBuffer, ByteBuffer vBuffer,
                                                  int width, int height, int rowStride, int pixelStride) {
        // Used for planar chroma (pixelStride 1). It reads one U and one V sample per 2x2 pixel
        // block and writes them interleaved, U then V, which is NV12 order. A 4x2 image gives 4
        // bytes: U0 V0 U1 V1.
        byte[] dstBytes = new byte[height * width / 2];
        int dstIndex = 0;
        for (int i = 0; i < height / 2; i++) {
            for (int j = 0; j < width / 2; j++) {
                int srcIndex = i * rowStride + j * pixelStride;
                dstBytes[dstIndex++] = uBuffer.get(srcIndex);
                dstBytes[dstIndex++] = vBuffer.get(srcIndex);
            }
        }

        // The buffer is flipped, so remaining() equals the number of bytes copied, which the
        // caller uses as the chroma length.
        ByteBuffer resultByteBuffer = ByteBuffer.allocate(dstBytes.length);
        resultByteBuffer.put(dstBytes);
        resultByteBuffer.flip();
        return resultByteBuffer;
    }

    /**
     * Returns the plane without row padding. If rowStride equals width, the buffer itself comes
     * back unchanged. Otherwise width bytes of each row are copied and the rowStride-width padding
     * is skipped; for example, width 1280 with rowStride 1344 skips 64 bytes per row.
     */
    private ByteBuffer getBufferWithoutPadding(ByteBuffer byteBuffer, int width, int rowStride, int height, boolean hasPadding) {
        if (rowStride == width) {
            return byteBuffer;
        }
        int offset = byteBuffer.position();
        byte[] dstBytes = new byte[height * width];
        int dstOffset = 0;
        int srcOffset = offset;
        int length;
        for (int i = 0; i < height; i++) {
            byteBuffer.position(srcOffset);
            length = width;
            // With hasPadding the last row copies width-1 bytes, because an interleaved U plane
            // (pixelStride 2) ends one byte before a full row. That missing byte is the last V
            // sample, which YUV_420_888toNV12 fills in.
            if (hasPadding && i == height - 1) {
                length = width - 1;
            }

            byteBuffer.get(dstBytes, dstOffset, length);
            srcOffset += rowStride;
            dstOffset += length;
        }
        ByteBuffer resultByteBuffer = ByteBuffer.allocate(dstBytes.length);
        resultByteBuffer.put(dstBytes);
        resultByteBuffer.flip();
        return resultByteBuffer;
    }

    /**
     * Packs the Y plane and then the interleaved chroma into one width*height*3/2 array. For
     * 1280x720 that is 921600 Y bytes plus 460800 chroma bytes, 1382400 in all.
     */
    private byte[] YUV_420_888toNV12(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        ByteBuffer yBuffer = getBufferWithoutPadding(image.getPlanes()[0].getBuffer(), image.getWidth(),
                image.getPlanes()[0].getRowStride(), image.getHeight(), false);
        ByteBuffer uvBuffer;
        // pixelStride 1 means separate U and V planes that must be interleaved. Otherwise plane 1
        // already holds U and V interleaved in NV12 order, and only row padding is removed.
        if (image.getPlanes()[1].getPixelStride() == 1) {
            uvBuffer = getuvBufferWithoutPaddingP(image.getPlanes()[1].getBuffer(), image.getPlanes()[2].getBuffer(),
                    width, height, image.getPlanes()[1].getRowStride(), image.getPlanes()[1].getPixelStride());
        } else {
            uvBuffer = getBufferWithoutPadding(image.getPlanes()[1].getBuffer(), image.getWidth(),
                    image.getPlanes()[1].getRowStride(), image.getHeight() / 2, true);
        }
        int ySize = yBuffer.remaining();
        int uvSize = uvBuffer.remaining();

        byte[] data = new byte[width * height * 3 / 2];
        yBuffer.get(data, 0, ySize);
        uvBuffer.get(data, ySize, uvSize);
        // 最后一个字节取自V分量末尾
        ByteBuffer buffer = image.getPlanes()[2].getBuffer();
        // In the interleaved case the chroma copy stops one byte short, so this write supplies the
        // final output byte from the end of the V plane.
        data[width * height * 3 / 2 - 1] = buffer.get(buffer.capacity() - 1);
        return data;
    }

}
