/*
 * Dagger Factory for DatabaseManagerImpl that holds two providers, one for the Context and one for
 * the database name. Each get reads both and passes them, in that order, to newInstance.
 */
package com.cylaria.clientapp.data.db;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseManagerImpl_Factory implements Factory<DatabaseManagerImpl> {
	private final Provider<Context> contextProvider;

	private final Provider<String> databaseNameProvider;

	public DatabaseManagerImpl_Factory(Provider<Context> contextProvider, Provider<String> databaseNameProvider) {
		this.contextProvider = contextProvider;
		this.databaseNameProvider = databaseNameProvider;
	}

	@Override
	public DatabaseManagerImpl get() {
		// Both providers are asked again on every call, so each new manager gets whatever name the
		// String provider returns at that time.
		return newInstance(contextProvider.get(), databaseNameProvider.get());
	}

	public static DatabaseManagerImpl_Factory create(Provider<Context> contextProvider,
													 Provider<String> databaseNameProvider) {
		return new DatabaseManagerImpl_Factory(contextProvider, databaseNameProvider);
	}

	public static DatabaseManagerImpl newInstance(Context context, String databaseName) {
		// Argument order matters: the Context comes first and the database name second, matching
		// the DatabaseManagerImpl constructor.
		return new DatabaseManagerImpl(context, databaseName);
	}
}
