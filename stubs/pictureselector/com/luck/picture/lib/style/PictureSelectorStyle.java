// Stand-in for PictureSelector v3: the gallery's look (the stand-in gallery keeps its plain look).
package com.luck.picture.lib.style;

public class PictureSelectorStyle {
    public void setTitleBarStyle(TitleBarStyle style) { }
    public void setBottomBarStyle(BottomNavBarStyle style) { }
    public void setSelectMainStyle(SelectMainStyle style) { }
}
