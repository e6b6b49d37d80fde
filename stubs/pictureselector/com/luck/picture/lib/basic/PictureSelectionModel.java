// Stand-in for PictureSelector v3: a full-window gallery over the activity listing local media (MediaStore); hands the picked files to the callback.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionModel {
    private final Activity activity;
    private final boolean video;
    private ImageEngine engine;
    private boolean single;
    private int maxImages = 9, maxVideos = 9;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        video = mimeType == SelectMimeType.ofVideo();
    }

    /**
     * Ignored; PictureSelector applies this style to its gallery's colours and bars, while this
     * stub always draws a fixed black screen.
     */
    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle style) {
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        this.engine = engine;
        return this;
    }

    public PictureSelectionModel setSelectionMode(int mode) {
        single = mode != SelectModeConfig.MULTIPLE;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int max) {
        maxImages = max;
        return this;
    }

    public PictureSelectionModel setMaxVideoSelectNum(int max) {
        maxVideos = max;
        return this;
    }

    /**
     * Ignored; in PictureSelector, true adds a camera cell as the first item of the grid, which
     * this stub never shows.
     */
    public PictureSelectionModel isDisplayCamera(boolean display) {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        List<String> files = new ArrayList<>(), picked = new ArrayList<>();
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) if (c.getString(0) != null) files.add(c.getString(0));
        } catch (RuntimeException ignored) {
        }
        int max = single ? 1 : video ? maxVideos : maxImages;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        LinearLayout root = new LinearLayout(activity) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent e) {
                if (super.dispatchKeyEvent(e)) return true;
                if (e.getKeyCode() != KeyEvent.KEYCODE_BACK) return false;
                if (e.getAction() == KeyEvent.ACTION_UP) {
                    decor.removeView(this);
                    listener.onCancel();
                }
                return true;
            }
        };
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFF000000);
        root.setClickable(true);
        root.setFocusableInTouchMode(true);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = label(android.R.string.cancel), title = label(0), done = label(android.R.string.ok);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(done);
        root.addView(bar);
        GridView grid = new GridView(activity);
        grid.setNumColumns(4);
        int side = activity.getResources().getDisplayMetrics().widthPixels / 4;
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Object getItem(int i) {
                return files.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convert, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convert;
                if (cell == null) {
                    cell = new FrameLayout(activity);
                    cell.setLayoutParams(new GridView.LayoutParams(side, side));
                    ImageView img = new ImageView(activity);
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(img, new FrameLayout.LayoutParams(-1, -1));
                    TextView badge = new TextView(activity);
                    badge.setTextColor(0xFFFFFFFF);
                    badge.setBackgroundColor(0xFF09BD72);
                    badge.setPadding(12, 4, 12, 4);
                    cell.addView(badge, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
                }
                if (engine != null) engine.loadGridImage(activity, files.get(i), (ImageView) cell.getChildAt(0));
                int n = picked.indexOf(files.get(i));
                TextView badge = (TextView) cell.getChildAt(1);
                badge.setText(String.valueOf(n + 1));
                badge.setVisibility(n < 0 ? View.GONE : View.VISIBLE);
                return cell;
            }
        });
        grid.setOnItemClickListener((p, v, i, id) -> {
            String f = files.get(i);
            if (!picked.remove(f) && picked.size() < max) picked.add(f);
            title.setText(picked.size() + "/" + max);
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        });
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        cancel.setOnClickListener(v -> {
            decor.removeView(root);
            listener.onCancel();
        });
        done.setOnClickListener(v -> {
            decor.removeView(root);
            ArrayList<LocalMedia> result = new ArrayList<>();
            for (String f : picked) result.add(new LocalMedia(f));
            listener.onResult(result);
        });
        title.setText("0/" + max);
        decor.addView(root, new FrameLayout.LayoutParams(-1, -1));
        root.requestFocus();
    }

    private TextView label(int text) {
        TextView t = new TextView(activity);
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setGravity(Gravity.CENTER);
        t.setTextColor(0xFFFFFFFF);
        t.setTextSize(16);
        if (text != 0) t.setText(text);
        return t;
    }
}
