/*
 * Wires a fragment to its presenter across attachment: onAttach builds the presenter and registers
 * the model, view and lifecycle owner, and onDetach releases them through destroy. Each re-attach
 * builds a fresh presenter.
 */
package com.sylelio.melrarix;

import android.content.Context;

import androidx.fragment.app.Fragment;

public abstract class BaseMvpFragment<M extends Model, V extends IView, P extends BaseMvpPresenter> extends Fragment implements BaseMvp<M, V, P> {
    protected P presenter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //创建P
        presenter = createPresenter();
        //注册v,m
        if (presenter != null) {
            presenter.registerModel(createModel());
            presenter.registerView(createView());
            presenter.registerLifecycle(createLifecycle());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        //解绑v和m，防止内存泄漏
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
