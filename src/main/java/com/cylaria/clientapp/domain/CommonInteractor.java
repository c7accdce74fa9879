/*
 * Groups account-wide actions: ending the session, listing clinics and checking whether a patient
 * is the account's own. The reactive methods do their work inside a create callback, so nothing
 * runs until something subscribes, while isMainPatient reads the session at once.
 */
package com.cylaria.clientapp.domain;

import android.content.Context;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.model.Clinic;
import com.cylaria.clientapp.data.model.Patient;
import com.cylaria.clientapp.data.repository.CommonRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommonInteractor {
    public static String TAG = "CommonInteractor";
    Session session;
    AppSettings appSettings;
    Context context;
    CommonRepository commonRepository;

    @Inject
    public CommonInteractor(Session session,
                            AppSettings appSettings,
                            Context context,
                            CommonRepository commonRepository) {
        this.session = session;
        this.appSettings = appSettings;
        this.context = context;
        this.commonRepository = commonRepository;
    }

    /**
     * Runs on subscription. It clears the session first, then reads the stored auth data and
     * writes it back through the setter before completing. Completable.create routes any exception
     * thrown here to the subscriber as an error.
     */
    public Completable logout() {
        return Completable.create(emitter -> {
            session.clear();
            AppSettings.AuthData authData = appSettings.getAuthData();
            appSettings.setAuthData(authData);
            emitter.onComplete();
        });
    }

    /**
     * Emits a list with exactly one clinic, built here with a name and coordinates; the repository
     * is not consulted.
     */
    public Single<List<Clinic>> getClinics() {
        return Single.create(emitter -> {
            List<Clinic> clinics = new ArrayList<>(1);
            Clinic clinic = new Clinic();
            clinic.name = "ТестМедик";
            clinic.latitude = 55.7955204;
            clinic.longitude = 37.4857777;

            clinics.add(clinic);
            emitter.onSuccess(clinics);
        });
    }

    /**
     * Requires the session to hold an account with a patient whose id is non-null, and
     * passedPatient must be non-null; otherwise a NullPointerException is thrown. Equality is by
     * id through equals, so a different Patient object with the same id still counts as the main
     * patient.
     */
    public boolean isMainPatient(Patient passedPatient) {
        return session.getAccount().getPatient().getId().equals(passedPatient.getId());
    }
}
