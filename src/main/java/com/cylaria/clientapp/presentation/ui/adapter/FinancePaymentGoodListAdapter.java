/*
 * RecyclerView adapter that shows payment goods rows. It owns its own list, which setData replaces
 * wholesale. Each new view holder gets the click listener passed to the constructor.
 */
package com.cylaria.clientapp.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cylaria.clientapp.R;
import com.cylaria.clientapp.presentation.listener.OnClickListener;
import com.cylaria.clientapp.presentation.presenter.contract.FinancePaymentListContract;
import com.cylaria.clientapp.presentation.ui.holder.FinancePaymentGoodViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FinancePaymentGoodListAdapter extends RecyclerView.Adapter<FinancePaymentGoodViewHolder> {

    private List<FinancePaymentListContract.ItemGoodPojo> data;
    private OnClickListener<FinancePaymentGoodViewHolder> listener;

    public FinancePaymentGoodListAdapter(OnClickListener<FinancePaymentGoodViewHolder> listener) {
        this.listener = listener;
        this.data = new ArrayList<>();
    }

    @Override
    public FinancePaymentGoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent but not attached (false), because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_finance_payment_good_item, parent, false);
        return new FinancePaymentGoodViewHolder(view, this.listener);
    }

    @Override
    public void onBindViewHolder(FinancePaymentGoodViewHolder holder, int position) {
        holder.bind(this.data.get(position));
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show until the next call. A null list is rejected by ArrayList.addAll with a
     * NullPointerException. notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<FinancePaymentListContract.ItemGoodPojo> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
}
