/*
 * Holds a chat thread for a RecyclerView with the newest message at index 0 and older pages
 * appended at the end. It inserts DateHeaderMessage items so that each day's messages are followed
 * by a header for that day. Every change builds a new list and reassigns data, whose setter
 * reports emptiness to onDataChange, then sends a matching insert, remove or change notification.
 * ChatHolderManager maps each item and the sender id to a view type and builds holders wired to
 * the ChatListener. setChatListener must be called before rows are created, and
 * setOnLoadMoreListener before paging starts.
 */
package com.cylaria.clientapp.presentation.ui.adapter.chat

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cylaria.chat.sample.utils.DateFormatter
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract.Attachment
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract.DateHeaderMessage
import com.cylaria.clientapp.presentation.presenter.contract.ChatContract.Message
import com.cylaria.clientapp.presentation.ui.holder.chat.ChatHolderManager
import com.cylaria.clientapp.presentation.ui.holder.chat.ChatViewHolder
import com.cylaria.clientapp.presentation.ui.view.RecyclerScrollMoreListener

import java.util.Date

import timber.log.Timber

class ChatAdapter(
    private val senderId: String,
    private val onDataChange: (isEmpty: Boolean) -> Unit
) : RecyclerView.Adapter<ChatViewHolder>(), RecyclerScrollMoreListener.OnLoadMoreListener {

    private lateinit var chatListener: ChatListener
    private lateinit var onLoadMoreListener: OnLoadMoreListener

    private var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Every assignment, even one that leaves the list unchanged, calls onDataChange with whether
     * the new list is empty.
     */
    private var data: List<Message> = emptyList()
        set(value) {
            field = value
            onDataChange.invoke(value.isEmpty())
        }

    /**
     * Messages already passed to addToStart; an equal message passed again is dropped. addToEnd
     * adds nothing to this set.
     */
    private val linkedHashData: MutableSet<Message> = LinkedHashSet()
    private val holderManager = ChatHolderManager()

    override fun getItemViewType(position: Int) = holderManager.getViewType(data[position], senderId)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder =
        holderManager.getHolder(parent, viewType, chatListener)

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val message = data[position]
        // Fires on every bind, including when a row that scrolled away is bound again.
        chatListener.onShowMessage(message)
        holder.bind(message)
    }

    override fun getItemCount() = data.size

    val isEmpty: Boolean
        get() = data.isEmpty()

    fun clear() {
        data = emptyList()
        notifyDataSetChanged()
    }

    fun addToStart(message: Message) {
        if (linkedHashData.contains(message)) return

        val mutableData = data.toMutableList()
        // Compares with the current first item, and an empty list always needs a header. Example
        // on an empty list: the header goes in first and the message in front of it, giving
        // [message, header] and an insert of 2 rows at 0.
        val isDateHeaderNeeded = !isPreviousSameDate(0, message.createdAt)
        if (isDateHeaderNeeded) {
            mutableData.add(0, DateHeaderMessage(message.createdAt))
        }

        mutableData.add(0, message)
        data = mutableData

        notifyItemRangeInserted(0, if (isDateHeaderNeeded) 2 else 1)
        layoutManager?.scrollToPosition(0)
        linkedHashData.add(message)
    }

    fun addToEnd(messages: List<Message>) {
        // messages must hold at least one item, since its first element is read here and below.
        Timber.d("addToEnd : ${messages[0].id} ${messages[0].text}")
        val mutableData = data.toMutableList()

        if (mutableData.isNotEmpty()) {
            val lastIndex = mutableData.size - 1
            // The last item is a date header whenever the list was built by these methods.
            val lastAdded = mutableData[lastIndex].createdAt

            // Drop the trailing date header when the new page continues the same day
            if (DateFormatter.isSameDay(messages[0].createdAt, lastAdded)) {
                mutableData.removeAt(lastIndex)
                notifyItemRemoved(lastIndex)
            }
        }

        data = mutableData
        // Example: [a(Mon), H(Mon)] plus page [b(Mon), c(Sun)]: H is removed, leaving size 1; the
        // headers then give [a, b, H(Mon), c, H(Sun)], so 4 rows are reported from position 1.
        val insertStart = data.size
        generateDateHeaders(messages)
        notifyItemRangeInserted(insertStart, data.size - insertStart)
    }

    fun update(message: Message) {
        update(message.id, message)
    }

    fun update(oldId: String, message: Message) {
        // Finds the first row whose id equals oldId, so the new message may carry a different id.
        // If no row matches, nothing changes.
        val position = getMessagePosition(oldId)
        position?.let {
            val mutableData = data.toMutableList()
            mutableData[position] = message
            data = mutableData
            notifyItemChanged(position)
        }
    }

    private fun getMessagePosition(messageId: String): Int? {
        data.forEachIndexed { idx, item ->
            if (item.id == messageId) return idx
        }

        return null
    }

    override fun onLoadMore(page: Int, total: Int) {
        onLoadMoreListener.loadMoreMessages(page, total)
    }

    // Latest message (from the end of the list) that carries a non-empty tag
    fun getLastMessage(): Message? {
        for (idx in data.size - 1 downTo 0) {
            if (!data[idx].tag.isNullOrEmpty()) return data[idx]
        }

        return null
    }

    /**
     * Positions past the end count as a different day, so a header gets added.
     */
    private fun isPreviousSameDate(position: Int, dateToCompare: Date): Boolean {
        if (data.size <= position) return false

        val previousDate = data[position].createdAt
        return DateFormatter.isSameDay(dateToCompare, previousDate)
    }

    /**
     * Appends the page in order and adds a header after a message when the next one falls on
     * another day, and always after the page's last message.
     */
    private fun generateDateHeaders(messages: List<Message>) {
        val mutableData = data.toMutableList()
        messages.forEachIndexed { index, message ->
            mutableData.add(message)
            if (messages.size > index + 1) {
                val next = messages[index + 1]
                if (!DateFormatter.isSameDay(message.createdAt, next.createdAt)) {
                    mutableData.add(DateHeaderMessage(message.createdAt))
                }
            } else {
                mutableData.add(DateHeaderMessage(message.createdAt))
            }
        }
        data = mutableData
    }

    val selectedMessages: Collection<Message>
        get() = data.filter { it.isSelected }

    fun unselectAll() {
        // Calls select() on each item whose isSelected is true and redraws only those rows.
        data.forEachIndexed { idx, item ->
            if (item.isSelected) {
                item.select()
                notifyItemChanged(idx)
            }
        }
    }

    fun setChatListener(chatListener: ChatListener) {
        this.chatListener = chatListener
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        this.layoutManager = layoutManager
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener
    }

    interface ChatListener : OnMessageListener, OnMessageClickListener,
        OnAttachmentClickListener

    interface OnMessageListener {
        fun onShowMessage(message: Message)
    }

    interface OnMessageClickListener {
        fun onMessageClick(message: Message)
        fun onMessageLongClick(message: Message)
    }

    interface OnAttachmentClickListener {
        fun onAttachmentClick(message: Message, attachment: Attachment)
        fun onAttachmentLongClick(message: Message, attachment: Attachment)
    }

    interface OnLoadMoreListener {
        fun loadMoreMessages(page: Int, totalItemsCount: Int)
    }

    companion object {
        private const val TAG = "ChatAdapter"
    }
}
