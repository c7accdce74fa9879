/*
 * Binds the item_survey_view layout, whose root ConstraintLayout holds a WebView with the
 * html_report id. inflate creates the tree and passes its root to bind, which returns an instance
 * holding both views or throws a NullPointerException naming the missing id.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class ItemSurveyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind stores the cast root here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout fragmentAbout;

  @NonNull
  public final WebView htmlReport;

  private ItemSurveyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentAbout, @NonNull WebView htmlReport) {
    this.rootView = rootView;
    this.fragmentAbout = fragmentAbout;
    this.htmlReport = htmlReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, which bind expects.
    // Adding it to parent happens separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_survey_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyViewBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
    // before the WebView is sought.
    ConstraintLayout fragmentAbout = (ConstraintLayout) rootView;

    int id = R.id.html_report;
    WebView htmlReport = ViewBindings.findChildViewById(rootView, id);
    if (htmlReport == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemSurveyViewBinding((ConstraintLayout) rootView, fragmentAbout, htmlReport);
  }
}
