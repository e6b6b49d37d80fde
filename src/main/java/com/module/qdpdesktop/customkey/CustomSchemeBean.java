/*
 * Data holder for one key scheme, filled by Gson from a saved file: a name, default and official
 * flags, creation and update timestamps, and the list of key settings. CustomKeyHelp uses
 * createTime as the scheme's identity and file name and updateTime for ordering. It uses the two
 * flags together with the name to pin schemes first.
 */
package com.module.qdpdesktop.customkey;

import java.util.List;

public class CustomSchemeBean {
    private String schemeName;
    private boolean isDefault;
    private boolean isOfficial;
    private long createTime;
    private long updateTime;
    private List<CustomKeyBean> customKeyList;

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<CustomKeyBean> getCustomKeyList() {
        return customKeyList;
    }

    public void setCustomKeyList(List<CustomKeyBean> customKeyList) {
        this.customKeyList = customKeyList;
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    public void setOfficial(boolean official) {
        isOfficial = official;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
