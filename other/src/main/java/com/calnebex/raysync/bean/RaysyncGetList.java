/*
 * Holds a request to list a remote path for a given web_id. Each field keeps a snake_case name
 * with a matching snake_case accessor.
 */
package com.calnebex.raysync.bean;

public class RaysyncGetList {

    private int web_id;
    private String path;
    private int space_id;
    private int group_id;

    /**
     * Only web_id and path are supplied. space_id is always set to 1 and group_id to 0 unless
     * changed later through their setters.
     */
    public RaysyncGetList(int web_id, String path) {
        this.web_id = web_id;
        this.path = path;
        this.space_id = 1;
        this.group_id = 0;
    }

    public int getWeb_id() {
        return web_id;
    }

    public void setWeb_id(int web_id) {
        this.web_id = web_id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSpace_id() {
        return space_id;
    }

    public void setSpace_id(int space_id) {
        this.space_id = space_id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }
}
