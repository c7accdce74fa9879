package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

/**
 * A view binding class for the layout file view_quiz_question_one_from_dictionary_item.xml.
 * This class is used to access the views in the layout file.
 */
public final class ViewQuizQuestionOneFromDictionaryItemBinding implements ViewBinding {
  /** The root view of the layout file. */
  @NonNull
  private final LinearLayout rootView;

  /** The root layout of the question item. */
  @NonNull
  public final LinearLayout questionItem;

  /** The title of the question. */
  @NonNull
  public final TextView questionTitle;

  /** The radio group for the question options. */
  @NonNull
  public final RadioGroup value;

  /**
   * The constructor is private, so instances only come from bind after both child views are found.
   */
  private ViewQuizQuestionOneFromDictionaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout questionItem, @NonNull TextView questionTitle,
      @NonNull RadioGroup value) {
    this.rootView = rootView;
    this.questionItem = questionItem;
    this.questionTitle = questionTitle;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file view_quiz_question_one_from_dictionary_item.xml and returns
   * a new instance of ViewQuizQuestionOneFromDictionaryItemBinding.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout file.
   * @return A new instance of ViewQuizQuestionOneFromDictionaryItemBinding.
   */
  @NonNull
  public static ViewQuizQuestionOneFromDictionaryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout file view_quiz_question_one_from_dictionary_item.xml and returns
   * a new instance of ViewQuizQuestionOneFromDictionaryItemBinding.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout file.
   * @param parent The parent view that the inflated view will be attached to.
   * @param attachToParent Whether the inflated view should be attached to the parent view.
   * @return A new instance of ViewQuizQuestionOneFromDictionaryItemBinding.
   */
  @NonNull
  public static ViewQuizQuestionOneFromDictionaryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params but returns the inflated root, not the parent, so
    // bind gets the right view.
    View root = inflater.inflate(R.layout.view_quiz_question_one_from_dictionary_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view_quiz_question_one_from_dictionary_item.xml layout file to a new instance of
   * ViewQuizQuestionOneFromDictionaryItemBinding.
   *
   * @param rootView The root view of the layout file.
   * @return A new instance of ViewQuizQuestionOneFromDictionaryItemBinding.
   */
  @NonNull
  public static ViewQuizQuestionOneFromDictionaryItemBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before missing views are checked. questionItem is the root itself.
    LinearLayout questionItem = (LinearLayout) rootView;

    // id holds the ID looked up last, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      // The search covers only this root's descendants. If the view found under this ID is not a
      // RadioGroup, the assignment throws ClassCastException.
      id = R.id.value;
      RadioGroup value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // rootView and questionItem refer to the same LinearLayout.
      return new ViewQuizQuestionOneFromDictionaryItemBinding((LinearLayout) rootView, questionItem,
          questionTitle, value);
    }
    // Reached only through a break; the message carries the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
