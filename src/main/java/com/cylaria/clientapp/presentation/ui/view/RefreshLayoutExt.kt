package com.cylaria.clientapp.presentation.ui.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cylaria.clientapp.R

/**
 * Pull-to-refresh in the app's colour: a pull runs [onRefresh]. The spinner keeps turning until the
 * screen sets isRefreshing to false, which the screens do when their load ends.
 */
fun SwipeRefreshLayout.setCustomRefreshBehavior(onRefresh: () -> Unit) {
    setColorSchemeResources(R.color.primary_green)
    setOnRefreshListener { onRefresh() }
}
