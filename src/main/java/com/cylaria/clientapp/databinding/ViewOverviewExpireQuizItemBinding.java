/*
 * Binds the view_overview_expire_quiz_item layout, a FrameLayout root that holds an included view
 * with id overview_item. bind finds that view, then binds it with
 * ViewOverviewExpireQuizBinding.bind, so this binding exposes a nested binding instead of a raw
 * view. The nested call applies its own checks. A missing quiz_name or title inside the included
 * view therefore throws from there with that id's name.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class ViewOverviewExpireQuizItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding, reached as overviewItem.quizName and overviewItem.title.
   */
  @NonNull
  public final ViewOverviewExpireQuizBinding overviewItem;

  @NonNull
  public final FrameLayout overviewItemContainer;

  private ViewOverviewExpireQuizItemBinding(@NonNull FrameLayout rootView,
      @NonNull ViewOverviewExpireQuizBinding overviewItem,
      @NonNull FrameLayout overviewItemContainer) {
    this.rootView = rootView;
    this.overviewItem = overviewItem;
    this.overviewItemContainer = overviewItemContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverviewExpireQuizItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverviewExpireQuizItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_overview_expire_quiz_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverviewExpireQuizItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.overview_item;
      View overviewItem = ViewBindings.findChildViewById(rootView, id);
      if (overviewItem == null) {
        break missingId;
      }
      // The nested bind casts overviewItem to ConstraintLayout, so the view with id overview_item
      // must have that type or ClassCastException follows.
      ViewOverviewExpireQuizBinding binding_overviewItem = ViewOverviewExpireQuizBinding.bind(overviewItem);

      // Cast after the nested bind, so errors inside the included view surface first.
      FrameLayout overviewItemContainer = (FrameLayout) rootView;

      return new ViewOverviewExpireQuizItemBinding((FrameLayout) rootView, binding_overviewItem,
          overviewItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
