/*
 * Binds the popup_fullscreen_spinner layout: a ConstraintLayout root with a LinearLayout called
 * loading, a hint TextView and an AppCompatTextView for progress text. inflate builds the tree and
 * passes its root to bind. bind resolves the three children in declared order and returns them
 * with the root, or throws a NullPointerException naming the first missing id. The binding keeps
 * only final references, so it serves one inflated tree.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class PopupFullscreenSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView loadingHint;

  /**
   * Declared as AppCompatTextView, which is narrower than the TextView used for loadingHint, so
   * the view under this id must be of that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView snackbarProgressText;

  private PopupFullscreenSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loading, @NonNull TextView loadingHint,
      @NonNull AppCompatTextView snackbarProgressText) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingHint = loadingHint;
    this.snackbarProgressText = snackbarProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFullscreenSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFullscreenSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, which bind expects. The separate
    // addView below runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_fullscreen_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFullscreenSpinnerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out with id set to the view sought. For example, with loading
    // present but loading_hint absent, id ends as R.id.loading_hint and only that name is
    // reported, whatever else is also missing.
    missingId: {
      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_hint;
      TextView loadingHint = ViewBindings.findChildViewById(rootView, id);
      if (loadingHint == null) {
        break missingId;
      }

      id = R.id.snackbar_progress_text;
      AppCompatTextView snackbarProgressText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarProgressText == null) {
        break missingId;
      }

      // Reached only when all three children are non-null. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new PopupFullscreenSpinnerBinding((ConstraintLayout) rootView, loading, loadingHint,
          snackbarProgressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
