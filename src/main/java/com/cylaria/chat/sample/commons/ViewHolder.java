/*
 * Base RecyclerView holder typed by its item; subclasses fill the wrapped view for each item in
 * onBind.
 */
package com.cylaria.chat.sample.commons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolder<DATA> extends RecyclerView.ViewHolder {

    public ViewHolder(View view) {
        super(view);
    }

    public abstract void onBind(DATA data);
}
