/*
 * Finds a usable IPv4 address by walking each network interface and each of its addresses in the
 * order the system reports them.
 */
package com.calnebex.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class GetNetIPUtils {

    /** The device's first non-loopback IPv4 address, or "" when there is none. */
    public static String GetNetIp() {
        // Any exception, e.g. a null interface list, ends the search and gives the empty string.
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
