// Stand-in for libyuv's JNI YuvUtil (native code): the same conversions in plain Java.
package com.libyuv.util;

public class YuvUtil {

    /** NV21 (Y plane, interleaved VU) to I420 (Y, U, V planes), rotated clockwise by degree (0/90/180/270). */
    public static void yuvNV21ToI420AndRotate(byte[] src, int width, int height, byte[] dst, int degree) {
        int w2 = width / 2, h2 = height / 2, ySize = width * height, qSize = ySize / 4;
        boolean swap = degree == 90 || degree == 270;
        int dw = swap ? height : width, dw2 = dw / 2;
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) dst[at(x, y, width, height, degree, dw)] = src[y * width + x];
        for (int y = 0; y < h2; y++)
            for (int x = 0; x < w2; x++) {
                int i = at(x, y, w2, h2, degree, dw2), s = ySize + y * width + 2 * x;
                dst[ySize + i] = src[s + 1];
                dst[ySize + qSize + i] = src[s];
            }
    }

    private static int at(int x, int y, int w, int h, int degree, int dw) {
        switch (degree) {
            case 90: return x * dw + (h - 1 - y);
            case 180: return (h - 1 - y) * dw + (w - 1 - x);
            case 270: return (w - 1 - x) * dw + y;
            default: return y * dw + x;
        }
    }

    /** Copies the dstWidth x dstHeight window at (left, top) of an I420 frame. */
    public static void yuvCropI420(byte[] src, int width, int height, byte[] dst, int dstWidth, int dstHeight, int left, int top) {
        int ySize = width * height, dySize = dstWidth * dstHeight;
        for (int y = 0; y < dstHeight; y++) System.arraycopy(src, (top + y) * width + left, dst, y * dstWidth, dstWidth);
        for (int p = 0; p < 2; p++)
            for (int y = 0; y < dstHeight / 2; y++)
                System.arraycopy(src, ySize + p * ySize / 4 + (top / 2 + y) * (width / 2) + left / 2,
                        dst, dySize + p * dySize / 4 + y * (dstWidth / 2), dstWidth / 2);
    }

    /** Scales an I420 frame by nearest neighbour (mode is libyuv's filter mode; 0 is none). */
    public static void yuvScaleI420(byte[] src, int width, int height, byte[] dst, int dstWidth, int dstHeight, int mode) {
        scale(src, 0, width, height, dst, 0, dstWidth, dstHeight);
        int ySize = width * height, dySize = dstWidth * dstHeight;
        scale(src, ySize, width / 2, height / 2, dst, dySize, dstWidth / 2, dstHeight / 2);
        scale(src, ySize + ySize / 4, width / 2, height / 2, dst, dySize + dySize / 4, dstWidth / 2, dstHeight / 2);
    }

    private static void scale(byte[] src, int so, int w, int h, byte[] dst, int d0, int dw, int dh) {
        for (int y = 0; y < dh; y++)
            for (int x = 0; x < dw; x++) dst[d0 + y * dw + x] = src[so + (y * h / dh) * w + x * w / dw];
    }

    /** I420 to NV12 (Y plane, interleaved UV). */
    public static void yuvI420ToNv12(byte[] src, int width, int height, byte[] dst) {
        int ySize = width * height, qSize = ySize / 4;
        System.arraycopy(src, 0, dst, 0, ySize);
        for (int i = 0; i < qSize; i++) {
            dst[ySize + 2 * i] = src[ySize + i];
            dst[ySize + 2 * i + 1] = src[ySize + qSize + i];
        }
    }
}
