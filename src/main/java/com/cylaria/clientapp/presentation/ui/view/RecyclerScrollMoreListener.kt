package com.cylaria.clientapp.presentation.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the last visible row comes within [VISIBLE_THRESHOLD] rows of the
 * end of the list. Until the list has grown, a page counts as still loading and is not asked for
 * again; a list that shrank (was cleared) starts again from the first page.
 */
class RecyclerScrollMoreListener(
    private val layoutManager: LinearLayoutManager,
    private val loadMoreListener: OnLoadMoreListener,
) : RecyclerView.OnScrollListener() {

    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            }
        }

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        if (!loading && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
            currentPage++
            loadMoreListener.onLoadMore(currentPage, totalItemCount)
            loading = true
        }
    }

    interface OnLoadMoreListener {
        fun onLoadMore(page: Int, total: Int)
    }

    companion object {
        private const val VISIBLE_THRESHOLD = 5
    }
}
