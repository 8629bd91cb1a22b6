/*
 * Checks each location permission on its own and asks, in a single system request, only for those
 * not yet granted. The answer goes to the activity's onRequestPermissionsResult under
 * REQUEST_LOCATION. The constructor stores the activity, so getPermissionLocation can be called
 * any number of times later.
 */
package com.zhy.toolsutils.utils.tool;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the activity's user for the runtime permissions the app needs.
 */
public class PermissionsUtils {

	/**
	 * Request code the activity must match in onRequestPermissionsResult to recognise this
	 * request.
	 */
	private static final int REQUEST_LOCATION = 0x101;

	private Activity mActivity;

	public PermissionsUtils(Activity activity) {
		mActivity = activity;
	}

	/** Requests fine and coarse location when not both granted yet. */
	public void getPermissionLocation() {
		String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION};
		List<String> missing = new ArrayList<String>();
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(mActivity, permission)
					!= PackageManager.PERMISSION_GRANTED) {
				missing.add(permission);
			}
		}
		// With both already granted, no request is made and no system dialog appears.
		if (!missing.isEmpty()) {
			ActivityCompat.requestPermissions(mActivity,
					missing.toArray(new String[missing.size()]), REQUEST_LOCATION);
		}
	}
}
