/*
 * Binds the view_finance_payment_item layout: a ConstraintLayout root holding a FrameLayout
 * container, a RecyclerView of goods and four TextViews for the payment date, its title, the sum
 * and the type. bind looks up the six children one after another in a fixed order and stops at the
 * first absent one, so a binding only exists when all six were found. The inflate overloads build
 * the view tree and hand it to bind. The final fields stay tied to that one tree for the binding's
 * life.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class ViewFinancePaymentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object that getRoot() returns, typed the same way.
   */
  @NonNull
  public final ConstraintLayout financePaymentItem;

  @NonNull
  public final FrameLayout fullInfoContainer;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listGoods;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final TextView paymentSum;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final TextView titlePaymentDate;

  private ViewFinancePaymentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout financePaymentItem, @NonNull FrameLayout fullInfoContainer,
      @NonNull RecyclerView listGoods, @NonNull TextView paymentDate,
      @NonNull TextView paymentSum, @NonNull TextView paymentType,
      @NonNull TextView titlePaymentDate) {
    this.rootView = rootView;
    this.financePaymentItem = financePaymentItem;
    this.fullInfoContainer = fullInfoContainer;
    this.listGoods = listGoods;
    this.paymentDate = paymentDate;
    this.paymentSum = paymentSum;
    this.paymentType = paymentType;
    this.titlePaymentDate = titlePaymentDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFinancePaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFinancePaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent can still supply layout params. addView below
    // attaches it only on request.
    View root = inflater.inflate(R.layout.view_finance_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFinancePaymentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      ConstraintLayout financePaymentItem = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, and each one sets id first. If both list_goods and
      // payment_type are absent, the block stops at list_goods and the message names it, leaving
      // payment_type unchecked.
      id = R.id.full_info_container;
      FrameLayout fullInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullInfoContainer == null) {
        break missingId;
      }

      id = R.id.list_goods;
      // findChildViewById returns its result as the assigned type. A list_goods view that is not a
      // RecyclerView therefore fails with ClassCastException rather than the missing-view message.
      RecyclerView listGoods = ViewBindings.findChildViewById(rootView, id);
      if (listGoods == null) {
        break missingId;
      }

      id = R.id.payment_date;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.payment_sum;
      TextView paymentSum = ViewBindings.findChildViewById(rootView, id);
      if (paymentSum == null) {
        break missingId;
      }

      id = R.id.payment_type;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      id = R.id.title_payment_date;
      TextView titlePaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (titlePaymentDate == null) {
        break missingId;
      }

      return new ViewFinancePaymentItemBinding((ConstraintLayout) rootView, financePaymentItem,
          fullInfoContainer, listGoods, paymentDate, paymentSum, paymentType, titlePaymentDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With payment_sum absent the message reads "Missing required view with ID:
    // com.cylaria.clientapp:id/payment_sum".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
