/*
 * Holds whether a network is available together with an integer network type, both given at
 * construction and changeable through setters.
 */
package com.calnebex.rxbus;

/**
 * 网络状态变化事件
 */

public class NetworkChangeEvent {


    private boolean hasNetwork;
    /**
     * Stored as passed in; this class gives no meaning to its values and does not check them.
     */
    private int networkType;

    public NetworkChangeEvent(boolean isNetwork,int type){
        this.hasNetwork = isNetwork;
        this.networkType = type;
    }

    public boolean isHasNetwork() {
        return hasNetwork;
    }

    public void setHasNetwork(boolean hasNetwork) {
        this.hasNetwork = hasNetwork;
    }

    public int getNetworkType() {
        return networkType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }
}
