/*
 * Binds the view_overview_item layout: a FrameLayout root holding date, doctor name and doctor
 * specialty text views. Both inflate overloads end in bind, which looks up the three children in
 * that order and builds the binding only when all are present, reusing the root itself as
 * overviewItemContainer. The first missing child stops the lookups and raises a
 * NullPointerException naming that child's resource.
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

public final class ViewOverviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView doctorSpecialty;

  /**
   * Same object as rootView, taken from the root cast in bind rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout overviewItemContainer;

  private ViewOverviewItemBinding(@NonNull FrameLayout rootView, @NonNull TextView dateStart,
      @NonNull TextView doctorName, @NonNull TextView doctorSpecialty,
      @NonNull FrameLayout overviewItemContainer) {
    this.rootView = rootView;
    this.dateStart = dateStart;
    this.doctorName = doctorName;
    this.doctorSpecialty = doctorSpecialty;
    this.overviewItemContainer = overviewItemContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; parent only supplies layout params, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_overview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverviewItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it on the failing ID; for example, if
    // date_start is found but doctor_name is not, the message names doctor_name and
    // doctor_specialty is never looked up.
    missingId: {
      id = R.id.date_start;
      TextView dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.doctor_specialty;
      TextView doctorSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (doctorSpecialty == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // ahead of a wrong root type.
      FrameLayout overviewItemContainer = (FrameLayout) rootView;

      return new ViewOverviewItemBinding((FrameLayout) rootView, dateStart, doctorName,
          doctorSpecialty, overviewItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
