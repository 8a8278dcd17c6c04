/*
 * Obtains a rough device position from the network provider. requestLocation seeds lastLocation
 * with the last known fix and listens for one fresh fix. Meanwhile a background thread polls the
 * shared locationFound flag until a fix arrives or about two seconds pass. The callback then runs
 * through the handler on the thread that built the fetcher and receives whatever lastLocation
 * holds, which may be stale or null.
 */
package com.cydeno.zainhr.managers;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class LocationFetcher {

    private Location lastLocation = null;
    /**
     * Never reset once true, so a second requestLocation on the same fetcher skips the wait and
     * reports at once.
     */
    private AtomicBoolean locationFound = new AtomicBoolean(false);
    /**
     * Bound to the Looper of the constructing thread, which must have one or construction throws.
     */
    Handler handler = new Handler();
    private Context context;

    /**
     * 2000 ms; with 100 ms sleeps the loop below polls at most 20 times.
     */
    private long timeoutMillis = TimeUnit.SECONDS.toMillis(2);

    public LocationFetcher(Context context) {
        this.context = context;
    }

    public boolean isLocationProviderEnabled() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignored) {
        }
        boolean networkEnabled = false;
        try {
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignored) {
        }
        return gpsEnabled || networkEnabled;
    }

    public void requestLocation(final LocationCallback callback) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            // Kept only when non-null, so an earlier value is not erased.
            lastLocation = location;
        }

        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    // Unsubscribing on the first non-null fix stops the listener from firing
                    // again.
                    locationManager.removeUpdates(this);
                    lastLocation = location;
                    locationFound.set(true);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        });

        new Thread(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                while (!locationFound.get() && count < timeoutMillis) {
                    // You are currently on a background thread
                    try {
                        Thread.sleep(100);
                        // Skipped when sleep is interrupted, so an interrupt adds another loop
                        // pass instead of ending the wait.
                        count += 100;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (callback != null) {
                    // You are currently on a background thread
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the thread that created this fetcher
                            callback.onLocationReceived(lastLocation);
                        }
                    });
                }
            }

        }

        ).start();

    }

    public interface LocationCallback {
        void onLocationReceived(Location location);
    }

}
