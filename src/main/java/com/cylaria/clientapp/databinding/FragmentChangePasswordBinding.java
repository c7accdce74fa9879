/*
 * Binds the fragment_change_password layout: two EditText fields, a TextView bound as save, and
 * the LinearLayout root, which is exposed again as fragmentAbout. The inflate overloads route
 * through bind, which checks the three children in order and then builds the binding. Because bind
 * casts the root, the root must be a LinearLayout.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText confirmPassword;

  /**
   * The same object as rootView; the name does not match this layout's file name, but the field
   * still holds the root.
   */
  @NonNull
  public final LinearLayout fragmentAbout;

  @NonNull
  public final EditText newPassword;

  /**
   * Typed as TextView, so any TextView subclass with the save id, a Button for example, passes the
   * lookup.
   */
  @NonNull
  public final TextView save;

  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText confirmPassword, @NonNull LinearLayout fragmentAbout,
      @NonNull EditText newPassword, @NonNull TextView save) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.fragmentAbout = fragmentAbout;
    this.newPassword = newPassword;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true, the addView below attaches the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Checked in the order confirmPassword, newPassword, save, and the first missing one is the
      // one reported.
      id = R.id.confirmPassword;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      // The root itself rather than a searched child, so it needs no null check. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout fragmentAbout = (LinearLayout) rootView;

      id = R.id.newPassword;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new FragmentChangePasswordBinding((LinearLayout) rootView, confirmPassword,
          fragmentAbout, newPassword, save);
    }
    // For example, if only newPassword is missing, id was last set to R.id.newPassword and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
