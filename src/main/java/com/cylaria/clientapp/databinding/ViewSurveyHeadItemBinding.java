package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

/**
 * ViewSurveyHeadItemBinding binds the layout file
 * view_survey_head_item.xml to a ConstraintLayout view. This class is used to
 * access the views in the layout file.
 */
public final class ViewSurveyHeadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnShow;

  @NonNull
  public final ImageView im;

  @NonNull
  public final TextView serviceDateTitle;

  /**
   * This is the root view itself, set in bind, and the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout surveyHeadItem;

  @NonNull
  public final TextView surveyName;

  /**
   * The constructor is private, so instances only come from bind after every required view is
   * found.
   */
  private ViewSurveyHeadItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnShow,
      @NonNull ImageView im, @NonNull TextView serviceDateTitle,
      @NonNull ConstraintLayout surveyHeadItem, @NonNull TextView surveyName) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.im = im;
    this.serviceDateTitle = serviceDateTitle;
    this.surveyHeadItem = surveyHeadItem;
    this.surveyName = surveyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file view_survey_head_item.xml into a ViewSurveyHeadItemBinding
   * object.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout
   *     file.
   * @return A ViewSurveyHeadItemBinding object.
   */
  @NonNull
  public static ViewSurveyHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout file view_survey_head_item.xml into a ViewSurveyHeadItemBinding
   * object.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout
   *     file.
   * @param parent This parameter is the parent ViewGroup that this new view will be added to.
   * @param attachToParent Whether or not to attach the new view to the parent ViewGroup.
   * @return A ViewSurveyHeadItemBinding object.
   */
  @NonNull
  public static ViewSurveyHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params but returns the inflated root, not the parent, so
    // bind gets the right view.
    View root = inflater.inflate(R.layout.view_survey_head_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout file view_survey_head_item.xml to a ViewSurveyHeadItemBinding
   * object.
   *
   * @param rootView The root view of the layout file.
   * @return A ViewSurveyHeadItemBinding object.
   */
  @NonNull
  public static ViewSurveyHeadItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found.
    int id;
    // Lookups run in field order, and the first null leaves the block, so only one missing ID is
    // reported.
    missingId: {
      id = R.id.btn_show;
      TextView btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.im;
      ImageView im = ViewBindings.findChildViewById(rootView, id);
      if (im == null) {
        break missingId;
      }

      id = R.id.service_date_title;
      TextView serviceDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceDateTitle == null) {
        break missingId;
      }

      // This cast runs only after the three lookups above succeed, so a missing one of them is
      // reported before a non-ConstraintLayout root fails. A missing survey_name is checked after
      // the cast.
      ConstraintLayout surveyHeadItem = (ConstraintLayout) rootView;

      id = R.id.survey_name;
      TextView surveyName = ViewBindings.findChildViewById(rootView, id);
      if (surveyName == null) {
        break missingId;
      }

      return new ViewSurveyHeadItemBinding((ConstraintLayout) rootView, btnShow, im,
          serviceDateTitle, surveyHeadItem, surveyName);
    }
    // Reached only through a break; the message carries the resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
