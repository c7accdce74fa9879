package com.cylaria.clientapp.presentation.listener

/**
 * `in` lets a listener of a supertype handle items of any subtype.
 */
interface OnAdvancedClickListener<in I> {
    fun onClick(item: I)
    fun onLongClick(item: I)
}
