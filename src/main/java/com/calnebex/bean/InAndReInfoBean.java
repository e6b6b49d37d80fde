/*
 * Holds two Integer lists, jianList and zengList, behind plain accessors; each is null until set
 * and is stored and returned without a copy.
 */
package com.calnebex.bean;

import java.util.List;

public class InAndReInfoBean {

    private List<Integer> jianList;
    private List<Integer> zengList;

    public List<Integer> getJianList() {
        return jianList;
    }

    public void setJianList(List<Integer> jianList) {
        this.jianList = jianList;
    }

    public List<Integer> getZengList() {
        return zengList;
    }

    public void setZengList(List<Integer> zengList) {
        this.zengList = zengList;
    }
}
