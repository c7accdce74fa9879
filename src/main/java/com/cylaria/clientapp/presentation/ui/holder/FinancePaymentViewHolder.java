/*
 * Binds one finance payment row: sum, date, a localized payment type label, and a nested vertical
 * list of the payment's goods that shows only when the item is expanded. Taps on the row container
 * go to a listener set through setOnClickListener, which receives this holder and can read
 * itemPojo.
 */
package com.cylaria.clientapp.presentation.ui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylaria.clientapp.R;
import com.cylaria.clientapp.presentation.listener.OnClickListener;
import com.cylaria.clientapp.presentation.presenter.contract.FinancePaymentListContract;
import com.cylaria.clientapp.presentation.ui.adapter.FinancePaymentGoodListAdapter;

public class FinancePaymentViewHolder extends RecyclerView.ViewHolder{

    private ViewGroup itemContainer;
    private TextView paymentSumTxt;
    private TextView paymentDateTxt;
    private TextView paymentTypeTxt;

    private ViewGroup fullInfoContainer;
    private RecyclerView goodsList;

    private FinancePaymentGoodListAdapter adapter;

    private OnClickListener<FinancePaymentViewHolder> onClickListener;
    public FinancePaymentListContract.ItemPojo itemPojo;

    public FinancePaymentViewHolder(View itemView) {
        super(itemView);
        bindView(itemView);
    }

    public void bind(FinancePaymentListContract.ItemPojo item) {
        this.itemPojo = item;
        paymentSumTxt.setText(item.sum);
        paymentDateTxt.setText(item.paymentDate);
        // Maps each of the four payment types to its string resource. Any other value leaves the
        // label unchanged, which on a recycled holder is the previous item's type, and a null type
        // throws NullPointerException from the switch.
        switch (item.paymentType) {
            case CASH:
                paymentTypeTxt.setText(R.string.cash_type_cash);
                break;
            case CARD:
                paymentTypeTxt.setText(R.string.cash_type_card);
                break;
            case INVOICE:
                paymentTypeTxt.setText(R.string.cash_type_invoice);
                break;
            case ACQUIRING:
                paymentTypeTxt.setText(R.string.cash_type_acquiring);
                break;
        }

        // A new adapter and layout manager are built on every bind, so a recycled holder never
        // shows goods from the row it showed before.
        adapter = new FinancePaymentGoodListAdapter(null);
        adapter.setData(item.goods);
        goodsList.setLayoutManager(new LinearLayoutManager(goodsList.getContext(), LinearLayoutManager.VERTICAL, false));
        goodsList.setAdapter(adapter);

        // Only the goods list is hidden when the item is collapsed; sum, date and type stay
        // visible.
        goodsList.setVisibility(item.isExpanded
                ? View.VISIBLE
                : View.GONE);
    }

    private void bindView(View rootView) {
        itemContainer = rootView.findViewById(R.id.finance_payment_item);
        paymentSumTxt = rootView.findViewById(R.id.payment_sum);
        paymentDateTxt = rootView.findViewById(R.id.payment_date);
        paymentTypeTxt = rootView.findViewById(R.id.payment_type);

        fullInfoContainer = rootView.findViewById(R.id.full_info_container);
        goodsList = rootView.findViewById(R.id.list_goods);

        itemContainer.setOnClickListener(view -> onFinancePaymentItemClick());
    }

    private void onFinancePaymentItemClick() {
        // Taps are ignored until setOnClickListener supplies a non-null listener.
        if (onClickListener != null) {
            onClickListener.onClick(this);
        }
    }

    public void setOnClickListener(OnClickListener<FinancePaymentViewHolder> onClickListener) {
        this.onClickListener = onClickListener;
    }
}
