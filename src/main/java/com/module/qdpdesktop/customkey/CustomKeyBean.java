/*
 * Plain data for one custom key as stored in a scheme. Gson writes the fields directly, so keycode
 * is readable without a setter, and fields absent from the JSON stay 0 or null.
 */
package com.module.qdpdesktop.customkey;

/**
 * One key of a scheme, filled by Gson. keyType: 0-1 text keys, 2-6 mouse keys, 7-8 round keys.
 * Position and custom size are fractions of the key layer; the default size is in dp. keyCodes
 * holds translated codes; keycode is the older form with Android key codes.
 */
public class CustomKeyBean {
    private String keyName;
    private int keyType;
    /**
     * Null when the JSON has no keyCodes; the getter returns this same array, so changing it
     * changes the bean.
     */
    private int[] keyCodes;
    private int[] keycode;
    /**
     * A fraction, so 0.5 means halfway across the key layer, whatever its size in pixels.
     */
    private float xCustom;
    private float yCustom;
    /**
     * In dp, unlike widthCustom, which is a fraction; convert one before comparing the two.
     */
    private int widthDefault;
    private int heightDefault;
    private float widthCustom;
    private float heightCustom;
    private float scaleRatio;
    private float alphaCustom;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int[] getKeyCodes() {
        return keyCodes;
    }

    public void setKeyCodes(int[] keyCodes) {
        this.keyCodes = keyCodes;
    }

    /**
     * Nothing in the class assigns this field, so only reflection such as Gson fills it.
     */
    public int[] getKeycode() {
        return keycode;
    }

    public float getxCustom() {
        return xCustom;
    }

    public void setxCustom(float xCustom) {
        this.xCustom = xCustom;
    }

    public float getyCustom() {
        return yCustom;
    }

    public void setyCustom(float yCustom) {
        this.yCustom = yCustom;
    }

    public int getWidthDefault() {
        return widthDefault;
    }

    public void setWidthDefault(int widthDefault) {
        this.widthDefault = widthDefault;
    }

    public int getHeightDefault() {
        return heightDefault;
    }

    public void setHeightDefault(int heightDefault) {
        this.heightDefault = heightDefault;
    }

    public float getWidthCustom() {
        return widthCustom;
    }

    public void setWidthCustom(float widthCustom) {
        this.widthCustom = widthCustom;
    }

    public float getHeightCustom() {
        return heightCustom;
    }

    public void setHeightCustom(float heightCustom) {
        this.heightCustom = heightCustom;
    }

    public float getScaleRatio() {
        return scaleRatio;
    }

    public void setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
    }

    public float getAlphaCustom() {
        return alphaCustom;
    }

    public void setAlphaCustom(float alphaCustom) {
        this.alphaCustom = alphaCustom;
    }
}
