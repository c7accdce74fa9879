/*
 * Runs a started Android service that uploads pending files and then pending messages in the
 * background when asked through start. Its two interactors are injected in onCreate, and a single
 * CompositeDisposable holds the running upload, so a non-empty composite means an upload is in
 * progress. A successful upload stops the service. A failed one clears the composite so the next
 * start tries again. onDestroy disposes whatever is still running.
 */
package com.cylaria.chat.data;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.cylaria.chat.data.domain.Chat;
import com.cylaria.chat.data.domain.MessageInteractor;
import com.cylaria.chat.data.domain.RestInteractor;
import com.cylaria.chat.di.ServiceModule;
import com.cylaria.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class UploadService extends Service {

    public static final String ACTION_START_UPLOADING = "chat.upload.action.start";
    public static final String TAG = "ChatUploadService";

    @Inject RestInteractor restInteractor;
    @Inject MessageInteractor messageInteractor;

    protected CompositeDisposable compositeDisposable;

    public UploadService() {
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UploadService.class);
        intent.setAction(ACTION_START_UPLOADING);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service restarted by the system can get a null intent; that, a missing action or any
        // other action does nothing.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(ACTION_START_UPLOADING)) {
                uploadData();
            }
         }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        compositeDisposable = new CompositeDisposable();
        // Injection happens here, before any onStartCommand, because uploadData calls both
        // injected interactors.
        Chat.getChatComponent().serviceComponent(new ServiceModule()).inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels an upload that is still running when the service is destroyed.
        compositeDisposable.dispose();
    }

    private void uploadData() {
        Log.d(TAG,"uploadData start");
        // Offline starts return without calling stopSelf, so the service stays started.
        if (!Utils.Companion.isOnline(this)) {
            Log.d(TAG,"uploadData notOnline");
            return;
        }

        // An upload that is still running is not started a second time
        if (compositeDisposable.size() > 0) {
            Log.d(TAG,"uploadData is executing");
            return;
        }

        Completable uploadFiles = restInteractor.uploadAll();
        Completable uploadMessages = messageInteractor.uploadAll();

        // concatArray subscribes to the message upload only after the file upload completes. An
        // error skips the remaining upload, prints the stack trace, clears the finished
        // subscription so a later start can upload again, and does not call stopSelf.
        compositeDisposable
                .add(Completable.concatArray(uploadFiles, uploadMessages)
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> {
                            Log.d(TAG,"upload success");
                            // A completed subscription stays in the composite; stopSelf leads to
                            // onDestroy, which disposes it.
                            stopSelf();
                        }, throwable -> {
                            throwable.printStackTrace();
                            compositeDisposable.clear();
                        }));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
