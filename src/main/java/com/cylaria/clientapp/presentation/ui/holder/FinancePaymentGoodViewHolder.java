/*
 * Shows one good's name and price in a finance payment row. Taps on the row container go to an
 * optional listener, which receives this holder and can read the bound itemPojo.
 */
package com.cylaria.clientapp.presentation.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylaria.clientapp.R;
import com.cylaria.clientapp.presentation.listener.OnClickListener;
import com.cylaria.clientapp.presentation.presenter.contract.FinancePaymentListContract;

public class FinancePaymentGoodViewHolder extends RecyclerView.ViewHolder{

    private ViewGroup itemContainer;
    private TextView goodNameTxt;
    private TextView goodPriceTxt;
    private OnClickListener<FinancePaymentGoodViewHolder> onClickListener;

    /**
     * Holds the last item given to bind, so a click listener can read which good this row shows.
     */
    public FinancePaymentListContract.ItemGoodPojo itemPojo;

    public FinancePaymentGoodViewHolder(View itemView, OnClickListener<FinancePaymentGoodViewHolder> onClickListener) {
        super(itemView);
        bindView(itemView);
        this.onClickListener = onClickListener;
    }

    public void bind(FinancePaymentListContract.ItemGoodPojo item){
        this.itemPojo = item;
        goodNameTxt.setText(item.goodName);
        goodPriceTxt.setText(item.goodPrice);
    }

    private void bindView(View rootView) {
        itemContainer = rootView.findViewById(R.id.finance_payment_good_item);
        goodNameTxt = rootView.findViewById(R.id.good_name);
        goodPriceTxt = rootView.findViewById(R.id.good_price);

        // The tap handler is installed here, before the constructor assigns onClickListener; this
        // works because the field is read only when a tap happens.
        itemContainer.setOnClickListener(view -> onFinancePaymentGoodItemClick());
    }

    private void onFinancePaymentGoodItemClick() {
        // A null listener makes taps do nothing.
        if (onClickListener != null) {
            onClickListener.onClick(this);
        }
    }
}
