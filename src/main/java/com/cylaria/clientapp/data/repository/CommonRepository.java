/*
 * Receives an API client, an API mapper, the session and the patient repository through injection;
 * the class body shown only stores them and declares no methods that use them.
 */
package com.cylaria.clientapp.data.repository;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.api.ApiClient;
import com.cylaria.clientapp.data.api.ApiMapper;

import javax.inject.Inject;

public class CommonRepository {

    public static final String TAG = "CommonRepository";

    private ApiClient apiClient;
    private ApiMapper apiMapper;
    private Session session;
    private PatientRepository patientRepository;

    @Inject
    public CommonRepository(ApiClient apiClient, ApiMapper apiMapper, Session session,
                            PatientRepository patientRepository) {
        this.apiClient = apiClient;
        this.apiMapper = apiMapper;
        this.session = session;
        this.patientRepository = patientRepository;
    }

}
