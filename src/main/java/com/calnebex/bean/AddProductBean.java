/*
 * Data holders for a product listing split into two groups. Each group has a description and a
 * list of ProducetByTypeBean entries, and Gson annotations set the JSON key names. ListBean is a
 * separate nested type for one product type with its items and regions, and neither group here
 * refers to it. Nothing is validated. Setters or reflection fill the fields, and any key missing
 * from the input leaves the Java default: null, 0, 0.0 or false.
 */
package com.calnebex.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddProductBean {

    /**
     * "package" is a Java keyword and cannot be a field name, so the annotation binds that JSON
     * key to packageX. The field can be renamed, but the annotation value must stay.
     */
    @SerializedName("package")
    private PackageBean packageX;
    /**
     * There is no annotation here, so the JSON key must be exactly "retail" for Gson to fill this
     * field.
     */
    private RetailBean retail;

    public PackageBean getPackageX() {
        return packageX;
    }

    public void setPackageX(PackageBean packageX) {
        this.packageX = packageX;
    }

    public RetailBean getRetail() {
        return retail;
    }

    public void setRetail(RetailBean retail) {
        this.retail = retail;
    }

    public static class PackageBean {

        private String packageDesc;
        /**
         * This is null, not an empty list, when the key is absent, so code that iterates it needs
         * a null check.
         */
        private List<ProducetByTypeBean> list;

        public String getPackageDesc() {
            return packageDesc;
        }

        public void setPackageDesc(String packageDesc) {
            this.packageDesc = packageDesc;
        }

        public List<ProducetByTypeBean> getList() {
            return list;
        }

        public void setList(List<ProducetByTypeBean> list) {
            this.list = list;
        }

    }
    /**
     * Same shape as PackageBean but with a different description field name. The two cannot share
     * one class without changing their JSON keys.
     */
    public static class RetailBean {

        private String retailDesc;
        /**
         * Same element type as PackageBean.list, so entries from both groups can go through the
         * same handling.
         */
        private List<ProducetByTypeBean> list;

        public String getRetailDesc() {
            return retailDesc;
        }

        public void setRetailDesc(String retailDesc) {
            this.retailDesc = retailDesc;
        }

        public List<ProducetByTypeBean> getList() {
            return list;
        }

        public void setList(List<ProducetByTypeBean> list) {
            this.list = list;
        }
    }

    /**
     * One product type: scalar details plus a list of product items and a list of regions.
     */
    public static class ListBean {

        /**
         * A long, so ids above the int range are not truncated.
         */
        private long productTypeId;
        private String productTypeName;
        private String option;
        private String vbDescription;
        private String subtitle;
        private String payment;
        /**
         * Typed as Object, so Gson leaves whatever JSON value arrives in generic form: a map,
         * list, string, Double or null. Check the runtime type before any cast.
         */
        private Object supportFee;
        /**
         * A primitive int, so an absent key reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int osPlatform;
        private long businessScenarioId;
        private String businessDes;
        /**
         * Untyped, and handled the same way as supportFee.
         */
        private Object upgradeRenewalDesc;
        /**
         * Both lists stay null when their key is missing, while an empty JSON array gives an empty
         * list.
         */
        private List<ProductInfoListBean> productInfoList;
        private List<RegionVoListBean> regionVoList;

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

        public Object getSupportFee() {
            return supportFee;
        }

        public void setSupportFee(Object supportFee) {
            this.supportFee = supportFee;
        }

        public int getOsPlatform() {
            return osPlatform;
        }

        public void setOsPlatform(int osPlatform) {
            this.osPlatform = osPlatform;
        }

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

        public Object getUpgradeRenewalDesc() {
            return upgradeRenewalDesc;
        }

        public void setUpgradeRenewalDesc(Object upgradeRenewalDesc) {
            this.upgradeRenewalDesc = upgradeRenewalDesc;
        }

        public static class ProductInfoListBean {

            private long productId;
            private String productName;
            private int pricingMode;
            /**
             * Prices and discounts are doubles, so arithmetic on them carries binary rounding: 0.1
             * + 0.2 gives 0.30000000000000004.
             */
            private double discount;
            private double price;
            /**
             * Gson binds by field name, so the JSON key is isRecommended even though the getter is
             * isIsRecommended.
             */
            private boolean isRecommended;
            private int state;
            /**
             * Untyped, like the Object fields of the enclosing type.
             */
            private Object sellOutRegions;
            private int discountType;
            /**
             * Stored apart from price; nothing here derives one from the other.
             */
            private double priceActivity;
            private int operationId;
            private int maxNum;
            private String activityDes;
            /**
             * Kept as a long, and 0 when absent.
             */
            private long natureEndTime;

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

            /**
             * Callers must use this name, because no isRecommended() method exists.
             */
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

            public Object getSellOutRegions() {
                return sellOutRegions;
            }

            public void setSellOutRegions(Object sellOutRegions) {
                this.sellOutRegions = sellOutRegions;
            }

            public int getDiscountType() {
                return discountType;
            }

            public void setDiscountType(int discountType) {
                this.discountType = discountType;
            }

            public double getPriceActivity() {
                return priceActivity;
            }

            public void setPriceActivity(double priceActivity) {
                this.priceActivity = priceActivity;
            }

            public int getOperationId() {
                return operationId;
            }

            public void setOperationId(int operationId) {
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
        }

        /**
         * Region entry with an int id and two strings.
         */
        public static class RegionVoListBean {

            /**
             * An int, unlike the long product ids above, so values beyond 2147483647 do not fit.
             */
            private int id;
            private String city;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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
    }
}
