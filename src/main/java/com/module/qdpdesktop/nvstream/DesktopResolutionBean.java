package com.module.qdpdesktop.nvstream;

/**
 * One entry of the resolution list, in pixels.
 */
public class DesktopResolutionBean {
    private final int width;
    private final int height;

    public DesktopResolutionBean(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
