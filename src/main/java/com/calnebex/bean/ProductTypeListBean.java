/*
 * Groups products into two lists, standardProducts and customizeProducts, whose entries carry an
 * id, a name, a nested hardware config and two label strings. Both lists are null until set, and
 * nothing here merges, filters or deduplicates them. The nested ProductConfigBean is a distinct
 * type from ProductObjectBean.ProductConfigBean despite having the same fields, so data moved
 * between the two must be copied field by field.
 */
package com.calnebex.bean;

import java.util.List;

public class ProductTypeListBean {
	/**
	 * The setters store the given list reference, so later changes to that list are visible
	 * through the getters.
	 */
	private List<ProductsBean> standardProducts;
	private List<ProductsBean> customizeProducts;
	
	public List<ProductsBean> getCustomizeProducts() {
		return customizeProducts;
	}
	
	public void setCustomizeProducts(List<ProductsBean> customizeProducts) {
		this.customizeProducts = customizeProducts;
	}
	
	public List<ProductsBean> getStandardProducts() {
		return standardProducts;
	}
	
	public void setStandardProducts(List<ProductsBean> standardProducts) {
		this.standardProducts = standardProducts;
	}
	
	/**
	 * A lighter product entry than ProductObjectBean, with no price list or payment field. A
	 * caller needing those must obtain a ProductObjectBean for the same id.
	 */
	public static class ProductsBean {
		private long id;
		private String name;
		private ProductConfigBean productConfig;
		/**
		 * userLabel and cardMark are free-form strings that nothing here parses; each is null when
		 * absent.
		 */
		private String userLabel;
		private String cardMark;
		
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
		
		public ProductConfigBean getProductConfig() {
			return productConfig;
		}
		
		public void setProductConfig(ProductConfigBean productConfig) {
			this.productConfig = productConfig;
		}
		
		public String getUserLabel() {
			return userLabel;
		}
		
		public void setUserLabel(String userLabel) {
			this.userLabel = userLabel;
		}
		
		public String getCardMark() {
			return cardMark;
		}
		
		public void setCardMark(String cardMark) {
			this.cardMark = cardMark;
		}
		
		/**
		 * Nested three levels deep. Code that also uses ProductObjectBean must refer to this type
		 * by its full nesting so the two same-named classes do not clash.
		 */
		public static class ProductConfigBean {
			private int cpu;
			private int memory;
			private int downBandwidth;
			private int upBandwidth;
			private int ssd;
			private int cloudStorage;
			private String gpuName;
			private String realGpu;
			
			public int getCpu() {
				return cpu;
			}
			
			public void setCpu(int cpu) {
				this.cpu = cpu;
			}
			
			public int getMemory() {
				return memory;
			}
			
			public void setMemory(int memory) {
				this.memory = memory;
			}
			
			public int getDownBandwidth() {
				return downBandwidth;
			}
			
			public void setDownBandwidth(int downBandwidth) {
				this.downBandwidth = downBandwidth;
			}
			
			public int getUpBandwidth() {
				return upBandwidth;
			}
			
			public void setUpBandwidth(int upBandwidth) {
				this.upBandwidth = upBandwidth;
			}
			
			public int getSsd() {
				return ssd;
			}
			
			public void setSsd(int ssd) {
				this.ssd = ssd;
			}
			
			public int getCloudStorage() {
				return cloudStorage;
			}
			
			public void setCloudStorage(int cloudStorage) {
				this.cloudStorage = cloudStorage;
			}
			
			public String getGpuName() {
				return gpuName;
			}
			
			public void setGpuName(String gpuName) {
				this.gpuName = gpuName;
			}
			
			public String getRealGpu() {
				return realGpu;
			}
			
			public void setRealGpu(String realGpu) {
				this.realGpu = realGpu;
			}
			
		}
	}
}
