/*
 * Drives a diet screen: it loads the latest diet, lets the user switch to another diet, and
 * filters that diet's products. Results reach the view as intents through postIntent, while the
 * diet name, an empty flag and a progress flag are published as LiveData. The start method must
 * run first, because findProducts and onDietItemClick work from currentDiet, which the load fills
 * in.
 */
package com.cylaria.clientapp.presentation.dietlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cylaria.clientapp.domain.DietInteractor
import com.cylaria.clientapp.presentation.ViewMapper
import com.cylaria.clientapp.presentation.viewmodel.BaseViewModel
import com.cylaria.clientapp.util.extensions.defaultLocale
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DietListViewModel @Inject constructor(
  var dietInteractor: DietInteractor,
  private var viewMapper: ViewMapper
) : BaseViewModel<DietListIntent>() {

  companion object {
    const val TAG = "DietListViewModel"
  }

  /**
   * Holds the intent most recently built for the view, and findProducts filters the diet held
   * here; while it is null, findProducts posts nothing.
   */
  private var currentDiet: DietListIntent.LoadDietIntent? = null

  private val _isEmpty = MutableLiveData<Boolean>().apply { value = false }
  val isEmpty: LiveData<Boolean>
    get() = _isEmpty

  private val _name = MutableLiveData<String>().apply { value = "" }
  @JvmField
  var name: LiveData<String> = _name

  override fun start() {
    // Fetch, mark seen and find the last diet run in that order on the io thread, and each step
    // waits for the one before it to complete. Getting a diet clears the empty flag, while
    // finishing with no diet sets it and builds the intent from null.
    disposable.add(
      dietInteractor.fetch()
        .andThen(dietInteractor.dietSeen())
        .andThen(dietInteractor.findLast())
        .doOnSubscribe { inProgressLiveData.postValue(true) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          inProgressLiveData.postValue(false)
          _isEmpty.postValue(false)
          currentDiet = viewMapper.getLoadDietIntent(it)
          _name.postValue(currentDiet?.name ?: "")
          postIntent(currentDiet)
        }, {
          inProgressLiveData.postValue(false)
          processError(it)
        }, {
          inProgressLiveData.postValue(false)
          _isEmpty.postValue(true)
          currentDiet = viewMapper.getLoadDietIntent(null)
          _name.postValue(currentDiet?.name ?: "")
          postIntent(currentDiet)
        })
    )
    // Posted right after subscribing, so it does not wait for the load to finish.
    postIntent(DietListIntent.RefreshDietInDrawer())
  }

  /**
   * A product is kept if at least one checked flag is also set on it, and the search text, if
   * given, is found in its name ignoring case. For example, with only always checked and "app"
   * typed, an always product named "Apple" stays and a seldom-only product is dropped.
   */
  fun findProducts(paramFilter: Filter) {
    disposable.add(
      Observable.just(paramFilter)
        .debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        .subscribe({ filter ->
          val diet = currentDiet?.diet ?: return@subscribe
          // Keep products matching a checked frequency flag and, if given, the search text
          val products = diet.productList
            ?.filter {
              ((filter.always && it.always) ||
                  (filter.seldom && it.seldom) ||
                  (filter.never && it.never)) &&
                  (filter.searchString.isNullOrEmpty() ||
                      it.name.lowercase(defaultLocale).contains(filter.searchString!!.lowercase(defaultLocale)))
            }
          // A diet without a product list gives an empty list.
          currentDiet = viewMapper.getLoadDietIntent(diet, products ?: listOf())
          postIntent(currentDiet)
        }, {
          processError(it)
        })
    )
  }

  fun onDietNameClick() {
    disposable.add(
      dietInteractor.findAll()
        .doOnSubscribe { inProgressLiveData.postValue(true) }
        .subscribe({
          inProgressLiveData.postValue(false)
          postIntent(viewMapper.getShowDietListIntent(it))
        }, {
          inProgressLiveData.postValue(false)
          processError(it)
        })
    )
  }

  /**
   * Once the chosen diet is loaded, the given filter is applied again so the list shown matches
   * it.
   */
  fun onDietItemClick(item: DietListIntent.ShowDietListIntent.Item, filter: Filter) {
    disposable.add(
      dietInteractor.find(item.id)
        .subscribe({
          currentDiet = viewMapper.getLoadDietIntent(it)
          _name.postValue(currentDiet?.name ?: "")
          findProducts(filter)
        }, {
          processError(it)
        })
    )
  }

  /**
   * Every flag starts false, so a Filter left at its defaults keeps no products.
   */
  class Filter {
    @JvmField
    var always = false
    @JvmField
    var seldom = false
    @JvmField
    var never = false
    @JvmField
    var searchString: String? = null
  }
}
