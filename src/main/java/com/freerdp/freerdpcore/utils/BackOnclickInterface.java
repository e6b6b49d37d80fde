/*
 * Two no-argument callbacks: one for a move, one for a back click.
 */
package com.freerdp.freerdpcore.utils;

public interface BackOnclickInterface {
    void onMove();

    void onBackClick();
}
