/*
 * RecyclerView adapter that shows good-payment items from the goods list contract. It inflates one
 * row layout per holder and passes the constructor's click listener into every holder. setData
 * swaps the whole item set at once.
 */
package com.cylaria.clientapp.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cylaria.clientapp.R;
import com.cylaria.clientapp.presentation.listener.OnClickListener;
import com.cylaria.clientapp.presentation.presenter.contract.GoodListContract;
import com.cylaria.clientapp.presentation.ui.holder.GoodUnpaymentFinanceOperationViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GoodUnpaymentFinanceOperationListAdapter
        extends RecyclerView.Adapter<GoodUnpaymentFinanceOperationViewHolder> {

    private List<GoodListContract.ItemGoodPaymentPOJO> data;
    private OnClickListener<GoodUnpaymentFinanceOperationViewHolder> listener;

    public GoodUnpaymentFinanceOperationListAdapter(OnClickListener<GoodUnpaymentFinanceOperationViewHolder> listener) {
        this.listener = listener;
        this.data = new ArrayList<>();
    }

    @Override
    public GoodUnpaymentFinanceOperationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_good_unpayment_finance_operation_item, parent, false);
        return new GoodUnpaymentFinanceOperationViewHolder(view, this.listener);
    }

    @Override
    public void onBindViewHolder(GoodUnpaymentFinanceOperationViewHolder holder, int position) {
        holder.bind(this.data.get(position));
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * The incoming items are copied into the adapter's own list, so changes to the caller's list
     * afterwards are not seen. A null argument makes ArrayList.addAll throw. notifyDataSetChanged
     * redraws all rows rather than animating individual changes.
     */
    public void setData(List<GoodListContract.ItemGoodPaymentPOJO> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
}
