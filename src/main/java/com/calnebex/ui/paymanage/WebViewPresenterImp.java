/*
 * Presenter with no logic; view teardown needs no cleanup here.
 */
package com.calnebex.ui.paymanage;

import com.sylelio.melrarix.BaseMvpPresenter;

public class WebViewPresenterImp extends BaseMvpPresenter<WebViewModel, WebviewView> {
    @Override
    protected void onViewDestroy() {
    }
}
