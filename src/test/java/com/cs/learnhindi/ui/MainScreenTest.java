/*
 * Holds setup shared by the main-screen tests. Before each test, a media info provider gives every
 * source a 500 ms duration, so MediaPlayer.create succeeds. After each test, the own ads stop and
 * every static field of LoadAds or FullPageAdsLoad typed as its own class is set to null.
 */
package com.cs.learnhindi.ui;

import com.cs.learnhindi.ads.FullPageAdsLoad;
import com.cs.learnhindi.ads.LoadAds;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the main screen as the tutorial does. The host knows the app's media, as a phone does;
 * the ads' single instances, kept per process, start anew with each test.
 */
abstract class MainScreenTest {

	@Before
	public void knowTheMedia() {
		// MediaInfo(500, 0) means a 500 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	@After
	public void endTheAds() throws Exception {
		// The own ads are switched off on the existing instance before the fields below are
		// cleared.
		LoadAds.getInstance(null).setOwnAdsRunning(false);
		for (Class<?> ads : new Class<?>[] { LoadAds.class, FullPageAdsLoad.class })
			for (Field field : ads.getDeclaredFields())
				if (field.getType() == ads && Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					field.set(null, null);
				}
	}

	static AnimalABCSwipe start() {
		return Robolectric.buildActivity(AnimalABCSwipe.class).setup().get();
	}

	/** The screen shows this picture, and the sound playing is this one. */
	static void assertShows(AnimalABCSwipe screen, int drawableId, int soundId) {
		assertEquals(drawableId, shadowOf(screen.ivAnimal.getDrawable()).getCreatedFromResId());
		// The sound is checked by the resource the current player was created from, and the player
		// must be started, not just prepared.
		assertEquals(soundId, shadowOf(screen.mPlayer).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(screen.mPlayer).getState());
	}
}
