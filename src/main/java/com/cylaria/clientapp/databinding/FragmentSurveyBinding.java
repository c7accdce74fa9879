/*
 * Gives typed access to the views of the fragment_survey layout. inflate builds the view tree and
 * passes its root to bind. bind looks up six required children by id, in a fixed order, and either
 * returns a binding that holds all of them or throws with the name of the first id it could not
 * find. The constructor is private and only bind calls it, after every null check has passed, so
 * each public field of a binding is non-null.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

/**
 * Binding for fragment_survey: the blank's details and its HTML report.
 */
public final class FragmentSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assignName;

  @NonNull
  public final TextView conclusion;

  @NonNull
  public final TextView dateCreate;

  @NonNull
  public final TextView dateTake;

  @NonNull
  public final WebView htmlReport;

  @NonNull
  public final TextView surveyDate;

  private FragmentSurveyBinding(@NonNull LinearLayout rootView, @NonNull TextView assignName,
      @NonNull TextView conclusion, @NonNull TextView dateCreate, @NonNull TextView dateTake,
      @NonNull WebView htmlReport, @NonNull TextView surveyDate) {
    this.rootView = rootView;
    this.assignName = assignName;
    this.conclusion = conclusion;
    this.dateCreate = dateCreate;
    this.dateTake = dateTake;
    this.htmlReport = htmlReport;
    this.surveyDate = surveyDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root gets no container to build its layout params from, and
   * it stays detached.
   */
  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below. The parent still supplies
    // layout params, and bind receives the inflated root itself rather than the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided its root is a LinearLayout and it holds
   * every id checked below.
   */
  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order, so if both assign_name and conclusion are missing, the
      // exception names assign_name.
      id = R.id.assign_name;
      TextView assignName = ViewBindings.findChildViewById(rootView, id);
      if (assignName == null) {
        break missingId;
      }

      id = R.id.conclusion;
      TextView conclusion = ViewBindings.findChildViewById(rootView, id);
      if (conclusion == null) {
        break missingId;
      }

      id = R.id.date_create;
      TextView dateCreate = ViewBindings.findChildViewById(rootView, id);
      if (dateCreate == null) {
        break missingId;
      }

      id = R.id.date_take;
      TextView dateTake = ViewBindings.findChildViewById(rootView, id);
      if (dateTake == null) {
        break missingId;
      }

      id = R.id.html_report;
      WebView htmlReport = ViewBindings.findChildViewById(rootView, id);
      if (htmlReport == null) {
        break missingId;
      }

      id = R.id.survey_date;
      TextView surveyDate = ViewBindings.findChildViewById(rootView, id);
      if (surveyDate == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentSurveyBinding((LinearLayout) rootView, assignName, conclusion, dateCreate,
          dateTake, htmlReport, surveyDate);
    }
    // The numeric id becomes its full resource name in package:type/entry form, so the message
    // names the view instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
