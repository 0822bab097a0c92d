/*
 * Click handler that deactivates a device-admin component and then recreates the activity, so the
 * rebuilt screen reads the admin state afresh and shows it as inactive.
 */
package com.telvitec.pc.stats;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.view.View;

public class AdminRemoveListener implements View.OnClickListener {
	private final Activity activity;
	private final DevicePolicyManager mgr;
	private final ComponentName admin;

	public AdminRemoveListener(Activity activity, DevicePolicyManager mgr, ComponentName admin) {
		this.activity = activity;
		this.mgr = mgr;
		this.admin = admin;
	}

	@Override public void onClick(View view) {
		mgr.removeActiveAdmin(admin);
		activity.recreate();
	}
}
