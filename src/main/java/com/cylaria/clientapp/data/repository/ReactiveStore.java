package com.cylaria.clientapp.data.repository;

import io.reactivex.Flowable;

import java.util.Optional;

import java.util.List;

/**
 * Keyed store whose reads are streams; an absent value arrives as an empty Optional.
 */
public interface ReactiveStore<Key, Value> {

    Flowable<Optional<Value>> get(Key key); // gets one keyed item by its key or an Empty Optional

    Flowable<Optional<List<Value>>> getAll(); // gets all the stored values or an Empty Optional

    void store(Value value); // Adds the given value to the store

    void storeAll(List<Value> values); // Adds all given values to the store

}
