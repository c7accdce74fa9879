package com.cylaria.clientapp.presentation.ui.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh for the list screens: a pull runs onRefresh. The screen stops the spinner
 * itself (isRefreshing = false, usually in hideProgress).
 */
fun SwipeRefreshLayout.setCustomRefreshBehavior(onRefresh: () -> Unit) {
    setOnRefreshListener { onRefresh() }
}
