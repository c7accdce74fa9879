/*
 * Gives typed access to the view_chat_files_outcoming_message layout. It has the same five child
 * ids and types as the incoming message binding, but inflates its own layout. inflate builds the
 * tree and passes its root to bind. bind resolves the ids in a fixed order and returns the
 * binding, or throws naming the first missing id. The two classes share field names but no type
 * beyond ViewBinding, so code that handles both must accept each class separately.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

/**
 * Binding for view_chat_files_outcoming_message: the message bubble (messageContainer) with its text, time and status, plus the attachment list.
 */
public final class ViewChatFilesOutcomingMessageBinding implements ViewBinding {
  /**
   * Set only by the private constructor, after bind has cast the inflated root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView attachments;

  @NonNull
  public final TextView message;

  /**
   * The lookup never returns the root, so this FrameLayout is a descendant inside the tree and not
   * the view returned by getRoot.
   */
  @NonNull
  public final FrameLayout messageContainer;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView time;

  private ViewChatFilesOutcomingMessageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView attachments, @NonNull TextView message,
      @NonNull FrameLayout messageContainer, @NonNull ImageView status, @NonNull TextView time) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.message = message;
    this.messageContainer = messageContainer;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ViewChatFilesOutcomingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent passed with attachToParent false only supplies layout params. Passing true also adds
   * the view, and then the parent must be non-null.
   */
  @NonNull
  public static ViewChatFilesOutcomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_chat_files_outcoming_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatFilesOutcomingMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The first null lookup in this sequence ends the block. If only time is missing, the four
      // earlier views are found and time is reported.
      id = R.id.attachments;
      RecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      FrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      // The view under time must be a TextView, or the assignment throws ClassCastException
      // instead of taking the missing-view branch.
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown even though every child was found.
      return new ViewChatFilesOutcomingMessageBinding((FrameLayout) rootView, attachments, message,
          messageContainer, status, time);
    }
    // Looks up the resource name of the failing id so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
