/*
 * Keeps the signed-in account and API token in memory and saves the whole object as JSON under one
 * key in private shared preferences. Setters change only memory and return the session, so calls
 * chain, as in session.setAccount(a).setApiToken(t).save(); clear() sets the cleared flag and
 * saves at once.
 */
package com.cylaria.clientapp;

import android.content.Context;

import com.google.gson.Gson;
import com.cylaria.clientapp.data.model.Account;

import java.io.Serializable;

import javax.inject.Inject;

public class Session implements Serializable {
    public static final String TAG = "Session";

    private boolean isCleared = true;
    /**
     * Gson skips transient fields, so the JSON never holds the context; a session built from that
     * JSON has a null context until setContext is called, and save needs it.
     */
    private transient Context context;

    @Inject
    public Session(Context context) {
        this.context = context;
    }

    // ACCOUNT
    private Account account;
    private String apiToken;

    public void save() {
        Gson gson = new Gson();
        context.getSharedPreferences("AppSession", Context.MODE_PRIVATE)
                .edit()
                .putString("KEY_SESSION", gson.toJson(this))
                .apply();
    }

    /**
     * Only the flag changes; account and token stay set and are written with it.
     */
    public Session clear() {
        setCleared(true);
        save();
        return this;
    }

    public Session setAccount(Account account) {
        setCleared(false);
        this.account = account;
        return this;
    }

    public Account getAccount() {
        return account;
    }

    public String getApiToken() {
        return apiToken;
    }

    public boolean isCleared() {
        return isCleared;
    }

    public Session setApiToken(String apiToken) {
        this.apiToken = apiToken;
        return this;
    }

    public void setCleared(boolean cleared) {
        isCleared = cleared;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
