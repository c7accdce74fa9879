package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

/**
 * A view binding class for the layout file view_quiz_indicator_item.xml.
 * This class is used to access views directly without the need for findViewById() calls.
 */
public final class ViewQuizIndicatorItemBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final LinearLayout rootView;

  /** The quiz item layout container. */
  @NonNull
  public final ConstraintLayout quizItem;

  /** The text view to display the quiz theme name. */
  @NonNull
  public final TextView quizThemeName;

  /** The image view to display the quiz theme status. */
  @NonNull
  public final ImageView quizThemeStatus;

  /** The text view to display the quiz theme title. */
  @NonNull
  public final TextView quizThemeTitle;

  /** The text view to display the row number. */
  @NonNull
  public final TextView rowNumber;

  /**
   * The constructor is private, so instances only come from bind, which checks every view first.
   */
  private ViewQuizIndicatorItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull ConstraintLayout quizItem,
      @NonNull TextView quizThemeName,
      @NonNull ImageView quizThemeStatus,
      @NonNull TextView quizThemeTitle,
      @NonNull TextView rowNumber) {
    this.rootView = rootView;
    this.quizItem = quizItem;
    this.quizThemeName = quizThemeName;
    this.quizThemeStatus = quizThemeStatus;
    this.quizThemeTitle = quizThemeTitle;
    this.rowNumber = rowNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and returns a new instance of the view binding class.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views.
   * @return A new instance of the view binding class.
   */
  @NonNull
  public static ViewQuizIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and returns a new instance of the view binding class.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views.
   * @param parent The parent view that the root view will be attached to.
   * @param attachToParent Whether the root view should be attached to the parent.
   * @return A new instance of the view binding class.
   */
  @NonNull
  public static ViewQuizIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. This way the call
    // returns the inflated root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.view_quiz_indicator_item, parent, false);
    // parent is nullable, but attachToParent true with a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views in the layout file to the view binding class.
   *
   * @param rootView The root view of the layout.
   * @return A new instance of the view binding class.
   */
  @NonNull
  public static ViewQuizIndicatorItemBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up last, so after a break it names the missing view.
    int id;
    // The first missing view ends the block. Later lookups are skipped, and only that one ID is
    // reported.
    missingId: {
      id = R.id.quiz_item;
      // quizItem is a descendant found by ID, so it is a different view from the root.
      ConstraintLayout quizItem = ViewBindings.findChildViewById(rootView, id);
      if (quizItem == null) {
        break missingId;
      }

      id = R.id.quiz_theme_name;
      TextView quizThemeName = ViewBindings.findChildViewById(rootView, id);
      if (quizThemeName == null) {
        break missingId;
      }

      id = R.id.quiz_theme_status;
      ImageView quizThemeStatus = ViewBindings.findChildViewById(rootView, id);
      if (quizThemeStatus == null) {
        break missingId;
      }

      id = R.id.quiz_theme_title;
      TextView quizThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (quizThemeTitle == null) {
        break missingId;
      }

      id = R.id.row_number;
      TextView rowNumber = ViewBindings.findChildViewById(rootView, id);
      if (rowNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout. It runs only
      // after all five lookups have succeeded.
      return new ViewQuizIndicatorItemBinding((LinearLayout) rootView, quizItem, quizThemeName,
          quizThemeStatus, quizThemeTitle, rowNumber);
    }
    // Reached only through a break; the message carries the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
