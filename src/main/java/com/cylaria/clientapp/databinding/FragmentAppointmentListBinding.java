/*
 * Binds the fragment_appointment_list layout, exposing eight required children under a
 * CoordinatorLayout root. These include a refresh container, the appointment list, an empty-state
 * text and the text views of the closest-appointment block. Inflation runs through bind, which
 * searches for each id in a fixed order and stops at the first one absent. The root is exposed
 * only through getRoot, not under a second field name.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class FragmentAppointmentListBinding implements ViewBinding {
  /**
   * bind casts the given view to CoordinatorLayout, so binding any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final TextView doctorSpecialty;

  @NonNull
  public final TextView emptyAppointments;

  @NonNull
  public final RecyclerView listAppointment;

  /**
   * Found by id under the root like the text fields, so it is a separate view from the root.
   */
  @NonNull
  public final ConstraintLayout overviewItemContainer;

  /**
   * findChildViewById searches the root's descendants but not the root itself, so this view may
   * sit at any depth under the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView titleClosestAppointment;

  private FragmentAppointmentListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView dateStart, @NonNull TextView doctorName, @NonNull TextView doctorSpecialty,
      @NonNull TextView emptyAppointments, @NonNull RecyclerView listAppointment,
      @NonNull ConstraintLayout overviewItemContainer, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView titleClosestAppointment) {
    this.rootView = rootView;
    this.dateStart = dateStart;
    this.doctorName = doctorName;
    this.doctorSpecialty = doctorSpecialty;
    this.emptyAppointments = emptyAppointments;
    this.listAppointment = listAppointment;
    this.overviewItemContainer = overviewItemContainer;
    this.swipe = swipe;
    this.titleClosestAppointment = titleClosestAppointment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; attaching happens only through the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appointment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The order of these steps decides only which id is reported. If both date_start and swipe
      // are missing, the message names date_start, because the search stops at the first gap.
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

      id = R.id.empty_appointments;
      TextView emptyAppointments = ViewBindings.findChildViewById(rootView, id);
      if (emptyAppointments == null) {
        break missingId;
      }

      id = R.id.list_appointment;
      // A RecyclerView is needed here. A view of another type with this id would fail the implicit
      // cast on assignment instead of returning null.
      RecyclerView listAppointment = ViewBindings.findChildViewById(rootView, id);
      if (listAppointment == null) {
        break missingId;
      }

      id = R.id.overview_item_container;
      ConstraintLayout overviewItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewItemContainer == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.title_closest_appointment;
      TextView titleClosestAppointment = ViewBindings.findChildViewById(rootView, id);
      if (titleClosestAppointment == null) {
        break missingId;
      }

      // Only when all eight lookups succeed is the binding built; no partly filled binding is ever
      // returned.
      return new FragmentAppointmentListBinding((CoordinatorLayout) rootView, dateStart, doctorName,
          doctorSpecialty, emptyAppointments, listAppointment, overviewItemContainer, swipe,
          titleClosestAppointment);
    }
    // Converts the failing id to its resource name; getResourceName itself throws if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
