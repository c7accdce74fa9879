/*
 * Marker type grouping text-message containers under MessageContainer; it adds no members.
 */
package com.cylaria.clientapp.presentation.ui.holder.chat.container

interface TextMessageContainer : MessageContainer{

}
