/*
 * Describes one product type: text and id fields at the top level plus two lists of nested static
 * types. RegionVoListBean holds an id, city, name and netName, and ProductInfoListBean holds
 * per-product price, discount, state and limit fields. Every top-level and region field is a plain
 * getter and setter pair with no checks. ProductInfoListBean adds the only logic: a compareTo that
 * orders products by pricingMode from high to low, and a final example flag fixed at construction.
 */
package com.calnebex.bean;

import java.util.List;

public class ProducetByTypeBean {

    /**
     * businessScenarioId and productTypeId are longs that read 0 until set, so 0 cannot be told
     * apart from an unset id.
     */
    private long businessScenarioId;
    private String businessDes;
    private String upgradeRenewalDesc;
    private String payment;
    /**
     * supportFee and osPlatform are ints with no allowed values checked here, while payment is
     * free text.
     */
    private int supportFee;
    private int osPlatform;
    private long productTypeId;
    private String productTypeName;
    private String option;
    private String vbDescription;
    private String subtitle;
    /**
     * regionVoList and productInfoList are handed out and stored as the same list object, so a
     * caller that changes the returned list changes this bean's list too.
     */
    private List<RegionVoListBean> regionVoList;
    private List<ProductInfoListBean> productInfoList;

    public long getBusinessScenarioId() {
        return businessScenarioId;
    }

    public void setBusinessScenarioId(long businessScenarioId) {
        this.businessScenarioId = businessScenarioId;
    }

    public String getBusinessDes() {
        return businessDes;
    }

    public void setBusinessDes(String businessDes) {
        this.businessDes = businessDes;
    }

    public String getUpgradeRenewalDesc() {
        return upgradeRenewalDesc;
    }

    public void setUpgradeRenewalDesc(String upgradeRenewalDesc) {
        this.upgradeRenewalDesc = upgradeRenewalDesc;
    }

    public int getOsPlatform() {
        return osPlatform;
    }

    public void setOsPlatform(int osPlatform) {
        this.osPlatform = osPlatform;
    }

    public long getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(long productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getVbDescription() {
        return vbDescription;
    }

    public void setVbDescription(String vbDescription) {
        this.vbDescription = vbDescription;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<ProductInfoListBean> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<ProductInfoListBean> productInfoList) {
        this.productInfoList = productInfoList;
    }

    public List<RegionVoListBean> getRegionVoList() {
        return regionVoList;
    }

    public void setRegionVoList(List<RegionVoListBean> regionVoList) {
        this.regionVoList = regionVoList;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public int getSupportFee() {
        return supportFee;
    }

    public void setSupportFee(int supportFee) {
        this.supportFee = supportFee;
    }

    /**
     * This static nested class keeps no reference to an enclosing ProducetByTypeBean and can be
     * built on its own.
     */
    public static class RegionVoListBean {

        private long id;
        private String city;
        private String name;
        private String netName;

        public String getNetName() {
            return netName;
        }

        public void setNetName(String netName) {
            this.netName = netName;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Ordering comes only from pricingMode and equals is not overridden, so compareTo returns 0
     * for two different products that share a mode, and a TreeSet of these items keeps just one
     * item per pricingMode.
     */
    public static class ProductInfoListBean  implements Comparable<ProductInfoListBean>{

        private long productId;
        private String productName;
        private String activityDes;
        private int discountType;
        private int state;
        private int pricingMode;
        private double price;
        private double discount;
        /**
         * Accessed through isIsRecommended and setIsRecommended, names built from this field's own
         * name.
         */
        private boolean isRecommended;
        /**
         * Held as a float while price and discount are doubles, so it keeps about seven
         * significant digits; mixing it with them widens it to double but keeps the float
         * rounding.
         */
        private float priceActivity;
        private long operationId;
        private int maxNum;
        /**
         * A single String rather than a list, unlike regionVoList; this class does not parse it.
         */
        private String sellOutRegions;
        /**
         * The only constructor takes this flag and nothing else, and there is no no-argument
         * constructor, so every creator must pass it.
         */
        private final boolean example;

        /**
         * natureEndTime is a long not passed to the constructor, so it reads 0 until set.
         */
        private long natureEndTime;

        public ProductInfoListBean(boolean example) {
            this.example = example;
        }

        public boolean isExample() {
            return example;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public boolean isIsRecommended() {
            return isRecommended;
        }

        public void setIsRecommended(boolean isRecommended) {
            this.isRecommended = isRecommended;
        }


        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getSellOutRegions() {
            return sellOutRegions;
        }

        public void setSellOutRegions(String sellOutRegions) {
            this.sellOutRegions = sellOutRegions;
        }

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public float getPriceActivity() {
            return priceActivity;
        }

        public void setPriceActivity(float priceActivity) {
            this.priceActivity = priceActivity;
        }

        public long getOperationId() {
            return operationId;
        }

        public void setOperationId(long operationId) {
            this.operationId = operationId;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
        }

        public String getActivityDes() {
            return activityDes;
        }

        public void setActivityDes(String activityDes) {
            this.activityDes = activityDes;
        }

        public long getNatureEndTime() {
            return natureEndTime;
        }

        public void setNatureEndTime(long natureEndTime) {
            this.natureEndTime = natureEndTime;
        }

        /**
         * Orders by pricingMode from high to low: with modes 2 and 1, the mode-2 item sorts before
         * the mode-1 item. When this item's mode is smaller the result is 1, and equal modes give
         * 0.
         */
        @Override
        public int compareTo(ProductInfoListBean o) {
            // o is used without a null check, so comparing against null throws
            // NullPointerException; only the sign matters, so modes 5 and 3 also give -1.
            if (this.getPricingMode() > o.getPricingMode()) {
                return -1;
            }
            // Equal modes return 0 and List.sort is stable, so sorting [A mode 1, B mode 2, C mode
            // 1] gives [B, A, C], with A still ahead of C.
            if (this.getPricingMode() == o.getPricingMode()) {
                return 0;
            }
            return 1;
        }
    }
}
