// Stand-in for the native network-redirect proxy (com.sylelio.transparent_proxy_server): keeps its mode and lists, routes nothing; records the calls in calls.
package com.sylelio.transparent_proxy_server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransparentProxyServer {
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private boolean running;
    private ProxyMode mode = ProxyMode.PROXY_MODE_OFF;
    private StringVector domains, exes;

    public static void set_log_path(String path, int level) {
    }

    public int init(String dns, String serverIp, int serverPort, String gatewayIp, int gatewayPort) {
        running = true;
        calls.add("init " + serverIp + ":" + serverPort + " " + gatewayIp + ":" + gatewayPort);
        return 0;
    }

    public int set_proxy_mode(ProxyMode mode, StringVector domains, StringVector exes) {
        if (!running) return -1;
        this.mode = mode;
        this.domains = domains;
        this.exes = exes;
        calls.add("set_proxy_mode " + mode + " " + domains + " " + exes);
        return 0;
    }

    public void exit() {
        running = false;
        mode = ProxyMode.PROXY_MODE_OFF;
        calls.add("exit");
    }
}
