/*
 * Declares the same attachments member as FilesMessageContainer but stays a separate type.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat.container

import androidx.recyclerview.widget.RecyclerView

interface ManyImagesMessageContainer : MessageContainer {
    val attachments: RecyclerView
}
