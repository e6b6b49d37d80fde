// Stand-in for PictureSelector v3: grid and select button look (not applied by the stand-in gallery).
package com.luck.picture.lib.style;

/**
 * Every setter ignores its argument, whereas the library's class stores each value for the gallery
 * to read when styling its views.
 */
public class SelectMainStyle {
    public void setSelectNumberStyle(boolean b) { }
    public void setPreviewSelectNumberStyle(boolean b) { }
    public void setPreviewDisplaySelectGallery(boolean b) { }
    public void setSelectBackground(int res) { }
    public void setPreviewSelectBackground(int res) { }
    public void setSelectNormalBackgroundResources(int res) { }
    public void setSelectNormalTextColor(int color) { }
    public void setSelectNormalText(int res) { }
    public void setAdapterPreviewGalleryBackgroundResource(int res) { }
    public void setAdapterPreviewGalleryItemSize(int size) { }
    public void setPreviewSelectText(int res) { }
    public void setPreviewSelectTextSize(int size) { }
    public void setPreviewSelectTextColor(int color) { }
    public void setPreviewSelectMarginRight(int margin) { }
    public void setSelectBackgroundResources(int res) { }
    public void setSelectText(int res) { }
    public void setSelectTextColor(int color) { }
    public void setMainListBackgroundColor(int color) { }
    public void setCompleteSelectRelativeTop(boolean b) { }
    public void setPreviewSelectRelativeBottom(boolean b) { }
    public void setAdapterItemIncludeEdge(boolean b) { }
}
