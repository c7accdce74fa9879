/*
 * Serves a patient's goods and the goods of a finance operation, keeping fetched goods in a local
 * ORMLite table and passing order, payment, card-binding and seen-flag calls on to the API client.
 * loadGoods calls the network only when the device is online. It maps the response rows into Good
 * models, replaces the stored table, and then reads the rows back from the database. find answers
 * from the database alone, through a prepared query that is built once, kept, and rebound for each
 * call. Card bindings are mapped with the same mapper as goods.
 */
package com.cylaria.clientapp.data.repository.impl

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.stmt.PreparedQuery
import com.j256.ormlite.stmt.SelectArg
import com.cylaria.clientapp.data.api.ApiClient
import com.cylaria.clientapp.data.api.ApiMapper
import com.cylaria.clientapp.data.api.dto.ResultGooglePayment
import com.cylaria.clientapp.data.api.dto.UrlForOrderPayment
import com.cylaria.clientapp.data.db.SimpleDao
import com.cylaria.clientapp.data.model.Binding
import com.cylaria.clientapp.data.model.DateRange
import com.cylaria.clientapp.data.model.FinanceOperation
import com.cylaria.clientapp.data.model.Good
import com.cylaria.clientapp.data.model.GoodFinanceOperation
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.repository.BaseModelRepository
import com.cylaria.clientapp.data.repository.GoodRepository
import com.cylaria.utils.Utils

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

/**
 * databaseManager is passed to the base repository, and the DAO getters below read it from there.
 */
class GoodRepositoryImpl @Inject constructor(
    databaseManager: OrmLiteSqliteOpenHelper,
    private val apiClient: ApiClient,
    private val apiMapper: ApiMapper,
    private val utils: Utils
) : BaseModelRepository<Good>(databaseManager), GoodRepository {

    companion object {
        const val TAG = "FinanceOperationRepository"
    }

    override fun getTag(): String = TAG

    override fun getDao(): SimpleDao<Good> = Good.getDao(databaseManager.connectionSource)

    /**
     * A DAO is obtained on each access instead of being stored, and only find uses it, to build
     * its inner query.
     */
    private val goodFinanceOperationDao: SimpleDao<GoodFinanceOperation>
        get() = GoodFinanceOperation.getDao(databaseManager.connectionSource)

    override fun loadGoods(patient: Patient, dateRange: DateRange): Single<List<Good>> =
        if (utils.isOnline()) {
            // Stored goods are cleared once the request succeeds so only rows from this fetch remain;
            // if the request fails, the stored goods are kept and the Single errors without falling
            // back to the database.
            apiClient.getFilteredGoods(patient.id, dateRange)
                .flatMapCompletable {
                    // totalCount only sets the list's starting capacity, and the loop adds every
                    // row that was actually returned.
                    val goods = ArrayList<Good>(it.totalCount)
                    for (good in it.rows)
                        goods.add(apiMapper.getGood(good))
                    // andThen starts the save only after the delete completes, so the freshly
                    // mapped rows are never removed by the delete.
                    deleteAll().andThen(saveAllInDB(goods))
                }
                .andThen(getAllFromDB())
        } else
            getAllFromDB()

    /**
     * This query is built on the first find call and reused afterwards, and each call sets its one
     * placeholder to the operation id.
     */
    private var goodsForFinanceOperationQuery: PreparedQuery<Good>? = null

    override fun find(financeOperation: FinanceOperation): Single<List<Good>> =
        Single.create {
            // The query is built only once, so later calls go straight to binding the argument and
            // querying.
            if (goodsForFinanceOperationQuery == null) {
                // build our inner query for GoodFinanceOperation objects
                val goodFinanceOperationQb = goodFinanceOperationDao.queryBuilder()
                // just select the good-id field
                goodFinanceOperationQb.selectColumns("goodId")
                // This SelectArg is the query's only argument holder, so it is the index 0 that is
                // set below.
                goodFinanceOperationQb.where().eq(
                    "financeOperationId",
                    SelectArg()
                )
                // build our outer query for Good objects
                val goodQb = getDao().queryBuilder()
                // where the id matches in the good-id from the inner query
                goodQb.where().`in`("id", goodFinanceOperationQb)
                goodsForFinanceOperationQuery = goodQb.prepare()
            }
            // Binding the id and running the query stay together under the repository's lock, so a
            // concurrent call cannot rebind the argument between the two steps.
            val result = synchronized(this) {
                goodsForFinanceOperationQuery?.setArgumentHolderValue(0, financeOperation.id)
                // If this query throws, Single.create passes the exception to the subscriber as an
                // error.
                getDao().query(goodsForFinanceOperationQuery)
            }
            it.onSuccess(result)
        }

    override fun financeOperationsSeen(patientId: Int): Completable = apiClient.financeOperationsSeen(patientId)

    override fun financeGoodsSeen(patientId: Int): Completable = apiClient.financeGoodsSeen(patientId)

    /**
     * The interface takes ids before patientId, while the API call takes patientId first.
     */
    override fun createOrder(ids: List<Int>, patientId: Int): Single<UrlForOrderPayment> = apiClient.createOrder(patientId, ids)
    override fun createOrderWithBinding(patientId: Int, ids: List<Int>, bindingId: String): Single<UrlForOrderPayment> = apiClient.createOrder(patientId, ids, bindingId)

    override fun googlePayment(patientId: Int, goodsIds: List<Int>, paymentToken: String, amount: Long): Single<ResultGooglePayment> = apiClient.googlePayment(patientId, goodsIds, paymentToken, amount)

    override fun getFinanceBindings(patientId: Int): Single<List<Binding>> =
        apiClient.getFinanceBindings(patientId)
            .map {
                // Each API binding is mapped into the app model in the server's order, and an
                // empty response gives an empty list.
                val bindings = ArrayList<Binding>(it.size)
                for (binding in it)
                    bindings.add(apiMapper.getBinding(binding))
                bindings
            }
}
