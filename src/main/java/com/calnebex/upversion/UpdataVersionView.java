/*
 * Lets the presenter toggle the download panel and progress bar and set the percentage.
 */
package com.calnebex.upversion;

public interface UpdataVersionView {

    void setllUpgradeVisibility(int visibility);

    void setProgresssVisibility(int visibility);

    void setProgresssNumber(int number);
}
