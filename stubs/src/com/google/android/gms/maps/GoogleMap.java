// Stand-in for play-services-maps' GoogleMap (see SupportMapFragment), written from its caller (MapFragment.kt):
// each marker added shows as a line with its title in the map's view; the camera keeps where it was sent.
package com.google.android.gms.maps;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {
    private final ViewGroup view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraUpdate camera;

    GoogleMap(ViewGroup view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        TextView label = new TextView(view.getContext());
        label.setText(options.getTitle());
        view.addView(label);
        return new Marker(options.getPosition(), options.getTitle());
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
    }
}
