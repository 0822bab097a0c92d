/*
 * Static glue between stored preferences and widgets: updateConfig copies the battery-polling flag
 * and the comma-separated tracker ids into shared static state, and updateWidgets asks this
 * package's own widget providers to refresh.
 */
package com.telvitec.pc;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import com.telvitec.pc.util.TrackerManager;
import com.telvitec.pc.util.Utils;

public class PCWidgetActivity {
	public static boolean batteryPollingEnabled;

	public static void updateConfig(Context context) {
		batteryPollingEnabled = Utils.getPrefs(context).getBoolean("battery_polling", false);
		TrackerManager.setTrackers(Utils.getPrefs(context).getString("toggles", ""));
	}

	public static void updateWidgets(Context context, boolean force) {
		context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName()).putExtra("force", force));
	}
}
