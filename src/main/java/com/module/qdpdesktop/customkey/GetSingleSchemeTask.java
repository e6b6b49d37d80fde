/*
 * Loads one scheme file on a background thread and passes the parsed CustomSchemeBean to the
 * listener on the main thread.
 */
package com.module.qdpdesktop.customkey;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.sylelio.utils.QJUtils;

import java.io.File;

public class GetSingleSchemeTask extends AsyncTask<File, Void, CustomSchemeBean> {
    private final GetSchemeListener listener;

    public GetSingleSchemeTask(GetSchemeListener getSchemeListener) {
        this.listener = getSchemeListener;
    }

    @Override
    protected CustomSchemeBean doInBackground(File... files) {
        // Only the first argument is read; calling execute with no file throws
        // ArrayIndexOutOfBoundsException.
        File file = files[0];
        if (file != null && file.exists()) {
            String json = JsonFileUtil.getJson(file);
            if (!TextUtils.isEmpty(json)) {
                try {
                    return QJUtils.sGson.fromJson(json, CustomSchemeBean.class);
                } catch (JsonParseException e) {
                    // malformed file
                }
            }
        }
        // A null, missing, empty, unreadable or malformed file all end here, so the listener must
        // handle a null scheme.
        return null;
    }

    @Override
    protected void onPostExecute(CustomSchemeBean customSchemeBean) {
        super.onPostExecute(customSchemeBean);
        if (listener != null) {
            listener.getScheme(customSchemeBean);
        }
    }

    public interface GetSchemeListener {
        void getScheme(CustomSchemeBean customSchemeBeans);
    }
}
