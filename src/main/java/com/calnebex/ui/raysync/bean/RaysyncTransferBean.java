/*
 * Builds a transfer-task configuration whose snake_case fields are set once in the constructor,
 * plus an optional list of source entries. Credentials, server address, db and task name come from
 * the caller. The text options start empty, and preserve_timestamps, reload_db, space_id,
 * enable_compress, tcp_first and enable_hash start at 1. Only task_name is readable and only src
 * is settable, so the rest of the state is fixed at construction.
 */
package com.calnebex.ui.raysync.bean;

import java.util.ArrayList;
import java.util.List;

public class RaysyncTransferBean {
    private final String  user_name ;
    private final String  pass_word;
    private final String  server_ip;
    private final int   server_port;
    private final int   preserve_timestamps;
    private final String  ftps_log ;
    private final int  reload_db ;

    private final String  db;
    private final String  task_name;
    private final int   space_id;
    private final int   enable_compress;
    private final int   tcp_first ;
    private final int   enable_hash;
    private final String wan_ip  ;
    private final String  user_socks5_host;
    private final String  user_socks5_user;
    private final String  user_socks5_password;
    private final String  regex_file ;
    private final String compress_file_name;
    private final String hash_log_path ;
    private final String  transferlog;
    private final String  transferlog_f;

    /**
     * These ints have no setter and nothing in the class assigns them, so every instance keeps
     * them at 0.
     */
    private int  socks5_port ;
    private int  is_ssl ;
    private int  regex_white_List ;
    private int  download_db ;
    private int  full_path ;
    private int  remove_surplus_file;
    private int  max_file_size;
    private int  file_updated_mode ;
    private int  is_compress_file;
    private int  user_socks5_port;
    private int  enable_full_sync ;
    private int  group_id;
    private int  is_sync ;
    private int  system_auth;
    private int  is_sync_remove ;
    private int  remove_source_file;
    private int  file_trans_mode;
    /**
     * Stays null until setSrc is called; setSrc stores the given list reference as is.
     */
    private List<SrcBean> src ;

    /**
     * For example, new RaysyncTransferBean("u", "p", "host", 8000, "task.db", "t1") gives
     * server_port 8000 and db task.db, with the fixed defaults set below and every remaining int
     * at 0.
     */
    public RaysyncTransferBean(String user_name, String pass_word, String server_ip, int server_port, String db,String task_name) {
        this.ftps_log="";
        this.wan_ip="";
        this.user_socks5_host="";
        this.user_socks5_user="";
        this.user_socks5_password="";
        this.regex_file="";
        this.compress_file_name="";
        this.hash_log_path="";
        this.transferlog="";
        this.transferlog_f="";
        this.user_name = user_name;
        this.pass_word = pass_word;
        this.server_ip = server_ip;
        this.server_port = server_port;
        this.preserve_timestamps=1;
        this.reload_db=1;
        this.db = db;
        this.task_name = task_name;
        this.space_id=1;
        this.enable_compress=1;
        this.tcp_first=1;
        this.enable_hash=1;

    }

    public String getTask_name() {
        return task_name;
    }

    public void setSrc(List<SrcBean> src) {
        this.src = src;
    }

    /**
     * The constructor wraps the single name and dest_name in one-element lists; the setters can
     * replace them with lists of any length.
     */
    public static class SrcBean {
        private String target_path ;
        private List<String>  dest_names ;
        private List<String>  names;
        private String path;

        /**
         * For example, new SrcBean("/remote", "b.txt", "a.txt", "/local") stores names [a.txt] and
         * dest_names [b.txt]; each call builds fresh lists, so instances never share them.
         */
        public SrcBean(String target_path, String dest_name, String name, String path) {
            this.target_path = target_path;
            List<String> destName = new ArrayList<>();
            destName.add(dest_name);
            this.dest_names = destName;
            List<String> names1 = new ArrayList<>();
            names1.add(name);
            this.names=names1;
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
