/*
 * Collects typed references to the finance screen's views. They include a tab layout and
 * ViewPager2, paymentSum and unpaymentSum texts with their titles, pay and cancel buttons, two
 * floating filter buttons, a shimmer layout and a swipe-to-refresh container. Callers inflate
 * through either overload, which produces the layout and passes its root to bind. bind resolves
 * twenty-one children by id in a fixed order and builds the holder through the private
 * constructor. The root ConstraintLayout is reachable from getRoot and from fullContent, which
 * hold the same instance, while fragmentPatientList is a child found by id rather than the root.
 * Any absent child aborts binding with a NullPointerException naming it.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.cylaria.clientapp.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class FragmentFinanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind stores in fullContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final TextView dateRangeTitle;

  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final FloatingActionButton fabFilterEmpty;

  @NonNull
  public final TabLayout financeTabLayout;

  /**
   * Unlike the same-named field of the diary entry binding, this one is a descendant found by id,
   * not the root view.
   */
  @NonNull
  public final CoordinatorLayout fragmentPatientList;

  /**
   * The root itself, cast in bind; changes through this field and through getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout fullContent;

  @NonNull
  public final LinearLayout googlePayButton;

  /**
   * A ConstraintLayout helper view, yet it is required like the others: a layout without
   * guide_line fails bind.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayout messageTotal;

  @NonNull
  public final ConstraintLayout overviewItemContainer;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final TextView paymentSum;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final TextView sumGooglePay;

  /**
   * The id swipe is searched only inside this root, so it does not collide with views of that id
   * in other layouts. Here the view must be an androidx SwipeRefreshLayout, or a
   * ClassCastException occurs on assignment.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePayment;

  @NonNull
  public final TextView titleUnpayment;

  @NonNull
  public final TextView unpaymentSum;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind. It stores the references as given and relies on
   * bind's null tests to guarantee that every field is set.
   */
  private FragmentFinanceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnPay, @NonNull TextView dateRangeTitle,
      @NonNull FloatingActionButton fabFilter, @NonNull FloatingActionButton fabFilterEmpty,
      @NonNull TabLayout financeTabLayout, @NonNull CoordinatorLayout fragmentPatientList,
      @NonNull ConstraintLayout fullContent, @NonNull LinearLayout googlePayButton,
      @NonNull Guideline guideLine, @NonNull LinearLayout messageTotal,
      @NonNull ConstraintLayout overviewItemContainer, @NonNull LinearLayout paymentLayout,
      @NonNull TextView paymentSum, @NonNull ShimmerLayout shimmer, @NonNull TextView sumGooglePay,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView title, @NonNull TextView titlePayment,
      @NonNull TextView titleUnpayment, @NonNull TextView unpaymentSum,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.dateRangeTitle = dateRangeTitle;
    this.fabFilter = fabFilter;
    this.fabFilterEmpty = fabFilterEmpty;
    this.financeTabLayout = financeTabLayout;
    this.fragmentPatientList = fragmentPatientList;
    this.fullContent = fullContent;
    this.googlePayButton = googlePayButton;
    this.guideLine = guideLine;
    this.messageTotal = messageTotal;
    this.overviewItemContainer = overviewItemContainer;
    this.paymentLayout = paymentLayout;
    this.paymentSum = paymentSum;
    this.shimmer = shimmer;
    this.sumGooglePay = sumGooglePay;
    this.swipe = swipe;
    this.title = title;
    this.titlePayment = titlePayment;
    this.titleUnpayment = titleUnpayment;
    this.unpaymentSum = unpaymentSum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is returned detached and its XML layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always sees this layout's
    // root. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // Checks run in field order. id is updated before every lookup, so a break carries the id of
      // the view just missed.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.date_range_title;
      TextView dateRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTitle == null) {
        break missingId;
      }

      id = R.id.fab_filter;
      FloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.fab_filter_empty;
      FloatingActionButton fabFilterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fabFilterEmpty == null) {
        break missingId;
      }

      id = R.id.financeTabLayout;
      TabLayout financeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (financeTabLayout == null) {
        break missingId;
      }

      id = R.id.fragment_patient_list;
      CoordinatorLayout fragmentPatientList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPatientList == null) {
        break missingId;
      }

      // The root is cast, not found, because findChildViewById only inspects the children of
      // rootView. A root of another type throws ClassCastException here, after the seven lookups
      // above have passed.
      ConstraintLayout fullContent = (ConstraintLayout) rootView;

      id = R.id.googlePayButton;
      LinearLayout googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.messageTotal;
      LinearLayout messageTotal = ViewBindings.findChildViewById(rootView, id);
      if (messageTotal == null) {
        break missingId;
      }

      id = R.id.overview_item_container;
      ConstraintLayout overviewItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewItemContainer == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_sum;
      TextView paymentSum = ViewBindings.findChildViewById(rootView, id);
      if (paymentSum == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.sumGooglePay;
      TextView sumGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (sumGooglePay == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as fullContent, matching the two
      // fields that share it.
      return new FragmentFinanceBinding((ConstraintLayout) rootView, btnCancel, btnPay,
          dateRangeTitle, fabFilter, fabFilterEmpty, financeTabLayout, fragmentPatientList,
          fullContent, googlePayButton, guideLine, messageTotal, overviewItemContainer,
          paymentLayout, paymentSum, shimmer, sumGooglePay, swipe, title, titlePayment,
          titleUnpayment, unpaymentSum, viewPager);
    }
    // Example: if btnPay alone were missing, id still holds R.id.btnPay at the break, and the
    // message ends with that entry's full resource name; the nineteen views after it are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
