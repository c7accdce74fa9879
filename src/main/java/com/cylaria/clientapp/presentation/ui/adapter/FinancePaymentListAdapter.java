/*
 * RecyclerView adapter that shows payment rows. It keeps its own copy of the items, replaced
 * wholesale by setData. The click listener given to the constructor is attached to each holder
 * when it is created.
 */
package com.cylaria.clientapp.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cylaria.clientapp.R;
import com.cylaria.clientapp.presentation.listener.OnClickListener;
import com.cylaria.clientapp.presentation.presenter.contract.FinancePaymentListContract;
import com.cylaria.clientapp.presentation.ui.holder.FinancePaymentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FinancePaymentListAdapter extends RecyclerView.Adapter<FinancePaymentViewHolder> {

    private List<FinancePaymentListContract.ItemPojo> data;
    private OnClickListener<FinancePaymentViewHolder> listener;

    public FinancePaymentListAdapter(OnClickListener<FinancePaymentViewHolder> listener) {
        this.listener = listener;
        this.data = new ArrayList<>();
    }

    @Override
    public FinancePaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_finance_payment_item, parent, false);
        // This holder takes the listener through a setter after construction rather than through
        // its constructor.
        FinancePaymentViewHolder holder = new FinancePaymentViewHolder(view);
        holder.setOnClickListener(this.listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(FinancePaymentViewHolder holder, int position) {
        holder.bind(this.data.get(position));
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Clears and refills the adapter's own list, so the caller may keep changing the list it
     * passed. Passing null makes ArrayList.addAll throw. notifyDataSetChanged then forces a full
     * rebind, since no per-item change is computed.
     */
    public void setData(List<FinancePaymentListContract.ItemPojo> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
}
