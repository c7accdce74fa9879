/*
 * Views shared by every chat message layout, so holders can bind the text, time and status icon
 * through one type.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat.container

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

interface MessageContainer {
    val root: View
    val messageContainer: FrameLayout
    val message: TextView
    val time: TextView
    val status: ImageView
}
