/*
 * An activity with two tabs whose pages live in a swipe pager kept in step with a TabHost. Tab 0
 * is a grid of status items for device admin, battery polling, root access and system access,
 * built in onCreate. Tab 1 lists each active toggle with its last-use time and is built only on
 * first display. Both tab-change callbacks pass through loadTab, which uses each page view's tag
 * as a loaded flag, and then move the other control to the same index.
 */
package com.telvitec.pc.stats;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.telvitec.pc.LockAdmin;
import com.telvitec.pc.PCWidgetActivity;
import com.telvitec.pc.R;
import com.telvitec.pc.task.IconLoaderTask;
import com.telvitec.pc.tracker.AbstractTracker;
import com.telvitec.pc.util.AccessChecker;
import com.telvitec.pc.util.TrackerManager;
import com.telvitec.pc.util.Utils;
import com.telvitec.pc.view.PageChangeListener;
import com.telvitec.pc.view.SwipePager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows the status of the various access modes and the last usage of the active toggles.
 */
public class InfoActivity extends Activity implements View.OnClickListener, TabHost.OnTabChangeListener, TabHost.TabContentFactory, PageChangeListener {
	/**
	 * The TabHost supplies only the tab strip; its tab contents are the blank views from
	 * createTabContent, while pager holds the real pages.
	 */
	private TabHost tabHost;
	private SwipePager pager;
	/**
	 * Index 0 is the status grid and index 1 the usage page, matching tab indices; a non-null tag
	 * on each view marks it as loaded.
	 */
	private final View[] tabViews = new View[2];

	/**
	 * helpId is stored as the view's tag so onClick can read it back for the help URL; the icon is
	 * loaded asynchronously from drawableAlias.
	 */
	private View createInfoItem(int nameResId, String drawableAlias, int textResId, int textColor, int helpId) {
		final View view = View.inflate(this, R.layout.info_activity_item1, null);
		((TextView) view.findViewById(android.R.id.text1)).setText(nameResId);
		final TextView text2 = (TextView) view.findViewById(android.R.id.text2);
		text2.setText(textResId);
		text2.setTextColor(textColor);
		final ImageView img = (ImageView) view.findViewById(android.R.id.icon);
		new IconLoaderTask(img).execute(drawableAlias);
		view.setTag(helpId);
		view.setOnClickListener(this);
		return view;
	}

	private View createTextItem(String name, String desc) {
		final View view = View.inflate(this, R.layout.info_activity_item2, null);
		((TextView) view.findViewById(android.R.id.text1)).setText(name);
		((TextView) view.findViewById(android.R.id.text2)).setText(desc);
		return view;
	}

	/**
	 * Clears and rebuilds the usage list, so it can be called again after a cache reset without
	 * leaving duplicate rows.
	 */
	private void refreshToggleList() {
		final LinearLayout toggleList = (LinearLayout) tabViews[1].findViewById(R.id.toggle_list);
		toggleList.removeAllViews();
		// With no trackers, a single placeholder row is shown instead of an empty list.
		if (TrackerManager.getTrackerCount() > 0) {
			final String[] names = getResources().getStringArray(R.array.tracker_names);
			final SharedPreferences prefs = Utils.getPrefs(this);
			final ArrayList<Pair<Long, String>> list = new ArrayList<Pair<Long, String>>();
			for (final AbstractTracker toggle : TrackerManager.getTrackers()) {
				if (toggle != null) {
					// A toggle with no stored "last_used_" entry gets time 0; null tracker slots
					// are skipped.
					list.add(new Pair<Long, String>(prefs.getLong("last_used_" + toggle.id, 0), toggle.getLabel(names)));
				}
			}
			// Rows are added in the order PairTimeComparator gives.
			Collections.sort(list, new PairTimeComparator());
			for (final Pair<Long, String> pair : list) {
				toggleList.addView(createTextItem(pair.second, Utils.formatTime(pair.first, this)));
			}
		} else {
			toggleList.addView(createTextItem("No active toggles", ""));
		}
	}

	private void loadTab(int tab) {
		// Runs once per tab; the grid is tagged in onCreate, so only tab 1 does work here.
		if (tabViews[tab].getTag() == null) {
			if (tab == 1) {
				refreshToggleList();
				// UsageLoaderTask fills the usage page in the background after the toggle rows are
				// added.
				new UsageLoaderTask(tabViews[1]).execute();
			}
			tabViews[tab].setTag("loaded");
		}
	}

