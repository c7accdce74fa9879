/*
 * RxJava contract for a model store: writes return Completable, lookups return Maybe or Single,
 * and two observers emit either the whole list or keyed changes for one id. updateAll emits a
 * stream of String values instead of only completing.
 */
package com.cylaria.clientapp.data.repository;

import com.cylaria.clientapp.data.model.Model;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface ReactiveRepository<M extends Model> {
    Observable<List<M>> allChangeObserver();
    Observable<Map.Entry<Object, M>> changeObserver(Object id);
    Completable fetch();
    Maybe<M> findById(Object id);
    Single<List<M>> findAll();

    Completable create(M model);
    Completable update(M model);
    Completable delete(M model);

    Completable createAll(List<M> models);
    Observable<String> updateAll(List<M> models);
    Completable deleteAll();
    Completable deleteAll(List<M> models);
}
