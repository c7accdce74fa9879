package com.cylaria.clientapp;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;

import com.cylaria.chat.data.domain.Chat;
import com.cylaria.clientapp.data.api.NetworkStateReceiver;
import com.cylaria.clientapp.di.AppComponent;
import com.cylaria.clientapp.di.AppModule;
import com.cylaria.clientapp.di.AppointmentListComponent;
import com.cylaria.clientapp.di.AppointmentListModule;
import com.cylaria.clientapp.di.DaggerAppComponent;
import com.cylaria.clientapp.di.FinanceComponent;
import com.cylaria.clientapp.di.FinanceModule;
import com.cylaria.clientapp.di.QuizComponent;
import com.cylaria.clientapp.di.QuizModule;
import com.cylaria.clientapp.di.SurveyListComponent;
import com.cylaria.clientapp.di.SurveyListModule;
import com.cylaria.utils.Utils;

/**
 * Builds the application's Dagger graph once and hands it to the screens. Each sub-component is
 * made on first use and then reused, so the screens it injects share its scoped presenters.
 */
public class CylaRiaApplication extends Application {

    /**
     * Set in onCreate, before any activity, service or receiver of the app runs.
     */
    public static CylaRiaApplication instance;

    private AppComponent appComponent;
    private FinanceComponent financeComponent;
    private SurveyListComponent surveyListComponent;
    private QuizComponent quizComponent;
    private AppointmentListComponent appointmentListComponent;

    public static CylaRiaApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The default FirebaseApp (messaging, crashlytics, analytics) from the options in the
        // app's resources (values/firebase.xml).
        FirebaseApp.initializeApp(this);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // Changes of connectivity reach the chat (reconnect) and the app for the whole process.
        IntentFilter connectivity = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        ContextCompat.registerReceiver(this, new NetworkStateReceiver(), connectivity, ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, new Chat.NetworkStateReceiver(), connectivity, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public synchronized FinanceComponent getFinanceComponent() {
        if (financeComponent == null) {
            financeComponent = appComponent.financeComponent(new FinanceModule());
        }
        return financeComponent;
    }

    public synchronized SurveyListComponent getSurveyListComponent() {
        if (surveyListComponent == null) {
            surveyListComponent = appComponent.surveyListComponent(new SurveyListModule());
        }
        return surveyListComponent;
    }

    public synchronized QuizComponent getQuizComponent() {
        if (quizComponent == null) {
            quizComponent = appComponent.quizComponent(new QuizModule());
        }
        return quizComponent;
    }

    public synchronized AppointmentListComponent getAppointmentListComponent() {
        if (appointmentListComponent == null) {
            appointmentListComponent = appComponent.appointmentListComponent(new AppointmentListModule());
        }
        return appointmentListComponent;
    }

    public boolean isOnline() {
        return Utils.Companion.isOnline(this);
    }
}
