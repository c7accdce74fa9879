/*
 * Message container that also exposes a RecyclerView for attachments.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat.container

import androidx.recyclerview.widget.RecyclerView

interface FilesMessageContainer : MessageContainer {
    val attachments: RecyclerView
}
