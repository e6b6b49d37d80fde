/*
 * Reads every file directly inside each given directory on a background thread and parses each one
 * as a CustomSchemeBean with the shared Gson instance. The collected list goes to the listener on
 * the main thread in onPostExecute. Subdirectories are not searched.
 */
package com.module.qdpdesktop.customkey;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.sylelio.utils.QJUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GetSchemesTask extends AsyncTask<String, Void, List<CustomSchemeBean>> {
    private final GetSchemesListener mListener;

    public GetSchemesTask(GetSchemesListener listener) {
        mListener = listener;
    }
    @Override
    protected List<CustomSchemeBean> doInBackground(String... strings) {
        List<CustomSchemeBean> list = new ArrayList<>();
        // Empty paths and missing directories are skipped. listFiles returns null for a
        // non-directory or on an I/O error, and the list follows listFiles order, which is
        // unspecified.
        for (String dir : strings) {
            if (!TextUtils.isEmpty(dir)) {
                File file = new File(dir);
                if (file.exists()) {
                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File children : files) {
                            // getJson returns null when reading fails, so unreadable entries fail
                            // the empty check and are dropped, as are files that fail to parse.
                            String json = JsonFileUtil.getJson(children);
                            if (!TextUtils.isEmpty(json)) {
                                try {
                                    CustomSchemeBean fileBean = QJUtils.sGson.fromJson(json, CustomSchemeBean.class);
                                    list.add(fileBean);
                                } catch (JsonParseException e) {
                                    // skip malformed file
                                }
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<CustomSchemeBean> customSchemeBeans) {
        super.onPostExecute(customSchemeBeans);
        if (mListener != null) {
            // The listener always receives a non-null list, which is empty when nothing was read.
            mListener.getSchemes(customSchemeBeans);
        }
    }

    public interface GetSchemesListener {
        void getSchemes(List<CustomSchemeBean> customSchemeBeans);
    }
}
