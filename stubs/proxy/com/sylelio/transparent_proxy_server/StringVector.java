// Stand-in for the native network-redirect proxy's StringVector (com.sylelio.transparent_proxy_server): a list of strings.
package com.sylelio.transparent_proxy_server;

import java.util.ArrayList;
import java.util.Collection;

public class StringVector extends ArrayList<String> {
    public StringVector(Collection<String> c) {
        super(c);
    }
}
