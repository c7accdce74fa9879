/*
 * Holds typed references to the overview layout: a CoordinatorLayout root containing a
 * RecyclerView and an SSPullToRefreshLayout. Each inflate method inflates the layout, optionally
 * attaches it, and passes it to bind, which casts the root, finds the two children by id and
 * throws naming the first one absent. Only bind reaches the private constructor, so every field of
 * an instance is non-null.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;
import com.simform.refresh.SSPullToRefreshLayout;

public final class FragmentOverviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The root itself, identical to what getRoot returns, taken from the cast in bind rather than
   * looked up.
   */
  @NonNull
  public final CoordinatorLayout fragmentOverview;

  @NonNull
  public final RecyclerView listOverview;

  @NonNull
  public final SSPullToRefreshLayout swipe;

  private FragmentOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fragmentOverview, @NonNull RecyclerView listOverview,
      @NonNull SSPullToRefreshLayout swipe) {
    this.rootView = rootView;
    this.fragmentOverview = fragmentOverview;
    this.listOverview = listOverview;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView below attaches the view
    // when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The root must be a CoordinatorLayout, or this cast throws ClassCastException before either
      // child is looked up.
      CoordinatorLayout fragmentOverview = (CoordinatorLayout) rootView;

      id = R.id.list_overview;
      RecyclerView listOverview = ViewBindings.findChildViewById(rootView, id);
      if (listOverview == null) {
        break missingId;
      }

      // Checked after list_overview, so if both are absent the error names list_overview, not
      // swipe.
      id = R.id.swipe;
      SSPullToRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new FragmentOverviewBinding((CoordinatorLayout) rootView, fragmentOverview, listOverview,
          swipe);
    }
    // The id left by the failed lookup is turned into its resource name so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
