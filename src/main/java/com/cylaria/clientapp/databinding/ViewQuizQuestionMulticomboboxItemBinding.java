package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

/**
 * ViewBinding class for the layout file view_quiz_question_multicombobox_item.xml.
 * This class is used to access the views in the layout file.
 */
public final class ViewQuizQuestionMulticomboboxItemBinding implements ViewBinding {
  /** The root view of the layout file. */
  @NonNull
  private final ConstraintLayout rootView;

  /** The container for the checkboxes. */
  @NonNull
  public final LinearLayout checkboxContainer;

  /** The container for the question item. */
  @NonNull
  public final ConstraintLayout questionItem;

  /** The title of the question. */
  @NonNull
  public final TextView questionTitle;

  /**
   * The constructor is private, so instances only come from bind once both child views are found.
   */
  private ViewQuizQuestionMulticomboboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkboxContainer, @NonNull ConstraintLayout questionItem,
      @NonNull TextView questionTitle) {
    this.rootView = rootView;
    this.checkboxContainer = checkboxContainer;
    this.questionItem = questionItem;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view_quiz_question_multicombobox_item.xml layout file and creates a new
   * ViewQuizQuestionMulticomboboxItemBinding object.
   * @param inflater The LayoutInflater object used to inflate the layout file.
   * @return A new ViewQuizQuestionMulticomboboxItemBinding object.
   */
  @NonNull
  public static ViewQuizQuestionMulticomboboxItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view_quiz_question_multicombobox_item.xml layout file and creates a new
   * ViewQuizQuestionMulticomboboxItemBinding object.
   * @param inflater The LayoutInflater object used to inflate the layout file.
   * @param parent The parent view group.
   * @param attachToParent Whether to attach the inflated layout file to the parent view group.
   * @return A new ViewQuizQuestionMulticomboboxItemBinding object.
   */
  @NonNull
  public static ViewQuizQuestionMulticomboboxItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params but returns the inflated root, not the parent, so
    // bind gets the right view.
    View root = inflater.inflate(R.layout.view_quiz_question_multicombobox_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the layout file to the ViewQuizQuestionMulticomboboxItemBinding object.
   * @param rootView The root view of the layout file.
   * @return A new ViewQuizQuestionMulticomboboxItemBinding object.
   */
  @NonNull
  public static ViewQuizQuestionMulticomboboxItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the error after a break names the view that was absent.
    int id;
    missingId: {
      id = R.id.checkbox_container;
      LinearLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      // questionItem is the root itself. The cast sits between the lookups: a missing
      // checkbox_container is reported before a non-ConstraintLayout root fails, but the root cast
      // runs before question_title is checked.
      ConstraintLayout questionItem = (ConstraintLayout) rootView;

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      // rootView and questionItem are the same object.
      return new ViewQuizQuestionMulticomboboxItemBinding((ConstraintLayout) rootView,
          checkboxContainer, questionItem, questionTitle);
    }
    // Reached only through a break; the message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
