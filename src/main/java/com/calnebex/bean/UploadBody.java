/*
 * Collects upload request data: two string lists (md5 and fileNames), a date, a user id and a sign
 * string. Every setter returns this so calls can chain, as in new
 * UploadBody().setMd5(m).setFileNames(n).setUserId(u). Nothing checks that the two lists have
 * equal length.
 */
package com.calnebex.bean;

import java.util.List;

public class UploadBody {
	private List<String> md5;
	private List<String> fileNames;
	private long date;
	private long userId;
	/**
	 * Stored exactly as given; nothing here computes it from the other fields.
	 */
	private String  sign;
	
	public List<String> getMd5() {
		return md5;
	}
	
	public UploadBody setMd5(List<String> md5) {
		this.md5 = md5;
		return this;
	}
	
	public List<String> getFileNames() {
		return fileNames;
	}
	
	public UploadBody setFileNames(List<String> fileNames) {
		this.fileNames = fileNames;
		return this;
	}
	
	public long getDate() {
		return date;
	}
	
	public UploadBody setDate(long date) {
		this.date = date;
		return this;
	}
	
	public long getUserId() {
		return userId;
	}
	
	public UploadBody setUserId(long userId) {
		this.userId = userId;
		return this;
	}
	
	public String getSign() {
		return sign;
	}
	
	public UploadBody setSign(String sign) {
		this.sign = sign;
		return this;
	}
	
}
