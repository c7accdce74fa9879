/*
 * Binds the fragment_about_app layout by looking up five required children by id and exposing
 * them, along with the root, as final fields. The two inflate overloads feed into bind, which is
 * the only place the views are checked. A missing child stops construction with a
 * NullPointerException that names its id. The root must be a FrameLayout, since bind casts it for
 * both rootView and fragmentAbout.
 */
package com.cylaria.clientapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylaria.clientapp.R;

public final class FragmentAboutAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aboutAppDescription;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView feedback;

  /**
   * The root view itself, not a searched child, so it can never be reported missing.
   */
  @NonNull
  public final FrameLayout fragmentAbout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView webSiteUrl;

  private FragmentAboutAppBinding(@NonNull FrameLayout rootView,
      @NonNull TextView aboutAppDescription, @NonNull TextView appVersion,
      @NonNull TextView feedback, @NonNull FrameLayout fragmentAbout, @NonNull ImageView logo,
      @NonNull TextView webSiteUrl) {
    this.rootView = rootView;
    this.aboutAppDescription = aboutAppDescription;
    this.appVersion = appVersion;
    this.feedback = feedback;
    this.fragmentAbout = fragmentAbout;
    this.logo = logo;
    this.webSiteUrl = webSiteUrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the returned root has no parent and no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the explicit addView below does
    // the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.about_app_description;
      TextView aboutAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppDescription == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      // Taken straight from the root, so it needs no null check. The cast throws
      // ClassCastException if the layout root is some other type.
      FrameLayout fragmentAbout = (FrameLayout) rootView;

      // The lookup order only decides which id is reported. If both logo and web_site_url are
      // absent, the message names logo, because the search stops there.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.web_site_url;
      TextView webSiteUrl = ViewBindings.findChildViewById(rootView, id);
      if (webSiteUrl == null) {
        break missingId;
      }

      return new FragmentAboutAppBinding((FrameLayout) rootView, aboutAppDescription, appVersion,
          feedback, fragmentAbout, logo, webSiteUrl);
    }
    // id holds the id of the step that failed; for example, a missing feedback view gives a
    // message ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
