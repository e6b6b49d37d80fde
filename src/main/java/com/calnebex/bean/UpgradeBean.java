/*
 * Read-only record of a version string, a download URL, an int flag and a list of description
 * lines; no setter or constructor in this class fills them.
 */
package com.calnebex.bean;

import java.util.List;

public class UpgradeBean {
    private String versionNo;
    private String downloadUrl;
    private int isUpdate;
    private List<String> description;

    public String getVersionNo() { return versionNo; }
    public String getDownloadUrl() { return downloadUrl; }
    public int getIsUpdate() { return isUpdate; }
    public List<String> getDescription() { return description; }
}
