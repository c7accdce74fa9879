/*
 * Diet repository that adds a fetch for one patient and a call that marks a diet, by its id, as
 * seen.
 */
package com.cylaria.clientapp.data.repository;

import com.cylaria.clientapp.data.model.Diet;
import com.cylaria.clientapp.data.model.Patient;

import io.reactivex.Completable;

public interface DietRepository extends Repository<Diet> {
    Completable fetch(final Patient patient);
    Completable dietSeen(Integer dietId);
}
