/*
 * Opens ExitPopUp under Robolectric and reads its package-visible fields (index, mHeads, mUrls and
 * the buttons) to check which promotion is shown and what each button does.
 */
package com.cs.learnhindi.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.cs.learnhindi.data.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exit popup: one promotion, Yes, No and the close button. */
@RunWith(RobolectricTestRunner.class)
public class ExitPopUpTest {

	private static ExitPopUp open() {
		// Each call builds and sets up a new popup with no extras.
		return Robolectric.buildActivity(ExitPopUp.class).setup().get();
	}

	@Test
	public void yesOpensTheShownPromotionsLinkAndCloses() {
		ExitPopUp popup = open();
		assertEquals(popup.mHeads[popup.index], popup.tvHead.getText().toString());
		popup.btnYes.performClick();
		// Yes starts a view of the shown promotion's URL and finishes the popup.
		assertEquals(popup.mUrls[popup.index], shadowOf(popup).getNextStartedActivity().getDataString());
		assertTrue(popup.isFinishing());

		// The first promotion asks to rate this app.
		popup = open();
		// Setting index to 0 after setup checks that the click uses the current index, which leads
		// to the rate intent for this app.
		popup.index = 0;
		popup.btnYes.performClick();
		Intent rate = shadowOf(popup).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Constants.ownMarketLink, rate.getDataString());
	}

	@Test
	public void noAndTheCloseButtonClose() {
		ExitPopUp popup = open();
		popup.btnNo.performClick();
		assertTrue(popup.isFinishing());
		popup = open();
		popup.imgBtn.performClick();
		assertTrue(popup.isFinishing());
		// The close button finishes the popup without starting anything.
		assertEquals(null, shadowOf(popup).getNextStartedActivity());
	}

	@Test
	public void aPromotionWhoseAppIsInstalledIsNotShown() {
		// Marks four promoted packages, among them Constants.mAnimalVoicePackage, as installed in
		// the shadow package manager before any popup opens.
		for (String name : new String[] { "com.cs.kidsabc.ui", Constants.mAnimalVoicePackage, "com.cs.veggie.ui", "com.cs.fnv.ui" }) {
			PackageInfo app = new PackageInfo();
			app.packageName = name;
			app.applicationInfo = new ApplicationInfo();
			app.applicationInfo.packageName = name;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
		}
		// Twenty openings repeat the popup's choice; each must land below index 2 and show the
		// matching heading.
		for (int i = 0; i < 20; i++) {
			ExitPopUp popup = open();
			assertTrue(popup.index < 2);
			assertEquals(popup.mHeads[popup.index], ((TextView) popup.findViewById(R.id.tvHead)).getText().toString());
		}
	}
}
