/*
 * Lets presses through only where the background image is drawn. The first press caches the
 * background's current bitmap and the view's size, and later presses reuse them. A press is
 * rejected if it falls outside either or on a pixel whose value is 0, and any other press goes on
 * to the normal frame layout handling.
 */
package com.freerdp.freerdpcore.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MenuViewItem extends FrameLayout {

    private Bitmap  bitmap;
    /**
     * -1 marks that the size and bitmap have not been captured yet; once set, they are never
     * refreshed.
     */
    private int width = -1;
    private int height = -1;

    public MenuViewItem(Context context) {
        super(context);
    }

    public MenuViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (width == -1 || height == -1){
                    // Both casts require the background to be a state-list drawable whose current
                    // state is a bitmap; anything else throws a ClassCastException here.
                    StateListDrawable stateListDrawable = (StateListDrawable) getBackground();
                    BitmapDrawable current = (BitmapDrawable) stateListDrawable.getCurrent();
                    bitmap = current.getBitmap();
                    width = getWidth();
                    height = getHeight();
                }
                // View coordinates index the bitmap directly. This check keeps them within the
                // view's measured size and the bitmap's size.
                if (bitmap == null || x < 0 || y < 0 || x >= width || y >= height
                        || x >= bitmap.getWidth() || y >= bitmap.getHeight()){
                    // Returning false from ACTION_DOWN declines the whole gesture, so the move and
                    // up events of that touch are not delivered to this view.
                    return false;
                }
                // Touches on transparent pixels of the background are ignored
                if (bitmap.getPixel(x, y) == 0) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        return super.onTouchEvent(event);
    }
}
