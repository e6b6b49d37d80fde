// Stand-in for PictureSelector v3: bottom bar look (not applied by the stand-in gallery).
package com.luck.picture.lib.style;

public class BottomNavBarStyle {
    public void setBottomPreviewNarBarBackgroundColor(int color) { }
    public void setBottomPreviewNormalText(int res) { }
    public void setBottomPreviewNormalTextColor(int color) { }
    public void setBottomPreviewNormalTextSize(int size) { }
    public void setCompleteCountTips(boolean b) { }
    public void setBottomPreviewSelectText(int res) { }
    public void setBottomPreviewSelectTextColor(int color) { }
}
