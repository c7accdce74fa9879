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

/**
 * ViewBinding class for the layout file view_quiz_item.xml.
 *
 * This class is used to access the views in the layout file.
 */
public final class ViewQuizItemBinding implements ViewBinding {
  /** The root view of the layout file. */
  @NonNull
  private final ConstraintLayout rootView;

  /** TextView for the assignment name. */
  @NonNull
  public final TextView assignName;

  /** TextView for the assignment title. */
  @NonNull
  public final TextView assignTitle;

  /** TextView for the deadline title. */
  @NonNull
  public final TextView deadlineTitle;

  /** TextView for the deadline value. */
  @NonNull
  public final TextView deadlineValue;

  /** TextView for the quiz date begin. */
  @NonNull
  public final TextView quizDateBegin;

  /** TextView for the quiz date title. */
  @NonNull
  public final TextView quizDateTitle;

  /** The ConstraintLayout that contains the quiz item. */
  @NonNull
  public final ConstraintLayout quizItem;

  /** TextView for the quiz name. */
  @NonNull
  public final TextView quizName;

  /** TextView for the quiz status. */
  @NonNull
  public final TextView quizStatus;

  /**
   * The constructor is private, so instances only come from bind after every required view is
   * found.
   */
  private ViewQuizItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView assignName,
      @NonNull TextView assignTitle, @NonNull TextView deadlineTitle,
      @NonNull TextView deadlineValue, @NonNull TextView quizDateBegin,
      @NonNull TextView quizDateTitle, @NonNull ConstraintLayout quizItem,
      @NonNull TextView quizName, @NonNull TextView quizStatus) {
    this.rootView = rootView;
    this.assignName = assignName;
    this.assignTitle = assignTitle;
    this.deadlineTitle = deadlineTitle;
    this.deadlineValue = deadlineValue;
    this.quizDateBegin = quizDateBegin;
    this.quizDateTitle = quizDateTitle;
    this.quizItem = quizItem;
    this.quizName = quizName;
    this.quizStatus = quizStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file view_quiz_item.xml into a ViewQuizItemBinding object.
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout file.
   * @return A ViewQuizItemBinding object representing the inflated layout file.
   */
  @NonNull
  public static ViewQuizItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout file view_quiz_item.xml into a ViewQuizItemBinding object.
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout file.
   * @param parent The parent view that the inflated layout file will be attached to.
   * @param attachToParent Whether the inflated layout file should be attached to the parent view.
   * @return A ViewQuizItemBinding object representing the inflated layout file.
   */
  @NonNull
  public static ViewQuizItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params but returns the inflated root itself, which bind
    // needs, instead of the parent.
    View root = inflater.inflate(R.layout.view_quiz_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout file view_quiz_item.xml to a ViewQuizItemBinding object.
   * @param rootView The root view of the layout file.
   * @return A ViewQuizItemBinding object representing the layout file.
   */
  @NonNull
  public static ViewQuizItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break it still holds the ID that was not found.
    int id;
    // Lookups run in field order, and the first null leaves the block, so only one missing ID is
    // ever reported.
    missingId: {
      id = R.id.assign_name;
      TextView assignName = ViewBindings.findChildViewById(rootView, id);
      if (assignName == null) {
        break missingId;
      }

      id = R.id.assign_title;
      TextView assignTitle = ViewBindings.findChildViewById(rootView, id);
      if (assignTitle == null) {
        break missingId;
      }

      id = R.id.deadline_title;
      TextView deadlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (deadlineTitle == null) {
        break missingId;
      }

      id = R.id.deadline_value;
      TextView deadlineValue = ViewBindings.findChildViewById(rootView, id);
      if (deadlineValue == null) {
        break missingId;
      }

      id = R.id.quiz_date_begin;
      TextView quizDateBegin = ViewBindings.findChildViewById(rootView, id);
      if (quizDateBegin == null) {
        break missingId;
      }

      id = R.id.quiz_date_title;
      TextView quizDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (quizDateTitle == null) {
        break missingId;
      }

      // quizItem is the root view itself, not a child, so quizItem and getRoot() return the same
      // ConstraintLayout. This cast runs only after the six lookups above succeed. A missing one
      // of those is reported before a wrong root type would throw ClassCastException.
      ConstraintLayout quizItem = (ConstraintLayout) rootView;

      id = R.id.quiz_name;
      TextView quizName = ViewBindings.findChildViewById(rootView, id);
      if (quizName == null) {
        break missingId;
      }

      id = R.id.quiz_status;
      TextView quizStatus = ViewBindings.findChildViewById(rootView, id);
      if (quizStatus == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same object as quizItem.
      return new ViewQuizItemBinding((ConstraintLayout) rootView, assignName, assignTitle,
          deadlineTitle, deadlineValue, quizDateBegin, quizDateTitle, quizItem, quizName,
          quizStatus);
    }
    // Reached only through a break; the message carries the resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
