/*
 * Holds one product's data as plain fields with getters and setters: its id, name and payment
 * string, a hardware configuration, a list of price options, and an activity detail that carries
 * its own price list. The nested static classes have no behavior and do no checks. Every setter
 * stores exactly what it is given, including null. Each getter returns the stored reference
 * itself, so changes to a returned list show up in the bean. ProductPriceBean is used both for the
 * top-level productPrice list and for ActivityProductDetailBean.priceList.
 */
package com.calnebex.bean;

import java.util.List;

public class ProductObjectBean {
	
	private long id;
	private String name;
	private String payment;
	/**
	 * Uses this class's own nested ProductConfigBean. That is a separate type from
	 * ProductTypeListBean.ProductsBean.ProductConfigBean even though the fields match, so moving
	 * data between the two means copying it field by field.
	 */
	private ProductConfigBean productConfig;
	/**
	 * Null until setProductPrice is called, because no empty list is created here; callers must
	 * check for null before iterating.
	 */
	private List<ProductPriceBean> productPrice;
	/**
	 * Null until set; a product without this detail simply leaves it unset.
	 */
	private ActivityProductDetailBean activityProductDetail;
	
	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getPayment() {
		return payment;
	}
	
	public void setPayment(String payment) {
		this.payment = payment;
	}
	
	public ProductConfigBean getProductConfig() {
		return productConfig;
	}
	
	public void setProductConfig(ProductConfigBean productConfig) {
		this.productConfig = productConfig;
	}
	
	public List<ProductPriceBean> getProductPrice() {
		return productPrice;
	}
	
	public void setProductPrice(List<ProductPriceBean> productPrice) {
		this.productPrice = productPrice;
	}
	
	public ActivityProductDetailBean getActivityProductDetail() {
		return activityProductDetail;
	}
	
	public void setActivityProductDetail(ActivityProductDetailBean activityProductDetail) {
		this.activityProductDetail = activityProductDetail;
	}
	
	/**
	 * Resource sizes are held as plain ints with no unit recorded, and gpuName and realGpu are two
	 * independent strings. Unset ints read as 0 and unset strings as null.
	 */
	public static class ProductConfigBean {
		private int cpu;
		private int downBandwidth;
		private int memory;
		private int upBandwidth;
		private int ssd;
		private int cloudStorage;
		private String gpuName;
		private String realGpu;
		
		public int getCloudStorage() {
			return cloudStorage;
		}
		
		public void setCloudStorage(int cloudStorage) {
			this.cloudStorage = cloudStorage;
		}
		
		public int getCpu() {
			return cpu;
		}
		
		public void setCpu(int cpu) {
			this.cpu = cpu;
		}
		
		public int getDownBandwidth() {
			return downBandwidth;
		}
		
		public void setDownBandwidth(int downBandwidth) {
			this.downBandwidth = downBandwidth;
		}
		
		public String getGpuName() {
			return gpuName;
		}
		
		public void setGpuName(String gpuName) {
			this.gpuName = gpuName;
		}
		
		public int getMemory() {
			return memory;
		}
		
		public void setMemory(int memory) {
			this.memory = memory;
		}
		
		public String getRealGpu() {
			return realGpu;
		}
		
		public void setRealGpu(String realGpu) {
			this.realGpu = realGpu;
		}
		
		public int getSsd() {
			return ssd;
		}
		
		public void setSsd(int ssd) {
			this.ssd = ssd;
		}
		
		public int getUpBandwidth() {
			return upBandwidth;
		}
		
		public void setUpBandwidth(int upBandwidth) {
			this.upBandwidth = upBandwidth;
		}
	}
	
	/**
	 * One price option with its own activity flag and description. discountType and pricingMode
	 * are raw int codes that nothing in this class interprets.
	 */
	public static class ProductPriceBean {
		
		private int timePeriod;
		private int duration;
		private long operationId;
		private int limitVmNum;
		private String activityDes;
		private int discountType;
		/**
		 * originalPrice, discount and activityPrice are stored independently. Nothing here derives
		 * one from the others, so they can disagree if set separately.
		 */
		private double originalPrice;
		private int pricingMode;
		private double discount;
		private double activityPrice;
		private boolean isActivity;
		
		public int getTimePeriod() {
			return timePeriod;
		}
		
		public void setTimePeriod(int timePeriod) {
			this.timePeriod = timePeriod;
		}
		
		public int getDuration() {
			return duration;
		}
		
		public void setDuration(int duration) {
			this.duration = duration;
		}
		
		public long getOperationId() {
			return operationId;
		}
		
		public void setOperationId(long operationId) {
			this.operationId = operationId;
		}
		
		public int getLimitVmNum() {
			return limitVmNum;
		}
		
		public void setLimitVmNum(int limitVmNum) {
			this.limitVmNum = limitVmNum;
		}
		
		public String getActivityDes() {
			return activityDes;
		}
		
		public void setActivityDes(String activityDes) {
			this.activityDes = activityDes;
		}
		
		public int getDiscountType() {
			return discountType;
		}
		
		public void setDiscountType(int discountType) {
			this.discountType = discountType;
		}
		
		public double getOriginalPrice() {
			return originalPrice;
		}
		
		public void setOriginalPrice(double originalPrice) {
			this.originalPrice = originalPrice;
		}
		
		public int getPricingMode() {
			return pricingMode;
		}
		
		public void setPricingMode(int pricingMode) {
			this.pricingMode = pricingMode;
		}
		
		public double getDiscount() {
			return discount;
		}
		
		public void setDiscount(double discount) {
			this.discount = discount;
		}
		
		public double getActivityPrice() {
			return activityPrice;
		}
		
		public void setActivityPrice(double activityPrice) {
			this.activityPrice = activityPrice;
		}
		
		/**
		 * Under JavaBeans naming, the pair isIsActivity/setIsActivity maps to a property called
		 * isActivity, which matches the field name. Renaming either accessor changes that property
		 * name.
		 */
		public boolean isIsActivity() {
			return isActivity;
		}
		
		public void setIsActivity(boolean isActivity) {
			this.isActivity = isActivity;
		}
	}
	
	/**
	 * Both operationId and limitVmNum also exist on ProductPriceBean. The values here are kept
	 * separately and are never synced with those.
	 */
	public static class ActivityProductDetailBean {
		
		private long operationId;
		private long productId;
		private int joinType;
		private int joinNum;
		private int limitVmNum;
		/**
		 * Reuses ProductPriceBean, so entries here have the same shape as the top-level
		 * productPrice list. The two lists are not linked.
		 */
		private List<ProductPriceBean> priceList;
		
		public long getOperationId() {
			return operationId;
		}
		
		public void setOperationId(long operationId) {
			this.operationId = operationId;
		}
		
		public long getProductId() {
			return productId;
		}
		
		public void setProductId(long productId) {
			this.productId = productId;
		}
		
		public int getJoinType() {
			return joinType;
		}
		
		public void setJoinType(int joinType) {
			this.joinType = joinType;
		}
		
		public int getJoinNum() {
			return joinNum;
		}
		
		public void setJoinNum(int joinNum) {
			this.joinNum = joinNum;
		}
		
		public int getLimitVmNum() {
			return limitVmNum;
		}
		
		public void setLimitVmNum(int limitVmNum) {
			this.limitVmNum = limitVmNum;
		}
		
		public List<ProductPriceBean> getPriceList() {
			return priceList;
		}
		
		public void setPriceList(List<ProductPriceBean> priceList) {
			this.priceList = priceList;
		}
	}
}
