/*
 * Carries sign-in credentials with the server address and port, all set once in the constructor;
 * nothing reads them back here.
 */
package com.calnebex.ui.raysync.bean;

public class RaysyncLoginBean {
    private String user_name;
    private String pass_word;
    private String server_ip;
    private int server_port;

    public RaysyncLoginBean(String user_name, String pass_word, String server_ip, int server_port) { this.user_name = user_name; this.pass_word = pass_word; this.server_ip = server_ip; this.server_port = server_port; }
}
