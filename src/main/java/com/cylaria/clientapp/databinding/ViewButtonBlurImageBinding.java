/*
 * Gives typed access to the view_button_blur_image layout: a FrameLayout root holding an ImageView
 * and a separate effect view. inflate builds the tree and passes its root to bind. bind resolves
 * both ids in order and returns the binding, or throws naming the missing id.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

/**
 * Binding for view_button_blur_image: the button image and the click effect laid over it.
 */
public final class ViewButtonBlurImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBlurImage;

  /**
   * Typed as plain View, so the lookup accepts any view class under click_effect and no cast can
   * fail for it.
   */
  @NonNull
  public final View clickEffect;

  private ViewButtonBlurImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBlurImage,
      @NonNull View clickEffect) {
    this.rootView = rootView;
    this.btnBlurImage = btnBlurImage;
    this.clickEffect = clickEffect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonBlurImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If parent is given, it supplies layout params. It must be non-null when attachToParent is
   * true, or addView throws NullPointerException.
   */
  @NonNull
  public static ViewButtonBlurImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, which bind casts to
    // FrameLayout. Attaching happens separately.
    View root = inflater.inflate(R.layout.view_button_blur_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonBlurImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // btn_blur_image is checked first, so it is the one reported when both views are missing.
      id = R.id.btn_blur_image;
      // The view found under btn_blur_image must be an ImageView, or the assignment throws
      // ClassCastException.
      ImageView btnBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (btnBlurImage == null) {
        break missingId;
      }

      id = R.id.click_effect;
      View clickEffect = ViewBindings.findChildViewById(rootView, id);
      if (clickEffect == null) {
        break missingId;
      }

      // The root must be a FrameLayout; neither child can be the root itself, since the lookup
      // only searches below it.
      return new ViewButtonBlurImageBinding((FrameLayout) rootView, btnBlurImage, clickEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
