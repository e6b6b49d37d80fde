/*
 * Serialises each given CustomSchemeBean to JSON on a background thread and writes it under the
 * directory given to the constructor, naming the file through CustomKeyHelp; the result is always
 * null.
 */
package com.module.qdpdesktop.customkey;

import android.os.AsyncTask;

import com.sylelio.utils.QJUtils;

public class SaveSchemeTask extends AsyncTask<CustomSchemeBean, Void, String> {
    private final String path;

    public SaveSchemeTask(String path){
        this.path = path;
    }

    @Override
    protected String doInBackground(CustomSchemeBean... voids) {
        CustomSchemeBean schemeBean;
        for (int i = 0; i < voids.length; i++) {
            schemeBean = voids[i];

            String json = QJUtils.toJson(schemeBean);

            String fileName = CustomKeyHelp.getSchemeFileName(schemeBean);
            JsonFileUtil.writeJson(path, fileName, json);
        }
        return null;
    }
}
