/*
 * Key-value store of models, read by key and written by value alone.
 */
package com.cylaria.clientapp.data.repository;

import java.util.List;

public interface Cache<Key, Value> {
    public Value get(Key id);
    public List<Value> getAll();
    public void put(Value value);
    public void remove(Value value);
    public void invalidate();
    public void putAll(List<Value> value);

}
