/*
 * Holds direct references to the views of the dialog_input_date layout, so callers can reach the
 * date picker without looking it up again. Both inflate overloads inflate the layout and hand the
 * root to bind. Callers with an already inflated view can call bind directly. bind checks that the
 * calendar child exists and casts the root to FrameLayout, so the root must be a FrameLayout.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class DialogInputDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DatePicker calendar;

  /**
   * The same object as rootView: bind assigns the one cast root to both fields.
   */
  @NonNull
  public final FrameLayout container;

  private DialogInputDateBinding(@NonNull FrameLayout rootView, @NonNull DatePicker calendar,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputDateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached root with no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that parent only supplies layout params. The addView below
    // does the attaching when asked, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_input_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputDateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.calendar;
      DatePicker calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      FrameLayout container = (FrameLayout) rootView;

      return new DialogInputDateBinding((FrameLayout) rootView, calendar, container);
    }
    // id still holds the last id tried, which here can only be R.id.calendar. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
