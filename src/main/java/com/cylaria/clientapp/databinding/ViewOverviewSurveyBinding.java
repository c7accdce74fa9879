/*
 * Binds the view_overview_survey layout, exposing a ConstraintLayout root with survey name and
 * title, doctor name, start date and add-survey text views plus the emptyContainer and
 * infoContainer groups. Callers inflate it through either inflate overload, both ending in bind,
 * or give bind an already inflated root. bind looks up seven children in a fixed order, uses the
 * root itself as overviewItemContainer, and on the first missing child throws a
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class ViewOverviewSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addSurvey;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout overviewItemContainer;

  @NonNull
  public final TextView surveyName;

  @NonNull
  public final TextView titleSurvey;

  private ViewOverviewSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addSurvey, @NonNull TextView dateStart, @NonNull TextView doctorName,
      @NonNull FrameLayout emptyContainer, @NonNull LinearLayout infoContainer,
      @NonNull ConstraintLayout overviewItemContainer, @NonNull TextView surveyName,
      @NonNull TextView titleSurvey) {
    this.rootView = rootView;
    this.addSurvey = addSurvey;
    this.dateStart = dateStart;
    this.doctorName = doctorName;
    this.emptyContainer = emptyContainer;
    this.infoContainer = infoContainer;
    this.overviewItemContainer = overviewItemContainer;
    this.surveyName = surveyName;
    this.titleSurvey = titleSurvey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverviewSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverviewSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_overview_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverviewSurveyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id so the shared error path knows what failed. Example:
    // if add_survey, date_start and doctor_name are found but empty_container is not, the break
    // leaves id at R.id.empty_container, the message names it, and the remaining views are
    // skipped.
    missingId: {
      id = R.id.add_survey;
      TextView addSurvey = ViewBindings.findChildViewById(rootView, id);
      if (addSurvey == null) {
        break missingId;
      }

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

      // This cast sits between lookups, so a wrong root type only surfaces after the first five
      // children have been found.
      ConstraintLayout overviewItemContainer = (ConstraintLayout) rootView;

      id = R.id.survey_name;
      TextView surveyName = ViewBindings.findChildViewById(rootView, id);
      if (surveyName == null) {
        break missingId;
      }

      id = R.id.title_survey;
      TextView titleSurvey = ViewBindings.findChildViewById(rootView, id);
      if (titleSurvey == null) {
        break missingId;
      }

      return new ViewOverviewSurveyBinding((ConstraintLayout) rootView, addSurvey, dateStart,
          doctorName, emptyContainer, infoContainer, overviewItemContainer, surveyName,
          titleSurvey);
    }
    // Only reached through a break; getResourceName expands the numeric ID into package:type/entry
    // form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
