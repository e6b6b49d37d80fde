/*
 * Contract for registering a model, view and lifecycle owner, reading them back, and releasing
 * them through destroy.
 */
package com.sylelio.melrarix;

import androidx.lifecycle.LifecycleOwner;

public interface Presenter<M extends Model, V extends IView> {


    void registerModel(M m);

    void registerView(V v);

    V getView();

    void registerLifecycle(LifecycleOwner lifecycleOwner);

    LifecycleOwner getLifecyLeOwner();


    void destroy();

}
