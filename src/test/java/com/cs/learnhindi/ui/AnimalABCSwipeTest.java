/*
 * Drives the main screen with touch sequences from Gestures and with menu clicks through
 * Robolectric shadows. It then checks the picture, the sound resource and the player state with
 * assertShows from MainScreenTest. Started intents are read back from the shadow activity rather
 * than launched, so each menu test looks at the intent that its item built.
 */
package com.cs.learnhindi.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.cs.learnhindi.ads.FullPageAdsLoad;
import com.cs.learnhindi.data.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: letters, pictures and sounds, its menu, Back. */
@RunWith(RobolectricTestRunner.class)
public class AnimalABCSwipeTest extends MainScreenTest {

	@Test
	public void horizontalFlingsChangeTheLetterAndPlayItsSound() {
		AnimalABCSwipe screen = start();
		assertShows(screen, R.drawable.letter_1, R.raw.sound_1);
		MediaPlayer first = screen.mPlayer;
		// A right-to-left move of 200 goes to the next letter, and the first player must then be
		// released (END).
		Gestures.fling(screen, 250, 200, 50, 200);
		assertShows(screen, R.drawable.letter_2, R.raw.sound_2);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		// Two left-to-right flings go from the second letter past the first and wrap round to the
		// last.
		Gestures.fling(screen, 50, 200, 250, 200);
		Gestures.fling(screen, 50, 200, 250, 200);
		assertShows(screen, R.drawable.letter_49, R.raw.sound_49);
		// A forward fling from the last letter wraps round to the first.
		Gestures.fling(screen, 250, 200, 50, 200);
		assertShows(screen, R.drawable.letter_1, R.raw.sound_1);
	}

	@Test
	public void verticalFlingsStepThroughTheLettersPicturesAndBack() {
		AnimalABCSwipe screen = start();
		// A downward and then an upward fling both step forward through the letter's two pictures,
		// and the third fling returns to the letter's own card.
		Gestures.fling(screen, 100, 50, 100, 300);
		assertShows(screen, R.drawable.letter_1a_aanar, R.raw.sound_1a_aanar);
		Gestures.fling(screen, 100, 300, 100, 50);
		assertShows(screen, R.drawable.letter_1b_aadrak, R.raw.sound_1b_adrak);
		Gestures.fling(screen, 100, 50, 100, 300);
		assertShows(screen, R.drawable.letter_1, R.raw.sound_1);
		// From a picture, a horizontal fling goes on to the next letter.
		Gestures.fling(screen, 100, 50, 100, 300);
		Gestures.fling(screen, 250, 200, 50, 200);
		assertShows(screen, R.drawable.letter_2, R.raw.sound_2);
	}

	@Test
	public void aShortFlingChangesNothingAndATapReplaysTheSound() {
		AnimalABCSwipe screen = start();
		MediaPlayer first = screen.mPlayer;
		// A move of exactly 30 on either axis is too short, so neither the card nor the player
		// changes.
		Gestures.fling(screen, 100, 200, 130, 200);
		assertSame(first, screen.mPlayer);
		Gestures.fling(screen, 100, 200, 100, 170);
		assertSame(first, screen.mPlayer);
		assertShows(screen, R.drawable.letter_1, R.raw.sound_1);
		// A tap makes a new player for the same card, and the first player ends up released.
		Gestures.tap(screen);
		assertShows(screen, R.drawable.letter_1, R.raw.sound_1);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
	}

	@Test
	public void infoItemsOpenTheirPages() {
		AnimalABCSwipe screen = start();
		Menu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		// Menu positions must equal the item ids for getItem(code) to match, so the codes run
		// upward from 0 without gaps, in the order they were added.
		assertEquals(8, menu.size());
		for (int code = Constants.mAboutUs; code <= Constants.mShare; code++)
			assertEquals(code, menu.getItem(code).getItemId());
		assertEquals(screen.getString(R.string.ContactUs), menu.getItem(Constants.mContacts).getTitle());

		for (int code = Constants.mAboutUs; code <= Constants.mInstruction; code++) {
			// clickMenuItem returns the activity's result, which is true for each handled item.
			assertTrue(shadowOf(screen).clickMenuItem(code));
			Intent intent = shadowOf(screen).getNextStartedActivity();
			assertEquals(AboutUs.class.getName(), intent.getComponent().getClassName());
			assertEquals(code, intent.getIntExtra("Index", -1));
		}
	}

	@Test
	public void viewTypeShowsTheGalleryAndAPickedLetterReturnsToTheSwipeView() {
		AnimalABCSwipe screen = start();
		shadowOf(screen).clickMenuItem(Constants.mViewType);
		assertEquals(View.VISIBLE, screen.mGallery.getVisibility());
		assertEquals(View.GONE, screen.ivAnimal.getVisibility());
		// The view for index 4, the fifth letter, is made directly from the adapter, without
		// scrolling.
		View item = screen.mGallery.getAdapter().getView(4, null, screen.mGallery);
		assertEquals(R.drawable.letter_5,
				shadowOf(((ImageView) item.findViewById(R.id.ivAnimal)).getDrawable()).getCreatedFromResId());

		// View Type again goes back where it was.
		shadowOf(screen).clickMenuItem(Constants.mViewType);
		assertEquals(View.GONE, screen.mGallery.getVisibility());
		assertShows(screen, R.drawable.letter_1, R.raw.sound_1);

		shadowOf(screen).clickMenuItem(Constants.mViewType);
		// Picking position 4 hides the gallery and shows that letter, and the fling after it
		// continues from there.
		screen.mGallery.performItemClick(item, 4, 4);
		assertEquals(View.GONE, screen.mGallery.getVisibility());
		assertEquals(View.VISIBLE, screen.ivAnimal.getVisibility());
		assertShows(screen, R.drawable.letter_5, R.raw.sound_5);
		Gestures.fling(screen, 250, 200, 50, 200);
		assertShows(screen, R.drawable.letter_6, R.raw.sound_6);
	}

	@Test
	public void rateFeedbackAndShareStartTheirIntents() {
		AnimalABCSwipe screen = start();
		shadowOf(screen).clickMenuItem(Constants.mRate);
		Intent rate = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Constants.ownMarketLink, rate.getDataString());

		shadowOf(screen).clickMenuItem(Constants.mFeedback);
		Intent feedback = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, feedback.getAction());
		assertArrayEquals(new String[] { Constants.emailId }, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));

		shadowOf(screen).clickMenuItem(Constants.mShare);
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertEquals(Constants.ownMarketLink, share.getStringExtra(Intent.EXTRA_TEXT));

		// Where nothing takes the intent, the screen stays as it is.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(screen).clickMenuItem(Constants.mRate);
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void loadsTheInterstitialAndBackOpensTheExitPopup() {
		AnimalABCSwipe screen = start();
		// The interstitial already exists once setup has returned.
		assertNotNull(FullPageAdsLoad.getInstance(screen, screen).interstitialAd);
		// Back is sent as a key-down event, which is what onKeyDown handles.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent popup = shadowOf(screen).getNextStartedActivity();
		assertEquals(ExitPopUp.class.getName(), popup.getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}
}
