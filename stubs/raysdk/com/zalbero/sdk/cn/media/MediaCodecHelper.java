// Stand-in for the stream SDK's MediaCodecHelper (com.zalbero.sdk.cn): finds the device's first decoder for a type.
package com.zalbero.sdk.cn.media;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public class MediaCodecHelper {
    public static MediaCodecInfo findFirstDecoder(String mimeType) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mimeType)) return info;
            }
        }
        return null;
    }
}
