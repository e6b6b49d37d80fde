/*
 * Holds the model strongly but holds the view and lifecycle owner through weak references, so
 * getView and getLifecyLeOwner can return null once the host is gone. destroy clears all three and
 * then calls onViewDestroy for subclass cleanup.
 */
package com.sylelio.melrarix;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public abstract class BaseMvpPresenter<M extends Model, V extends IView> implements Presenter<M, V> {
    protected final String TAG = getClass().getSimpleName();
    protected M model;
    /**
     * Null until registerView runs and null again after destroy; getView handles both cases.
     */
    private WeakReference<V> wrf;
    private WeakReference<LifecycleOwner> lifecycleOwner;

    @Override
    public void registerModel(M m) {
        this.model = m;
    }

    @Override
    public void registerView(V v) {
        wrf = new WeakReference<>(v);
    }


    @Override
    public V getView() {
        return wrf == null ? null : wrf.get();
    }

    @Override
    public void registerLifecycle(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = new WeakReference<>(lifecycleOwner);
    }

    @Override
    public LifecycleOwner getLifecyLeOwner() {
        return lifecycleOwner == null ? null : lifecycleOwner.get();
    }


    @Override
    public void destroy() {
        //view的解绑
        if (wrf != null) {
            wrf.clear();
            wrf = null;
        }
        //lifecycleOwner的解绑


        if (lifecycleOwner != null) {
            lifecycleOwner.clear();
            lifecycleOwner = null;
        }

        //model的解绑
        if (model != null) {
            model = null;
        }
        // Runs last, so subclasses see the model, view and owner already cleared.
        onViewDestroy();
    }

    protected abstract void onViewDestroy();
}
