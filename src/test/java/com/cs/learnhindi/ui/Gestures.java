/*
 * Builds touch sequences with MotionEvent.obtain and sends them through the activity's
 * dispatchTouchEvent, so they reach onTouchEvent and its GestureDetector as a finger's would.
 */
package com.cs.learnhindi.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

/** A finger on the screen, for the tests and the launcher: a fling from one point to another, or a tap. */
final class Gestures {
	private Gestures() {
	}

	static void fling(Activity activity, float x1, float y1, float x2, float y2) {
		// All three events share the down time t and are 10 ms apart, and the move already sits at
		// the end point.
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
	}

	static void tap(Activity activity) {
		// A tap is a fling to its own point, so both distances are 0.
		fling(activity, 100, 100, 100, 100);
	}
}
