/*
 * Describes a delete request: one parent path and the names under it to remove, wrapped in a path
 * object.
 */
package com.calnebex.ui.raysync.bean;

public class RaysyncRemoveBean {
    private PathBean path;

    public RaysyncRemoveBean(PathBean path) { this.path = path; }

    public static class PathBean {
        private String path;
        private String[] names;

        public PathBean(String path, String[] names) { this.path = path; this.names = names; }
    }
}
