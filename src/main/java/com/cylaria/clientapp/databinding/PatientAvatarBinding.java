/*
 * Binds the patient_avatar layout: a FrameLayout root with a CircleImageView from the hdodenhof
 * library and a name TextView. Both inflate overloads end in bind, which finds the two children by
 * id and returns them with the root, or throws a NullPointerException naming the first missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class PatientAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as CircleImageView, so if a view of another class carries this id, the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivToolbarAvatar;

  @NonNull
  public final TextView tvToolbarNameTxt;

  private PatientAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivToolbarAvatar, @NonNull TextView tvToolbarNameTxt) {
    this.rootView = rootView;
    this.ivToolbarAvatar = ivToolbarAvatar;
    this.tvToolbarNameTxt = tvToolbarNameTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, so the
    // caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.patient_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientAvatarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run avatar first, then the name text. The first failure leaves id at that view's id
    // and jumps past the return to build the error.
    missingId: {
      id = R.id.iv_toolbar_avatar;
      CircleImageView ivToolbarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarAvatar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_name_txt;
      TextView tvToolbarNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarNameTxt == null) {
        break missingId;
      }

      return new PatientAvatarBinding((FrameLayout) rootView, ivToolbarAvatar, tvToolbarNameTxt);
    }
    // Resolves the id to its package:id/name entry so the message shows a readable view name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
