/*
 * Binds the fragment_attach layout, which holds two floating action buttons, a RecyclerView and a
 * placeholder text under a ConstraintLayout root. bind looks up the four children in order and
 * assigns the root to both rootView and fragmentPatientList. It throws on the first absent id,
 * naming it. Both inflate overloads end in bind, so every path to a binding goes through the same
 * checks.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylaria.clientapp.R;

public final class FragmentAttachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addAttachment;

  @NonNull
  public final RecyclerView attachments;

  /**
   * The same object as rootView: bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout fragmentPatientList;

  /**
   * A required view like the others, so a layout without a placeholder id cannot be bound even if
   * it is never shown.
   */
  @NonNull
  public final TextView placeholder;

  @NonNull
  public final FloatingActionButton save;

  private FragmentAttachBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addAttachment, @NonNull RecyclerView attachments,
      @NonNull ConstraintLayout fragmentPatientList, @NonNull TextView placeholder,
      @NonNull FloatingActionButton save) {
    this.rootView = rootView;
    this.addAttachment = addAttachment;
    this.attachments = attachments;
    this.fragmentPatientList = fragmentPatientList;
    this.placeholder = placeholder;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The children are checked in the order add_attachment, attachments, placeholder, save. A
      // layout lacking both attachments and save is reported as missing attachments.
      id = R.id.add_attachment;
      FloatingActionButton addAttachment = ViewBindings.findChildViewById(rootView, id);
      if (addAttachment == null) {
        break missingId;
      }

      id = R.id.attachments;
      RecyclerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      // Not searched for, since it is the root itself; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout fragmentPatientList = (ConstraintLayout) rootView;

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.save;
      // Both buttons share the FloatingActionButton type, but each is found by its own id, so they
      // are distinct views.
      FloatingActionButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new FragmentAttachBinding((ConstraintLayout) rootView, addAttachment, attachments,
          fragmentPatientList, placeholder, save);
    }
    // id still holds the value set at the step that failed, which gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
