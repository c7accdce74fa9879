/*
 * Converts Diet models into the intents the diet list screen consumes: one holds a single diet
 * with its products, the other lists all diets by start date, with dates formatted by
 * getDateString.
 */
package com.cylaria.clientapp.presentation

import com.cylaria.clientapp.data.model.Diet
import com.cylaria.clientapp.data.model.DietProduct
import com.cylaria.clientapp.presentation.dietlist.DietListIntent.LoadDietIntent
import com.cylaria.clientapp.presentation.dietlist.DietListIntent.ShowDietListIntent
import com.cylaria.utils.DateHelper.getDateString

class ViewMapper {

    /**
     * A null diet yields an empty LoadDietIntent; otherwise the diet's own productList is used.
     */
    fun getLoadDietIntent(diet: Diet?): LoadDietIntent = if (diet == null) LoadDietIntent() else getLoadDietIntent(diet, diet.productList)

    fun getLoadDietIntent(diet: Diet, products: List<DietProduct>): LoadDietIntent {
        val loadDietIntent = LoadDietIntent()
        loadDietIntent.diet = diet
        loadDietIntent.name = getDateString(diet.dateStart)
        for (product in products) {
            val item = LoadDietIntent.Item()
            item.name = product.name
            // The checks run in order, so when several flags are set the last one wins: always and
            // never both true gives NEVER, and no flag set leaves the Item's default type.
            if (product.always) item.type = LoadDietIntent.Type.ALWAYS
            if (product.seldom) item.type = LoadDietIntent.Type.SELDOM
            if (product.never) item.type = LoadDietIntent.Type.NEVER
            loadDietIntent.items += item
        }
        return loadDietIntent
    }

    fun getShowDietListIntent(diets: List<Diet>): ShowDietListIntent {
        val intent = ShowDietListIntent()
        for (diet in diets) {
            // The id is narrowed with toInt(), so ids beyond the Int range wrap; items keep the
            // order of the input list.
            intent.data += ShowDietListIntent.Item(diet.id.toInt(), getDateString(diet.dateStart))
        }
        return intent
    }
}