	@Override public final void onPageChanged(int tab) {
		loadTab(tab);
		tabHost.setCurrentTab(tab);
	}

	/**
	 * Returns a blank view because the visible content is held by the pager, not the TabHost.
	 */
	@Override public View createTabContent(String tag) {
		return new View(this);
	}

	/**
	 * The tag is the item's helpId, so the device admin item opens the help page with e=3.
	 */
	@Override public void onClick(final View view) {
		startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://help.example/help.php?e=" + view.getTag())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	@Override protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_activity);

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// A TabHost found with findViewById must be set up before tabs are added.
		tabHost.setup();
		pager = (SwipePager) findViewById(R.id.swipeTabs);

		tabHost.addTab(tabHost.newTabSpec("t1").setIndicator(getString(R.string.stat_info)).setContent(this));
		tabHost.addTab(tabHost.newTabSpec("t2").setIndicator(getString(R.string.stat_usage)).setContent(this));

		final ViewListAdapter adapter = new ViewListAdapter(this);
		final ComponentName deviceAdmin = new ComponentName(this, LockAdmin.class);
		final DevicePolicyManager mgr = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
		// When LockAdmin is inactive the item shows red "inactive" text; otherwise its text
		// becomes a clickable control handled by AdminRemoveListener.
		final boolean isDisabled = !mgr.isAdminActive(deviceAdmin);
		final View adminItem = createInfoItem(R.string.stat_admin, "device_admin", isDisabled ? R.string.stat_inactive : R.string.stat_admin_action, isDisabled ? 0xFFFF4444 : Color.WHITE, 3);
		if (!isDisabled) {
			final View text2 = adminItem.findViewById(android.R.id.text2);
			text2.setBackgroundResource(R.drawable.bg_config_add);
			text2.setOnClickListener(new AdminRemoveListener(this, mgr, deviceAdmin));
			text2.setFocusable(false);
		}
		adapter.add(adminItem);

		// Runs before batteryPollingEnabled is read for the battery item.
		PCWidgetActivity.updateConfig(this);
		final boolean pollEnabled = PCWidgetActivity.batteryPollingEnabled;
		adapter.add(createInfoItem(R.string.stat_battery, "battery_poll", pollEnabled ? R.string.stat_active : R.string.stat_inactive, pollEnabled ? 0xFF99CC00 : 0xFFFF4444, 4));

		final boolean hasRoot = AccessChecker.hasRootAccess();
		adapter.add(createInfoItem(R.string.stat_root, "root_access", hasRoot ? R.string.stat_avail : R.string.stat_not_avail, hasRoot ? 0xFF99CC00 : 0xFFFF4444, 2));
		final boolean hasSystem = AccessChecker.hasSystemAccess(this);
		adapter.add(createInfoItem(R.string.stat_system, "sys_access", hasSystem ? R.string.stat_avail : R.string.stat_not_avail, hasSystem ? 0xFF99CC00 : 0xFFFF4444, 25));

		final GridView grid = (GridView) View.inflate(this, R.layout.launch_activity, null);
		grid.setAdapter(adapter);
		// Tagged now because the grid is fully built here, so loadTab(0) has nothing to do.
		grid.setTag("loaded");
		tabViews[0] = grid;

		tabViews[1] = View.inflate(this, R.layout.info_activity_usage, null);

		// Pages are added in array order so page index equals tab index.
		for (View view : tabViews)
			pager.addView(view);

		tabHost.setOnTabChangedListener(this);
		pager.setOnPageChangeListener(this);
		pager.setDisplayChild(0);
	}

	/**
	 * Resets the tracker cache, redraws widgets and rebuilds the toggle list; it relies on
	 * tabViews[1] being created in onCreate.
	 */
	public void onResetCacheClicked(View view) {
		TrackerManager.resetCache();
		PCWidgetActivity.updateWidgets(this, true);
		refreshToggleList();
	}

	@Override public void onTabChanged(String tabId) {
		// Loads the page before showing it, so the first switch to tab 1 fills its content.
		loadTab(tabHost.getCurrentTab());
		pager.setDisplayChild(tabHost.getCurrentTab());
	}
}
