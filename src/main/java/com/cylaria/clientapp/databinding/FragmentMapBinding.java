/*
 * Holds typed references to the map layout: a FrameLayout root with one FrameLayout child used as
 * a map container. The inflate methods feed the new view into bind, which casts the root and looks
 * up the single child by id, throwing if it is absent.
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

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite pointing at a FrameLayout, this is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout fragmentAbout;

  @NonNull
  public final FrameLayout mapContainer;

  private FragmentMapBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentAbout,
      @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.fragmentAbout = fragmentAbout;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the explicit addView below decides attachment and the method
    // keeps the new root for bind.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before the child lookup runs.
      FrameLayout fragmentAbout = (FrameLayout) rootView;

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      return new FragmentMapBinding((FrameLayout) rootView, fragmentAbout, mapContainer);
    }
    // With only one lookup, this path always reports map_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
