/*
 * Binds the view_appointment_item layout: a ConstraintLayout root carrying five TextViews for
 * appointment date, date-time, clinic, doctor and specialty. inflate creates the tree and gives
 * its root to bind. bind looks up each text by id in order and returns them with the root, or
 * throws a NullPointerException naming the first missing id. The root is exposed both by getRoot
 * and as the public appointmentItem field.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class ViewAppointmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appointmentDate;

  @NonNull
  public final TextView appointmentDateTime;

  /**
   * Not a looked-up child: bind stores the root here, so it is the same object getRoot returns,
   * and changes to it affect the whole item.
   */
  @NonNull
  public final ConstraintLayout appointmentItem;

  @NonNull
  public final TextView clinicName;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView specialty;

  /**
   * Private, so every instance comes from bind after all six views have been checked non-null.
   */
  private ViewAppointmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentDate, @NonNull TextView appointmentDateTime,
      @NonNull ConstraintLayout appointmentItem, @NonNull TextView clinicName,
      @NonNull TextView doctorName, @NonNull TextView specialty) {
    this.rootView = rootView;
    this.appointmentDate = appointmentDate;
    this.appointmentDateTime = appointmentDateTime;
    this.appointmentItem = appointmentItem;
    this.clinicName = clinicName;
    this.doctorName = doctorName;
    this.specialty = specialty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppointmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppointmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root itself, which bind needs. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_appointment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppointmentItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Failed lookups break to the error code below with id holding the view sought. For example,
    // if doctor_name is absent, the date, date-time and clinic lookups pass, id becomes
    // R.id.doctor_name and the message names it, and specialty is never checked.
    missingId: {
      id = R.id.appointment_date;
      TextView appointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDate == null) {
        break missingId;
      }

      id = R.id.appointment_date_time;
      TextView appointmentDateTime = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDateTime == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after both date views are found.
      ConstraintLayout appointmentItem = (ConstraintLayout) rootView;

      id = R.id.clinic_name;
      TextView clinicName = ViewBindings.findChildViewById(rootView, id);
      if (clinicName == null) {
        break missingId;
      }

      id = R.id.doctor_name;
      TextView doctorName = ViewBindings.findChildViewById(rootView, id);
      if (doctorName == null) {
        break missingId;
      }

      id = R.id.specialty;
      TextView specialty = ViewBindings.findChildViewById(rootView, id);
      if (specialty == null) {
        break missingId;
      }

      return new ViewAppointmentItemBinding((ConstraintLayout) rootView, appointmentDate,
          appointmentDateTime, appointmentItem, clinicName, doctorName, specialty);
    }
    // Reached only through a break. It converts id to its package:id/name entry so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
