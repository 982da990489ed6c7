/*
 * Starts the main screen and follows the banner through the llAds layout's background resource and
 * its click behaviour. For the offline case, both network types are marked disconnected in the
 * shadow ConnectivityManager before the screen starts.
 */
package com.cs.learnhindi.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.cs.learnhindi.ads.LoadAds;
import com.cs.learnhindi.data.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's banner: the ad network's answer, the app's own ads, offline and online. */
@RunWith(RobolectricTestRunner.class)
public class LoadAdsTest extends MainScreenTest {

	/**
	 * Identifies the own-ad image by the resource id that the background drawable was created
	 * from.
	 */
	private static int background(RelativeLayout ads) {
		return shadowOf(ads.getBackground()).getCreatedFromResId();
	}

	@Test
	public void onlineTheEmptyAnswerFallsBackToOwnAdsThatRotate() throws Exception {
		AnimalABCSwipe screen = start();
		RelativeLayout ads = (RelativeLayout) screen.findViewById(R.id.llAds);
		// No ad view was added as a child, while a click listener and the first own ad are already
		// set.
		assertEquals(0, ads.getChildCount());
		assertTrue(ads.hasOnClickListeners());
		assertEquals(R.drawable.ad1, background(ads));
		// Polls for up to 8 seconds, idling the main looper, until the background changes from
		// ad1; it must then be ad2.
		for (int waited = 0; waited < 8000 && background(ads) == R.drawable.ad1; waited += 100) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(R.drawable.ad2, background(ads));
	}

	@Test
	public void offlineOwnAdsStartAtOnceAndATapOpensTheMarket() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Mobile and Wi-Fi are both reported as disconnected, so isNetConnected finds no network.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI })
			shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		AnimalABCSwipe screen = start();
		assertFalse(LoadAds.getInstance(screen).isNetConnected(screen));
		RelativeLayout ads = (RelativeLayout) screen.findViewById(R.id.llAds);
		assertEquals(R.drawable.ad1, background(ads));

		// A tap opens the Constants.concoctMoreApp link and stops the own ads.
		ads.performClick();
		Intent market = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Constants.concoctMoreApp, market.getDataString());
		assertFalse(LoadAds.getInstance(screen).isOwnAdsRunning());
	}
}
