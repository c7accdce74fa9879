/*
 * Gives typed access to the item_attachment layout: a ConstraintLayout root with two ImageViews
 * and a TextView. inflate builds the tree and passes its root to bind. bind resolves the three ids
 * in order and either returns the binding or throws naming the first missing id. Since the private
 * constructor is only called after every lookup succeeds, the public fields are never null.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

/**
 * Binding for item_attachment: a thumbnail, its file name and a delete button.
 */
public final class ItemAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is bound here; any click handling on it must be set by the code that uses the
   * binding.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView thumbnails;

  private ItemAttachmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delete,
      @NonNull TextView fileName, @NonNull ImageView thumbnails) {
    this.rootView = rootView;
    this.delete = delete;
    this.fileName = fileName;
    this.thumbnails = thumbnails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the row with no parent, so the root's layout params from the XML have no container to
   * be built against.
   */
  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * To get the container's layout params without adding the view to it, pass the container with
   * attachToParent false. Passing true adds it at once, and needs a non-null parent.
   */
  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the inflater returns the ConstraintLayout root rather than the parent.
    View root = inflater.inflate(R.layout.item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in the order delete, file_name, thumbnails; the first one not found ends the block
      // and is the one reported.
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.thumbnails;
      ImageView thumbnails = ViewBindings.findChildViewById(rootView, id);
      if (thumbnails == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemAttachmentBinding((ConstraintLayout) rootView, delete, fileName, thumbnails);
    }
    // Translates the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
