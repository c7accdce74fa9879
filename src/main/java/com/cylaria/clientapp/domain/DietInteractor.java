/*
 * Gives callers the active patient's diets. fetch refreshes them through the repository, findAll
 * and find read stored diets, findLast picks the latest diet that has already started, and
 * dietSeen marks diets as seen. fetch and dietSeen read the patient from the session when the
 * method is called, not when its result is subscribed to.
 */
package com.cylaria.clientapp.domain;

import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.model.Diet;
import com.cylaria.clientapp.data.repository.DietRepository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class DietInteractor {
    public static final String TAG = "DietInteractor";

    private Session session;
    private AppSettings appSettings;
    private DietRepository dietRepository;

    @Inject
    public DietInteractor(Session session, AppSettings appSettings, DietRepository dietRepository) {
        this.session = session;
        this.appSettings = appSettings;
        this.dietRepository = dietRepository;
    }

    public Completable fetch() {
        return dietRepository.fetch(session.getAccount().getPatient());
    }

    public Single<List<Diet>> findAll() {
        return dietRepository.getAllFromDB();
    }

    public Maybe<Diet> find(Integer id) {
        return dietRepository.find(id);
    }

    /**
     * Sorts the loaded list in place, then walks through it. For example, with starts on days 30,
     * 20 and 10 and today on day 25, the sorted order is 30, 20, 10; day 30 is still in the future
     * and is skipped, so day 20 is returned. An empty list, or one where every start is in the
     * future, gives an empty Maybe. A null start date throws.
     */
    public Maybe<Diet> findLast() {
        return dietRepository.getAllFromDB()
                .flatMapMaybe(diets -> {
                    // newest first, so the first diet that has already started is the latest one
                    Collections.sort(diets, (diet, other) -> other.getDateStart().compareTo(diet.getDateStart()));

                    for (Diet diet:diets) {
                        // after is strict, so a diet starting exactly now counts as started; the
                        // current time is read again on every iteration.
                        if (diet.getDateStart().after(new Date())) continue;
                        return Maybe.just(diet);
                    }
                    return Maybe.empty();
                });
    }

    public Completable dietSeen() {
        return dietRepository.dietSeen(session.getAccount().getPatient().getId());
    }
}
