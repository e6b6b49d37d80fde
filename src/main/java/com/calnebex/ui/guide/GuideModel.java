/*
 * Declares the guide screens' model with a single method, stopRequest.
 */
package com.calnebex.ui.guide;

import com.sylelio.melrarix.Model;

public interface GuideModel extends Model {
    void  stopRequest();
}
