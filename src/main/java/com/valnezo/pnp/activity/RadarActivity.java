/*
 * Hosts an earth radar fragment and feeds it the device's last known location. onCreate sets the
 * layout and creates the location provider, then replaces any fragment already under the radar tag
 * with a new one. Each onResume requests the last known location again and passes it to the
 * fragment if the fragment is still held.
 */
package com.valnezo.pnp.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.location.Location;
import android.os.Bundle;

import com.valnezo.pnp.PNPActivity;
import com.valnezo.pnp.R;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.functions.Action1;

public class RadarActivity extends PNPActivity {

    /**
     * Tag used to find and remove a radar fragment the fragment manager still holds, so a single
     * one is left in the content frame.
     */
    private static final String FRAGMENT_TAG = "radar";

    /** The fragment of the earth radar. */
    private EarthFragment mFragment;
    private ReactiveLocationProvider mLocationProvider;

    /**
     * @inheritDoc
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.radar);
        // Must exist before onResume, since subscribeForLocation dereferences it.
        mLocationProvider = new ReactiveLocationProvider(this);
        launchFragment();
    }

    /**
     * @inheritDoc
     */
    @Override
    protected void onResume() {
        super.onResume();
        subscribeForLocation();
    }

    /**
     * @inheritDoc
     */
    @Override
    protected void onDestroy() {
        // With mFragment null, a location that arrives late is dropped instead of being passed on.
        mFragment = null;
        mLocationProvider = null;
        super.onDestroy();
    }

    /**
     * Launches the earth fragment.
     */
    private void launchFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Any exception while swapping fragments is printed and swallowed.
        try {
            Fragment oldFrag = fragmentManager.findFragmentByTag(FRAGMENT_TAG);

            if (oldFrag != null) {
                transaction.remove(oldFrag);
            }

            mFragment = new EarthFragment();

            transaction.add(R.id.content_frame, mFragment, FRAGMENT_TAG);
            transaction.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call starts a new last-known-location request; the location reaches the fragment only
     * while mFragment is non-null.
     */
    public void subscribeForLocation() {
        mLocationProvider.getLastKnownLocation()
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                })
                .subscribe(new Action1<Location>() {
                    @Override
                    public void call(Location location) {
                        if (mFragment != null) {
                            mFragment.setLocation(location);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    @Override
    public String getScreenName() {
        return "KIDS_radar";
    }
}
