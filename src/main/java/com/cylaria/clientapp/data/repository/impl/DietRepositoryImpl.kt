/*
 * Keeps a patient's diets cached locally and forwards diet-seen notices to the API. fetch(patient)
 * checks connectivity first, then requests the patient's diets. It maps each response entry to a
 * Diet and replaces the stored set using deleteAll and saveAllInDB, both inherited from
 * BaseCacheRepository.
 */
package com.cylaria.clientapp.data.repository.impl

import com.cylaria.clientapp.data.api.ApiClient
import com.cylaria.clientapp.data.api.ApiMapper
import com.cylaria.clientapp.data.api.dto.DietResponse
import com.cylaria.clientapp.data.model.Diet
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.repository.BaseCacheRepository
import com.cylaria.clientapp.data.repository.Cache
import com.cylaria.clientapp.data.repository.DietRepository
import com.cylaria.utils.LogHelper
import com.cylaria.utils.Utils
import com.cylaria.utils.exception.NotOnlineException

import io.reactivex.Completable

import javax.inject.Inject

class DietRepositoryImpl @Inject constructor(
        cache: Cache<Any, Diet>,
        private val apiClient: ApiClient,
        private val apiMapper: ApiMapper,
        private val utils: Utils)
    : BaseCacheRepository<Diet>(cache), DietRepository {

    companion object {
        const val TAG = "DietRepository"
    }

    override fun getTag(): String = TAG

    /**
     * A null patientId throws NullPointerException at !!.
     */
    override fun dietSeen(patientId: Int?): Completable {
        return apiClient.dietSeen(patientId!!)
    }

    /**
     * The patient-less fetch always throws, so callers must use fetch(patient).
     */
    override fun fetch(): Completable {
        throw UnsupportedOperationException()
    }

    override fun fetch(patient: Patient): Completable {
        // The check runs when fetch is called, not on subscribe, so an offline call throws
        // NotOnlineException directly instead of returning a failing Completable.
        if (!utils.isOnline()) {
            throw NotOnlineException()
        }
        // Stored diets are cleared only after the request succeeds, just before the new ones are saved.
        return apiClient.getDiets(patient.id!!)
                .flatMapCompletable { dietResponses: DietResponse ->
                    val diets: MutableList<Diet> = ArrayList(dietResponses.data.size)
                    // Each entry is mapped on its own. A mapping failure is logged and skipped, so
                    // one bad entry drops only that diet. If all entries fail, the stored diets
                    // are still cleared and an empty list is saved.
                    for (d in dietResponses.data) {
                        try {
                            val diet = apiMapper.getDiet(d)
                            diets.add(diet)
                        } catch (e: Throwable) {
                            LogHelper.eFile(TAG, e)
                        }
                    }
                    deleteAll().andThen(saveAllInDB(diets))
                }
    }
}
