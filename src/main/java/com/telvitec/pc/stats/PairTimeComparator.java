/*
 * Orders time-labelled pairs newest first: b is compared to a, so a pair with 5 comes before one
 * with 2.
 */
package com.telvitec.pc.stats;

import android.util.Pair;

import java.util.Comparator;

public class PairTimeComparator implements Comparator<Pair<Long, String>> {
	@Override public int compare(Pair<Long, String> a, Pair<Long, String> b) {
		return b.first.compareTo(a.first);
	}
}
