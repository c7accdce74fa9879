/*
 * Binds the views of the item_payment_good layout to typed fields, so callers reach each child
 * without doing their own id lookups. inflate builds the view tree and hands its root to bind.
 * bind resolves every child id in a fixed order and either returns a fully populated instance or
 * throws a NullPointerException naming the first id it could not find. The root must be a
 * ConstraintLayout, and it is exposed twice: privately as the getRoot value and publicly as
 * goodUnpaymentItem. Instances hold only final references, so one binding stays tied to one
 * inflated tree.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class ItemPaymentGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fullInfoContainer;

  @NonNull
  public final TextView goodDate;

  @NonNull
  public final TextView goodDateTitle;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPaymentStatus;

  @NonNull
  public final TextView goodPrice;

  /**
   * Not a child view: bind stores the root ConstraintLayout here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout goodUnpaymentItem;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RecyclerView listGoodPayments;

  @NonNull
  public final TextView paymentSum;

  @NonNull
  public final TextView paymentSumTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemPaymentGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fullInfoContainer, @NonNull TextView goodDate,
      @NonNull TextView goodDateTitle, @NonNull TextView goodName,
      @NonNull TextView goodPaymentStatus, @NonNull TextView goodPrice,
      @NonNull ConstraintLayout goodUnpaymentItem, @NonNull ImageView ivCheck,
      @NonNull RecyclerView listGoodPayments, @NonNull TextView paymentSum,
      @NonNull TextView paymentSumTitle) {
    this.rootView = rootView;
    this.fullInfoContainer = fullInfoContainer;
    this.goodDate = goodDate;
    this.goodDateTitle = goodDateTitle;
    this.goodName = goodName;
    this.goodPaymentStatus = goodPaymentStatus;
    this.goodPrice = goodPrice;
    this.goodUnpaymentItem = goodUnpaymentItem;
    this.ivCheck = ivCheck;
    this.listGoodPayments = listGoodPayments;
    this.paymentSum = paymentSum;
    this.paymentSumTitle = paymentSumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not turned into LayoutParams, so the
   * caller supplies them when it adds the view somewhere.
   */
  @NonNull
  public static ItemPaymentGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout's own root rather than the
    // parent. Passing parent still gives the root LayoutParams that fit that container. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentGoodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just sought, and
    // success returns from inside, so the code after the block runs only for a missing view. For
    // example, if good_price is absent, the five earlier lookups succeed, id ends as
    // R.id.good_price and the message names that entry.
    missingId: {
      id = R.id.full_info_container;
      FrameLayout fullInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullInfoContainer == null) {
        break missingId;
      }

      id = R.id.good_date;
      TextView goodDate = ViewBindings.findChildViewById(rootView, id);
      if (goodDate == null) {
        break missingId;
      }

      id = R.id.good_date_title;
      TextView goodDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodDateTitle == null) {
        break missingId;
      }

      id = R.id.good_name;
      TextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.good_payment_status;
      TextView goodPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (goodPaymentStatus == null) {
        break missingId;
      }

      id = R.id.good_price;
      TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodPrice == null) {
        break missingId;
      }

      // No lookup here: the root itself is stored as goodUnpaymentItem, and a root of another type
      // throws ClassCastException before the remaining lookups run.
      ConstraintLayout goodUnpaymentItem = (ConstraintLayout) rootView;

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.list_good_payments;
      RecyclerView listGoodPayments = ViewBindings.findChildViewById(rootView, id);
      if (listGoodPayments == null) {
        break missingId;
      }

      id = R.id.payment_sum;
      TextView paymentSum = ViewBindings.findChildViewById(rootView, id);
      if (paymentSum == null) {
        break missingId;
      }

      id = R.id.payment_sum_title;
      TextView paymentSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentSumTitle == null) {
        break missingId;
      }

      return new ItemPaymentGoodBinding((ConstraintLayout) rootView, fullInfoContainer, goodDate,
          goodDateTitle, goodName, goodPaymentStatus, goodPrice, goodUnpaymentItem, ivCheck,
          listGoodPayments, paymentSum, paymentSumTitle);
    }
    // getResourceName turns the integer id into its package:id/name entry so the error shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
