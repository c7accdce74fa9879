/*
 * Binds the view_actionbar layout, which exposes no child views, so the binding holds only its
 * LinearLayout root. inflate creates the tree and bind wraps the root after a null check.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylaria.clientapp.R;

public final class ViewActionbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewActionbarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root. The separate addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionbarBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is what turns a null argument into a
    // NullPointerException named rootView. Without it, a null root would pass the cast and be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewActionbarBinding((LinearLayout) rootView);
  }
}
