/*
 * Loads finance operations off the main thread, sorts them, wraps each in an item model and hands
 * the list to the view. Tapping an item flips its expanded flag; on expand it also fetches that
 * operation's goods and attaches them before redrawing. Both streams are added to
 * compositeDisposable, and their errors go to processException. viewData is the shared state:
 * resume replaces it and onClick changes the items inside it, so clicks act on the most recently
 * loaded list.
 */
package com.cylaria.clientapp.presentation.presenter

import com.cylaria.clientapp.domain.CommonInteractor
import com.cylaria.clientapp.domain.PaymentsInteractor
import com.cylaria.clientapp.presentation.presenter.base.BaseArgument
import com.cylaria.clientapp.presentation.presenter.base.BasePresenter
import com.cylaria.clientapp.presentation.presenter.base.BaseState
import com.cylaria.clientapp.presentation.presenter.contract.FinancePaymentListContract
import com.cylaria.clientapp.presentation.ui.holder.FinancePaymentViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class FinancePaymentListPresenter @Inject constructor(
    commonInteractor: CommonInteractor,
    private val paymentsInteractor: PaymentsInteractor
) : BasePresenter<FinancePaymentListContract.View>(commonInteractor),
    FinancePaymentListContract.Presenter {

    companion object {
        const val TAG = "FinancePaymentListPresenter"
    }

    private var viewData = FinancePaymentListContract.ViewPojo()

    override fun resume(view: FinancePaymentListContract.View, args: BaseArgument?, state: BaseState?) {
        super.resume(view, args, state)

        view.showProgress()

        compositeDisposable.add(
            paymentsInteractor.findAllFinanceOperation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { list ->
                        val tempList = list.toMutableList()
                        // Sorting runs on a mutable copy, so the received list itself is never
                        // handed to sortOperations.
                        paymentsInteractor.sortOperations(tempList)

                        // A fresh ViewPojo on each load keeps earlier items from piling up; three
                        // operations loaded twice give three items, not six.
                        viewData = FinancePaymentListContract.ViewPojo()
                        tempList.forEach {
                            viewData.items.add(FinancePaymentListContract.ItemPojo(it))
                        }
                        view.showViewData(viewData)
                        view.hideProgress()
                    },
                    {
                        processException(it)
                        view.hideProgress()
                    }
                )
        )
    }

    override fun onClick(item: FinancePaymentViewHolder) {
        // Items are matched by operation id and items without an operation are skipped. If nothing
        // matches, the click is ignored, and if several share the id, only the first one is
        // toggled.
        val model = viewData.items.firstOrNull {
            it.financeOperation != null
                    && it.financeOperation?.id == item.itemPojo.financeOperation?.id
        } ?: return

        model.isExpanded = !model.isExpanded
        val financeOperation = item.itemPojo.financeOperation
        // Goods are fetched only when expanding; collapsing just redraws, and goods already added
        // stay on the model.
        if (model.isExpanded && financeOperation != null) {
            compositeDisposable.add(
                paymentsInteractor.findAllGood(financeOperation)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { list ->
                            viewData.items
                                .filter {
                                    // Every item with this id receives the goods, unlike the
                                    // toggle above, which changes only the first match.
                                    it.financeOperation != null
                                            && it.financeOperation?.id == item.itemPojo.financeOperation?.id
                                }
                                .forEach {
                                    it.addGoods(list)
                                }
                            view?.showViewData(viewData)
                        },
                        {
                            // On failure the item stays expanded without goods and the view is not
                            // redrawn.
                            processException(it)
                        }
                    )
            )
        } else {
            view?.showViewData(viewData)
        }
    }
}
