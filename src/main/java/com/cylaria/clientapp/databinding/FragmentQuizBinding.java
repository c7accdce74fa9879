/*
 * Exposes the quiz layout, a FrameLayout root with a Button and a RecyclerView, as non-null
 * fields. inflate creates the tree, and bind checks end_quiz_btn then list_themes before the
 * private constructor stores them.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class FragmentQuizBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button endQuizBtn;

  /**
   * The root itself, not a looked-up child, so this field and getRoot return one object.
   */
  @NonNull
  public final FrameLayout fragmentAbout;

  @NonNull
  public final RecyclerView listThemes;

  private FragmentQuizBinding(@NonNull FrameLayout rootView, @NonNull Button endQuizBtn,
      @NonNull FrameLayout fragmentAbout, @NonNull RecyclerView listThemes) {
    this.rootView = rootView;
    this.endQuizBtn = endQuizBtn;
    this.fragmentAbout = fragmentAbout;
    this.listThemes = listThemes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built unattached, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.end_quiz_btn;
      Button endQuizBtn = ViewBindings.findChildViewById(rootView, id);
      if (endQuizBtn == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a FrameLayout but has
      // end_quiz_btn throws ClassCastException before list_themes is checked.
      FrameLayout fragmentAbout = (FrameLayout) rootView;

      id = R.id.list_themes;
      RecyclerView listThemes = ViewBindings.findChildViewById(rootView, id);
      if (listThemes == null) {
        break missingId;
      }

      return new FragmentQuizBinding((FrameLayout) rootView, endQuizBtn, fragmentAbout, listThemes);
    }
    // id names the first failed lookup; with end_quiz_btn missing, the message ends in
    // com.cylaria.clientapp:id/end_quiz_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
