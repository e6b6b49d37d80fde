/*
 * Turns product requests from the screen into model calls and routes the replies back to the view.
 * Each method builds a small map, converts it with RequestBodyHelper, and subscribes on the IO
 * scheduler, observing on the main thread. Each chain is bound to ON_DESTROY through AutoDispose
 * and also registered in compositeDisposable. The presenter only hides progress. Showing it is up
 * to the caller, as ProductTypeListActivity does before getProductTypeList.
 */
package com.calnebex.product;

import androidx.lifecycle.Lifecycle;

import com.sylelio.melrarix.BaseMvpPresenter;
import com.calnebex.bean.ProductObjectBean;
import com.calnebex.bean.ProductTypeListBean;
import com.calnebex.bean.Result;
import com.calnebex.retrofitHelper.RequestBodyHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Hashtable;
import java.util.Map;

public class ProductTypeListPresenter extends BaseMvpPresenter<ProductTypeListModel, ProductTypeListView> {

    /**
     * Holds every request's Disposable so onViewDestroy can cancel pending calls together; clear()
     * keeps it reusable.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onViewDestroy() {
        if (model != null) {
            compositeDisposable.clear();
        }
    }

    public void getProductTypeList(long regionId) {
        if (model != null) {
            // Hashtable rejects null keys and values; both values here are boxed primitives and so
            // are never null.
            Map<String, Object> map = new Hashtable<>();
            map.put("regionId", regionId);
            // This fixed value is sent with every product list request, whatever the region.
            map.put("visibleClient", 4);

            model.getProductTypeList(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<ProductTypeListBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<ProductTypeListBean> result) {
                            if (getView() != null) {
                                // Progress is hidden before branching, so the loading layer clears
                                // for a 200 reply and for a server error code alike.
                                getView().hideProgress();
                                if (result.getCode() == 200) {
                                    getView().getProductTypeList(result.getData());
                                } else {
                                    // On a non-200 code, the view gets an empty message, which on
                                    // the activity installs the empty view, and the server's
                                    // message is shown separately as a toast.
                                    getView().getProductError("");
                                    getView().showToast(result.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                // For chain errors, the failure is reported before the loading
                                // layer is hidden, the reverse of the onNext order.
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    /**
     * Unlike the list request, this method never shows progress itself, though the replies still
     * call hideProgress.
     */
    public void findProductById(long id) {
        if (model != null) {
            Map<String, Object> map = new Hashtable<>();
            map.put("id", id);
            model.findProductById(RequestBodyHelper.makeRequestBody(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecyLeOwner(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new Observer<Result<ProductObjectBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Result<ProductObjectBean> result) {
                            if (getView() != null) {
                                getView().hideProgress();
                                if (result.getCode() == 200) {
                                    getView().findProductById(result.getData());
                                } else {
                                    // Here the server message goes into getProductError and no
                                    // toast is shown, unlike getProductTypeList.
                                    getView().getProductError(result.getMessage());
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (getView() != null) {
                                getView().showLoadFailMsg(e);
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }


}
