package com.cylaria.clientapp;

import java.lang.reflect.Field;

/**
 * The host's part of a fresh app process: the models keep their DAO in a static field, which would
 * otherwise still point at the database of an earlier test in this sandbox.
 */
public final class FreshDaos {
    private FreshDaos() {
    }

    public static void forget(Class<?>... models) throws ReflectiveOperationException {
        for (Class<?> model : models) {
            Field dao = model.getDeclaredField("dao");
            dao.setAccessible(true);
            dao.set(null, null);
        }
    }
}
