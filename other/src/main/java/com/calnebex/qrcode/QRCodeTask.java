/*
 * Builds a QR code bitmap for a URL on a background thread and hands it to a listener on the main
 * thread. doInBackground converts 60 dp to pixels for the size, decodes the app logo and encodes
 * the URL in black with that logo. onPostExecute then delivers the bitmap.
 */
package com.calnebex.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.calnebex.R;
import com.calnebex.myapplication.MyApplication;
import com.calnebex.utils.DisplayUtils;

/**
 * @function: 生成二维码
 */
public class QRCodeTask extends AsyncTask<Void, Void, Bitmap> {
    private final String shareUrl;
    private final QRCodeListener qrCodeListener;

    public QRCodeTask(String shareUrl, QRCodeListener qrCodeListener) {
        this.shareUrl = shareUrl;
        this.qrCodeListener = qrCodeListener;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        int QRCode_width = DisplayUtils.dp2px(MyApplication.getContext(), 60);
        Bitmap logo = BitmapFactory.decodeResource(MyApplication.getContext().getResources(),
                R.mipmap.app_logo);
        Bitmap qrCodeBitmap = QRCodeEncoder.syncEncodeQRCode(shareUrl, QRCode_width,
                Color.BLACK, logo);
        return qrCodeBitmap;
    }

    @Override
    protected void onPostExecute(Bitmap aVoid) {
        // Nothing is delivered if encoding returned null or no listener was given, and callers get
        // no failure callback.
        if (aVoid != null && qrCodeListener != null)
            qrCodeListener.getQRCode(aVoid);
    }

    public interface QRCodeListener {
        public void getQRCode(Bitmap qrCode);
    }
}
