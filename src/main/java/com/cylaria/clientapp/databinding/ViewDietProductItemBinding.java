/*
 * Binds the view_diet_product_item layout: a LinearLayout root with a diet_name TextView and a
 * child of any View type with id point. Inflating goes through bind, which resolves the ids in
 * order and throws with the resource name of the first one it cannot find.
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

public final class ViewDietProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dietName;

  @NonNull
  public final LinearLayout dietProductItem;

  /**
   * Typed as plain View, so any widget with id point is accepted without a cast failure.
   */
  @NonNull
  public final View point;

  private ViewDietProductItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dietName,
      @NonNull LinearLayout dietProductItem, @NonNull View point) {
    this.rootView = rootView;
    this.dietName = dietName;
    this.dietProductItem = dietProductItem;
    this.point = point;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDietProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDietProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_diet_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDietProductItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.diet_name;
      TextView dietName = ViewBindings.findChildViewById(rootView, id);
      if (dietName == null) {
        break missingId;
      }

      // The root cast sits after the diet_name check. A layout missing diet_name therefore fails
      // with the missing-view message even if its root is not a LinearLayout.
      LinearLayout dietProductItem = (LinearLayout) rootView;

      // Setting id again before each lookup keeps it naming the view being sought. If point is
      // absent, id holds R.id.point when the block is left.
      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      return new ViewDietProductItemBinding((LinearLayout) rootView, dietName, dietProductItem,
          point);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
