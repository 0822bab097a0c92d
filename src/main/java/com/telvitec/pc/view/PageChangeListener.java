/*
 * Callback that receives the index of the page a swipe has switched to.
 */
package com.telvitec.pc.view;

public interface PageChangeListener {
	void onPageChanged(int page);
}
