/*
 * Gives typed access to the fragment_undistributed_survey_edit layout: a LinearLayout root with a
 * date TextView and a name EditText. inflate builds the tree and passes its root to bind. bind
 * checks both ids in order and returns the binding, or throws naming the missing id.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

/**
 * Binding for fragment_undistributed_survey_edit: the survey name and date fields.
 */
public final class FragmentUndistributedSurveyEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView surveyDate;

  /**
   * Declared as EditText, so the view under survey_name must be editable. Other bindings bind the
   * same id name as a plain TextView, which is fine because each layout has its own view there.
   */
  @NonNull
  public final EditText surveyName;

  private FragmentUndistributedSurveyEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView surveyDate, @NonNull EditText surveyName) {
    this.rootView = rootView;
    this.surveyDate = surveyDate;
    this.surveyName = surveyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUndistributedSurveyEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, supplies layout params. It is attached to only when attachToParent is
   * true, and must then be non-null.
   */
  @NonNull
  public static FragmentUndistributedSurveyEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root, which bind needs;
    // attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.fragment_undistributed_survey_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUndistributedSurveyEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // survey_date is checked before survey_name, so when both are missing, survey_date is the id
      // reported.
      id = R.id.survey_date;
      TextView surveyDate = ViewBindings.findChildViewById(rootView, id);
      if (surveyDate == null) {
        break missingId;
      }

      id = R.id.survey_name;
      // If survey_name exists but is not an EditText, the assignment throws ClassCastException
      // instead of reaching the missing-view branch.
      EditText surveyName = ViewBindings.findChildViewById(rootView, id);
      if (surveyName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentUndistributedSurveyEditBinding((LinearLayout) rootView, surveyDate,
          surveyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
