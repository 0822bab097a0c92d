/*
 * Keeps one shared static tracker list that is rebuilt from a comma-separated id string; callers
 * get the live list, not a copy.
 */
package com.telvitec.pc.util;

import com.telvitec.pc.tracker.AbstractTracker;

import java.util.ArrayList;

public class TrackerManager {
	private static final ArrayList<AbstractTracker> trackers = new ArrayList<AbstractTracker>();

	public static void setTrackers(String ids) {
		trackers.clear();
		// For "0,2" this yields trackers 0 and 2; empty pieces, as in "" or "0,,2", are skipped.
		for (final String id : ids.split(","))
			if (!id.isEmpty())
				trackers.add(new AbstractTracker(Integer.parseInt(id)) {});
	}

	public static ArrayList<AbstractTracker> getTrackers() {
		return trackers;
	}

	public static int getTrackerCount() {
		return trackers.size();
	}

	public static void resetCache() {
		trackers.clear();
	}
}
