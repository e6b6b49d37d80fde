// Stand-in for PictureSelector v3: loads a thumbnail of a local file into the gallery grid.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadGridImage(Context context, String url, ImageView imageView);
}
