/*
 * Wraps the view_finance_payment_good_item layout, a ConstraintLayout root with good_name and
 * good_price TextViews, in a binding whose fields point straight at those views. Callers either
 * inflate through it or pass an existing root to bind. Both paths run the same checks, so every
 * returned binding has all three fields set.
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

public final class ViewFinancePaymentGoodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout financePaymentGoodItem;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPrice;

  private ViewFinancePaymentGoodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout financePaymentGoodItem, @NonNull TextView goodName,
      @NonNull TextView goodPrice) {
    this.rootView = rootView;
    this.financePaymentGoodItem = financePaymentGoodItem;
    this.goodName = goodName;
    this.goodPrice = goodPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFinancePaymentGoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFinancePaymentGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_finance_payment_good_item, parent, false);
    // Passing true with a null parent throws from addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFinancePaymentGoodItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Casting the root first means a layout whose root is not a ConstraintLayout throws
      // ClassCastException before either child is looked up.
      ConstraintLayout financePaymentGoodItem = (ConstraintLayout) rootView;

      id = R.id.good_name;
      TextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      // Reached only once good_name was found. With good_name present and good_price absent, the
      // thrown message names good_price.
      id = R.id.good_price;
      TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      // The root is cast again for the private field. It is the same object as
      // financePaymentGoodItem.
      return new ViewFinancePaymentGoodItemBinding((ConstraintLayout) rootView,
          financePaymentGoodItem, goodName, goodPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
