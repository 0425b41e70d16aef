/*
 * Answers Geocoder lookups from the static places map, which every Geocoder and every test in a
 * run share; results come in the map's insertion order and stop at maxResults.
 */
package com.jalbenia.roadhelper;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the device's geocoding service, which Robolectric lacks: it knows the places given
 * to it and answers a name with those whose name contains it, and nothing otherwise.
 */
@Implements(Geocoder.class)
public class ShadowLocalGeocoder {
    /**
     * Keys are lower-case place names and values are {latitude, longitude}; entries stay until
     * removed.
     */
    public static final Map<String, double[]> places = new LinkedHashMap<>();

    @Implementation
    public static boolean isPresent() {
        return true;
    }

    @Implementation
    public List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Map.Entry<String, double[]> place : places.entrySet()) {
            // Only the query is lowered and trimmed, so a key with capitals never matches: " Chợ "
            // becomes "chợ" and matches "chợ bến thành".
            if (found.size() < maxResults && place.getKey().contains(locationName.toLowerCase().trim())) {
                Address address = new Address(Locale.getDefault());
                address.setLatitude(place.getValue()[0]);
                address.setLongitude(place.getValue()[1]);
                found.add(address);
            }
        }
        return found;
    }
}
