/*
 * Message container that adds one ImageView for an attached image.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat.container

import android.widget.ImageView

interface ImageMessageContainer : MessageContainer {
    val attachmentImage: ImageView
}
