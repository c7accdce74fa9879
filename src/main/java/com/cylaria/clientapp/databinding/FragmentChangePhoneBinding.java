/*
 * Binds the fragment_change_phone layout: two MaskEditText phone fields, a TextView bound as
 * getCode, and the LinearLayout root, also exposed as fragmentAbout. Both inflate overloads call
 * bind, which looks up the children in the order currentPhoneNumber, get_code, newPhoneNumber. It
 * throws a NullPointerException naming the first one not found.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;
import com.santalu.maskedittext.MaskEditText;

public final class FragmentChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Requested as MaskEditText, so the view at this id must be that class or a subclass, or the
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final MaskEditText currentPhoneNumber;

  @NonNull
  public final LinearLayout fragmentAbout;

  /**
   * Field name and resource id differ in style: the field is getCode, while the id looked up is
   * get_code.
   */
  @NonNull
  public final TextView getCode;

  @NonNull
  public final MaskEditText newPhoneNumber;

  private FragmentChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull MaskEditText currentPhoneNumber, @NonNull LinearLayout fragmentAbout,
      @NonNull TextView getCode, @NonNull MaskEditText newPhoneNumber) {
    this.rootView = rootView;
    this.currentPhoneNumber = currentPhoneNumber;
    this.fragmentAbout = fragmentAbout;
    this.getCode = getCode;
    this.newPhoneNumber = newPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, because inflate itself is always passed false; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePhoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.currentPhoneNumber;
      MaskEditText currentPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (currentPhoneNumber == null) {
        break missingId;
      }

      // Cast from the root and never searched, so it cannot be the missing view. It throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout fragmentAbout = (LinearLayout) rootView;

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.newPhoneNumber;
      MaskEditText newPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneNumber == null) {
        break missingId;
      }

      return new FragmentChangePhoneBinding((LinearLayout) rootView, currentPhoneNumber,
          fragmentAbout, getCode, newPhoneNumber);
    }
    // Reports the id of the step that broke out; a layout lacking both phone fields names
    // currentPhoneNumber, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
