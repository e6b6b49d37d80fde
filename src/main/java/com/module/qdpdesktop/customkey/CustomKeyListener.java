/*
 * Callback that ImageCustomKey invokes with itself when tapped without dragging in edit mode.
 */
package com.module.qdpdesktop.customkey;

import android.view.View;

public interface CustomKeyListener {
    void onCustomClick(View view);
}
