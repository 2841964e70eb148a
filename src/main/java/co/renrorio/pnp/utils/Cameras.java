/*
 * Reports whether the device declares a front-facing camera, using the package manager's
 * system-feature query.
 */
package co.renrorio.pnp.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Cameras {

    public static boolean isCameraFrontAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
    }
}
