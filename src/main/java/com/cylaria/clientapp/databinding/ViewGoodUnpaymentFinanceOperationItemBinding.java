/*
 * Binds the view_good_unpayment_finance_operation_item layout, a ConstraintLayout root with
 * payment_date, payment_refund and payment_sum TextViews. The inflate overloads create the tree
 * and delegate to bind. bind casts the root, then looks up the three ids in that order. It returns
 * a binding only when all three are present and otherwise throws with the first absent id's
 * resource name.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class ViewGoodUnpaymentFinanceOperationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, kept as a public field; it and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout goodUnpaymentFinanceOperationItem;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final TextView paymentRefund;

  @NonNull
  public final TextView paymentSum;

  private ViewGoodUnpaymentFinanceOperationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout goodUnpaymentFinanceOperationItem,
      @NonNull TextView paymentDate, @NonNull TextView paymentRefund,
      @NonNull TextView paymentSum) {
    this.rootView = rootView;
    this.goodUnpaymentFinanceOperationItem = goodUnpaymentFinanceOperationItem;
    this.paymentDate = paymentDate;
    this.paymentRefund = paymentRefund;
    this.paymentSum = paymentSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ViewGoodUnpaymentFinanceOperationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodUnpaymentFinanceOperationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.view_good_unpayment_finance_operation_item, parent, false
    );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodUnpaymentFinanceOperationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      ConstraintLayout goodUnpaymentFinanceOperationItem = (ConstraintLayout) rootView;

      id = R.id.payment_date;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      // Checked only after payment_date is found. A layout lacking both payment_date and
      // payment_refund reports payment_date.
      id = R.id.payment_refund;
      TextView paymentRefund = ViewBindings.findChildViewById(rootView, id);
      if (paymentRefund == null) {
        break missingId;
      }

      id = R.id.payment_sum;
      TextView paymentSum = ViewBindings.findChildViewById(rootView, id);
      if (paymentSum == null) {
        break missingId;
      }

      // The root is cast again here for the private field; both references name one view.
      return new ViewGoodUnpaymentFinanceOperationItemBinding((ConstraintLayout) rootView,
          goodUnpaymentFinanceOperationItem, paymentDate, paymentRefund, paymentSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name, e.g. "com.cylaria.clientapp:id/payment_refund".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
