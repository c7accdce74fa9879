/*
 * Holds typed references to the login layout: a FrameLayout root containing a MaskEditText phone
 * field, a get-code TextView, a LinearLayout info container and a version TextView. The inflate
 * methods inflate the layout, optionally add it to a parent, then call bind, which resolves the
 * four children by id in a fixed order and throws on the first one absent. Because the constructor
 * is private and only bind calls it, every field of a returned instance is non-null.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;
import com.santalu.maskedittext.MaskEditText;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, the same object getRoot returns, rather than a child found by id.
   */
  @NonNull
  public final FrameLayout LoginFragment;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final MaskEditText phone;

  @NonNull
  public final TextView tvLoginVersion;

  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout LoginFragment,
      @NonNull TextView getCode, @NonNull LinearLayout infoContainer, @NonNull MaskEditText phone,
      @NonNull TextView tvLoginVersion) {
    this.rootView = rootView;
    this.LoginFragment = LoginFragment;
    this.getCode = getCode;
    this.infoContainer = infoContainer;
    this.phone = phone;
    this.tvLoginVersion = tvLoginVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root, which bind needs;
    // attachment, if requested, happens in the next step and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException at once.
      FrameLayout LoginFragment = (FrameLayout) rootView;

      // Order matters for the error message: get_code, info_container, phone and tv_login_version
      // are checked in turn, so if both phone and tv_login_version are absent the message names
      // phone.
      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.phone;
      MaskEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_login_version;
      TextView tvLoginVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginVersion == null) {
        break missingId;
      }

      return new FragmentLoginBinding((FrameLayout) rootView, LoginFragment, getCode, infoContainer,
          phone, tvLoginVersion);
    }
    // Reached only through a break, so id is always the one whose lookup failed, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
