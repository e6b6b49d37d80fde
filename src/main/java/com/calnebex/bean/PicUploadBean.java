/*
 * Adds to UploadBaseBean a single String-to-String map, fileUrlMap, stored and returned without a
 * copy.
 */
package com.calnebex.bean;

import java.util.Map;

public class PicUploadBean extends UploadBaseBean {

    private Map<String, String> fileUrlMap;

    public Map<String, String> getFileUrlMap() {
        return fileUrlMap;
    }

    public void setFileUrlMap(Map<String, String> fileUrlMap) {
        this.fileUrlMap = fileUrlMap;
    }

}
