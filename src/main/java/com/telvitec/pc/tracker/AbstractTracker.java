/*
 * Base tracker holding an index that selects its label from a names array.
 */
package com.telvitec.pc.tracker;

public abstract class AbstractTracker {
	public final int id;

	protected AbstractTracker(int id) {
		this.id = id;
	}

	public String getLabel(String[] names) {
		return names[id];
	}
}
