/*
 * Gives typed access to the view_chat_attachment_grid_item layout: a FrameLayout root with one
 * ImageView under the attachmentImage id. inflate builds the tree and passes its root to bind.
 * bind returns a binding that holds that image, or throws naming the id when it is missing.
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
 * Binding for view_chat_attachment_grid_item: one image of a message's image grid.
 */
public final class ViewChatAttachmentGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The id attachmentImage is also bound by the file item binding. Since each bind searches only
   * its own tree, the two never pick up each other's views.
   */
  @NonNull
  public final ImageView attachmentImage;

  private ViewChatAttachmentGridItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView attachmentImage) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container.
   */
  @NonNull
  public static ViewChatAttachmentGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, because the view is then added to it
   * directly.
   */
  @NonNull
  public static ViewChatAttachmentGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated FrameLayout root rather than the parent, because attachToRoot is always
    // false here.
    View root = inflater.inflate(R.layout.view_chat_attachment_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatAttachmentGridItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.attachmentImage;
      // Null when no descendant carries attachmentImage. A view of another type under that id
      // fails the ImageView cast instead.
      ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ViewChatAttachmentGridItemBinding((FrameLayout) rootView, attachmentImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
