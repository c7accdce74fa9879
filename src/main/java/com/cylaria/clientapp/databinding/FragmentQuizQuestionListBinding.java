/*
 * Exposes the quiz question list layout as non-null typed fields: a FrameLayout root with
 * navigation arrows, a progress text, a question RecyclerView, an end button and a floating attach
 * button. inflate builds the tree and passes it to bind. bind looks up ten children by id, reuses
 * the root as rootContainer and calls the private constructor only when every lookup has
 * succeeded; otherwise it throws, naming the first missing id.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylaria.clientapp.R;

public final class FragmentQuizQuestionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton attachFile;

  @NonNull
  public final Button endQuizBtn;

  /**
   * Unlike the field of the same name in the quiz binding, this one is a ConstraintLayout found by
   * the fragment_about id, so it is a separate view from getRoot.
   */
  @NonNull
  public final ConstraintLayout fragmentAbout;

  @NonNull
  public final RecyclerView listQuestions;

  @NonNull
  public final ConstraintLayout quizNavigationContainer;

  @NonNull
  public final ImageView quizNext;

  @NonNull
  public final ImageView quizPrevious;

  @NonNull
  public final TextView quizProgress;

  /**
   * Same object as rootView; bind assigns the root here without a lookup.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView themeTitle;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentQuizQuestionListBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton attachFile, @NonNull Button endQuizBtn,
      @NonNull ConstraintLayout fragmentAbout, @NonNull RecyclerView listQuestions,
      @NonNull ConstraintLayout quizNavigationContainer, @NonNull ImageView quizNext,
      @NonNull ImageView quizPrevious, @NonNull TextView quizProgress,
      @NonNull FrameLayout rootContainer, @NonNull TextView textView2, @NonNull TextView themeTitle) {
    this.rootView = rootView;
    this.attachFile = attachFile;
    this.endQuizBtn = endQuizBtn;
    this.fragmentAbout = fragmentAbout;
    this.listQuestions = listQuestions;
    this.quizNavigationContainer = quizNavigationContainer;
    this.quizNext = quizNext;
    this.quizPrevious = quizPrevious;
    this.quizProgress = quizProgress;
    this.rootContainer = rootContainer;
    this.textView2 = textView2;
    this.themeTitle = themeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no parent-based layout params are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching stays false here so the returned view is the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_quiz_question_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizQuestionListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The ten lookups run in field order and stop at the first miss. With quiz_next and
    // theme_title both absent, only quiz_next is reported.
    missingId: {
      id = R.id.attach_file;
      FloatingActionButton attachFile = ViewBindings.findChildViewById(rootView, id);
      if (attachFile == null) {
        break missingId;
      }

      id = R.id.end_quiz_btn;
      Button endQuizBtn = ViewBindings.findChildViewById(rootView, id);
      if (endQuizBtn == null) {
        break missingId;
      }

      id = R.id.fragment_about;
      ConstraintLayout fragmentAbout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAbout == null) {
        break missingId;
      }

      id = R.id.list_questions;
      RecyclerView listQuestions = ViewBindings.findChildViewById(rootView, id);
      if (listQuestions == null) {
        break missingId;
      }

      id = R.id.quiz_navigation_container;
      ConstraintLayout quizNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (quizNavigationContainer == null) {
        break missingId;
      }

      id = R.id.quiz_next;
      ImageView quizNext = ViewBindings.findChildViewById(rootView, id);
      if (quizNext == null) {
        break missingId;
      }

      id = R.id.quiz_previous;
      ImageView quizPrevious = ViewBindings.findChildViewById(rootView, id);
      if (quizPrevious == null) {
        break missingId;
      }

      id = R.id.quiz_progress;
      TextView quizProgress = ViewBindings.findChildViewById(rootView, id);
      if (quizProgress == null) {
        break missingId;
      }

      // The root is cast after quiz_progress has been found; a root that is not a FrameLayout
      // throws ClassCastException here, before textView2 and theme_title are checked.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.theme_title;
      TextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      // rootView and rootContainer receive the same object; the other ten arguments are distinct
      // children, each with its own id.
      return new FragmentQuizQuestionListBinding((FrameLayout) rootView, attachFile, endQuizBtn,
          fragmentAbout, listQuestions, quizNavigationContainer, quizNext, quizPrevious,
          quizProgress, rootContainer, textView2, themeTitle);
    }
    // id still holds the failed lookup. A missing theme_title reads "Missing required view with
    // ID: com.cylaria.clientapp:id/theme_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout without one of these ids fails when bind runs rather than when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
