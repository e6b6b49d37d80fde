/*
 * Callbacks for mDNS discovery: computer added, computer removed, discovery failure.
 */
package com.calnebex.nvstream.mdns;

public interface MdnsDiscoveryListener {
    void notifyComputerAdded(MdnsComputer computer);

    void notifyComputerRemoved(MdnsComputer computer);

    void notifyDiscoveryFailure(Exception e);
}
