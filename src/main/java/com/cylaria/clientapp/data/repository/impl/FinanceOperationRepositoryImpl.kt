/*
 * Stores finance operations in the local database and refreshes them, with their links to goods,
 * from the API. When online, loadFinanceOperations pairs the filtered API response with all stored
 * goods. It builds FinanceOperation rows and GoodFinanceOperation join rows, then clears the
 * operations, saves both kinds of row and reads every stored operation back. Offline it returns
 * only what is stored. find(good) reaches operations through the join table. It uses a query that
 * is prepared once and reused, and its argument is set and run under a lock.
 */
package com.cylaria.clientapp.data.repository.impl

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.stmt.PreparedQuery
import com.j256.ormlite.stmt.QueryBuilder
import com.j256.ormlite.stmt.SelectArg
import com.cylaria.clientapp.data.api.ApiClient
import com.cylaria.clientapp.data.api.ApiMapper
import com.cylaria.clientapp.data.api.dto.FinanceOperationsResponse
import com.cylaria.clientapp.data.db.SimpleDao
import com.cylaria.clientapp.data.model.DateRange
import com.cylaria.clientapp.data.model.FinanceOperation
import com.cylaria.clientapp.data.model.Good
import com.cylaria.clientapp.data.model.GoodFinanceOperation
import com.cylaria.clientapp.data.model.Patient
import com.cylaria.clientapp.data.repository.BaseModelRepository
import com.cylaria.clientapp.data.repository.FinanceOperationRepository
import com.cylaria.clientapp.data.repository.GoodRepository
import com.cylaria.utils.Utils

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.sql.SQLException

import javax.inject.Inject

class FinanceOperationRepositoryImpl @Inject constructor(
        databaseManager: OrmLiteSqliteOpenHelper,
        private val apiClient: ApiClient,
        private val apiMapper: ApiMapper,
        private val utils: Utils,
        private val goodRepository: GoodRepository
) : BaseModelRepository<FinanceOperation>(databaseManager), FinanceOperationRepository {

    companion object {
        const val TAG = "FinanceOperationRepository"
    }

    override fun getTag(): String = TAG

    @Throws(SQLException::class)
    override fun getDao(): SimpleDao<FinanceOperation> {
        return FinanceOperation.getDao(databaseManager.connectionSource)
    }

    @Throws(SQLException::class)
    private fun getGoodFinanceOperationDao(): SimpleDao<GoodFinanceOperation> {
        return GoodFinanceOperation.getDao(databaseManager.connectionSource)
    }

    /**
     * The dateRange only filters the API request. The result comes from getAllFromDB in both
     * branches, so the offline path applies no date filter at all.
     */
    override fun loadFinanceOperations(patient: Patient, dateRange: DateRange): Single<List<FinanceOperation>> {
        return if (utils.isOnline()) {
            // The delete runs only after the API response arrives, just before the new set is saved.
            Single.zip(
                            apiClient.getFilteredFinanceOperations(patient.id!!, dateRange),
                            goodRepository.getAllFromDB(),
                            BiFunction<FinanceOperationsResponse, List<Good>, Completable> { response, goods ->
                                val list: MutableList<FinanceOperation> = ArrayList(response.totalCount!!.toInt())
                                // Join rows for all operations are collected here and written
                                // together in one create call after the operations are saved.
                                val relations: MutableList<GoodFinanceOperation> = ArrayList()
                                // Goods are indexed by id so each goodId lookup is one map access.
                                // A stored good with a null id makes good.id!! throw.
                                val goodsMap: MutableMap<Int?, Good?> = HashMap(goods.size)
                                for (good in goods) {
                                    goodsMap.put(good.id!!, good)
                                }
                                // The list above is presized from totalCount, which must be
                                // non-null or the !! throws.
                                for (op in response.rows) {
                                    val operation = apiMapper.getFinanceOperation(op)
                                    list.add(operation)
                                    val opGoods: MutableList<Good?> = ArrayList(op.goodIds.size)
                                    // Ids with no matching stored good are skipped. For goodIds
                                    // [3, 7] with only good 3 stored, one relation is made. A
                                    // repeated id yields one relation per occurrence.
                                    if (op.goodIds.size > 0) {
                                        for (id in op.goodIds) {
                                            if (goodsMap.containsKey(id)) {
                                                opGoods.add(goodsMap[id])
                                            }
                                        }
                                    }
                                    // Link the operation to each of its known goods
                                    for (good in opGoods) {
                                        val relation = GoodFinanceOperation()
                                        relation.financeOperation = operation
                                        relation.good = good
                                        relations.add(relation)
                                    }
                                }
                                // Nothing is written inside this function. It returns this chain
                                // unsubscribed, and flatMapCompletable below subscribes to it only
                                // after deleteAll completes. Operations are saved before the join
                                // rows, so the rows point at operations already written.
                                saveAllInDB(list)
                                        .andThen(Completable.create { emitter ->
                                            GoodFinanceOperation.getDao(databaseManager.connectionSource).create(relations)
                                            emitter.onComplete()
                                        })
                            })
                    .flatMapCompletable { completable -> deleteAll().andThen(completable) }
                    .andThen(getAllFromDB())
        } else {
            // Offline, nothing is fetched or deleted, and the stored rows are returned as they
            // are.
            getAllFromDB()
        }
    }

    /**
     * Built lazily on the first find call and reused afterwards. Its only argument is the goodId
     * placeholder, which each call refills.
     */
    private var financeOperationsForGoodsQuery: PreparedQuery<FinanceOperation>? = null

    override fun find(good: Good): Single<List<FinanceOperation>> {
        return Single.create { emitter ->
                if (financeOperationsForGoodsQuery == null) {
                    // The subquery selects financeOperationId from join rows whose goodId equals a
                    // placeholder. The outer query then keeps operations whose id is in that set.
                    // For example, rows (good 5, op 10) and (good 5, op 12) give operations 10 and
                    // 12 for good 5.
                    val operationsPrepared: QueryBuilder<GoodFinanceOperation, Int> = getGoodFinanceOperationDao().queryBuilder()
                    operationsPrepared.selectColumns("financeOperationId")
                    val goodIdArg = SelectArg()
                    operationsPrepared.where().eq("goodId", goodIdArg)
                    val builder = getDao().queryBuilder()
                    builder.where().`in`("id", operationsPrepared)
                    financeOperationsForGoodsQuery = builder.prepare()
                }
                // Setting the argument and running the query share one lock on this repository.
                // Otherwise a concurrent call for another good could change the argument between
                // the two steps.
                val result = synchronized(this) {
                    // Index 0 is goodIdArg, the only SelectArg in the prepared statement.
                    financeOperationsForGoodsQuery?.setArgumentHolderValue(0, good.id)
                    getDao().query(financeOperationsForGoodsQuery)
                }
                // Exceptions thrown earlier in this lambda, such as SQLException, reach
                // subscribers through Single.create as onError instead of onSuccess.
                emitter.onSuccess(result)
            }
    }
}
