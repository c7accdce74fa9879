/*
 * Common base that lets the overview and patient managers return mixed holders, each bound to one
 * item of type T.
 */
package com.cylaria.clientapp.presentation.ui.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
