/*
 * Shows one payment against a good: its date, its sum and a refund marker. Taps on the row
 * container go to an optional listener together with this holder, whose itemPojo is the payment
 * last bound.
 */
package com.cylaria.clientapp.presentation.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylaria.clientapp.R;
import com.cylaria.clientapp.presentation.listener.OnClickListener;
import com.cylaria.clientapp.presentation.presenter.contract.GoodListContract;

public class GoodUnpaymentFinanceOperationViewHolder extends RecyclerView.ViewHolder {

    /**
     * bindView fills these three in the constructor, before bind can use them.
     */
    TextView paymentDateTxt;
    TextView paymentSumTxt;
    TextView paymentRefundTxt;

    private ViewGroup itemContainer;
    private OnClickListener<GoodUnpaymentFinanceOperationViewHolder> onClickListener;
    public GoodListContract.ItemGoodPaymentPOJO itemPojo;

    public GoodUnpaymentFinanceOperationViewHolder(View itemView, OnClickListener<GoodUnpaymentFinanceOperationViewHolder> onClickListener) {
        super(itemView);
        bindView(itemView);
        this.onClickListener = onClickListener;
    }

    public void bind(GoodListContract.ItemGoodPaymentPOJO item) {
        this.itemPojo = item;
        paymentDateTxt.setText(item.paymentDate);
        paymentSumTxt.setText(item.paymentSum);
        // Both branches set visibility because holders are recycled; setting only VISIBLE would
        // leave the marker showing on a later row that is not a refund.
        if(item.refund){
            paymentRefundTxt.setVisibility(View.VISIBLE);
        }else{
            paymentRefundTxt.setVisibility(View.GONE);
        }
    }

    private void bindView(View rootView) {
        paymentDateTxt = rootView.findViewById(R.id.payment_date);
        paymentRefundTxt = rootView.findViewById(R.id.payment_refund);
        paymentSumTxt = rootView.findViewById(R.id.payment_sum);
        itemContainer = rootView.findViewById(R.id.good_unpayment_finance_operation_item);

        // The constructor assigns the listener field after this line runs, which works because the
        // field is read only at tap time. A null listener makes taps do nothing.
        itemContainer.setOnClickListener(view -> onFinanceOperationItemClick());
    }

    private void onFinanceOperationItemClick() {
        if (onClickListener != null) {
            onClickListener.onClick(this);
        }
    }
}
