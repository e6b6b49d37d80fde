package com.calnebex.computer.serverdetails;

import com.melrarix.BaseMvpPresenter;
import com.calnebex.fragment.cloudmvp.CloudModel;
import com.calnebex.fragment.cloudmvp.CloudView;

/**
 * Holds no subscriptions or state, so view destruction releases nothing.
 */
public class ServerDetailsPresenterImp extends BaseMvpPresenter<CloudModel, CloudView> {

    @Override
    protected void onViewDestroy() {
    }
}
