/*
 * ORMLite DAO keyed by Integer ids that attaches one shared LRU object cache to every instance it
 * builds.
 */
package com.cylaria.clientapp.data.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.LruObjectCache;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public class SimpleDao<T> extends BaseDaoImpl<T, Integer> {
	/**
	 * Static, so every SimpleDao, whatever its entity type, shares this single cache, which is
	 * built with capacity 10000.
	 */
	private final static LruObjectCache lruObjectCache = new LruObjectCache(10000);

	public SimpleDao(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
		super(connectionSource, dataClass);
		setObjectCache(lruObjectCache);
	}

}
