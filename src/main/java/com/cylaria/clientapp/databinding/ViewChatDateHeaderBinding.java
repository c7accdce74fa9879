/*
 * Gives typed access to the view_chat_date_header layout: a FrameLayout root wrapping one
 * TextView. inflate builds the tree and passes its root to bind. bind finds the dateHeader child
 * and returns the binding, or throws naming that id if it is not present.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

/**
 * Binding for view_chat_date_header: the date shown above a day's messages.
 */
public final class ViewChatDateHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the text view is exposed. The FrameLayout around it is reachable through getRoot.
   */
  @NonNull
  public final TextView dateHeader;

  private ViewChatDateHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView dateHeader) {
    this.rootView = rootView;
    this.dateHeader = dateHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached header with no parent to derive layout params from.
   */
  @NonNull
  public static ViewChatDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ViewChatDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root; attaching, if requested, is done
    // after inflation.
    View root = inflater.inflate(R.layout.view_chat_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatDateHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dateHeader;
      // The lookup searches below the root only, so the TextView must be a child or deeper
      // descendant of the FrameLayout, not the root itself.
      TextView dateHeader = ViewBindings.findChildViewById(rootView, id);
      if (dateHeader == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a FrameLayout.
      return new ViewChatDateHeaderBinding((FrameLayout) rootView, dateHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
