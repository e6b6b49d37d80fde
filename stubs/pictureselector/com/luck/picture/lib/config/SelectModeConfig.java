// Stand-in for PictureSelector v3: selection modes.
package com.luck.picture.lib.config;

public final class SelectModeConfig {
    public static final int MULTIPLE = 2;
}
