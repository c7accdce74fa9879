/*
 * Binds Utils, built from the injected Context, as a singleton so the component keeps a single
 * instance.
 */
package com.cylaria.chat.di;

import android.content.Context;

import com.cylaria.utils.Utils;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UtilsModule {

    @Provides
    @Singleton
    public Utils provideUtils(Context context) {
        return new Utils(context);
    }

}
