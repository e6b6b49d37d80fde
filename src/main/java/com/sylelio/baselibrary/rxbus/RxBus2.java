/*
 * One process-wide bus: post pushes into a PublishSubject, and toObservable filters it by type.
 * Nothing is replayed, so a subscriber sees only what is posted after it subscribes.
 */
package com.sylelio.baselibrary.rxbus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: subscribers get events of one type on the main thread until their owner is destroyed
 * or unRegisterAll runs.
 */
public class RxBus2 {
    private static volatile RxBus2 instance;
    /**
     * Serialized so that post may be called from several threads.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Subject<Object> stop = PublishSubject.create().toSerialized();

    public static RxBus2 getInstance() {
        if (instance == null) {
            synchronized (RxBus2.class) {
                if (instance == null) instance = new RxBus2();
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(LifecycleOwner owner, Class<T> type) {
        Observable<Object> end = Observable.create(e -> {
            LifecycleEventObserver o = (s, ev) -> {
                if (ev == Lifecycle.Event.ON_DESTROY) e.onNext(ev);
            };
            owner.getLifecycle().addObserver(o);
            // The observer is removed on the main thread, where Lifecycle expects observer
            // changes.
            e.setCancellable(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> owner.getLifecycle().removeObserver(o)));
        });
        // ofType also passes subclasses of type.
        return bus.ofType(type).observeOn(AndroidSchedulers.mainThread()).takeUntil(end.mergeWith(stop));
    }

    public void unRegisterAll() {
        // Ends every subscription open now; later toObservable calls start fresh, since stop does
        // not replay.
        stop.onNext(0);
    }
}
