// Stand-in for xUtils3: what to download and where to save it.
package org.xutils.http;

import java.util.concurrent.Executor;

public class RequestParams {
    public final String url;
    public String saveFilePath;
    public Executor executor;
    public boolean autoResume;

    public RequestParams(String url) {
        this.url = url;
    }

    public void setSaveFilePath(String path) {
        saveFilePath = path;
    }

    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    /**
     * This setter and setCancelFast ignore their argument in this stub, whereas xUtils3 stores
     * both flags.
     */
    public void setAutoRename(boolean autoRename) {
    }

    public void setCancelFast(boolean cancelFast) {
    }
}
