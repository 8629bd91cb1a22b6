// Stand-in for AMap's AMapLocation: an Android Location plus AMap's error code (0 = success) and
// the address fields, filled from Android's Geocoder when it has an answer, else "".
package com.amap.api.location;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {
    private static final int LOCATION_SUCCESS = 0;
    /** No location permission granted. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No provider has a fix. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private static final int LOCATION_TYPE_GPS = 1;
    private static final int LOCATION_TYPE_WIFI = 5;

    private final int errorCode;
    private final int locationType;
    private final String address;
    private final String country;
    private final String province;
    private final String city;
    private final String district;
    private final String street;
    private final String streetNum;

    /** A successful result from an Android fix, with its address when one was found. */
    AMapLocation(Location fix, Address place) {
        super(fix);
        errorCode = LOCATION_SUCCESS;
        locationType = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_WIFI;
        if (place == null) {
            address = country = province = city = district = street = streetNum = "";
        } else {
            address = text(place.getMaxAddressLineIndex() >= 0 ? place.getAddressLine(0) : null);
            country = text(place.getCountryName());
            province = text(place.getAdminArea());
            city = text(place.getLocality());
            district = text(place.getSubLocality());
            street = text(place.getThoroughfare());
            streetNum = text(place.getSubThoroughfare());
        }
    }

    /** A failed result. */
    AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
        locationType = 0;
        address = country = province = city = district = street = streetNum = "";
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    /** AMap's city code; Android has none. */
    public String getCityCode() {
        return "";
    }

    /** AMap's administrative area code; Android has none. */
    public String getAdCode() {
        return "";
    }
}
