/*
 * Supplies the Context given to its constructor as the component's singleton Context binding,
 * which the Settings, Utils, MQTT and REST providers all receive.
 */
package com.cylaria.chat.di;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The Component module.
 */
@Module
public class ChatModule {
    private Context context;

    public ChatModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }
}
