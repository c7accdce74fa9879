/*
 * Binds the view_patient_header_item layout: a LinearLayout root with an accountHeader frame and a
 * header text view. Both inflate overloads end in bind, which looks up those two children in
 * order, reuses the root as patientItem, and on the first missing child throws a
 * NullPointerException carrying that ID's resource name.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class ViewPatientHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout accountHeader;

  @NonNull
  public final TextView header;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout patientItem;

  private ViewPatientHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout accountHeader, @NonNull TextView header,
      @NonNull LinearLayout patientItem) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.header = header;
    this.patientItem = patientItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPatientHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPatientHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and addView below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_patient_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPatientHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds each ID before its lookup so a break reports the one that failed; for example, if
    // accountHeader is found but header is not, the message names header.
    missingId: {
      id = R.id.accountHeader;
      FrameLayout accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Cast only after both children are found, so a missing child is reported ahead of a root of
      // the wrong type.
      LinearLayout patientItem = (LinearLayout) rootView;

      return new ViewPatientHeaderItemBinding((LinearLayout) rootView, accountHeader, header,
          patientItem);
    }
    // Reached only through a break; getResourceName expands id into package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
