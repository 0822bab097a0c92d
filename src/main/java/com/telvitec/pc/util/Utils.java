/*
 * Shared helpers: every caller gets the same default preferences store, and times given in epoch
 * milliseconds are rendered with both date and time for the context's locale.
 */
package com.telvitec.pc.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;

public class Utils {
	public static SharedPreferences getPrefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static String formatTime(long time, Context context) {
		return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
	}
}
