/*
 * Finance operation repository adding two list queries: the operations tied to one Good, and the
 * operations loaded for a patient within a date range.
 */
package com.cylaria.clientapp.data.repository;

import com.cylaria.clientapp.data.model.DateRange;
import com.cylaria.clientapp.data.model.FinanceOperation;
import com.cylaria.clientapp.data.model.Good;
import com.cylaria.clientapp.data.model.Patient;

import io.reactivex.Single;

import java.util.List;

public interface FinanceOperationRepository extends Repository<FinanceOperation> {
    Single<List<FinanceOperation>> find(Good good);
    Single<List<FinanceOperation>> loadFinanceOperations(Patient patient, DateRange range);
}
