/*
 * Holds two independent verification records, a personal one and an enterprise one, each with its
 * own authStatus, location and applyDate. Either record may be null when not set, and nothing here
 * keeps the two consistent. Status and location are raw int codes and applyDate is a raw long;
 * their meaning is left to the code that reads them.
 */
package com.calnebex.bean;

public class RealFaceInfoBean {
	private PersonalInfoBean personalInfo;
	private EnterpriseInfoBean enterpriseInfo;
	
	public PersonalInfoBean getPersonalInfo() {
		return personalInfo;
	}
	
	public void setPersonalInfo(PersonalInfoBean personalInfo) {
		this.personalInfo = personalInfo;
	}
	
	public EnterpriseInfoBean getEnterpriseInfo() {
		return enterpriseInfo;
	}
	
	public void setEnterpriseInfo(EnterpriseInfoBean enterpriseInfo) {
		this.enterpriseInfo = enterpriseInfo;
	}
	
	public static class PersonalInfoBean {
		private String reallyName;
		private String certNumber;
		/**
		 * An int here, while RealNameListBean holds authStatus as a boolean. Converting between
		 * them needs a mapping that this class does not define.
		 */
		private int authStatus;
		private int location;
		/**
		 * A raw long with no unit fixed here; it reads 0 when never set.
		 */
		private long applyDate;
		
		public String getReallyName() {
			return reallyName;
		}
		
		public void setReallyName(String reallyName) {
			this.reallyName = reallyName;
		}
		
		public String getCertNumber() {
			return certNumber;
		}
		
		public void setCertNumber(String certNumber) {
			this.certNumber = certNumber;
		}
		
		public int getAuthStatus() {
			return authStatus;
		}
		
		public void setAuthStatus(int authStatus) {
			this.authStatus = authStatus;
		}
		
		public int getLocation() {
			return location;
		}
		
		public void setLocation(int location) {
			this.location = location;
		}
		
		public long getApplyDate() {
			return applyDate;
		}
		
		public void setApplyDate(long applyDate) {
			this.applyDate = applyDate;
		}
	}
	
	/**
	 * Unlike PersonalInfoBean, this record has no certNumber field. It holds credit and
	 * financeAccount as strings instead.
	 */
	public static class EnterpriseInfoBean {
		private String companyName;
		private int authStatus;
		private String credit;
		private String financeAccount;
		private int location;
		private long applyDate;
		
		public String getCompanyName() {
			return companyName;
		}
		
		public void setCompanyName(String companyName) {
			this.companyName = companyName;
		}
		
		public int getAuthStatus() {
			return authStatus;
		}
		
		public void setAuthStatus(int authStatus) {
			this.authStatus = authStatus;
		}
		
		public String getCredit() {
			return credit;
		}
		
		public void setCredit(String credit) {
			this.credit = credit;
		}
		
		public String getFinanceAccount() {
			return financeAccount;
		}
		
		public void setFinanceAccount(String financeAccount) {
			this.financeAccount = financeAccount;
		}
		
		public int getLocation() {
			return location;
		}
		
		public void setLocation(int location) {
			this.location = location;
		}
		
		public long getApplyDate() {
			return applyDate;
		}
		
		public void setApplyDate(long applyDate) {
			this.applyDate = applyDate;
		}
	}
}
