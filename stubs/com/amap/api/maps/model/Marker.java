// Stand-in for the Amap map SDK's Marker: a marker placed on the map.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() { return options.getPosition(); }
    public String getTitle() { return options.getTitle(); }
}
