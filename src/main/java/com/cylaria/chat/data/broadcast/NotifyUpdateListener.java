/*
 * Callback with no arguments, run whenever the notify broadcast arrives.
 */
package com.cylaria.chat.data.broadcast;

public interface NotifyUpdateListener {

    void onUpdate();

}
