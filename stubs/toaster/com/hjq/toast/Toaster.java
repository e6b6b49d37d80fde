// Stand-in for Toaster (com.hjq.toast): shows an android.widget.Toast on the main thread, in the set style.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

public class Toaster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application app;
    private static IToastStyle<?> style;
    private static Toast last;

    public static void init(Application application) {
        app = application;
    }

    public static void setStyle(IToastStyle<?> toastStyle) {
        style = toastStyle;
    }

    public static void show(int id) {
        if (app != null) show(app.getText(id));
    }

    public static void show(Object text) {
        show((CharSequence) String.valueOf(text));
    }

    public static void show(CharSequence text) {
        if (app == null || text == null || text.length() == 0) return;
        Runnable r = () -> {
            if (last != null) last.cancel();
            Toast t;
            View v = style == null ? null : style.createView(app);
            TextView tv = v instanceof TextView ? (TextView) v : v == null ? null : v.findViewById(android.R.id.message);
            if (tv != null) {
                tv.setText(text);
                t = new Toast(app);
                t.setView(v);
                t.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                t.setGravity(style.getGravity(), 0, 0);
            } else {
                t = Toast.makeText(app, text, Toast.LENGTH_SHORT);
            }
            last = t;
            t.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
