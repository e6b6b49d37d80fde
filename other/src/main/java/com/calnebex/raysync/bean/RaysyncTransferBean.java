/*
 * Builds the option set for one transfer task. The constructor fills in credentials, server
 * address and port, the db file and the task name, and turns several switches on. Source entries
 * are attached separately through setSrc as a list of SrcBean.
 */
package com.calnebex.raysync.bean;

import java.util.ArrayList;
import java.util.List;

public class RaysyncTransferBean {
    /**
     * These string options start as empty strings and have no setters, so every instance keeps
     * them as "" rather than null.
     */
    private String ftps_log = "";
    private String wan_ip = "";
    private String user_socks5_host = "";
    private String user_socks5_user = "";
    private String user_socks5_password = "";
    private String regex_file = "";
    private String compress_file_name = "";
    private String hash_log_path = "";
    private String transferlog = "";
    private String transferlog_f = "";


    /**
     * None of these int options is set by the constructor or has a setter, so each stays 0.
     */
    private int file_trans_mode;
    private int file_updated_mode;
    private int is_sync;
    private int full_path;
    private int enable_full_sync;
    private int is_compress_file;
    private int regex_white_List;
    private int download_db;
    private int is_sync_remove;
    private int system_auth;
    private int is_ssl;
    private int remove_surplus_file;
    private int remove_source_file;
    private int group_id;
    private int socks5_port;
    private int user_socks5_port;
    private int max_file_size;
    private String server_ip;
    private int server_port;

    private String user_name;
    private String pass_word;
    private int preserve_timestamps;
    private int reload_db;
    private String db;
    private String task_name;
    /**
     * Remains null until setSrc is called.
     */
    private List<SrcBean> src;
    private int space_id;
    private int enable_compress;
    private int tcp_first;
    private int enable_hash;

    public String getTask_name() {
        return task_name;
    }

    public void setSrc(List<SrcBean> src) {
        this.src = src;
    }

    /**
     * Besides the given values, this sets preserve_timestamps, reload_db, enable_compress,
     * tcp_first and enable_hash to 1 and space_id to 1; every other int option stays 0.
     */
    public RaysyncTransferBean(String user_name, String pass_word, String server_ip, int server_port, String db, String task_name) {
        this.user_name = user_name;
        this.pass_word = pass_word;
        this.server_ip = server_ip;
        this.server_port = server_port;
        this.preserve_timestamps = 1;
        this.reload_db = 1;
        this.db = db;
        this.task_name = task_name;
        this.space_id = 1;
        this.enable_compress = 1;
        this.tcp_first = 1;
        this.enable_hash = 1;
    }


    /**
     * Describes one source entry: a source path, a target path, and matching name lists.
     */
    public static class SrcBean {
        /**
         * target_path :
         * dest_names : ["xxxxxxxx.exe"]
         * names   ["xxxxxxxx.exe"]
         * path : xxxxxxxx
         */

        private String target_path;
        private List<String> dest_names;
        private List<String> names;
        private String path;

        /**
         * Each name argument is wrapped in a new one-element list. For example, ("t", "x.exe",
         * "y.exe", "p") gives dest_names ["x.exe"], names ["y.exe"], target_path "t" and path "p".
         * Longer lists need setDest_names or setNames.
         */
        public SrcBean(String target_path, String dest_names, String names, String path) {
            this.target_path = target_path;
            this.dest_names = new ArrayList<>();
            this.dest_names.add(dest_names);
            this.names = new ArrayList<>();
            this.names.add(names);
            this.path = path;
        }

        public String getTarget_path() {
            return target_path;
        }

        public void setTarget_path(String target_path) {
            this.target_path = target_path;
        }

        public List<String> getDest_names() {
            return dest_names;
        }

        public void setDest_names(List<String> dest_names) {
            this.dest_names = dest_names;
        }

        public List<String> getNames() {
            return names;
        }

        public void setNames(List<String> names) {
            this.names = names;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
