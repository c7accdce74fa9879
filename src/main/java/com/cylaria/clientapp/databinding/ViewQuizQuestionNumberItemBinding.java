package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

/**
 * ViewBinding class for the layout file view_quiz_question_number_item.xml.
 *
 * This class is used to access the views in the layout file.
 */
public final class ViewQuizQuestionNumberItemBinding implements ViewBinding {
  /** The root view of the layout file. */
  @NonNull
  private final FrameLayout rootView;

  /** FrameLayout for the question item. */
  @NonNull
  public final FrameLayout questionItem;

  /** EditText for the value of the question item. */
  @NonNull
  public final EditText value;

  /**
   * The constructor is private; bind is the only caller.
   */
  private ViewQuizQuestionNumberItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout questionItem, @NonNull EditText value) {
    this.rootView = rootView;
    this.questionItem = questionItem;
    this.value = value;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file view_quiz_question_number_item.xml into a ViewQuizQuestionNumberItemBinding object.
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout file.
   * @return A ViewQuizQuestionNumberItemBinding object.
   */
  @NonNull
  public static ViewQuizQuestionNumberItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout file view_quiz_question_number_item.xml into a ViewQuizQuestionNumberItemBinding object.
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout file.
   * @param parent The parent view that the inflated layout file will be attached to.
   * @param attachToParent Whether the inflated layout file should be attached to the parent view.
   * @return A ViewQuizQuestionNumberItemBinding object.
   */
  @NonNull
  public static ViewQuizQuestionNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params but returns the inflated root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.view_quiz_question_number_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the layout file to the ViewQuizQuestionNumberItemBinding object.
   * @param rootView The root view of the layout file.
   * @return A ViewQuizQuestionNumberItemBinding object.
   */
  @NonNull
  public static ViewQuizQuestionNumberItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even if value exists. questionItem and rootView are the same object.
    FrameLayout questionItem = (FrameLayout) rootView;

    int id;
    missingId: {
      // The search covers only this root's descendants. If the view found under this ID is not an
      // EditText, the assignment throws ClassCastException.
      id = R.id.value;
      EditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ViewQuizQuestionNumberItemBinding((FrameLayout) rootView, questionItem, value);
    }
    // Reached only when value is absent; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
