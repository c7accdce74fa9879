/*
 * Binds the view_patient_item layout: a LinearLayout root holding an isActive check box, a logo
 * image, and name and surname text views. Both inflate overloads inflate the layout and call bind,
 * which looks up the four children in a fixed order and reuses the root as patientItem. The first
 * missing child ends the lookups with a NullPointerException naming that child's resource.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;
import com.cylaria.clientapp.presentation.ui.view.SquareRoundedImageView;

public final class ViewPatientItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox isActive;

  /**
   * The lookup in bind assigns the found view to this type, so a view with this ID of a different
   * type throws ClassCastException there.
   */
  @NonNull
  public final SquareRoundedImageView logo;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final LinearLayout patientItem;

  @NonNull
  public final TextView surname;

  private ViewPatientItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox isActive,
      @NonNull SquareRoundedImageView logo, @NonNull TextView name,
      @NonNull LinearLayout patientItem, @NonNull TextView surname) {
    this.rootView = rootView;
    this.isActive = isActive;
    this.logo = logo;
    this.name = name;
    this.patientItem = patientItem;
    this.surname = surname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPatientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only gives layout params; attaching below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_patient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPatientItemBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break carries it to the error path. Example:
    // with isActive and logo present but name missing, id is R.id.name at the break, the message
    // names it, and surname is never looked up.
    missingId: {
      id = R.id.isActive;
      CheckBox isActive = ViewBindings.findChildViewById(rootView, id);
      if (isActive == null) {
        break missingId;
      }

      id = R.id.logo;
      SquareRoundedImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This cast falls between the name and surname lookups, so a wrong root type surfaces only
      // after the first three children are found.
      LinearLayout patientItem = (LinearLayout) rootView;

      id = R.id.surname;
      TextView surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      return new ViewPatientItemBinding((LinearLayout) rootView, isActive, logo, name, patientItem,
          surname);
    }
    // Only reached through a break; getResourceName gives the package:type/entry name of the
    // failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
