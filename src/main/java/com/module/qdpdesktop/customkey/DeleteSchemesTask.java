/*
 * Deletes each given file or directory tree with JsonFileUtil.delFile on a background thread,
 * ignoring the results and reporting nothing back.
 */
package com.module.qdpdesktop.customkey;

import android.os.AsyncTask;

import java.io.File;

public class DeleteSchemesTask extends AsyncTask<File,Void,Void> {
    @Override
    protected Void doInBackground(File... files) {
        for(File file:files){
            JsonFileUtil.delFile(file);
        }
        return null;
    }
}
