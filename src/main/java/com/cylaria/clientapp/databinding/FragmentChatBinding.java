/*
 * Binds the fragment_chat layout: the message list and input views, a selection menu with its
 * count and two buttons, and a TextView under the progress_bar id. All of these sit under a
 * ConstraintLayout root that is also exposed as fragmentChat. Both inflate overloads end in bind,
 * which looks up the seven children in a fixed order and throws naming the first missing id. The
 * custom views are requested by their own types, so the layout must hold those classes or their
 * subclasses at those ids.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;
import com.cylaria.clientapp.presentation.ui.view.ChatInputMessageView;
import com.cylaria.clientapp.presentation.ui.view.ChatMessageListView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeSelectedMessagesMenu;

  /**
   * The same object as rootView: bind casts the root once per field.
   */
  @NonNull
  public final ConstraintLayout fragmentChat;

  /**
   * Fetched by its own class, so a plain view with this id would fail the cast on assignment
   * instead of being reported missing.
   */
  @NonNull
  public final ChatInputMessageView messageInput;

  @NonNull
  public final ChatMessageListView messageList;

  /**
   * Typed as TextView despite its name, so callers get only TextView methods through this field.
   */
  @NonNull
  public final TextView progressBar;

  @NonNull
  public final TextView selectedMessagesCount;

  /**
   * The selection menu container. Its count text and buttons are bound as separate fields, each
   * found from the root, not from this menu.
   */
  @NonNull
  public final LinearLayout selectedMessagesMenu;

  @NonNull
  public final ImageButton shareSelectedMessages;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeSelectedMessagesMenu, @NonNull ConstraintLayout fragmentChat,
      @NonNull ChatInputMessageView messageInput, @NonNull ChatMessageListView messageList,
      @NonNull TextView progressBar, @NonNull TextView selectedMessagesCount,
      @NonNull LinearLayout selectedMessagesMenu, @NonNull ImageButton shareSelectedMessages) {
    this.rootView = rootView;
    this.closeSelectedMessagesMenu = closeSelectedMessagesMenu;
    this.fragmentChat = fragmentChat;
    this.messageInput = messageInput;
    this.messageList = messageList;
    this.progressBar = progressBar;
    this.selectedMessagesCount = selectedMessagesCount;
    this.selectedMessagesMenu = selectedMessagesMenu;
    this.shareSelectedMessages = shareSelectedMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the addView below attaches the root, and parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookups run in the order closeSelectedMessagesMenu, messageInput, messageList,
      // progress_bar, selectedMessagesCount, selectedMessagesMenu, shareSelectedMessages. If
      // several are missing, only the earliest is named.
      id = R.id.closeSelectedMessagesMenu;
      ImageButton closeSelectedMessagesMenu = ViewBindings.findChildViewById(rootView, id);
      if (closeSelectedMessagesMenu == null) {
        break missingId;
      }

      // Not looked up, since it is the root, so it needs no null check. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout fragmentChat = (ConstraintLayout) rootView;

      id = R.id.messageInput;
      ChatInputMessageView messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.messageList;
      ChatMessageListView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      // Ids here mix naming styles. This one is progress_bar, while the field is progressBar, and
      // the other ids match their field names exactly.
      id = R.id.progress_bar;
      TextView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectedMessagesCount;
      TextView selectedMessagesCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedMessagesCount == null) {
        break missingId;
      }

      id = R.id.selectedMessagesMenu;
      LinearLayout selectedMessagesMenu = ViewBindings.findChildViewById(rootView, id);
      if (selectedMessagesMenu == null) {
        break missingId;
      }

      id = R.id.shareSelectedMessages;
      ImageButton shareSelectedMessages = ViewBindings.findChildViewById(rootView, id);
      if (shareSelectedMessages == null) {
        break missingId;
      }

      return new FragmentChatBinding((ConstraintLayout) rootView, closeSelectedMessagesMenu,
          fragmentChat, messageInput, messageList, progressBar, selectedMessagesCount,
          selectedMessagesMenu, shareSelectedMessages);
    }
    // Builds the message from the id of the failed step; for example, a missing messageList yields
    // its resource name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
