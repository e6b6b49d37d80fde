/*
 * Presenter with no requests of its own, so onViewDestroy has nothing to release.
 */
package com.calnebex.computer.serverdetails;

import com.sylelio.melrarix.BaseMvpPresenter;

public class ServerDetailsPresenterImp extends BaseMvpPresenter<ServerDetailsModel, ServerDetailsView> {

    @Override
    protected void onViewDestroy() {
    }
}
