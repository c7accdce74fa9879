/*
 * Dagger Factory for NotifySettings, holding a Context Provider. create wraps the Provider, and
 * get builds a new NotifySettings from the Context that the Provider returns at that moment.
 */
package com.cylaria.clientapp.data.context.shareds;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifySettings_Factory implements Factory<NotifySettings> {
	private final Provider<Context> contextProvider;

	public NotifySettings_Factory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public NotifySettings get() {
		// Each call builds a fresh instance with no caching here; all instances still read and
		// write the same preferences file.
		return newInstance(contextProvider.get());
	}

	public static NotifySettings_Factory create(Provider<Context> contextProvider) {
		return new NotifySettings_Factory(contextProvider);
	}

	public static NotifySettings newInstance(Context context) {
		return new NotifySettings(context);
	}
}
