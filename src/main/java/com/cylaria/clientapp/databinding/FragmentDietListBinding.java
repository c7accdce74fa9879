/*
 * Holds typed references to every required view of the diet list screen. These include a diet name
 * text with its icon, an empty-folder image and title, three filter toggle buttons, a filter text
 * field, a horizontal scroll view and a RecyclerView alongside a pull-to-refresh layout. Both
 * inflate overloads produce the layout and pass its root to bind, which resolves twelve children
 * by id in a fixed order and then calls the private constructor. The root ConstraintLayout is
 * exposed through getRoot and also through fgDietList, and both refer to one instance. Binding
 * fails fast on the first child that cannot be found.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;
import com.simform.refresh.SSPullToRefreshLayout;

public final class FragmentDietListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dietName;

  @NonNull
  public final ImageView dietNameIcon;

  @NonNull
  public final ImageView emptyFolder;

  @NonNull
  public final TextView emptyFolderTitle;

  /**
   * Not a separate child: it is the root cast to ConstraintLayout, so changing its properties
   * changes the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout fgDietList;

  @NonNull
  public final HorizontalScrollView filter;

  @NonNull
  public final ToggleButton filterAlways;

  @NonNull
  public final ToggleButton filterNever;

  @NonNull
  public final ToggleButton filterSeldom;

  @NonNull
  public final EditText filterString;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final RecyclerView listDiet;

  /**
   * Typed as SSPullToRefreshLayout; the lookup result is assigned through a generic return, so a
   * view with this id of another type fails with ClassCastException at that assignment.
   */
  @NonNull
  public final SSPullToRefreshLayout swipe;

  private FragmentDietListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dietName,
      @NonNull ImageView dietNameIcon, @NonNull ImageView emptyFolder,
      @NonNull TextView emptyFolderTitle, @NonNull ConstraintLayout fgDietList,
      @NonNull HorizontalScrollView filter, @NonNull ToggleButton filterAlways,
      @NonNull ToggleButton filterNever, @NonNull ToggleButton filterSeldom,
      @NonNull EditText filterString, @NonNull ImageView iconSearch,
      @NonNull RecyclerView listDiet, @NonNull SSPullToRefreshLayout swipe) {
    this.rootView = rootView;
    this.dietName = dietName;
    this.dietNameIcon = dietNameIcon;
    this.emptyFolder = emptyFolder;
    this.emptyFolderTitle = emptyFolderTitle;
    this.fgDietList = fgDietList;
    this.filter = filter;
    this.filterAlways = filterAlways;
    this.filterNever = filterNever;
    this.filterSeldom = filterSeldom;
    this.filterString = filterString;
    this.iconSearch = iconSearch;
    this.listDiet = listDiet;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDietListBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent. The view comes back detached, and the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDietListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens afterwards
    // because inflating with attach true would return the parent, and bind needs the inflated
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_diet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDietListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.diet_name;
      // findChildViewById walks the root's children in order and returns the first match. If an id
      // is duplicated, the copy under the earliest child is the one bound.
      TextView dietName = ViewBindings.findChildViewById(rootView, id);
      if (dietName == null) {
        break missingId;
      }

      id = R.id.diet_name_icon;
      ImageView dietNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (dietNameIcon == null) {
        break missingId;
      }

      id = R.id.empty_folder;
      ImageView emptyFolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyFolder == null) {
        break missingId;
      }

      id = R.id.empty_folder_title;
      TextView emptyFolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyFolderTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child search never tests the root
      // itself. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout fgDietList = (ConstraintLayout) rootView;

      id = R.id.filter;
      HorizontalScrollView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_always;
      ToggleButton filterAlways = ViewBindings.findChildViewById(rootView, id);
      if (filterAlways == null) {
        break missingId;
      }

      id = R.id.filter_never;
      ToggleButton filterNever = ViewBindings.findChildViewById(rootView, id);
      if (filterNever == null) {
        break missingId;
      }

      id = R.id.filter_seldom;
      ToggleButton filterSeldom = ViewBindings.findChildViewById(rootView, id);
      if (filterSeldom == null) {
        break missingId;
      }

      id = R.id.filter_string;
      EditText filterString = ViewBindings.findChildViewById(rootView, id);
      if (filterString == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.list_diet;
      RecyclerView listDiet = ViewBindings.findChildViewById(rootView, id);
      if (listDiet == null) {
        break missingId;
      }

      id = R.id.swipe;
      SSPullToRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new FragmentDietListBinding((ConstraintLayout) rootView, dietName, dietNameIcon,
          emptyFolder, emptyFolderTitle, fgDietList, filter, filterAlways, filterNever,
          filterSeldom, filterString, iconSearch, listDiet, swipe);
    }
    // getResourceName yields the full package:type/entry name, so the message points at the exact
    // layout id. Only the first missing id is reported; later views are never checked once a break
    // happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
