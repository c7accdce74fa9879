/*
 * Declares a singleton String binding for the device identifier, read through DeviceUtils from the
 * injected Context.
 */
package com.cylaria.clientapp.di;

import android.content.Context;

import com.cylaria.utils.system.DeviceUtils;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class PropertyModule {

    /**
     * Qualifier name; injection points must use this exact string to receive the identifier.
     */
    public static final String PROPERTY_DEVICE_ID = "property.deviceId";

    @Singleton
    @Provides
    @Named(PROPERTY_DEVICE_ID)
    String provideDeviceId(final Context context) {
        return DeviceUtils.getDeviceId(context);
    }

}
