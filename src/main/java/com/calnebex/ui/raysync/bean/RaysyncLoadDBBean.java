/*
 * Record of one transfer: source and target file, local and remote paths, a folder flag, size,
 * timestamp, byte position reached, state and error code.
 */
package com.calnebex.ui.raysync.bean;

public class RaysyncLoadDBBean {
    private long id;
    private String source_file;
    private String target_file;
    private String local_path;
    private String remote_path;
    private boolean folder;
    private long size;
    private long time_stamp;
    private long file_pos;
    private int file_state;
    private int err_code;

    /**
     * Id, target file, both paths, the folder flag and the error code only have setters; source
     * file, size, timestamp, position and state can be read back.
     */
    public void setId(long id) { this.id = id; }
    public String getSource_file() { return source_file; }
    public void setSource_file(String source_file) { this.source_file = source_file; }
    public void setTarget_file(String target_file) { this.target_file = target_file; }
    public void setLocal_path(String local_path) { this.local_path = local_path; }
    public void setRemote_path(String remote_path) { this.remote_path = remote_path; }
    public void setFolder(boolean folder) { this.folder = folder; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public long getTime_stamp() { return time_stamp; }
    public void setTime_stamp(long time_stamp) { this.time_stamp = time_stamp; }
    public long getFile_pos() { return file_pos; }
    /**
     * Position and size change independently here, so the caller keeps position within size.
     */
    public void setFile_pos(long file_pos) { this.file_pos = file_pos; }
    public int getFile_state() { return file_state; }
    public void setFile_state(int file_state) { this.file_state = file_state; }
    public void setErr_code(int err_code) { this.err_code = err_code; }
}
