/*
 * Holder for one retail product: names, a virtual id, an original price, an activity price and a
 * nested hardware configuration. Setters or reflection fill the values, and nothing here checks or
 * relates them. For example, activityPrice is not required to be lower than originalPrice.
 */
package com.calnebex.bean;

public class ChangRetailBean {

    private String productName;
    /**
     * A long so large ids fit, and 0 when unset.
     */
    private long virtualId;
    private String virtualName;
    /**
     * Both prices are doubles, so arithmetic on them carries binary rounding: 1.1 * 3 gives
     * 3.3000000000000003 rather than 3.3.
     */
    private double originalPrice;
    private double activityPrice;
    /**
     * Null until set, so code that reads cpu or memory must check it first.
     */
    private ProductConfigBean productConfig;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public long getVirtualId() {
        return virtualId;
    }

    public void setVirtualId(long virtualId) {
        this.virtualId = virtualId;
    }

    public String getVirtualName() {
        return virtualName;
    }

    public void setVirtualName(String virtualName) {
        this.virtualName = virtualName;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(double activityPrice) {
        this.activityPrice = activityPrice;
    }

    public ProductConfigBean getProductConfig() {
        return productConfig;
    }

    public void setProductConfig(ProductConfigBean productConfig) {
        this.productConfig = productConfig;
    }

    /**
     * Hardware specification. Every numeric part is an int that reads 0 when absent, and no units
     * are recorded.
     */
    public static class ProductConfigBean {

        private int cpu;
        private int memory;
        /**
         * Download and upload bandwidth are stored independently of each other.
         */
        private int downBandwidth;
        private int upBandwidth;
        private int ssd;
        private int cloudStorage;
        /**
         * gpuName and realGpu are separate strings, and no link between them is enforced.
         */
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
