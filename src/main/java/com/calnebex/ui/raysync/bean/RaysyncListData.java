/*
 * Holds a remote file listing: a list of entries, each with a name, size, numeric file type and
 * time, plus a select flag that the UI sets through setSelect.
 */
package com.calnebex.ui.raysync.bean;

import java.util.List;

public class RaysyncListData {
    private List<FileBean> list;

    public List<FileBean> getList() { return list; }

    public static class FileBean {
        private String name;
        private long size;
        private int file_type;
        private long time;
        private boolean select;

        public String getName() { return name; }
        public long getSize() { return size; }
        public int getFile_type() { return file_type; }
        public long getTime() { return time; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
