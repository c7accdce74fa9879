package com.cylaria.clientapp.data.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.cylaria.clientapp.CylaRiaApplication;
import com.cylaria.clientapp.domain.UndistributedSurveyInteractor;
import com.cylaria.utils.LogHelper;
import com.cylaria.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Uploads the undistributed surveys that are not on the server yet, in the background, and stops
 * itself when they are all uploaded.
 */
public class UploadService extends Service {

    public static final String TAG = "UploadService";

    @Inject UndistributedSurveyInteractor undistributedSurveyInteractor;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static void start(Context context) {
        context.startService(new Intent(context, UploadService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CylaRiaApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Utils.Companion.isOnline(this) && compositeDisposable.size() == 0) {
            compositeDisposable.add(undistributedSurveyInteractor.uploadAll()
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::stopSelf, e -> LogHelper.e(TAG, e.toString(), e)));
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
