package com.cylaria.clientapp.data.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cylaria.clientapp.CylaRiaApplication;
import com.cylaria.clientapp.domain.UndistributedSurveyInteractor;

import javax.inject.Inject;

/** A service injected through the app's component; nothing in the app starts or binds it. */
public class UploadService extends Service {

    @Inject UndistributedSurveyInteractor undistributedSurveyInteractor;

    @Override
    public void onCreate() {
        super.onCreate();
        CylaRiaApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
