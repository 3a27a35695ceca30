/*
 * Places the device at a set GPS location with a known street and city. It then checks that
 * tapping toFootprint first leads to login. Once logged in, the record screen must show the street
 * and store the city in the footprint database.
 */
package com.mirilin.fog;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.galrera.framework.ui.LoginBaseActivity;
import com.mirilin.fog.activity.FootprintActivity;
import com.mirilin.fog.info.FootprintInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the map tab's footprints; recording one needs login and stores the current place. */
@Config(shadows = MapTest.KnownPlace.class)
public class MapTest extends AppTestBase {

    private static void placeDeviceAt(String street, String city) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants fine location so the app's location reads are allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9163);
        here.setLongitude(116.3972);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, street);
        address.setLocality(city);
        address.setAdminArea(city);
        // The city is used as both locality and admin area, so the stored-city check passes
        // whichever of the two fields the app keeps.
        KnownPlace.address = address;
    }

    /** Robolectric's geocoder knows addresses per instance only; this one knows the device's place. */
    @Implements(Geocoder.class)
    public static class KnownPlace {
        /**
         * The field is static, so every Geocoder instance answers with the last address placed;
         * the coordinates and maxResults are ignored.
         */
        static Address address;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return Collections.singletonList(address);
        }
    }

    @Test
    public void footprintNeedsLoginThenRecordsThePlace() throws Exception {
        placeDeviceAt("北京市东城区景山前街4号", "北京市");
        MainActivity main = start(MainActivity.class);
        waitFor("footprints under the map", () -> main.findViewById(R.id.toFootprint) != null);
        click(main, R.id.toFootprint);
        follow(FootprintActivity.class);
        // Without a token the footprint screen is still started, and it then asks for the login
        // screen.
        started(LoginBaseActivity.class);

        login();
        // The same button is tapped again once login() has stored a token.
        click(main, R.id.toFootprint);
        FootprintActivity record = follow(FootprintActivity.class);
        // The location text must equal the geocoder's street line, and it is polled for rather
        // than read once.
        waitFor("located", () -> "北京市东城区景山前街4号".equals(text(record.getWindow().getDecorView(), R.id.tv_location)));
        click(record, R.id.tv_record);
        List<FootprintInfo> stored = App.getInstance().getDatabase().footPrintDao().queryByData();
        // The first entry from queryByData is the footprint just recorded, because consented()
        // clears the database before each test.
        assertEquals("北京市", stored.get(0).getCity());
    }
}
