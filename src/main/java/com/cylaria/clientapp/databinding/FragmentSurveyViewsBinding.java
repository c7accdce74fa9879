/*
 * Gives typed access to the fragment_survey_views layout, whose root is a FrameLayout holding
 * survey text fields, a RecyclerView, a ProgressBar and a WebView. inflate produces the tree and
 * passes its root to bind. bind checks eight required ids in a fixed order and either builds the
 * binding or throws naming the first absent id. The fields are final and set only through the
 * private constructor after all checks pass, so none of them is null.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

/**
 * Binding for fragment_survey_views: the survey's details, its blank list, the report and a progress
 * indicator.
 */
public final class FragmentSurveyViewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Several ids here, such as assign_name and survey_date, are also used by the fragment_survey
   * binding. R.id values are app-wide, but each bind searches only its own tree, so the shared
   * names do not collide.
   */
  @NonNull
  public final TextView assignName;

  @NonNull
  public final TextView conclusion;

  @NonNull
  public final TextView dateCreate;

  @NonNull
  public final TextView dateTake;

  @NonNull
  public final RecyclerView listSurvey;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView surveyDate;

  @NonNull
  public final WebView webView;

  private FragmentSurveyViewsBinding(@NonNull FrameLayout rootView, @NonNull TextView assignName,
      @NonNull TextView conclusion, @NonNull TextView dateCreate, @NonNull TextView dateTake,
      @NonNull RecyclerView listSurvey, @NonNull ProgressBar progressBar,
      @NonNull TextView surveyDate, @NonNull WebView webView) {
    this.rootView = rootView;
    this.assignName = assignName;
    this.conclusion = conclusion;
    this.dateCreate = dateCreate;
    this.dateTake = dateTake;
    this.listSurvey = listSurvey;
    this.progressBar = progressBar;
    this.surveyDate = surveyDate;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container to build its layout params from and
   * stays unattached.
   */
  @NonNull
  public static FragmentSurveyViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects. Attaching follows as a separate step.
    View root = inflater.inflate(R.layout.fragment_survey_views, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a FrameLayout and whose descendants carry all eight ids with
   * compatible view types.
   */
  @NonNull
  public static FragmentSurveyViewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The first failed lookup ends the block, so with several views missing only the earliest in
      // this sequence (assign_name, conclusion, and so on down to web_view) is reported.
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

      id = R.id.list_survey;
      RecyclerView listSurvey = ViewBindings.findChildViewById(rootView, id);
      if (listSurvey == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.survey_date;
      TextView surveyDate = ViewBindings.findChildViewById(rootView, id);
      if (surveyDate == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The assignment casts the found view to WebView; a view of another type under web_view
      // throws ClassCastException rather than taking the missing-view path.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null; the root must be a FrameLayout for the
      // cast to succeed.
      return new FragmentSurveyViewsBinding((FrameLayout) rootView, assignName, conclusion,
          dateCreate, dateTake, listSurvey, progressBar, surveyDate, webView);
    }
    // The message carries the id's resource name, for example the name of progress_bar when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
