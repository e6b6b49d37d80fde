/*
 * Holds one data disk together with its product terms. DataDiskProductInfoBean describes the disk:
 * id, name, region, specification, total and remaining capacity, the desktop it is mounted on and
 * an expiry timestamp. ProductBean carries a product id, a payment string, two int limits and a
 * list of price entries. The outer class keeps one of each, and both stay null until set. Every
 * member is a field behind a plain getter and setter, with no checks or other logic.
 */
package com.calnebex.bean;

import java.util.List;

public class DiskRenExpanBean {

    private DataDiskProductInfoBean dataDiskProductInfo;
    private ProductBean product;

    public DataDiskProductInfoBean getDataDiskProductInfo() {
        return dataDiskProductInfo;
    }

    public void setDataDiskProductInfo(DataDiskProductInfoBean dataDiskProductInfo) {
        this.dataDiskProductInfo = dataDiskProductInfo;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * This is a static nested class, as is ProductBean, so either can be created without an
     * enclosing DiskRenExpanBean and holds no reference to one.
     */
    public static class DataDiskProductInfoBean {

        private long id;
        private String dataDiskName;
        private String region;
        private String diskSpecificationName;
        /**
         * diskCapacity and diskRemainingCapacity are separate ints, and nothing here keeps the
         * remaining value between 0 and the capacity.
         */
        private int diskCapacity;
        private int diskRemainingCapacity;
        /**
         * mountDesktopName and mountDesktopId are set independently, so nothing ties the name to
         * the id; until set they read null and 0.
         */
        private String mountDesktopName;
        private long mountDesktopId;
        /**
         * A long with no unit fixed by this class; it reads 0 until set.
         */
        private long expireTimeTs;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getDataDiskName() {
            return dataDiskName;
        }

        public void setDataDiskName(String dataDiskName) {
            this.dataDiskName = dataDiskName;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getDiskSpecificationName() {
            return diskSpecificationName;
        }

        public void setDiskSpecificationName(String diskSpecificationName) {
            this.diskSpecificationName = diskSpecificationName;
        }

        public int getDiskCapacity() {
            return diskCapacity;
        }

        public void setDiskCapacity(int diskCapacity) {
            this.diskCapacity = diskCapacity;
        }

        public int getDiskRemainingCapacity() {
            return diskRemainingCapacity;
        }

        public void setDiskRemainingCapacity(int diskRemainingCapacity) {
            this.diskRemainingCapacity = diskRemainingCapacity;
        }

        public String getMountDesktopName() {
            return mountDesktopName;
        }

        public void setMountDesktopName(String mountDesktopName) {
            this.mountDesktopName = mountDesktopName;
        }

        public long getMountDesktopId() {
            return mountDesktopId;
        }

        public void setMountDesktopId(long mountDesktopId) {
            this.mountDesktopId = mountDesktopId;
        }

        public long getExpireTimeTs() {
            return expireTimeTs;
        }

        public void setExpireTimeTs(long expireTimeTs) {
            this.expireTimeTs = expireTimeTs;
        }
    }

    public static class ProductBean {

        private long id;
        private String payment;
        /**
         * maxCapacityLimit and maxSinglePurchaseLimit are plain ints; no setter compares them with
         * each other or with a disk's capacity.
         */
        private int maxCapacityLimit;
        private int maxSinglePurchaseLimit;
        /**
         * Each element is the PricesBean nested in DiskProductBean.DataDiskProductInfoBean. The
         * list is reached through getPrices and setPrices rather than accessors named after the
         * field, and it is stored and returned without a copy.
         */
        private List<DiskProductBean.DataDiskProductInfoBean.PricesBean> dataDiskPrices;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public int getMaxCapacityLimit() {
            return maxCapacityLimit;
        }

        public void setMaxCapacityLimit(int maxCapacityLimit) {
            this.maxCapacityLimit = maxCapacityLimit;
        }

        public int getMaxSinglePurchaseLimit() {
            return maxSinglePurchaseLimit;
        }

        public void setMaxSinglePurchaseLimit(int maxSinglePurchaseLimit) {
            this.maxSinglePurchaseLimit = maxSinglePurchaseLimit;
        }

        public List<DiskProductBean.DataDiskProductInfoBean.PricesBean> getPrices() {
            return dataDiskPrices;
        }

        public void setPrices(List<DiskProductBean.DataDiskProductInfoBean.PricesBean> dataDiskPrices) {
            this.dataDiskPrices = dataDiskPrices;
        }

    }

}
