/*
 * Gives typed access to the views of the fragment_survey_list layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and hands its root to bind. bind resolves seven
 * required children in a fixed order: four text views, the empty-state container, the RecyclerView
 * and the SwipeRefreshLayout. It either returns a binding holding them all or throws naming the
 * first missing id. The private constructor is only reached after every check passes, so the
 * public fields are never null.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

/**
 * Binding for fragment_survey_list: the newest survey header, its empty state, and the refreshable
 * survey list.
 */
public final class FragmentSurveyListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addSurvey;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final TextView doctorName;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final RecyclerView listSurvey;

  @NonNull
  public final TextView surveyName;

  /**
   * The refresh layout is bound like any other child; the binding adds no refresh listener or
   * state of its own.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentSurveyListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addSurvey, @NonNull TextView dateStart, @NonNull TextView doctorName,
      @NonNull FrameLayout emptyContainer, @NonNull RecyclerView listSurvey,
      @NonNull TextView surveyName, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.addSurvey = addSurvey;
    this.dateStart = dateStart;
    this.doctorName = doctorName;
    this.emptyContainer = emptyContainer;
    this.listSurvey = listSurvey;
    this.surveyName = surveyName;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent to derive layout params from.
   */
  @NonNull
  public static FragmentSurveyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make the inflater return the parent instead of the layout root, so
    // attaching is done by hand after inflation.
    View root = inflater.inflate(R.layout.fragment_survey_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below the given root and never matches the root
   * itself, so each id here must belong to a descendant.
   */
  @NonNull
  public static FragmentSurveyListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters only for the error: with add_survey and swipe both absent, add_survey is
      // reported because it is checked first.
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

      id = R.id.list_survey;
      RecyclerView listSurvey = ViewBindings.findChildViewById(rootView, id);
      if (listSurvey == null) {
        break missingId;
      }

      id = R.id.survey_name;
      TextView surveyName = ViewBindings.findChildViewById(rootView, id);
      if (surveyName == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout; any other root
      // fails here with ClassCastException, even when all children were found.
      return new FragmentSurveyListBinding((CoordinatorLayout) rootView, addSurvey, dateStart,
          doctorName, emptyContainer, listSurvey, surveyName, swipe);
    }
    // Resolves the failing id to its resource name, so the exception text names the missing view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
