// Stand-in for play-services-maps' Marker (see SupportMapFragment): a marker GoogleMap.addMarker put on the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;

    public Marker(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }
}
