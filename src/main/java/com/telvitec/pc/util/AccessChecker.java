/*
 * Two capability probes: root access is assumed when any PATH directory contains a file named su,
 * and system access when WRITE_SECURE_SETTINGS is granted to this app or its caller.
 */
package com.telvitec.pc.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

public class AccessChecker {
	public static boolean hasRootAccess() {
		for (final String dir : System.getenv("PATH").split(":"))
			if (new File(dir, "su").exists())
				return true;
		return false;
	}

	public static boolean hasSystemAccess(Context context) {
		return context.checkCallingOrSelfPermission("android.permission.WRITE_SECURE_SETTINGS") == PackageManager.PERMISSION_GRANTED;
	}
}
