/*
 * Gives typed access to the views of the view_diet_item layout, whose root is a LinearLayout
 * holding a diet_name TextView. Both inflate overloads inflate the layout and then call bind,
 * which checks for the child and builds the instance. bind can also wrap a view tree that was
 * inflated elsewhere.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class ViewDietItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dietItem;

  @NonNull
  public final TextView dietName;

  private ViewDietItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dietItem,
      @NonNull TextView dietName) {
    this.rootView = rootView;
    this.dietItem = dietItem;
    this.dietName = dietName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDietItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDietItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. Attaching
    // happens next, and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_diet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDietItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself is the diet item, so dietItem and getRoot() return the same object. A root
      // of another type throws ClassCastException here, before any lookup.
      LinearLayout dietItem = (LinearLayout) rootView;

      id = R.id.diet_name;
      TextView dietName = ViewBindings.findChildViewById(rootView, id);
      if (dietName == null) {
        break missingId;
      }

      return new ViewDietItemBinding((LinearLayout) rootView, dietItem, dietName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name has the form package:id/entry, e.g. "com.cylaria.clientapp:id/diet_name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
