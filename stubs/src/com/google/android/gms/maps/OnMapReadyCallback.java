// Stand-in for play-services-maps' OnMapReadyCallback (see SupportMapFragment), as MapFragment.kt implements it.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
