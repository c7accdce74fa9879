/*
 * RxJava contract for a model store: lookup by an id of any type, a full read from the database,
 * and single and bulk writes. Bulk methods take a Collection, and updateAll emits String values
 * instead of only completing.
 */
package com.cylaria.clientapp.data.repository;

import com.cylaria.clientapp.data.model.Model;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

public interface Repository<M extends Model> {

    Maybe<M> find(final Object id);
    Single<List<M>> getAllFromDB();
    Completable create(M model);
    Completable update(M model);
    Completable delete(M model);
    Completable saveAllInDB(Collection<M> models);
    Observable<String> updateAll(Collection<M> models);
    Completable deleteAll();
    Completable deleteAll(Collection<M> models);
}
