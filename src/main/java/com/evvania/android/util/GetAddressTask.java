/*
 * Reverse-geocodes one latitude and longitude into an Address when run as a Callable. The blocking
 * geocoder lookup happens only in call, not in the constructor, so the caller chooses the thread
 * it runs on.
 */
package com.evvania.android.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;
import java.util.concurrent.Callable;

public class GetAddressTask implements Callable<Address> {
    private final Geocoder geocoder;
    private final double latitude;
    private final double longitude;

    public GetAddressTask(Context context, double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        geocoder = new Geocoder(context);
    }

    @Override
    public Address call() throws Exception {
        // Asks for at most one result; geocoder exceptions are not caught and reach whoever runs
        // the task.
        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
        if (!CollectionUtils.isEmpty(addresses)) {
            Address address = addresses.get(0);
            // Fill in a missing locality from the address line
            getAddressWithLocality(address);
            return address;
        }
        // A null or empty result list yields null rather than an exception.
        return null;
    }

    private Address getAddressWithLocality(Address address) {
        // The address object is changed in place; the return value is the same instance.
        if (TextUtils.isEmpty(address.getLocality())) {
            String locality = extractLocalityFromAddress(address);
            address.setLocality(locality);
        }
        return address;
    }

    private String extractLocalityFromAddress(Address address) {
        // Takes the second address line and returns the text before its first comma, e.g.
        // "Springfield, IL 62701" gives "Springfield"; an empty line or one without a comma yields
        // null, leaving locality empty.
        String addressLine = address.getAddressLine(1);
        if (!TextUtils.isEmpty(addressLine) && addressLine.contains(",")) {
            String[] splitLine = addressLine.split(",");
            return splitLine[0];
        }
        return null;
    }
}
