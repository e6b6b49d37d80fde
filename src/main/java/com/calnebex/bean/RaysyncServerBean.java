/*
 * Carries server connection data: several address strings, two ports, account credentials and a
 * long effective time. It implements Android's Parcelable so it can be written to and rebuilt from
 * a Parcel. writeToParcel and the Parcel constructor form a pair that writes and reads the same
 * eight values in the same order, and CREATOR calls that constructor when unparceling.
 */
package com.calnebex.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RaysyncServerBean implements Parcelable {
	private int transferPort;
	private int loginPort;
	private String adPassword;
	private String ip;
	private String account;
	private String domainIp;
	private String domainName;
	/**
	 * Stored as a raw long with no unit fixed here.
	 */
	private long effectiveTime;
	
	/**
	 * Reads must match writeToParcel's order exactly: String, int, String, int, String, String,
	 * String, long. A Parcel stores no field names, so one swapped or missing read shifts every
	 * value after it.
	 */
	protected RaysyncServerBean(Parcel in) {
		adPassword = in.readString();
		loginPort = in.readInt();
		domainName = in.readString();
		transferPort = in.readInt();
		ip = in.readString();
		domainIp = in.readString();
		account = in.readString();
		effectiveTime = in.readLong();
		
	}
	
	/**
	 * The Parcelable contract requires a public static field named CREATOR. newArray returns an
	 * array whose slots are all null.
	 */
	public static final Creator<RaysyncServerBean> CREATOR = new Creator<RaysyncServerBean>() {
		@Override
		public RaysyncServerBean createFromParcel(Parcel in) {
			return new RaysyncServerBean(in);
		}
		
		@Override
		public RaysyncServerBean[] newArray(int size) {
			return new RaysyncServerBean[size];
		}
	};
	
	public String getAdPassword() {
		return adPassword;
	}
	
	public void setAdPassword(String adPassword) {
		this.adPassword = adPassword;
	}
	
	public int getLoginPort() {
		return loginPort;
	}
	
	public void setLoginPort(int loginPort) {
		this.loginPort = loginPort;
	}
	
	public String getDomainName() {
		return domainName;
	}
	
	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}
	
	public int getTransferPort() {
		return transferPort;
	}
	
	public void setTransferPort(int transferPort) {
		this.transferPort = transferPort;
	}
	
	public String getIp() {
		return ip;
	}
	
	public void setIp(String ip) {
		this.ip = ip;
	}
	
	public String getDomainIp() {
		return domainIp;
	}
	
	public void setDomainIp(String domainIp) {
		this.domainIp = domainIp;
	}
	
	public String getAccount() {
		return account;
	}
	
	public void setAccount(String account) {
		this.account = account;
	}
	
	public long getEffectiveTime() {
		return effectiveTime;
	}
	
	public void setEffectiveTime(long effectiveTime) {
		this.effectiveTime = effectiveTime;
	}
	
	@Override
	public int describeContents() {
		// Returns 0 because none of the parceled values is a file descriptor.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// When adding a field, append its write here and the matching read at the same position in
		// the Parcel constructor.
		dest.writeString(adPassword);
		dest.writeInt(loginPort);
		dest.writeString(domainName);
		dest.writeInt(transferPort);
		dest.writeString(ip);
		dest.writeString(domainIp);
		dest.writeString(account);
		dest.writeLong(effectiveTime);
		
	}
}
