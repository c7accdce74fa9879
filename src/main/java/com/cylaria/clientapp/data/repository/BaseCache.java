/*
 * In-memory Cache of models keyed by each model's getId(), backed by a ConcurrentHashMap so
 * callers on different threads need no extra locking.
 */
package com.cylaria.clientapp.data.repository;

import com.cylaria.clientapp.data.model.Model;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.List;

public class BaseCache<M extends Model> implements Cache<Object, M>{


    public ConcurrentHashMap<Object, M> cache = new ConcurrentHashMap<>();

    @Override
    public M get(Object id) {
        return cache.get(id);
    }

    @Override
    public List<M> getAll() {
        // Returns a copy, so later cache changes do not alter the list.
        return new ArrayList<>(cache.values());
    }

    @Override
    public void put(M value) {
        // An id already present is replaced by the new model, and ConcurrentHashMap rejects a null
        // id with NullPointerException.
        cache.put(value.getId(), value);
    }

    @Override
    public void putAll(List<M> values) {
        for (M value : values) {
            put(value);
        }
    }

    @Override
    public void remove(M value) {
        cache.remove(value.getId());
    }

    @Override
    public void invalidate() {
        cache.clear();
    }
}
