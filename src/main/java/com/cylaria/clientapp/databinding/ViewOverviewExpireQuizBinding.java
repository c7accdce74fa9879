/*
 * Binds the view_overview_expire_quiz layout: a ConstraintLayout root with quiz_name and title
 * TextViews. bind casts the root, then finds quiz_name and title in that order, returning a
 * binding only if both exist; inflate feeds a fresh tree into bind.
 * ViewOverviewExpireQuizItemBinding also calls bind on an included view, so this class serves both
 * a standalone layout and a nested one.
 */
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

public final class ViewOverviewExpireQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root under a public name; the same ConstraintLayout that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout overviewItemContainer;

  @NonNull
  public final TextView quizName;

  @NonNull
  public final TextView title;

  private ViewOverviewExpireQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout overviewItemContainer, @NonNull TextView quizName,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.overviewItemContainer = overviewItemContainer;
    this.quizName = quizName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverviewExpireQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverviewExpireQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it is only used when attachToParent is true.
    View root = inflater.inflate(R.layout.view_overview_expire_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverviewExpireQuizBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before either lookup.
      ConstraintLayout overviewItemContainer = (ConstraintLayout) rootView;

      id = R.id.quiz_name;
      TextView quizName = ViewBindings.findChildViewById(rootView, id);
      if (quizName == null) {
        break missingId;
      }

      // Found only among the views under this root, so a view with id title elsewhere on the
      // screen does not satisfy it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewOverviewExpireQuizBinding((ConstraintLayout) rootView, overviewItemContainer,
          quizName, title);
    }
    // The message reads e.g. "Missing required view with ID: com.cylaria.clientapp:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
