/*
 * Checks the app's start-up flow under Robolectric. The splash screen must start
 * TransparentActivity by itself after a delay and then finish, and it must start nothing if it is
 * destroyed first. The tutorial must change its background on two flings given in order, then open
 * AnimalABCSwipe on a tap. A fling given out of turn must leave it on its first step.
 */
package com.cs.learnhindi.ui;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash, then the swipe tutorial that leads to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

	@Test
	public void splashOpensTheTutorialAfterItsTime() throws Exception {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Right after setup nothing may have started yet.
		assertNull(shadowOf(splash).getNextStartedActivity());
		// Polls every 100 ms for up to 6000 ms. peek leaves the intent queued, so the get below
		// still finds it.
		for (int waited = 0; waited < 6000 && shadowOf(splash).peekNextStartedActivity() == null; waited += 100)
			Thread.sleep(100);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(TransparentActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashDestroyedFirstOpensNothing() throws Exception {
		ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
		controller.destroy();
		// Waits long enough for any delayed start to have fired.
		Thread.sleep(3600);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void tutorialFlingsAndTapOpenTheMainScreen() {
		TransparentActivity tutorial = Robolectric.buildActivity(TransparentActivity.class).setup().get();
		Gestures.fling(tutorial, 300, 200, 100, 200);
		// Each fling in order swaps the background drawable, which is checked through the resource
		// id it was created from.
		assertEquals(R.drawable.letter_2, shadowOf(tutorial.rlMain.getBackground()).getCreatedFromResId());
		Gestures.fling(tutorial, 200, 100, 200, 300);
		assertEquals(R.drawable.letter_2a_aam, shadowOf(tutorial.rlMain.getBackground()).getCreatedFromResId());
		// The two flings alone must not leave the tutorial.
		assertNull(shadowOf(tutorial).getNextStartedActivity());
		Gestures.tap(tutorial);
		Intent next = shadowOf(tutorial).getNextStartedActivity();
		assertEquals(AnimalABCSwipe.class.getName(), next.getComponent().getClassName());
		assertTrue(tutorial.isFinishing());
	}

	@Test
	public void tutorialFlingOutOfTurnStaysOnTheFirstStep() {
		TransparentActivity tutorial = Robolectric.buildActivity(TransparentActivity.class).setup().get();
		// This is the second step's fling given first, so neither it nor the tap may advance the
		// tutorial.
		Gestures.fling(tutorial, 200, 100, 200, 300);
		Gestures.tap(tutorial);
		assertEquals(0, tutorial.count);
		assertEquals(R.drawable.letter_1, shadowOf(tutorial.rlMain.getBackground()).getCreatedFromResId());
		assertNull(shadowOf(tutorial).getNextStartedActivity());
		assertFalse(tutorial.isFinishing());
	}
}
