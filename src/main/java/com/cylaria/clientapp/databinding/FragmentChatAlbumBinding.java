/*
 * Binds the fragment_chat_album layout, a FrameLayout root that holds one required RecyclerView.
 * inflate delegates to bind, which checks for albumListView, reuses the root as fragmentChatAlbum
 * and fails with a NullPointerException if the list is absent.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class FragmentChatAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView albumListView;

  /**
   * The same object as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final FrameLayout fragmentChatAlbum;

  private FragmentChatAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView albumListView, @NonNull FrameLayout fragmentChatAlbum) {
    this.rootView = rootView;
    this.albumListView = albumListView;
    this.fragmentChatAlbum = fragmentChatAlbum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done by the explicit addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatAlbumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The only lookup here, so any failure message from this bind names albumListView.
      id = R.id.albumListView;
      RecyclerView albumListView = ViewBindings.findChildViewById(rootView, id);
      if (albumListView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout fragmentChatAlbum = (FrameLayout) rootView;

      return new FragmentChatAlbumBinding((FrameLayout) rootView, albumListView, fragmentChatAlbum);
    }
    // getResourceName turns R.id.albumListView into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
