/*
 * Write-off acceptance data that crosses a Parcel as a single JSON string.
 */
package com.calnebex.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

public class AcceptWriteOffBean implements Parcelable {
    private String userName;
    private int days;
    private String phone;
    private String pToken;

    public String getUserName() { return userName; }
    public int getDays() { return days; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getPToken() { return pToken; }
    public int describeContents() { return 0; }
    /**
     * Gson writes all fields, including userName and days, which have no setters; createFromParcel
     * must read back exactly this one string.
     */
    public void writeToParcel(Parcel d, int f) { d.writeString(new Gson().toJson(this)); }
    public static final Creator<AcceptWriteOffBean> CREATOR = new Creator<AcceptWriteOffBean>() {
        public AcceptWriteOffBean createFromParcel(Parcel s) { return new Gson().fromJson(s.readString(), AcceptWriteOffBean.class); }
        public AcceptWriteOffBean[] newArray(int n) { return new AcceptWriteOffBean[n]; }
    };
}
