/*
 * Holds typed references to the five required children of the payment method bindings layout and
 * to its ConstraintLayout root. inflate builds the tree, bind looks up add_ic, cancel, list,
 * new_binding and title in that order, and the private constructor stores them only after all five
 * are found. A binding object therefore never holds a null view field.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class FragmentPaymentMethodBindingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIc;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView newBinding;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes only views it has already checked.
   */
  private FragmentPaymentMethodBindingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addIc, @NonNull TextView cancel, @NonNull RecyclerView list,
      @NonNull TextView newBinding, @NonNull TextView title) {
    this.rootView = rootView;
    this.addIc = addIc;
    this.cancel = cancel;
    this.list = list;
    this.newBinding = newBinding;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodBindingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodBindingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_payment_method_bindings, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodBindingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each miss jumps past the return to the error path below. id then names that miss and later
    // lookups are skipped, so only the first absent view is reported.
    missingId: {
      id = R.id.add_ic;
      ImageView addIc = ViewBindings.findChildViewById(rootView, id);
      if (addIc == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.new_binding;
      TextView newBinding = ViewBindings.findChildViewById(rootView, id);
      if (newBinding == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once all five children have been found.
      return new FragmentPaymentMethodBindingsBinding((ConstraintLayout) rootView, addIc, cancel,
          list, newBinding, title);
    }
    // Reached only through a break, with id still holding the failed lookup. A missing title reads
    // "Missing required view with ID: com.cylaria.clientapp:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout without one of these ids fails the moment bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
