/*
 * Handles goods and finance operations for a patient: loading them and reading them from the
 * repositories, and looking up the goods linked to an operation and the reverse. It also marks
 * them seen, creates payment orders (optionally with a saved binding), sends a Google payment
 * token and lists bindings. The sort helpers reorder the caller's list in place and return
 * nothing.
 */
package com.cylaria.clientapp.domain

import com.cylaria.clientapp.data.api.dto.ResultGooglePayment
import com.cylaria.clientapp.data.api.dto.UrlForOrderPayment
import com.cylaria.clientapp.data.model.Binding
import com.cylaria.clientapp.data.model.DateRange
import com.cylaria.clientapp.data.model.FinanceOperation
import com.cylaria.clientapp.data.model.Good
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.repository.FinanceOperationRepository
import com.cylaria.clientapp.data.repository.GoodRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class PaymentsInteractor @Inject constructor(private val financeOperationRepository: FinanceOperationRepository,
                                             private val goodRepository: GoodRepository) {
    companion object {
        const val TAG = "PaymentsInteractor"
    }

    /**
     * Goods load first and their result is discarded; operations load only if the goods load
     * succeeds, and the returned list holds operations only.
     */
    fun loadGoodsAndPayments(patient: Patient, dateRange: DateRange): Single<List<FinanceOperation>> {
        return goodRepository.loadGoods(patient, dateRange)
                .flatMap { financeOperationRepository.loadFinanceOperations(patient, dateRange) }
    }

    fun findAllFinanceOperation(): Single<List<FinanceOperation>> = financeOperationRepository.allFromDB

    fun findAllFinanceOperation(good: Good): Single<List<FinanceOperation>> = financeOperationRepository.find(good)

    fun findAllGood(): Single<List<Good>> = goodRepository.allFromDB

    fun findAllGood(financeOperation: FinanceOperation): Single<List<Good>> = goodRepository.find(financeOperation)

    // Newest first; operations without a confirmation time go last
    fun sortOperations(financeOperations: MutableList<FinanceOperation>) {

        // Comparing o2 to o1 gives descending order, so times 10 and 20 put 20 first; a null t1
        // returns 1, which pushes o1 after any dated item.
        financeOperations.sortWith(Comparator { o1, o2 ->
            val t1 = o1.timeConfirm
            val t2 = o2.timeConfirm
            if (t1 == null) {
                if (t2 == null) 0 else 1
            } else if (t2 == null) {
                -1
            } else o2.timeConfirm.compareTo(o1.timeConfirm)

        })
    }

    // Newest first; goods without a creation time go last
    fun sortGoodsByDate(goods: MutableList<Good>) {

        goods.sortWith(Comparator { o1, o2 ->
            val t1 = o1.timeCreate
            val t2 = o2.timeCreate

            if (t1 == null) {
                if (t2 == null) 0 else 1
            } else if (t2 == null) {
                -1
            } else o2.timeCreate.compareTo(o1.timeCreate)

        })
    }

    // Paid goods are placed after unpaid ones
    fun sortGoodsByPaymentStatus(goods: MutableList<Good>) {
        // sortWith is stable, so sorting by date first and then with this method keeps unpaid
        // goods before paid ones, with each group still newest first.
        goods.sortWith(Comparator { o1, o2 ->
            if (o1.paidStatus == Good.GoodPaidStatus.PAID) {
                if (o2.paidStatus != Good.GoodPaidStatus.PAID)
                    1
                else 0
            } else if (o2.paidStatus == Good.GoodPaidStatus.PAID) -1 else 0

        })
    }

    /**
     * Both seen markers go through GoodRepository, including the one for finance operations.
     */
    fun financeOperationsSeen(patientId: Int): Completable = goodRepository.financeOperationsSeen(patientId)

    fun financeGoodsSeen(patientId: Int): Completable = goodRepository.financeGoodsSeen(patientId)

    /**
     * The argument order differs here: the repository takes ids before patientId, unlike
     * createOrderWithBinding.
     */
    fun createOrder(patientId: Int, ids: List<Int>): Single<UrlForOrderPayment> = goodRepository.createOrder(ids, patientId)

    fun createOrderWithBinding(
        patientId: Int,
        ids: List<Int>,
        bindingId: String
    ): Single<UrlForOrderPayment> = goodRepository.createOrderWithBinding(patientId, ids, bindingId)

    fun googlePayment(
        patientId: Int,
        goodsIds: List<Int>,
        paymentToken: String,
        amount: Long
    ): Single<ResultGooglePayment> = goodRepository.googlePayment(
        patientId,
        goodsIds,
        paymentToken,
        amount
    )

    fun getFinanceBindings(patientId: Int): Single<List<Binding>> = goodRepository.getFinanceBindings(patientId)
}
