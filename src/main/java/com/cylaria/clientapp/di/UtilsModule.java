/*
 * Dagger module that supplies a single Utils per Singleton component, built from the Context.
 */
package com.cylaria.clientapp.di;

import android.content.Context;

import com.cylaria.utils.Utils;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UtilsModule {

    @Provides
    @Singleton
    Utils provideUtils(Context context) {
        return new Utils(context);
    }
}
