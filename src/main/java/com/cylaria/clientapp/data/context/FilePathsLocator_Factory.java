/*
 * Dagger Factory that builds a FilePathsLocator from a Context supplied by the injected Provider.
 * create wraps a Provider, and get asks it for the Context only at the moment an instance is
 * needed.
 */
package com.cylaria.clientapp.data.context;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilePathsLocator_Factory implements Factory<FilePathsLocator> {
	private final Provider<Context> contextProvider;

	public FilePathsLocator_Factory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public FilePathsLocator get() {
		// Builds a new FilePathsLocator on every call; any reuse of one instance must come from
		// scoping outside this class.
		return newInstance(contextProvider.get());
	}

	public static FilePathsLocator_Factory create(Provider<Context> contextProvider) {
		return new FilePathsLocator_Factory(contextProvider);
	}

	public static FilePathsLocator newInstance(Context context) {
		return new FilePathsLocator(context);
	}
}
