/*
 * Gives typed access to the patient list layout: a CoordinatorLayout root and the RecyclerView
 * found inside it. inflate builds the tree and hands it to bind, which checks the one required
 * child before the private constructor stores both references.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class FragmentPatientListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The root itself, not a child; bind assigns the same object here and to rootView.
   */
  @NonNull
  public final CoordinatorLayout fragmentPatientList;

  @NonNull
  public final RecyclerView listPatient;

  private FragmentPatientListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout fragmentPatientList, @NonNull RecyclerView listPatient) {
    this.rootView = rootView;
    this.fragmentPatientList = fragmentPatientList;
    this.listPatient = listPatient;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built without attaching, so the returned view is the layout root. The parent
    // only shapes its layout params, and attaching is done just below when asked for.
    View root = inflater.inflate(R.layout.fragment_patient_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientListBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of another type fails with ClassCastException
    // even when list_patient is present.
    CoordinatorLayout fragmentPatientList = (CoordinatorLayout) rootView;

    int id = R.id.list_patient;
    RecyclerView listPatient = ViewBindings.findChildViewById(rootView, id);
    // With one required child there is no labeled block; the error message is built right here
    // from the resource name of list_patient.
    if (listPatient == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentPatientListBinding((CoordinatorLayout) rootView, fragmentPatientList,
        listPatient);
  }
}
