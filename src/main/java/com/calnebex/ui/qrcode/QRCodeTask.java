/*
 * Builds a QR code bitmap for a share link off the main thread, with the app logo drawn into it.
 * AsyncTask then hands the bitmap to the QRCodeListener on the main thread. Start it with
 * execute(). The listener is skipped when the encoding returns null or no listener was given.
 */
package com.calnebex.ui.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.sylelio.utils.ResUtil;
import com.calnebex.MyApplication;
import com.calnebex.R;

/**
 * 生成二维码
 */
public class QRCodeTask extends AsyncTask<Void, Void, Bitmap> {

    private final QRCodeListener qrCodeListener;
    private final String shareUrl;

    public QRCodeTask(String shareUrl, QRCodeListener qrCodeListener) {
        this.shareUrl = shareUrl;
        this.qrCodeListener = qrCodeListener;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        // The side length in pixels is 60 dp converted for the screen density, e.g. 180 px at a
        // density of 3.
        int QR_WIDTH = ResUtil.dp2px(60);

        Bitmap logo = BitmapFactory.decodeResource(MyApplication.getContext().getResources(), R.mipmap.app_logo);
        // 二维码中插入logo
        return QRCodeEncoder.syncEncodeQRCode(shareUrl, QR_WIDTH, Color.BLACK, logo);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (null != bitmap && null != qrCodeListener) {
            qrCodeListener.getQRCode(bitmap);
        }
    }

    public interface QRCodeListener {
        void getQRCode(Bitmap qrCodeUrl);
    }
}
