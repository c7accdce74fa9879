/*
 * Implements the Repository contract against an in-memory Cache rather than a database. Every
 * operation is wrapped in a deferred Rx source that runs only on subscription and reads or writes
 * the shared cache. Subclasses supply the cache through the constructor, along with a log tag and
 * fetch().
 */
package com.cylaria.clientapp.data.repository;

import com.google.common.collect.Lists;
import com.cylaria.clientapp.data.model.Model;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

public abstract class BaseCacheRepository<M extends Model> implements Repository<M> {

    public Cache<Object, M> cache;

    public abstract String getTag();

    public BaseCacheRepository(Cache<Object, M> cache) {
        this.cache = cache;
    }

    public abstract Completable fetch();

    @Override
    public Maybe<M> find(Object id) {
        // A hit emits the model, and the onComplete that follows is ignored because a Maybe
        // terminates on its first success. A miss yields an empty Maybe.
        return Maybe.create(emitter -> {
            M entity = cache.get(id);
            if (entity != null) {
                emitter.onSuccess(entity);
            }
            emitter.onComplete();
        });
    }

    @Override
    public Single<List<M>> getAllFromDB() {
        return Single.create(emmiter -> {
            emmiter.onSuccess(cache.getAll());
        });
    }

    @Override
    public Completable create(M entity) {
        return Completable.create(emitter -> {
            cache.put(entity);
            emitter.onComplete();
        });
    }

    @Override
    public Completable saveAllInDB(Collection<M> entities) {
        return Completable.create(emitter -> {
            // The collection is copied because Cache.putAll takes a List. Models sharing an id
            // overwrite one another, and the last one wins.
            cache.putAll(Lists.newArrayList(entities));
            emitter.onComplete();
        });
    }

    @Override
    public Completable delete(M entity) {
        return Completable.create(emitter -> {
            cache.remove(entity);
            emitter.onComplete();
        });
    }

    @Override
    public Completable deleteAll(Collection<M> entities) {
        return Completable.create(emitter -> {
            for (M entity : entities) {
                cache.remove(entity);
            }
            emitter.onComplete();
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.create(emitter -> {
            cache.invalidate();
            emitter.onComplete();
        });
    }

    @Override
    public Completable update(M entity) {
        return Completable.create(emitter -> {
            cache.put(entity);
            emitter.onComplete();
        });
    }

    @Override
    public Observable<String> updateAll(Collection<M> entities) {
        // Unlike the database version, this emits no progress strings; subscribers see only
        // completion.
        return Completable.create(emitter -> {
            cache.putAll(Lists.newArrayList(entities));
            emitter.onComplete();
        }).toObservable();
    }
}
