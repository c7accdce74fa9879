/*
 * Binds the diary entry edit layout to typed fields, so callers reach its date and time text
 * views, content container and save button without repeated id lookups. Either inflate overload
 * creates the layout and passes the new view to bind. bind finds each required child, checks that
 * it is present and builds the holder through the private constructor. The root is held twice, by
 * getRoot and by fragmentPatientList, and both refer to the same CoordinatorLayout instance. The
 * first absent child stops binding with a NullPointerException naming its resource.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylaria.clientapp.R;

public final class FragmentDiaryEntryEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView dateEntry;

  @NonNull
  public final TextView dateEntryTitle;

  @NonNull
  public final CoordinatorLayout fragmentPatientList;

  @NonNull
  public final FloatingActionButton save;

  @NonNull
  public final TextView timeEntry;

  @NonNull
  public final TextView timeEntryTitle;

  private FragmentDiaryEntryEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull TextView dateEntry,
      @NonNull TextView dateEntryTitle, @NonNull CoordinatorLayout fragmentPatientList,
      @NonNull FloatingActionButton save, @NonNull TextView timeEntry,
      @NonNull TextView timeEntryTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.dateEntry = dateEntry;
    this.dateEntryTitle = dateEntryTitle;
    this.fragmentPatientList = fragmentPatientList;
    this.save = save;
    this.timeEntry = timeEntry;
    this.timeEntryTitle = timeEntryTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryEntryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryEntryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so bind always receives this layout's own root;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_diary_entry_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryEntryEditBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.date_entry;
      TextView dateEntry = ViewBindings.findChildViewById(rootView, id);
      if (dateEntry == null) {
        break missingId;
      }

      id = R.id.date_entry_title;
      TextView dateEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateEntryTitle == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up, because findChildViewById only searches the
      // root's children. A root that is not a CoordinatorLayout throws ClassCastException here
      // instead of the missing-view error.
      CoordinatorLayout fragmentPatientList = (CoordinatorLayout) rootView;

      id = R.id.save;
      FloatingActionButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.time_entry;
      TextView timeEntry = ViewBindings.findChildViewById(rootView, id);
      if (timeEntry == null) {
        break missingId;
      }

      id = R.id.time_entry_title;
      TextView timeEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeEntryTitle == null) {
        break missingId;
      }

      return new FragmentDiaryEntryEditBinding((CoordinatorLayout) rootView, contentContainer,
          dateEntry, dateEntryTitle, fragmentPatientList, save, timeEntry, timeEntryTitle);
    }
    // Only the first absent id in check order is reported. If content_container and save were both
    // missing, the message would name content_container alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
