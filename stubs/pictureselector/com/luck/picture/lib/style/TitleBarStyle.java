// Stand-in for PictureSelector v3: title bar look (not applied by the stand-in gallery).
package com.luck.picture.lib.style;

public class TitleBarStyle {
    public void setHideCancelButton(boolean b) { }
    public void setAlbumTitleRelativeLeft(boolean b) { }
    public void setTitleAlbumBackgroundResource(int res) { }
    public void setTitleDrawableRightResource(int res) { }
    public void setPreviewTitleLeftBackResource(int res) { }
}
