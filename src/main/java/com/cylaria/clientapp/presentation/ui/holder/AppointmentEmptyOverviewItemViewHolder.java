/*
 * Abstract base for list rows that show an empty overview item; bind only verifies that the item
 * is flagged empty.
 */
package com.cylaria.clientapp.presentation.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import com.cylaria.clientapp.presentation.presenter.contract.OverviewContract;

public abstract class AppointmentEmptyOverviewItemViewHolder extends RecyclerView.ViewHolder {

    public AppointmentEmptyOverviewItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(OverviewContract.ItemPojo item) {
        // Guava throws IllegalArgumentException when isEmpty is false, so a non-empty item routed
        // here fails at once.
        Preconditions.checkArgument(item.isEmpty);
    }
}
