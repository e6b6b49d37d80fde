/*
 * Factories a screen supplies so its base class can wire up a presenter.
 */
package com.sylelio.melrarix;

import androidx.lifecycle.LifecycleOwner;

public interface BaseMvp<M extends Model, V extends IView, P extends BaseMvpPresenter> {

    P createPresenter();

    M createModel();

    V createView();

    LifecycleOwner createLifecycle();


}
