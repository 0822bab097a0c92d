/*
 * Page flipper switched by horizontal flings: each touch goes to a gesture detector before the
 * children, and an accepted fling shows the neighbouring page and reports its index to the
 * listener, which must be set first.
 */
package com.telvitec.pc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

public class SwipePager extends ViewFlipper {
	private PageChangeListener listener;
	private final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
		@Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Negative X velocity (finger moving left) selects the next page; on the last page
			// that index equals the child count and is rejected.
			final int page = getDisplayedChild() + (velocityX < 0 ? 1 : -1);
			if (Math.abs(velocityX) > Math.abs(velocityY) && page >= 0 && page < getChildCount()) {
				setDisplayedChild(page);
				listener.onPageChanged(page);
			}
			return true;
		}
	});

	public SwipePager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPageChangeListener(PageChangeListener listener) {
		this.listener = listener;
	}

	public void setDisplayChild(int page) {
		setDisplayedChild(page);
	}

	@Override public boolean dispatchTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		super.dispatchTouchEvent(event);
		// Returning true keeps the later events of the gesture coming here.
		return true;
	}
}
