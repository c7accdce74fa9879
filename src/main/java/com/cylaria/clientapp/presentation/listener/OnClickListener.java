package com.cylaria.clientapp.presentation.listener;

/**
 * Прослушивание нажатия на элемент компонента.
 */
public interface OnClickListener<I> {
    /**
     * Called with the item that was clicked; the item type is I.
     */
    void onClick(I item);
}
