/*
 * Holds typed references to a payment list layout whose FrameLayout root contains a RecyclerView
 * and a ProgressBar. Both inflate methods end in bind, which casts the root, looks up the two
 * children by id and throws naming the first one not found, so a returned instance always has all
 * three fields set.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class FragmentFinancePaymentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object getRoot returns; bind takes it from the cast rather than from an id lookup.
   */
  @NonNull
  public final FrameLayout fullContent;

  @NonNull
  public final RecyclerView listFinancePayments;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentFinancePaymentListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fullContent, @NonNull RecyclerView listFinancePayments,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.fullContent = fullContent;
    this.listFinancePayments = listFinancePayments;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancePaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancePaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that addView below controls attachment and the method returns
    // the new root, not the parent.
    View root = inflater.inflate(R.layout.fragment_finance_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancePaymentListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The root must be a FrameLayout; this cast runs before any lookup, so a wrong root type
      // throws ClassCastException even when both children exist.
      FrameLayout fullContent = (FrameLayout) rootView;

      id = R.id.list_finance_payments;
      RecyclerView listFinancePayments = ViewBindings.findChildViewById(rootView, id);
      if (listFinancePayments == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentFinancePaymentListBinding((FrameLayout) rootView, fullContent,
          listFinancePayments, progressBar);
    }
    // id holds the one whose lookup returned null; if list_finance_payments is found but
    // progress_bar is not, the message names progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
