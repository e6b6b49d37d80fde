// Stand-in for xUtils3: downloads a file with OkHttp (resuming a partial download when asked), reporting on the main thread.
package org.xutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpManager {
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    HttpManager() {
    }

    public Callback.Cancelable get(RequestParams params, Callback.ProgressCallback<File> cb) {
        File target = new File(params.saveFilePath), temp = new File(params.saveFilePath + ".tmp");
        long have = params.autoResume && temp.exists() ? temp.length() : 0;
        Request.Builder rb = new Request.Builder().url(params.url);
        if (have > 0) rb.header("Range", "bytes=" + have + "-");
        Call call = client.newCall(rb.build());
        boolean[] cancelled = {false};
        main.post(cb::onWaiting);
        Runnable task = () -> {
            main.post(cb::onStarted);
            try (Response r = call.execute()) {
                if (!r.isSuccessful() || r.body() == null) throw new IOException("HTTP " + r.code());
                boolean append = r.code() == 206;
                long done = append ? have : 0, total = done + r.body().contentLength(), last = 0;
                File dir = target.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(temp, append)) {
                    byte[] buf = new byte[64 * 1024];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        long now = SystemClock.uptimeMillis(), d = done;
                        if (now - last >= 200) {
                            last = now;
                            main.post(() -> cb.onLoading(total, d, true));
                        }
                    }
                }
                long d = done;
                if (target.exists() && !target.delete() || !temp.renameTo(target)) throw new IOException("cannot save " + target);
                main.post(() -> {
                    cb.onLoading(d, d, true);
                    cb.onSuccess(target);
                    cb.onFinished();
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (cancelled[0]) cb.onCancelled(new Callback.CancelledException("cancelled"));
                    else cb.onError(e, false);
                    cb.onFinished();
                });
            }
        };
        if (params.executor != null) params.executor.execute(task);
        else new Thread(task, "xutils-download").start();
        return () -> {
            cancelled[0] = true;
            call.cancel();
        };
    }
}
