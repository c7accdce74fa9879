/*
 * Gives typed, non-null access to the quiz list screen: a CoordinatorLayout root with an app bar,
 * header texts, a RecyclerView of quizzes and a SwipeRefreshLayout. inflate builds the tree and
 * hands it to bind, which looks up eight children in a fixed order, uses the root itself as
 * content and then calls the private constructor. A missing child stops bind with an exception
 * naming it, so a caller holding a binding can use every field without null checks.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cylaria.clientapp.R;

public final class FragmentQuizListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The root itself; bind stores the same object here and in rootView.
   */
  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView lastQuizDate;

  @NonNull
  public final TextView lastQuizDateTitle;

  @NonNull
  public final RecyclerView listQuizzes;

  @NonNull
  public final TextView myQuizzesTitle;

  @NonNull
  public final TextView quizzesCount;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Private; reached only from bind after all eight lookups succeed.
   */
  private FragmentQuizListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout content,
      @NonNull ConstraintLayout headerContainer, @NonNull TextView lastQuizDate,
      @NonNull TextView lastQuizDateTitle, @NonNull RecyclerView listQuizzes,
      @NonNull TextView myQuizzesTitle, @NonNull TextView quizzesCount,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.headerContainer = headerContainer;
    this.lastQuizDate = lastQuizDate;
    this.lastQuizDateTitle = lastQuizDateTitle;
    this.listQuizzes = listQuizzes;
    this.myQuizzesTitle = myQuizzesTitle;
    this.quizzesCount = quizzesCount;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built unattached so the returned view is the layout root. The parent only shapes layout
    // params, and attaching is done below when asked for.
    View root = inflater.inflate(R.layout.fragment_quiz_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups follow the field order from appBarLayout to swipe. The first miss breaks out, so
    // with header_container and swipe both absent only header_container is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is assigned without a lookup. A root that is not a CoordinatorLayout throws
      // ClassCastException here, after appBarLayout has been found.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.last_quiz_date;
      TextView lastQuizDate = ViewBindings.findChildViewById(rootView, id);
      if (lastQuizDate == null) {
        break missingId;
      }

      id = R.id.last_quiz_date_title;
      TextView lastQuizDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastQuizDateTitle == null) {
        break missingId;
      }

      id = R.id.list_quizzes;
      RecyclerView listQuizzes = ViewBindings.findChildViewById(rootView, id);
      if (listQuizzes == null) {
        break missingId;
      }

      id = R.id.my_quizzes_title;
      TextView myQuizzesTitle = ViewBindings.findChildViewById(rootView, id);
      if (myQuizzesTitle == null) {
        break missingId;
      }

      id = R.id.quizzes_count;
      TextView quizzesCount = ViewBindings.findChildViewById(rootView, id);
      if (quizzesCount == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; rootView and content get the same
      // root object.
      return new FragmentQuizListBinding((CoordinatorLayout) rootView, appBarLayout, content,
          headerContainer, lastQuizDate, lastQuizDateTitle, listQuizzes, myQuizzesTitle,
          quizzesCount, swipe);
    }
    // Only reached through a break. A missing swipe, for example, reads "Missing required view
    // with ID: com.cylaria.clientapp:id/swipe".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout lacking one of these ids fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
