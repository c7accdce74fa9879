package com.cylaria.clientapp.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylaria.clientapp.presentation.ui.adapter.chat.ChatAdapter

/**
 * The chat's message list. The adapter holds the newest message first, so rows are laid out from
 * the bottom up, and scrolling up towards older messages asks the adapter for more.
 */
class ChatMessageListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    fun setAdapter(adapter: ChatAdapter) {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        setLayoutManager(layoutManager)
        addOnScrollListener(RecyclerScrollMoreListener(layoutManager, adapter))
        adapter.setLayoutManager(layoutManager)
        super.setAdapter(adapter)
    }
}
