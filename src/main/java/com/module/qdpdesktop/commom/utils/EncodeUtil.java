/*
 * Turns raw NV21 camera frames into an H.264 stream with MediaCodec and hands each encoded chunk
 * to ConnectJniUtil.sendVedioData. Producers put frames into the static yuvQueue, an input thread
 * converts each frame to NV12 (cropping or scaling when the encode size differs) and feeds the
 * encoder, and an output thread drains encoded buffers. start must run before frames are
 * processed, and stop tears the pieces down in order. When createfile has opened the shared static
 * stream, every encoded chunk is also appended to a local .h264 file.
 */
package com.module.qdpdesktop.commom.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.YuvImage;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.SystemClock;

import com.libyuv.util.YuvUtil;
import com.module.qjdesktop.nvstream.jni.ConnectJniUtil;
import com.sylelio.utils.QJL;
import com.zalbero.sdk.cn.config.StreamConfig;
import com.rayvision.core.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;

public class EncodeUtil {

    /**
     * Shared by every instance; holds at most 50 NV21 frames, and producers fill it while the
     * input thread drains it.
     */
    public static ArrayBlockingQueue<byte[]> yuvQueue = new ArrayBlockingQueue<>(50);
    private Thread thread;
    private Thread outThread;
    private int mWidth;
    private int mHeight;
    private int encodeWidth;
    private int encodeHeight;
    private MediaCodec mediaCodec;
    private static BufferedOutputStream outputStream;
    /**
     * Bitrate in kbps; the default is replaced by the bit argument of start.
     */
    public int selectBit = 2000;
    private final String TAG = EncodeUtil.class.getSimpleName();

