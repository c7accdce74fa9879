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

/**
 * This class is used to bind the layout file view_survey_item.xml to a ViewSurveyItemBinding object.
 */
public final class ViewSurveyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView assignName;

  @NonNull
  public final TextView assignTitle;

  @NonNull
  public final TextView serviceDateTitle;

  @NonNull
  public final TextView surveyDate;

  /**
   * This is the root view itself, set in bind, and the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout surveyItem;

  @NonNull
  public final TextView surveyName;

  @NonNull
  public final TextView surveyStatus;

  /**
   * The constructor is private, so instances only come from bind after all six child views are
   * found.
   */
  private ViewSurveyItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView assignName,
      @NonNull TextView assignTitle, @NonNull TextView serviceDateTitle,
      @NonNull TextView surveyDate, @NonNull ConstraintLayout surveyItem,
      @NonNull TextView surveyName, @NonNull TextView surveyStatus) {
    this.rootView = rootView;
    this.assignName = assignName;
    this.assignTitle = assignTitle;
    this.serviceDateTitle = serviceDateTitle;
    this.surveyDate = surveyDate;
    this.surveyItem = surveyItem;
    this.surveyName = surveyName;
    this.surveyStatus = surveyStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file view_survey_item.xml into a ViewSurveyItemBinding object.
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout file.
   * @return A ViewSurveyItemBinding object.
   */
  @NonNull
  public static ViewSurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout file view_survey_item.xml into a ViewSurveyItemBinding object.
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout file.
   * @param parent The parent view that the inflated layout file will be attached to.
   * @param attachToParent Whether the inflated layout file should be attached to the parent view.
   * @return A ViewSurveyItemBinding object.
   */
  @NonNull
  public static ViewSurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params but returns the inflated root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.view_survey_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view_survey_item.xml layout file to a ViewSurveyItemBinding object.
   * @param rootView The root view of the layout file.
   * @return A ViewSurveyItemBinding object.
   */
  @NonNull
  public static ViewSurveyItemBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up last, so the error after a break names the absent view.
    int id;
    // The first missing view ends the block; later lookups are skipped, and only one ID is
    // reported.
    missingId: {
      id = R.id.assign_name;
      TextView assignName = ViewBindings.findChildViewById(rootView, id);
      if (assignName == null) {
        break missingId;
      }

      id = R.id.assign_title;
      TextView assignTitle = ViewBindings.findChildViewById(rootView, id);
      if (assignTitle == null) {
        break missingId;
      }

      id = R.id.service_date_title;
      TextView serviceDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceDateTitle == null) {
        break missingId;
      }

      id = R.id.survey_date;
      TextView surveyDate = ViewBindings.findChildViewById(rootView, id);
      if (surveyDate == null) {
        break missingId;
      }

      // This cast runs only after the four lookups above succeed. A missing one of those is
      // reported before a non-ConstraintLayout root throws ClassCastException, while survey_name
      // and survey_status are checked after it.
      ConstraintLayout surveyItem = (ConstraintLayout) rootView;

      id = R.id.survey_name;
      TextView surveyName = ViewBindings.findChildViewById(rootView, id);
      if (surveyName == null) {
        break missingId;
      }

      id = R.id.survey_status;
      TextView surveyStatus = ViewBindings.findChildViewById(rootView, id);
      if (surveyStatus == null) {
        break missingId;
      }

      // rootView and surveyItem are the same ConstraintLayout.
      return new ViewSurveyItemBinding((ConstraintLayout) rootView, assignName, assignTitle,
          serviceDateTitle, surveyDate, surveyItem, surveyName, surveyStatus);
    }
    // Reached only through a break; the message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
