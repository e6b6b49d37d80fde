/*
 * Converts cursor shape bytes into bitmaps, in either a one-bit monochrome mask format or a
 * four-byte-per-pixel colour format. writeMouseImage checks the sizes and picks the format by
 * comparing pixels_count with pitch times height. The monochrome path expands both mask halves
 * into bits and merges them into colours; the colour path packs bytes into colour ints. Helpers
 * log bit rows, crop a view snapshot and rate a colour's brightness.
 */
package com.module.qdpdesktop.commom.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.rayvision.core.log.QJL;

public class WriteMouseImg {

    /**
     * 在所有像素的alpha都为0的情况下，
     * 需要将有颜色的像素的alpha值设置成255，否则会不显示出来
     */
    private static int[] byteToInt(byte[] bits, int length) {
        // Trailing bytes beyond a multiple of four are ignored.
        int[] intRet = new int[length / 4];

        boolean isShow = false;
        for (int l = 0; l < intRet.length; l++) {
            if (bits[l * 4 + 3] != 0) {
                isShow = true;
                break;
            }
        }

        for (int i = 0; i < intRet.length; i++) {
            // Writes the forced alpha back into the caller's array.
            if (!isShow && (bits[i * 4] != 0 || bits[i * 4 + 1] != 0 || bits[i * 4 + 2] != 0) && bits[i * 4 + 3] == 0) {
                bits[i * 4 + 3] = (byte) 0xff;
            }

            // Packs bytes in order into the low, second, third and alpha bytes of an Android
            // colour int, so input order is blue, green, red, alpha.
            intRet[i] = (bits[i * 4] & 0xff) | ((bits[i * 4 + 1] & 0xff) << 8) | ((bits[i * 4 + 2] & 0xff) << 16)
                    | ((bits[i * 4 + 3] & 0xff) << 24);
        }
        return intRet;
    }

    private int[] byteToBit(byte[] sour) {
        // Expands each byte into eight ints, high bit first; 0xA0 becomes 1,0,1,0,0,0,0,0.
        int[] rbyte = new int[sour.length * 8];
        for (int l = 0; l < sour.length; l++) {
            rbyte[l * 8] = (sour[l] >> 7) & 0x1;
            rbyte[l * 8 + 1] = (sour[l] >> 6) & 0x1;
            rbyte[l * 8 + 2] = (sour[l] >> 5) & 0x1;
            rbyte[l * 8 + 3] = (sour[l] >> 4) & 0x1;
            rbyte[l * 8 + 4] = (sour[l] >> 3) & 0x1;
            rbyte[l * 8 + 5] = (sour[l] >> 2) & 0x1;
            rbyte[l * 8 + 6] = (sour[l] >> 1) & 0x1;
            rbyte[l * 8 + 7] = sour[l] & 0x1;
        }
        return rbyte;
    }

    /**
     * 由两组位数据合成颜色
     */
    private static int[] compoundToColors(int[] and, int[] xor, int checkLength) {
        int[] colors = new int[checkLength];

        for (int i = 0; i < checkLength; i++) {
            // A set bit in the first array gives opaque black; both clear gives transparent; only
            // the second set gives opaque white.
            if (and[i] >= xor[i]) {
                if (and[i] == 1) {
                    colors[i] = 0xFF000000;
                } else {
                    colors[i] = 0x00FFFFFF;
                }
            } else {
                colors[i] = 0xFFFFFFFF;
            }
        }
        return colors;
    }

    /**
     * 处理鼠标的样式
     */
    public Bitmap writeMouseImage(byte[] pixels, int pixels_count, int pitch, int width, int height) {
        Bitmap bitmap = null;
        if (pixels_count != 0 && pixels != null && pitch > 0 && width > 0 && height > 0) {
            // Computed as a long so a large pitch times height cannot overflow before the bounds
            // check.
            long maskSize = (long) pitch * height;
            if (maskSize > pixels.length) {
                return null;
            }
            int maskLength = (int) maskSize;
            long pixelTotal = (long) width * height;
            if (maskLength != pixels_count) {
                // 单色光标：数据由两段位图组成
                if ((long) maskLength * 2 > pixels.length || (long) maskLength * 8 < pixelTotal) {
                    return null;
                }
                byte[] lastBytes = new byte[maskLength];
                System.arraycopy(pixels, maskLength, lastBytes, 0, maskLength);
                int[] lastBits = byteToBit(lastBytes);
                byte[] firstBytes = new byte[maskLength];
                System.arraycopy(pixels, 0, firstBytes, 0, maskLength);
                // The second half of the data is passed first, then the first half.
                int[] colors = compoundToColors(lastBits, byteToBit(firstBytes), lastBits.length);
                // Each row is pitch bytes, so the stride in bits is pitch times 8.
                bitmap = Bitmap.createBitmap(colors, 0, pitch * 8, width, height,
                        Bitmap.Config.ARGB_4444);
            } else if (pixels.length >= pixels_count && pixels_count / 4 >= pixelTotal) {
                int[] newMouse = byteToInt(pixels, pixels_count);
                bitmap = Bitmap.createBitmap(newMouse, 0, width, width, height,
                        Bitmap.Config.ARGB_4444);
            }
        }
        return bitmap;
    }

    public void systemOut(int[] rbyte, int width) {
        String shuzu = "";
        for (int i = 0; i < rbyte.length; i++) {
            // Width must be positive, since zero throws ArithmeticException once i reaches 1.
            if (i > 0 && i % width == 0) {
                QJL.e("--bmp--", shuzu);
                shuzu = "";
            }
            shuzu += rbyte[i];
        }
        if (!shuzu.isEmpty()) {
            QJL.e("--bmp--", shuzu);
        }
    }

    public Bitmap getBitmapFromView(View view, int x, int y, int w, int h) {
        Bitmap bitmap = null;
        try {
            // Draws the whole view first, then crops; a zero-size view or an out-of-range region
            // throws and yields null.
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            bitmap = Bitmap.createBitmap(bitmap, x, y, w, h);
        } catch (Exception exception) {
            exception.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /*
     * 判断字体的颜色是深色还是浅色
     * 是深色的时候返回true
     * */
    public boolean isDarkColor(int Color) {
        int inted = Color;

        // Alpha is ignored, only the red, green and blue bytes count.
        int rInt = (inted & 0xff0000) >> 16;
        int gInt = (inted & 0x00ff00) >> 8;
        int bInt = (inted & 0x0000ff);

        double grayLevel = rInt * 0.299 + gInt * 0.578 + bInt * 0.114;

        // Grey 0x808080 gives about 126.8, so it counts as dark; white gives about 252.7, so it
        // counts as light.
        if (grayLevel >= 192) {
            return false;
        } else {
            return true;
        }
    }

}
