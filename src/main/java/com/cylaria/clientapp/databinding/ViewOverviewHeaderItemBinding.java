/*
 * Binds the view_overview_header_item layout, whose FrameLayout root also serves as
 * overviewItemContainer and which needs a single title child. Both inflate overloads inflate the
 * layout and hand the root to bind, which throws a NullPointerException carrying the resource name
 * of title if that view is absent.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class ViewOverviewHeaderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout overviewItemContainer;

  @NonNull
  public final TextView title;

  private ViewOverviewHeaderItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout overviewItemContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.overviewItemContainer = overviewItemContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverviewHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverviewHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so parent only supplies layout params; if attaching is
    // requested, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.view_overview_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverviewHeaderItemBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a FrameLayout fails with ClassCastException
    // before title is checked.
    FrameLayout overviewItemContainer = (FrameLayout) rootView;

    int id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewOverviewHeaderItemBinding((FrameLayout) rootView, overviewItemContainer, title);
  }
}
