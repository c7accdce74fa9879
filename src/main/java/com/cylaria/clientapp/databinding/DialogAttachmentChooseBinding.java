/*
 * Binds the dialog_attachment_choose layout, a LinearLayout root holding two TextViews. inflate
 * creates the tree and, when asked, adds it to a parent. bind then resolves both children by id. A
 * binding comes back only when both are found; otherwise a NullPointerException names the absent
 * one.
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

/**
 * Binding for dialog_attachment_choose: the gallery and camera choices.
 */
public final class DialogAttachmentChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraItem;

  @NonNull
  public final TextView galleryItem;

  private DialogAttachmentChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cameraItem, @NonNull TextView galleryItem) {
    this.rootView = rootView;
    this.cameraItem = cameraItem;
    this.galleryItem = galleryItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root itself, which bind needs; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_attachment_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachmentChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The camera item is checked first, so when both views are missing the error names
    // camera_item.
    missingId: {
      id = R.id.camera_item;
      TextView cameraItem = ViewBindings.findChildViewById(rootView, id);
      if (cameraItem == null) {
        break missingId;
      }

      id = R.id.gallery_item;
      TextView galleryItem = ViewBindings.findChildViewById(rootView, id);
      if (galleryItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new DialogAttachmentChooseBinding((LinearLayout) rootView, cameraItem, galleryItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
