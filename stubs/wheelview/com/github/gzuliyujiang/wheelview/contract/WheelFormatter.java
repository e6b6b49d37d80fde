// Stand-in for AndroidPicker's WheelView: turns an item into the text shown.
package com.github.gzuliyujiang.wheelview.contract;

public interface WheelFormatter {
    String formatItem(Object item);
}
