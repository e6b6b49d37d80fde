/*
 * RxJava observer for Result-wrapped responses that does nothing on subscribe, on each item or on
 * completion, and hands any error to ErrorCodeUtils.getErrorCodeUtils. Because onNext is empty, a
 * caller that needs the data must override it.
 */
package com.calnebex.retrofitHelper;

import com.calnebex.bean.Result;
import com.calnebex.utils.ErrorCodeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ObserverImp<T> implements Observer<Result<T>> {

    private ErrorCodeListener errorCodeListener;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Result<T> tResult) {

    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtils.getErrorCodeUtils(e);

    }

    @Override
    public void onComplete() {

    }
}
