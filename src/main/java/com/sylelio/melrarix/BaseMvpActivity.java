/*
 * Gives AppCompatActivity screens their presenter wiring. onCreate builds the presenter and then
 * registers the model, the view and the lifecycle owner, in that order. onDestroy calls destroy to
 * drop those references, and a null presenter skips all of the wiring.
 */
package com.sylelio.melrarix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseMvpActivity<M extends Model, V extends IView, P extends BaseMvpPresenter> extends AppCompatActivity implements BaseMvp<M, V, P> {

    protected P presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    protected void onDestroy() {
        super.onDestroy();
        //解绑v和m，防止内存泄漏
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
