/*
 * Implements the guide model with a stopRequest that does nothing.
 */
package com.calnebex.ui.guide;

public class GuideModelImp implements GuideModel {
    @Override
    public void stopRequest() {

    }
}
