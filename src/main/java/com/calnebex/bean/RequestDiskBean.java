/*
 * Builds a paged request body from a PageBean holding page number and length, plus an optional
 * ConditionBean holding filters. The three-argument constructor fills condition with only a region
 * id, and the two-argument one leaves condition null. ConditionBean keeps its ids as boxed Long,
 * so unset filters stay null rather than 0.
 */
package com.calnebex.bean;

public class RequestDiskBean {
	
	/**
	 * page : {"pageNo":1,"length":8}
	 * condition : {"desktopId":1,"diskName":"云盘","regionId":7}
	 */
	
	private PageBean page;
	private ConditionBean condition;

	public RequestDiskBean(int pageNo, int length, long regionId) {
		this.page = new PageBean(pageNo, length);
		this.condition = new ConditionBean(regionId);
	}
	
	/**
	 * Leaves condition null; call setCondition afterwards if filters are needed.
	 */
	public RequestDiskBean(int pageNo, int length) {
		this.page = new PageBean(pageNo, length);
	}

	public PageBean getPage() {
		return page;
	}
	
	public void setPage(PageBean page) {
		this.page = page;
	}
	
	public ConditionBean getCondition() {
		return condition;
	}
	
	public void setCondition(ConditionBean condition) {
		this.condition = condition;
	}

	/**
	 * No range check is made on pageNo or length; new RequestDiskBean(1, 8) simply stores pageNo 1
	 * and length 8.
	 */
	public static class PageBean{
		/**
		 * pageNo : 1
		 * length : 8
		 */

		private int pageNo;
		private int length;

		public PageBean(int pageNo, int length) {
			this.pageNo = pageNo;
			this.length = length;
		}

		public int getPageNo() {
			return pageNo;
		}
		
		public void setPageNo(int pageNo) {
			this.pageNo = pageNo;
		}
		
		public int getLength() {
			return length;
		}
		
		public void setLength(int length) {
			this.length = length;
		}
	}
	
	public static class ConditionBean {
		/**
		 * desktopId : 1
		 * diskName : 云盘
		 * regionId : 7
		 */
		
		private Long desktopId;
		private String diskName;
		private Long regionId;
		private Long diskId;

		/**
		 * Leaves all four filters null.
		 */
		public ConditionBean() {
		}

		public ConditionBean(long regionId) {
			this.regionId = regionId;
		}

		/**
		 * These getters unbox a Long to long. Calling getDesktopId, getRegionId or getDiskId
		 * before the matching value is set throws NullPointerException.
		 */
		public long getDesktopId() {
			return desktopId;
		}
		
		public void setDesktopId(long desktopId) {
			this.desktopId = desktopId;
		}
		
		public String getDiskName() {
			return diskName;
		}
		
		public void setDiskName(String diskName) {
			this.diskName = diskName;
		}
		
		public long getRegionId() {
			return regionId;
		}
		
		public void setRegionId(long regionId) {
			this.regionId = regionId;
		}
		
		public long getDiskId() {
			return diskId;
		}
		
		public void setDiskId(long diskId) {
			this.diskId = diskId;
		}
	}
}
