/*
 * Manages the patient list and which patient is active for the session's account. Loading, finding
 * and account lookups go to the repository, and findActive reads the session directly.
 * setActivePatient updates the session and then sends the new patient through a subject, which
 * callers get from getChangeActivePatientObserver.
 */
package com.cylaria.clientapp.domain;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.model.AccountDetail;
import com.cylaria.clientapp.data.model.NotifyInfo;
import com.cylaria.clientapp.data.model.Patient;
import com.cylaria.clientapp.data.repository.PatientRepository;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;

public class PatientInteractor {
    public static final String TAG = "PatientInteractor";

    private Session session;
    private PatientRepository patientRepository;
    /**
     * A PublishSubject replays nothing, so a subscriber only receives changes made after it
     * subscribed; each interactor instance has its own subject.
     */
    private PublishSubject<Patient> changeActivePatientObserver;

    @Inject
    public PatientInteractor(Session session, PatientRepository patientRepository) {
        this.session = session;
        this.patientRepository = patientRepository;
        changeActivePatientObserver = PublishSubject.create();
    }

    public Single<List<Patient>> loadPatients() {
        return patientRepository.loadPatients();
    }

    public Single<NotifyInfo> getUnseenPushes() {
        return patientRepository.getUnseenPushes();
    }

    public Single<List<Patient>> findAll() {
        return patientRepository.getAllFromDB();
    }

    /**
     * Returns the result at once; the session must hold an account, or a NullPointerException is
     * thrown.
     */
    public Patient findActive() {
        return session.getAccount().getPatient();
    }

    public Single<AccountDetail> getAccountDetailByPatientId(int id) {
        return patientRepository.getAccountByPatientId(id);
    }

    public Maybe<Patient> find(Integer id) {
        return patientRepository.find(id);
    }

    /**
     * Nothing happens until subscription. The session is saved before observers are notified, so a
     * listener that calls findActive already sees the new patient. If no patient has this id, the
     * Maybe completes empty and toSingle turns that into a NoSuchElementException error, leaving
     * the session unchanged.
     */
    public Single<Patient> setActivePatient(Integer id) {
        return find(id)
                .doOnSuccess(patient -> {
                    session.getAccount().setPatient(patient);
                    session.save();

                    changeActivePatientObserver.onNext(patient);
                })
                .toSingle();
    }

    public Single<Patient> changeEmail(Patient patient, final String email) {
        return patientRepository.changeEmail(patient, email);
    }

    public PublishSubject<Patient> getChangeActivePatientObserver() {
        return changeActivePatientObserver;
    }
}
