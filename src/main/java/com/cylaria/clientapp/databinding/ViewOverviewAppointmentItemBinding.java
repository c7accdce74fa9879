/*
 * Binds the view_overview_appointment_item layout with the same seven views, types and lookup
 * order as ViewOverviewAppointmentBinding; only the inflated layout differs. The inflate overloads
 * create the tree and pass it to bind. bind returns a binding only after every child is found and
 * otherwise throws, naming the first missing id. Callers get direct field access to the date,
 * doctor, specialty and title TextViews and the two containers.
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

/**
 * Final fields are assigned once in the private constructor, and bind is its only caller.
 */
public final class ViewOverviewAppointmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView doctorSpecialty;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ConstraintLayout overviewItemContainer;

  @NonNull
  public final TextView titleClosestAppointment;

  private ViewOverviewAppointmentItemBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Shortcut for inflating without a parent; the result is neither attached nor given layout
   * params.
   */
  @NonNull
  public static ViewOverviewAppointmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverviewAppointmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root, which bind requires.
    // Attaching happens next if asked.
    View root = inflater.inflate(R.layout.view_overview_appointment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverviewAppointmentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.date_start;
      TextView dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      // Reached only when date_start exists. Each check gates the next, so later ids are never
      // looked up after a miss.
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

      // A view with id info_container that is not a LinearLayout fails the implicit cast with
      // ClassCastException, not with the missing-view message.
      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // No lookup for this one: the root doubles as overviewItemContainer. The cast throws
      // ClassCastException if the root is another type.
      ConstraintLayout overviewItemContainer = (ConstraintLayout) rootView;

      id = R.id.title_closest_appointment;
      TextView titleClosestAppointment = ViewBindings.findChildViewById(rootView, id);
      if (titleClosestAppointment == null) {
        break missingId;
      }

      // rootView is cast once more for the private field; it and overviewItemContainer end up as
      // one object.
      return new ViewOverviewAppointmentItemBinding((ConstraintLayout) rootView, dateStart,
          doctorName, doctorSpecialty, emptyContainer, infoContainer, overviewItemContainer,
          titleClosestAppointment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first absent id in check order, e.g.
    // "com.cylaria.clientapp:id/date_start".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