    /**
     * mWidth and mHeight are the incoming NV21 frame size, destWidth and destHeight the encoded
     * size. The encoder expects NV12 input (COLOR_FormatYUV420SemiPlanar), which is why every
     * frame is converted before queueing.
     */
    public void start(int mWidth, int mHeight, int destWidth, int destHeight, int fps, int bit) {

        this.mWidth = mWidth;
        this.mHeight = mHeight;
        this.encodeWidth = destWidth;
        this.encodeHeight = destHeight;
        this.selectBit = bit;
        QJL.e("[camera]","===== selectBit ==== " + selectBit);
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, destWidth, destHeight);
        int frameRate = fps;// 帧率
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        // Converts kbps to bps: bit 2000 gives 2,000,000 bits per second, used both as target and
        // as cap.
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, selectBit * 1000);
        mediaFormat.setInteger("max-bitrate", selectBit * 1000);
        // 帧率
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        // 关键帧间隔时间 单位s
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 60 * 300);
        // 用于解决掉帧之后的处理策略 参数单位(us)
        mediaFormat.setLong("repeat-previous-frame-after", 100 * 1000L);


        // 用于升高mediacodec编码器输出帧率
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mediaFormat.setFloat("max-fps-to-encoder", 30);
        }

        // P帧量化参数上限
        mediaFormat.setInteger("vendor.qti-ext-enc-qp-range.qp-p-max", 10);

        // The period is counted in frames: at 30 fps this is 900 frames, about 30 seconds.
        mediaFormat.setInteger("intra-refresh-period",frameRate * 30);

        // 码率模式
        mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
        // 编码规格
        mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh);
        // 编码等级
        mediaFormat.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel31);

        try {
            mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mediaCodec.start();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            QJL.e(TAG, "==== mediaCodec isVendor = " + mediaCodec.getCodecInfo().isVendor());
        }

        // Starts the input and output threads only after the codec is configured and started,
        // since both use mediaCodec right away.
        readThread();
    }

    private void readThread() {
        // Each thread is created only when its field is null, so a repeated call does not start a
        // second pair.
        if (thread == null) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The loop checks the field itself, so stop setting thread to null ends it
                    // even if the interrupt is missed.
                    while (thread != null && !thread.isInterrupted()) {
                        if (yuvQueue.size() > 0) {
                            byte[] poll = yuvQueue.poll();
                            encoderH264(poll);
                        } else {
                            // Polls with a 1 ms sleep instead of blocking, so the loop keeps
                            // rechecking the stop condition.
                            SystemClock.sleep(1);
                        }
                    }
                }
            });
            thread.start();
        }
        if (outThread == null) {
            outThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                        while (outThread != null && !outThread.isInterrupted()) {
                            // A timeout of -1 blocks until output is ready; a negative index such
                            // as a format change leaves the inner loop and the outer loop waits
                            // again.
                            int outputBufferIndex = mediaCodec.dequeueOutputBuffer(info,-1);
                            while (outputBufferIndex >= 0){
                                ByteBuffer outputBuffer = mediaCodec.getOutputBuffers()[outputBufferIndex];
                                // Copies exactly info.size bytes so the chunk can be passed on
                                // after the codec buffer is released.
                                byte[] outData = new byte[info.size];
                                outputBuffer.get(outData);
                                if (outputStream != null) {
                                    try {
                                        outputStream.write(outData, 0, outData.length);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        QJL.e("---","err="+e.getMessage());
                                    }
                                }

                                // The last argument is 1 for a chunk flagged as a key frame and 0
                                // otherwise.
                                ConnectJniUtil.sendVedioData(outData.length, outData, (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0 ? 1 : 0);
                                // Releasing the buffer returns it to the codec; without it the
                                // encoder runs out of output buffers and stalls.
                                mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                                outputBufferIndex = mediaCodec.dequeueOutputBuffer(info,-1);
                                //清空ByteBuffer，进入下一次循环
                                outputBuffer.clear();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            outThread.start();
        }
    }

    /**
     * Opens the shared output file only on the first call; the file sits in the app's external
     * files directory and any older one is deleted, so each session starts empty.
     */
    public static void createfile(Context context) {
        if (outputStream == null) {
            String path = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + "test.h264";
            QJL.e("EncodeUtil", "==== " + path);
            FileUtils.makeDirs(path);
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            try {
                outputStream = new BufferedOutputStream(new FileOutputStream(file));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Clears queued frames first so no stale frames are encoded, then joins the input thread
     * before releasing the codec so no frame is being queued into a released codec.
     */
    public void stop() {

        // 停止相关写入操作
        yuvQueue.clear();

        if (thread != null) {
            Thread inputThread = thread;
            thread = null;
            inputThread.interrupt();
            try {
                inputThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (mediaCodec != null) {
            mediaCodec.flush();
            mediaCodec.stop();
            mediaCodec.release();
            mediaCodec = null;
        }

        if (outThread != null) {
            outThread.interrupt();
            outThread = null;
        }

        // Flushes the buffered stream so all bytes written so far reach the file; the stream stays
        // open for a later start.
        if (outputStream != null) {
            try {
                outputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes an NV21 frame of mWidth x mHeight and queues an NV12 frame of encodeWidth x
     * encodeHeight; every buffer is width * height * 3 / 2 bytes, e.g. 640 x 480 gives 460800.
     */
    public void encoderH264(byte[] data_10) {
        byte[] output = null;
        // Same size needs only the VU to UV byte swap; otherwise the frame goes through I420 so
        // libyuv can crop or scale it.
        if (mWidth == encodeWidth && mHeight == encodeHeight) {
            output = NV21ToNV12(data_10, mWidth, mHeight);

        } else {
            // NV21 转 I420
            byte[] nv21_11 = new byte[mWidth * mHeight * 3 / 2];
            YuvUtil.yuvNV21ToI420AndRotate(data_10, (int) mWidth, (int) mHeight, nv21_11, 0);

            byte[] nv21_1 = new byte[encodeWidth * encodeHeight * 3 / 2];
            // Cropping is used only when the source is larger in both dimensions; any other
            // mismatch is scaled, which may change the aspect ratio.
            if (mWidth > encodeWidth && mHeight > encodeHeight) {
                // 居中裁剪，偏移取偶数
                int x = (mWidth - encodeWidth) / 2;
                // Offsets are kept even so the crop stays aligned to the 2x2 chroma blocks; for
                // 1280 wide to 1254, x = 13 becomes 12.
                x = x % 2 != 0 ? x - 1 : x;

                int y = (mHeight - encodeHeight) / 2;
                y = y % 2 != 0 ? y - 1 : y;

                YuvUtil.yuvCropI420(nv21_11, mWidth, mHeight, nv21_1, encodeWidth, encodeHeight, x, y);
            } else {
                YuvUtil.yuvScaleI420(nv21_11, mWidth, mHeight, nv21_1, encodeWidth, encodeHeight, 0);
            }
            output = new byte[encodeWidth * encodeHeight * 3 / 2];
            YuvUtil.yuvI420ToNv12(nv21_1, (int) encodeWidth, (int) encodeHeight, output);
        }

        if (StreamConfig.isRecordVideoMirror)
            output = horizontalMirrorNv21(output, encodeWidth, encodeHeight);
        try {
            ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
            // Blocks until an input buffer is free, so a slow encoder throttles the input thread
            // while yuvQueue fills up.
            int inputBufferId = mediaCodec.dequeueInputBuffer(-1);
            if (inputBufferId >= 0) {
                ByteBuffer inputBuffer = inputBuffers[inputBufferId];
                inputBuffer.clear();
                inputBuffer.put(output);
                // The presentation time is the current monotonic time in microseconds.
                mediaCodec.queueInputBuffer(inputBufferId, 0, output.length, System.nanoTime() / 1000, 0);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Converts NV21 data to a Bitmap by compressing it to a quality-100 JPEG in memory and
     * decoding that JPEG back.
     */
    public static Bitmap convert(byte[] mNv21Data,int width, int height) {
        YuvImage yuv = new YuvImage(mNv21Data, ImageFormat.NV21, width, height, null);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuv.compressToJpeg(new android.graphics.Rect(0, 0, width, height), 100, out);

        byte[] bytes = out.toByteArray();

        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        return bitmap;
    }

    /**
     * Flips a semi-planar 4:2:0 frame left to right: Y is reversed per row, and the interleaved
     * chroma rows are reversed by pairs. For width 4, the pair at x = 0,1 lands at 2,3 with its
     * byte order kept.
     */
    byte[] horizontalMirrorNv21(byte[] src, int width, int height) {
        byte[] mirrored = new byte[src.length];
        byte[] srcY = new byte[width * height];
        byte[] srcUV = new byte[width * height / 2];
        System.arraycopy(src, 0, srcY, 0, srcY.length);
        System.arraycopy(src, srcY.length, srcUV, 0, srcUV.length);

        byte[] mirroredY = new byte[srcY.length];
        byte[] mirroredUV = new byte[srcUV.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                mirroredY[y * width + (width - x - 1)] = srcY[y * width + x];
            }
        }

        // The chroma plane has height / 2 rows of width bytes, each row holding width / 2 two-byte
        // pairs.
        for (int y = 0; y < height / 2; y++) {
            for (int x = 0; x < width; x += 2) {
                mirroredUV[y * width + (width - x - 1) - 1] = srcUV[y * width + x];
                mirroredUV[y * width + (width - x - 1)] = srcUV[y * width + x + 1];

            }
        }

        System.arraycopy(mirroredY, 0, mirrored, 0, mirroredY.length);
        System.arraycopy(mirroredUV, 0, mirrored, mirroredY.length, mirroredUV.length);
        return mirrored;
    }

    /**
     * Copies the Y plane and swaps each chroma pair, since NV21 stores V then U and NV12 stores U
     * then V.
     */
    private byte[] NV21ToNV12(byte[] nv21, int width, int height) {
        byte[] nv12 = new byte[width * height * 3 / 2];
        int frameSize = width * height;
        System.arraycopy(nv21, 0, nv12, 0, width * height);
        for (int i = 0; i < frameSize; i++) {
            nv12[i] = nv21[i];
        }
        for (int j = 0; j < frameSize / 2; j += 2) {
            // The V byte at each even offset moves to the odd slot of the pair.
            nv12[frameSize + j + 1] = nv21[j + frameSize];
        }
        for (int j = 0; j < frameSize / 2; j += 2) {
            // The U byte at each odd offset moves to the even slot of the pair.
            nv12[frameSize + j] = nv21[j + frameSize + 1];
        }
        return nv12;
    }

    /**
     * 将 NV21 数据旋转 90 度
     */
    private byte[] rotateNV290(byte[] nv21_data, int imageWidth, int imageHeight) {
        byte[] yuv = new byte[imageWidth * imageHeight * 3 / 2];
        // Rotate the Y luma
        int i = 0;
        int startPos = (imageHeight - 1) * imageWidth;
        for (int x = 0; x < imageWidth; x++) {
            int offset = startPos;
            for (int y = imageHeight - 1; y >= 0; y--) {
                yuv[i] = nv21_data[offset + x];
                i++;
                offset -= imageWidth;
            }
        }
        // Rotate the U and V color components
        i = imageWidth * imageHeight * 3 / 2 - 1;
        for (int x = imageWidth - 1; x > 0; x = x - 2) {
            int offset = imageWidth * imageHeight;
            for (int y = 0; y < imageHeight / 2; y++) {
                yuv[i] = nv21_data[offset + x];
                i--;
                yuv[i] = nv21_data[offset + (x - 1)];
                i--;
                offset += imageWidth;
            }
        }
        return yuv;
    }
}
