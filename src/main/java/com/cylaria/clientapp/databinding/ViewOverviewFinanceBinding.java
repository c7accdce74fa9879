/*
 * Holds typed references to the views of the view_overview_finance layout so callers can read and
 * update them without repeated lookups. A caller inflates the layout through either inflate
 * overload, both of which end in bind, or passes an already inflated root straight to bind. bind
 * checks each required child in a fixed order and builds the object only when all are found;
 * otherwise it throws, naming the first missing ID. The root must be a ShimmerLayout, and that
 * same object is returned by getRoot and held in the shimmer field.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ViewOverviewFinanceBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final TextView dateRangeTitle;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ConstraintLayout overviewItemContainer;

  @NonNull
  public final TextView paymentSum;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child
   * with this ID.
   */
  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePayment;

  @NonNull
  public final TextView titleUnpayment;

  @NonNull
  public final TextView unpaymentSum;

  private ViewOverviewFinanceBinding(@NonNull ShimmerLayout rootView,
      @NonNull TextView dateRangeTitle, @NonNull Guideline guideLine,
      @NonNull ConstraintLayout overviewItemContainer, @NonNull TextView paymentSum,
      @NonNull ShimmerLayout shimmer, @NonNull TextView title, @NonNull TextView titlePayment,
      @NonNull TextView titleUnpayment, @NonNull TextView unpaymentSum) {
    this.rootView = rootView;
    this.dateRangeTitle = dateRangeTitle;
    this.guideLine = guideLine;
    this.overviewItemContainer = overviewItemContainer;
    this.paymentSum = paymentSum;
    this.shimmer = shimmer;
    this.title = title;
    this.titlePayment = titlePayment;
    this.titleUnpayment = titleUnpayment;
    this.unpaymentSum = unpaymentSum;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverviewFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverviewFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false so parent only supplies layout params; attaching
    // happens below, and when attachToParent is true parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_overview_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverviewFinanceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every missing view to one shared error path, and id is set before
    // each lookup so that after a break it still holds the failing ID. Example: if
    // date_range_title and guide_line are found but overview_item_container is not, id stays at
    // R.id.overview_item_container, the message names it, and no later view is looked up.
    missingId: {
      id = R.id.date_range_title;
      TextView dateRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTitle == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.overview_item_container;
      ConstraintLayout overviewItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewItemContainer == null) {
        break missingId;
      }

      id = R.id.payment_sum;
      TextView paymentSum = ViewBindings.findChildViewById(rootView, id);
      if (paymentSum == null) {
        break missingId;
      }

      // No lookup here: the root serves as the shimmer view, and this cast throws
      // ClassCastException if the root is not a ShimmerLayout.
      ShimmerLayout shimmer = (ShimmerLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_payment;
      TextView titlePayment = ViewBindings.findChildViewById(rootView, id);
      if (titlePayment == null) {
        break missingId;
      }

      id = R.id.title_unpayment;
      TextView titleUnpayment = ViewBindings.findChildViewById(rootView, id);
      if (titleUnpayment == null) {
        break missingId;
      }

      id = R.id.unpayment_sum;
      TextView unpaymentSum = ViewBindings.findChildViewById(rootView, id);
      if (unpaymentSum == null) {
        break missingId;
      }

      return new ViewOverviewFinanceBinding((ShimmerLayout) rootView, dateRangeTitle, guideLine,
          overviewItemContainer, paymentSum, shimmer, title, titlePayment, titleUnpayment,
          unpaymentSum);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
