/*
 * Gives typed access to the view_chat_file_incoming_item layout: a LinearLayout root with an
 * ImageView and a TextView. inflate builds the tree and passes its root to bind. bind resolves
 * both ids in order and returns the binding, or throws naming the first missing id. The private
 * constructor is reached only after both lookups succeed, so neither field is null.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

/**
 * Binding for view_chat_file_incoming_item: a file icon and its description.
 */
public final class ViewChatFileIncomingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same id as the grid item binding, but is looked up inside this layout's tree only.
   */
  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final TextView text;

  private ViewChatFileIncomingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attachmentImage, @NonNull TextView text) {
    this.rootView = rootView;
    this.attachmentImage = attachmentImage;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the row is created detached and without layout params from a container.
   */
  @NonNull
  public static ViewChatFileIncomingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false only supplies layout params. Passing true also adds
   * the row, and then parent must not be null.
   */
  @NonNull
  public static ViewChatFileIncomingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return this LinearLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_chat_file_incoming_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatFileIncomingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // attachmentImage is checked before text, so when both are missing, the exception names
      // attachmentImage.
      id = R.id.attachmentImage;
      ImageView attachmentImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ViewChatFileIncomingItemBinding((LinearLayout) rootView, attachmentImage, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
