/*
 * Binds the Context given at construction, along with singletons built from it: a file paths
 * locator, two settings holders, and a Session restored from stored JSON when one is present.
 */
package com.cylaria.clientapp.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.context.FilePathsLocator;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.context.shareds.NotifySettings;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    /**
     * The Context passed in here is what provideContext returns, so every Context-taking provider
     * in the graph gets this same object.
     */
    public Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    FilePathsLocator provideFilePathsLocator(Context context) {
        return new FilePathsLocator(context);
    }

    @Provides
    @Singleton
    AppSettings provideAppSettings(Context context) { return new AppSettings(context); }

    @Provides
    @Singleton
    NotifySettings provideNotifySettings(Context context) { return new NotifySettings(context); }

    @Provides
    @Singleton
    Session provideSession(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("AppSession", Context.MODE_PRIVATE);
        String sessionJson = preferences.getString("KEY_SESSION", "");

        // An empty or missing stored string means there is no saved session, so a fresh Session is
        // built. Otherwise Gson rebuilds the Session and the Context is attached afterward,
        // because Gson does not use the constructor that takes it.
        Session session;
        if (!sessionJson.isEmpty()) {
            session = new Gson().fromJson(sessionJson, Session.class);
            session.setContext(context);
        } else {
            session = new Session(context);
        }

        return session;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }
}
