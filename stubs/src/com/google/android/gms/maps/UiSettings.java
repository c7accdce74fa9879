// Stand-in for play-services-maps' UiSettings (see SupportMapFragment): the map's switches MapFragment.kt sets.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControlsEnabled;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
