/*
 * Carries the gateway, raysync and server addresses, user, passwd, access_random, access_type and
 * sdnId, and lets Android pass them between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in exactly the same order, because a Parcel stores
 * values only by position. CREATOR is the entry point Android uses to rebuild an object from that
 * stream.
 */
package com.module.qdpdesktop.nvstream;

import android.os.Parcel;
import android.os.Parcelable;

public class ConnectionQdpBean implements Parcelable {
    private String gateway_addr;
    private String raysync_addr;
    private String server_addr;
    private String user;
    private String passwd;
    private String access_random;
    /**
     * Primitive int, so it is 0 when the five-argument constructor is used.
     */
    private int access_type;

    public String getAccess_random() {
        return access_random;
    }

    public void setAccess_random(String access_random) {
        this.access_random = access_random;
    }

    public int getAccess_type() {
        return access_type;
    }

    public void setAccess_type(int access_type) {
        this.access_type = access_type;
    }

    public String getGateway_addr() {
        return gateway_addr;
    }

    public void setGateway_addr(String gateway_addr) {
        this.gateway_addr = gateway_addr;
    }

    public String getRaysync_addr() {
        return raysync_addr;
    }

    public void setRaysync_addr(String raysync_addr) {
        this.raysync_addr = raysync_addr;
    }

    public String getServer_addr() {
        return server_addr;
    }

    public void setServer_addr(String server_addr) {
        this.server_addr = server_addr;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    private String sdnId;

    public String getSdnId() {
        return sdnId;
    }

    public void setSdnId(String sdnId) {
        this.sdnId = sdnId;
    }

    /**
     * 0 declares that the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is gateway_addr, raysync_addr, server_addr, user, passwd, access_random,
        // access_type, sdnId. A new field must go at the same position here and in the Parcel
        // constructor, or every later value is read from the wrong slot.
        dest.writeString(this.gateway_addr);
        dest.writeString(this.raysync_addr);
        dest.writeString(this.server_addr);
        dest.writeString(this.user);
        dest.writeString(this.passwd);
        dest.writeString(this.access_random);
        dest.writeInt(this.access_type);
        dest.writeString(this.sdnId);
    }


    /**
     * Leaves access_random and sdnId null and access_type 0; Parcel writes the null strings and
     * reads them back as null.
     */
    public ConnectionQdpBean(String gateway_addr, String raysync_addr, String server_addr, String user, String passwd) {
        this.gateway_addr = gateway_addr;
        this.raysync_addr = raysync_addr;
        this.server_addr = server_addr;
        this.user = user;
        this.passwd = passwd;
    }

    public ConnectionQdpBean(String gateway_addr, String raysync_addr, String server_addr, String user, String passwd, String access_random, int access_type,String sdnId) {
        this.gateway_addr = gateway_addr;
        this.raysync_addr = raysync_addr;
        this.server_addr = server_addr;
        this.user = user;
        this.passwd = passwd;
        this.access_random = access_random;
        this.access_type = access_type;
        this.sdnId = sdnId;
    }

    /**
     * Reads in the same order that writeToParcel writes. It is protected, so other code rebuilds
     * instances through CREATOR.
     */
    protected ConnectionQdpBean(Parcel in) {
        this.gateway_addr = in.readString();
        this.raysync_addr = in.readString();
        this.server_addr = in.readString();
        this.user = in.readString();
        this.passwd = in.readString();
        this.access_random = in.readString();
        this.access_type = in.readInt();
        this.sdnId = in.readString();
    }

    public static final Parcelable.Creator<ConnectionQdpBean> CREATOR = new Parcelable.Creator<ConnectionQdpBean>() {
        @Override
        public ConnectionQdpBean createFromParcel(Parcel source) {
            return new ConnectionQdpBean(source);
        }

        @Override
        public ConnectionQdpBean[] newArray(int size) {
            return new ConnectionQdpBean[size];
        }
    };
}
