/*
 * Wraps the patient edit layout in one object whose fields point at its views, so callers reach
 * each view without a lookup of their own. Control runs from inflate, which builds the view tree,
 * to bind, which finds each child by id, and only then to the private constructor, which just
 * stores the results. A binding exists only when all twelve looked-up children were found;
 * otherwise bind throws before any object is made. The root is stored twice, as rootView and as
 * fragmentPatientList.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;
import com.cylaria.clientapp.presentation.ui.view.SquareRoundedImageView;

public final class FragmentPatientEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow changePassword;

  @NonNull
  public final TableRow changePhone;

  @NonNull
  public final TableLayout containerActions;

  @NonNull
  public final TextView dateBirth;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout fragmentPatientList;

  @NonNull
  public final SquareRoundedImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final SwitchCompat pinCodeActive;

  @NonNull
  public final TextView pinCodeActiveTitle;

  @NonNull
  public final TextView representative;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView surname;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private FragmentPatientEditBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow changePassword, @NonNull TableRow changePhone,
      @NonNull TableLayout containerActions, @NonNull TextView dateBirth, @NonNull EditText email,
      @NonNull LinearLayout fragmentPatientList, @NonNull SquareRoundedImageView logo,
      @NonNull TextView name, @NonNull SwitchCompat pinCodeActive,
      @NonNull TextView pinCodeActiveTitle, @NonNull TextView representative, @NonNull TextView sex,
      @NonNull TextView surname) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.changePhone = changePhone;
    this.containerActions = containerActions;
    this.dateBirth = dateBirth;
    this.email = email;
    this.fragmentPatientList = fragmentPatientList;
    this.logo = logo;
    this.name = name;
    this.pinCodeActive = pinCodeActive;
    this.pinCodeActiveTitle = pinCodeActiveTitle;
    this.representative = representative;
    this.sex = sex;
    this.surname = surname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPatientEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the inflater has no container from which to build
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPatientEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is left
    // false here and done by hand below, so the returned view is the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_patient_edit, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException, so a caller
      // that asks to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPatientEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. If email and surname were both
    // absent, only email would be reported.
    missingId: {
      id = R.id.changePassword;
      TableRow changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.changePhone;
      TableRow changePhone = ViewBindings.findChildViewById(rootView, id);
      if (changePhone == null) {
        break missingId;
      }

      id = R.id.container_actions;
      TableLayout containerActions = ViewBindings.findChildViewById(rootView, id);
      if (containerActions == null) {
        break missingId;
      }

      id = R.id.dateBirth;
      TextView dateBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateBirth == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException at this point, after the first five lookups have passed.
      LinearLayout fragmentPatientList = (LinearLayout) rootView;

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

      id = R.id.pinCodeActive;
      SwitchCompat pinCodeActive = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeActive == null) {
        break missingId;
      }

      id = R.id.pinCodeActiveTitle;
      TextView pinCodeActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeActiveTitle == null) {
        break missingId;
      }

      id = R.id.representative;
      TextView representative = ViewBindings.findChildViewById(rootView, id);
      if (representative == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.surname;
      TextView surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. rootView and fragmentPatientList
      // receive the same root object.
      return new FragmentPatientEditBinding((LinearLayout) rootView, changePassword, changePhone,
          containerActions, dateBirth, email, fragmentPatientList, logo, name, pinCodeActive,
          pinCodeActiveTitle, representative, sex, surname);
    }
    // getResourceName gives the full package:type/entry form. A missing surname reads "Missing
    // required view with ID: com.cylaria.clientapp:id/surname".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause, and a layout lacking one of
    // these ids fails as soon as bind runs, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
