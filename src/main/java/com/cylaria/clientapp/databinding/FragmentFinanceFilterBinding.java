/*
 * Holds typed references to the finance filter layout: an apply button, a group of period chips,
 * two date inputs with their layouts and some text labels, all under a ConstraintLayout root. Both
 * inflate methods end in bind, which resolves each child by resource id and passes the views to
 * the private constructor. A returned instance always has every field set, because bind throws
 * instead of building a partial binding.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cylaria.clientapp.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class FragmentFinanceFilterBinding implements ViewBinding {
  /**
   * The same object as financeFilterRoot; it stays private and is exposed only through getRoot
   * with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipLastYear;

  @NonNull
  public final Chip chipMonth;

  @NonNull
  public final Chip chipMonthAgo;

  @NonNull
  public final Chip chipRange;

  @NonNull
  public final Chip chipSemesterAgo;

  @NonNull
  public final Chip chipToday;

  @NonNull
  public final Chip chipWeek;

  @NonNull
  public final Chip chipWeekAgo;

  @NonNull
  public final Chip chipYear;

  @NonNull
  public final Chip chipYearAgo;

  @NonNull
  public final TextInputEditText dateFrom;

  @NonNull
  public final TextInputLayout dateFromLayout;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final TextView dateRangeDialogTitle;

  @NonNull
  public final TextInputEditText dateTo;

  @NonNull
  public final TextInputLayout dateToLayout;

  @NonNull
  public final ConstraintLayout editGroup;

  /**
   * Refers to the root view itself rather than to a child found by id, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout financeFilterRoot;

  @NonNull
  public final ChipGroup groupChips;

  @NonNull
  public final TextView hyphen;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * passed its null check first.
   */
  private FragmentFinanceFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyButton, @NonNull Chip chipAll, @NonNull Chip chipLastYear,
      @NonNull Chip chipMonth, @NonNull Chip chipMonthAgo, @NonNull Chip chipRange,
      @NonNull Chip chipSemesterAgo, @NonNull Chip chipToday, @NonNull Chip chipWeek,
      @NonNull Chip chipWeekAgo, @NonNull Chip chipYear, @NonNull Chip chipYearAgo,
      @NonNull TextInputEditText dateFrom, @NonNull TextInputLayout dateFromLayout,
      @NonNull TextView dateRange, @NonNull TextView dateRangeDialogTitle,
      @NonNull TextInputEditText dateTo, @NonNull TextInputLayout dateToLayout,
      @NonNull ConstraintLayout editGroup, @NonNull ConstraintLayout financeFilterRoot,
      @NonNull ChipGroup groupChips, @NonNull TextView hyphen) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.chipAll = chipAll;
    this.chipLastYear = chipLastYear;
    this.chipMonth = chipMonth;
    this.chipMonthAgo = chipMonthAgo;
    this.chipRange = chipRange;
    this.chipSemesterAgo = chipSemesterAgo;
    this.chipToday = chipToday;
    this.chipWeek = chipWeek;
    this.chipWeekAgo = chipWeekAgo;
    this.chipYear = chipYear;
    this.chipYearAgo = chipYearAgo;
    this.dateFrom = dateFrom;
    this.dateFromLayout = dateFromLayout;
    this.dateRange = dateRange;
    this.dateRangeDialogTitle = dateRangeDialogTitle;
    this.dateTo = dateTo;
    this.dateToLayout = dateToLayout;
    this.editGroup = editGroup;
    this.financeFilterRoot = financeFilterRoot;
    this.groupChips = groupChips;
    this.hyphen = hyphen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is not attached to
   * anything.
   */
  @NonNull
  public static FragmentFinanceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it
   * directly.
   */
  @NonNull
  public static FragmentFinanceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given; the parent only lets the
    // inflater build layout params for the root, and attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_finance_filter, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the bound view as the new root; had the inflater
      // attached it, inflate would have returned the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; its cast runs after the edit_group lookup, so a wrong
   * root type throws ClassCastException only once the first nineteen children are found.
   */
  @NonNull
  public static FragmentFinanceFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The block can only be left by a break or by the return at its end, so reaching the code
    // after it always means some lookup returned null.
    missingId: {
      // id is overwritten before each lookup, so at a break it still holds the id that was not
      // found; if apply_button resolves but chip_all does not, the error names chip_all and no
      // later lookups run.
      id = R.id.apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.chip_all;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chip_last_year;
      Chip chipLastYear = ViewBindings.findChildViewById(rootView, id);
      if (chipLastYear == null) {
        break missingId;
      }

      id = R.id.chip_month;
      Chip chipMonth = ViewBindings.findChildViewById(rootView, id);
      if (chipMonth == null) {
        break missingId;
      }

      id = R.id.chip_month_ago;
      Chip chipMonthAgo = ViewBindings.findChildViewById(rootView, id);
      if (chipMonthAgo == null) {
        break missingId;
      }

      id = R.id.chip_range;
      Chip chipRange = ViewBindings.findChildViewById(rootView, id);
      if (chipRange == null) {
        break missingId;
      }

      id = R.id.chip_semester_ago;
      Chip chipSemesterAgo = ViewBindings.findChildViewById(rootView, id);
      if (chipSemesterAgo == null) {
        break missingId;
      }

      id = R.id.chip_today;
      Chip chipToday = ViewBindings.findChildViewById(rootView, id);
      if (chipToday == null) {
        break missingId;
      }

      id = R.id.chip_week;
      Chip chipWeek = ViewBindings.findChildViewById(rootView, id);
      if (chipWeek == null) {
        break missingId;
      }

      id = R.id.chip_week_ago;
      Chip chipWeekAgo = ViewBindings.findChildViewById(rootView, id);
      if (chipWeekAgo == null) {
        break missingId;
      }

      id = R.id.chip_year;
      Chip chipYear = ViewBindings.findChildViewById(rootView, id);
      if (chipYear == null) {
        break missingId;
      }

      id = R.id.chip_year_ago;
      Chip chipYearAgo = ViewBindings.findChildViewById(rootView, id);
      if (chipYearAgo == null) {
        break missingId;
      }

      id = R.id.date_from;
      TextInputEditText dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_from_layout;
      TextInputLayout dateFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateFromLayout == null) {
        break missingId;
      }

      id = R.id.date_range;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.date_range_dialog_title;
      TextView dateRangeDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeDialogTitle == null) {
        break missingId;
      }

      id = R.id.date_to;
      TextInputEditText dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.date_to_layout;
      TextInputLayout dateToLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateToLayout == null) {
        break missingId;
      }

      id = R.id.edit_group;
      ConstraintLayout editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      // No lookup or null check is needed because this field is the root itself.
      ConstraintLayout financeFilterRoot = (ConstraintLayout) rootView;

      id = R.id.group_chips;
      ChipGroup groupChips = ViewBindings.findChildViewById(rootView, id);
      if (groupChips == null) {
        break missingId;
      }

      id = R.id.hyphen;
      TextView hyphen = ViewBindings.findChildViewById(rootView, id);
      if (hyphen == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as financeFilterRoot, so both
      // fields point at the same view.
      return new FragmentFinanceFilterBinding((ConstraintLayout) rootView, applyButton, chipAll,
          chipLastYear, chipMonth, chipMonthAgo, chipRange, chipSemesterAgo, chipToday, chipWeek,
          chipWeekAgo, chipYear, chipYearAgo, dateFrom, dateFromLayout, dateRange,
          dateRangeDialogTitle, dateTo, dateToLayout, editGroup, financeFilterRoot, groupChips,
          hyphen);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required child therefore fails at bind time rather than later, when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
