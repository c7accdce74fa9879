/*
 * Messages the diet list view model sends to DietListFragment.processIntent: load products, show
 * the diet picker, or reset the drawer count.
 */
package com.cylaria.clientapp.presentation.dietlist

import com.cylaria.clientapp.data.model.Diet
import com.cylaria.clientapp.presentation.viewmodel.MvvmIntent

interface DietListIntent : MvvmIntent
{
	class RefreshDietInDrawer() : DietListIntent

	class LoadDietIntent : DietListIntent
	{
		@JvmField
		var name: String? = null
		// Starts empty, so an intent without items clears the adapter.
		@JvmField
		var items: MutableList<Item> = ArrayList()
		@JvmField
		var diet: Diet? = null

		class Item
		{
			@JvmField
			var name: String? = null
			@JvmField
			var type: Type? = null
		}

		enum class Type
		{
			ALWAYS,
			SELDOM,
			NEVER
		}
	}

	class ShowDietListIntent : DietListIntent
	{
		@JvmField
		var data: MutableList<Item> = ArrayList()

		data class Item(
			@JvmField var id: Int,
			@JvmField var name: String
		){
			// ArrayAdapter displays toString, so each picker row shows only the name.
			override fun toString(): String = name
		}
	}
}
