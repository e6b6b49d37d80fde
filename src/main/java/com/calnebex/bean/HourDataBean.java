/*
 * Read-only product entry; price and money are strings, so any arithmetic needs parsing by the
 * caller.
 */
package com.calnebex.bean;

public class HourDataBean {
    private int productId;
    private String productName;
    private String productTypeName;
    private String description;
    /**
     * Kept as a string here, unlike productId, which is an int.
     */
    private String price;
    private String money;

    public int getProductId() { return productId; }
    public String getProductName() { return productName; }
    public String getProductTypeName() { return productTypeName; }
    public String getDescription() { return description; }
    public String getPrice() { return price; }
    public String getMoney() { return money; }
}
