/*
 * Binds the view_overview_treatment layout, a ConstraintLayout root with one required
 * treatments_count text view. Both inflate overloads inflate the layout and call bind, which
 * reuses the root as overviewItemContainer and throws a NullPointerException naming
 * treatments_count if that view is absent.
 */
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

public final class ViewOverviewTreatmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout overviewItemContainer;

  @NonNull
  public final TextView treatmentsCount;

  private ViewOverviewTreatmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout overviewItemContainer, @NonNull TextView treatmentsCount) {
    this.rootView = rootView;
    this.overviewItemContainer = overviewItemContainer;
    this.treatmentsCount = treatmentsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverviewTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverviewTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false during inflation so parent only supplies layout params;
    // attaching below requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_overview_treatment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverviewTreatmentBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a ConstraintLayout fails with ClassCastException
    // before treatments_count is checked.
    ConstraintLayout overviewItemContainer = (ConstraintLayout) rootView;

    int id = R.id.treatments_count;
    TextView treatmentsCount = ViewBindings.findChildViewById(rootView, id);
    if (treatmentsCount == null) {
      // getResourceName turns the numeric ID into its package:type/entry name so the message
      // identifies the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewOverviewTreatmentBinding((ConstraintLayout) rootView, overviewItemContainer,
        treatmentsCount);
  }
}
