/*
 * Single callback that passes a cursor image byte array together with hotspot coordinates and
 * several width and height values.
 */
package com.module.qdpdesktop.nvstream;

public interface WriteCursorListener {

    void bridgeShowCursorImg(byte[] img, int xhot, int yhot,
                             int hot_width, int hot_height,
                             int src_width, int src_height,
                             int width,
                             int height);
}
