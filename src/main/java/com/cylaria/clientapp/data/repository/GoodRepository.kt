/*
 * Declares the goods and payment operations a repository of Good items offers on top of
 * Repository. Loading and lookups return Singles. createOrder and createOrderWithBinding both
 * yield a payment URL DTO, and googlePayment submits a payment token with an amount. The two seen
 * calls return Completables that carry no data.
 */
package com.cylaria.clientapp.data.repository

import com.cylaria.clientapp.data.api.dto.ResultGooglePayment
import com.cylaria.clientapp.data.api.dto.UrlForOrderPayment
import com.cylaria.clientapp.data.model.Binding
import com.cylaria.clientapp.data.model.DateRange
import com.cylaria.clientapp.data.model.FinanceOperation
import com.cylaria.clientapp.data.model.Good
import com.cylaria.clientapp.data.model.Patient
import io.reactivex.Completable
import io.reactivex.Single

interface GoodRepository : Repository<Good> {

    fun loadGoods(patient: Patient, dateRange: DateRange): Single<List<Good>>

    fun createOrder(ids: List<Int>, patientId: Int): Single<UrlForOrderPayment>;

    fun createOrderWithBinding(patientId: Int, ids: List<Int>, bindingId: String): Single<UrlForOrderPayment>;

    fun getFinanceBindings(patientId: Int): Single<List<Binding>>;

    fun googlePayment(patientId: Int, goodsIds: List<Int>, paymentToken: String, amount: Long): Single<ResultGooglePayment>

    fun financeGoodsSeen(patientId: Int): Completable

    fun financeOperationsSeen(patientId: Int): Completable

    fun find(financeOperation: FinanceOperation): Single<List<Good>>

}
