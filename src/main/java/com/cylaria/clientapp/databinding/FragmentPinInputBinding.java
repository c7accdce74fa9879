/*
 * Wraps the PIN input layout, a FrameLayout root holding a FrameLayout background and a
 * BlurLockView, in non-null typed fields. inflate builds the tree and passes it to bind, which
 * looks up the two children, reuses the root as fragmentPinInput and then calls the private
 * constructor.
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
import com.cylaria.clientapp.presentation.ui.view.blur.BlurLockView;

public final class FragmentPinInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backgroundView;

  @NonNull
  public final BlurLockView blurLockView;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final FrameLayout fragmentPinInput;

  private FragmentPinInputBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backgroundView, @NonNull BlurLockView blurLockView,
      @NonNull FrameLayout fragmentPinInput) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.blurLockView = blurLockView;
    this.fragmentPinInput = fragmentPinInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is never done by the inflater
    // here.
    View root = inflater.inflate(R.layout.fragment_pin_input, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // background_view is checked first, so if both children are missing the error names
    // background_view.
    missingId: {
      id = R.id.background_view;
      FrameLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.blurLockView;
      BlurLockView blurLockView = ViewBindings.findChildViewById(rootView, id);
      if (blurLockView == null) {
        break missingId;
      }

      // Cast only after both lookups pass; a root of another type throws ClassCastException here
      // instead of the missing-view error.
      FrameLayout fragmentPinInput = (FrameLayout) rootView;

      return new FragmentPinInputBinding((FrameLayout) rootView, backgroundView, blurLockView,
          fragmentPinInput);
    }
    // Reached only through a break, with id naming the first view not found. A missing
    // blurLockView reads "Missing required view with ID: com.cylaria.clientapp:id/blurLockView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
