package com.cylaria.clientapp.presentation.ui.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull runs onRefresh; the spinner stays until the screen sets isRefreshing = false (its
 * hideProgress). Also covers SSPullToRefreshLayout, which extends SwipeRefreshLayout.
 */
fun SwipeRefreshLayout.setCustomRefreshBehavior(onRefresh: () -> Unit) {
    setOnRefreshListener { onRefresh() }
}
