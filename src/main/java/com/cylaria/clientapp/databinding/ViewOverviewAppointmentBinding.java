/*
 * Binds the view_overview_appointment layout, a ConstraintLayout root with date, doctor name,
 * specialty and title TextViews, a FrameLayout empty container and a LinearLayout info container.
 * bind resolves the children one by one in a fixed order and stops at the first absent id, so a
 * returned binding always has all seven fields set. Both inflate overloads go through bind, and
 * bind may also wrap a tree inflated elsewhere. This class only holds references; it does not
 * choose which container is shown.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class ViewOverviewAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView doctorSpecialty;

  /**
   * emptyContainer and infoContainer are separate children, and this binding sets no visibility on
   * either.
   */
  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ConstraintLayout overviewItemContainer;

  @NonNull
  public final TextView titleClosestAppointment;

  private ViewOverviewAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateStart, @NonNull TextView doctorName,
      @NonNull TextView doctorSpecialty, @NonNull FrameLayout emptyContainer,
      @NonNull LinearLayout infoContainer, @NonNull ConstraintLayout overviewItemContainer,
      @NonNull TextView titleClosestAppointment) {
    this.rootView = rootView;
    this.dateStart = dateStart;
    this.doctorName = doctorName;
    this.doctorSpecialty = doctorSpecialty;
    this.emptyContainer = emptyContainer;
    this.infoContainer = infoContainer;
    this.overviewItemContainer = overviewItemContainer;
    this.titleClosestAppointment = titleClosestAppointment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverviewAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ViewOverviewAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_overview_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverviewAppointmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, on a break, id still names the view that was
      // not found.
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

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // The root cast comes after five lookups. A layout with all children present but a root that
      // is not a ConstraintLayout gets this far before throwing ClassCastException. A layout with
      // a missing child fails earlier with the missing-view message.
      ConstraintLayout overviewItemContainer = (ConstraintLayout) rootView;

      // Checked last. If only title_closest_appointment is absent, the earlier lookups succeed and
      // the message names this id.
      id = R.id.title_closest_appointment;
      TextView titleClosestAppointment = ViewBindings.findChildViewById(rootView, id);
      if (titleClosestAppointment == null) {
        break missingId;
      }

      return new ViewOverviewAppointmentBinding((ConstraintLayout) rootView, dateStart, doctorName,
          doctorSpecialty, emptyContainer, infoContainer, overviewItemContainer,
          titleClosestAppointment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first absent id, e.g. "com.cylaria.clientapp:id/doctor_name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
