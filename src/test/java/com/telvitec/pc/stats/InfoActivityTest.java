/*
 * Robolectric test of the info screen: with stored preferences, a granted secure-settings
 * permission and an active admin, it checks the first tab's rows, swipes to the second tab, clicks
 * a toggle entry and then removes the admin.
 */
package com.telvitec.pc.stats;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.view.*;
import android.widget.*;

import com.telvitec.pc.*;
import com.telvitec.pc.util.Utils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
	/**
	 * Joins the text of every TextView in depth-first order, each followed by a semicolon.
	 */
	private static String texts(View view) {
		String text = view instanceof TextView ? ((TextView) view).getText() + ";" : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			text += texts(((ViewGroup) view).getChildAt(i));
		return text;
	}

	@Test public void infoAndUsageTabsDoTheirJobs() {
		final Application app = RuntimeEnvironment.getApplication();
		// Runs AsyncTasks inline, so the icon and usage loaders finish before the assertions.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		shadowOf(app).grantPermissions("android.permission.WRITE_SECURE_SETTINGS");
		shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(app, LockAdmin.class));
		// Toggles 0 and 2 are expected to show up later as the GPS and Wi-Fi rows.
		Utils.getPrefs(app).edit().putBoolean("battery_polling", true).putString("toggles", "0,2").putLong("last_used_2", 2).commit();
		final ActivityController<InfoActivity> controller = Robolectric.buildActivity(InfoActivity.class).setup();
		final ViewGroup pager = controller.get().findViewById(R.id.swipeTabs);
		final ViewGroup grid = (ViewGroup) pager.getChildAt(0);
		assertTrue(texts(grid).matches(".+;Active, tap to remove;.+;Active;.+;Available;"));
		assertNotNull(((ImageView) grid.getChildAt(1).findViewById(android.R.id.icon)).getDrawable());
		grid.getChildAt(1).performClick();
		assertEquals("http://help.example/help.php?e=4", shadowOf(app).getNextStartedActivity().getDataString());

		// A DOWN at x 300, then MOVE and UP at x 100, 10 ms apart, make a leftward fling with
		// negative X velocity, which moves the pager to page 1.
		for (int i = 0; i < 3; i++)
			pager.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}[i], i == 0 ? 300 : 100, 100, 0));
		ShadowLooper.idleMainLooper();
		final ViewGroup page = (ViewGroup) pager.getChildAt(1);
		assertTrue(texts(page).matches("\\d.+B;.+;GPS;.+;Wi-Fi;.+;"));
		// Clicking the second row must leave no active toggles and send exactly one broadcast.
		page.getChildAt(1).performClick();
		assertTrue(texts(page).endsWith(";No active toggles;;"));
		assertEquals(1, shadowOf(app).getBroadcastIntents().size());

		// Clicking the admin row's second text removes the admin and recreates the activity, so
		// the new pager reports the admin as inactive.
		grid.getChildAt(0).findViewById(android.R.id.text2).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(texts(controller.get().findViewById(R.id.swipeTabs)).startsWith("Device admin;Inactive;"));
	}
}
