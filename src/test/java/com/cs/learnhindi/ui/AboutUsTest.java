/*
 * Opens AboutUs under Robolectric with a chosen Index extra, then checks the heading, the data
 * loaded into the WebView and the logo's visibility against the activity's own mHead and mMatter
 * arrays.
 */
package com.cs.learnhindi.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.learnhindi.data.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The info pages, chosen by the "Index" extra. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

	/**
	 * setup runs create, start and resume, so the views are filled before the checks.
	 */
	private static AboutUs open(int index) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutUs.class).putExtra("Index", index);
		return Robolectric.buildActivity(AboutUs.class, intent).setup().get();
	}

	@Test
	public void eachPageShowsItsHeadingAndTextAndTheLogoOnContactUsAlone() {
		// Relies on the info codes running in order from mAboutUs to mInstruction and on each code
		// indexing mHead and mMatter directly.
		for (int index = Constants.mAboutUs; index <= Constants.mInstruction; index++) {
			AboutUs page = open(index);
			assertEquals(page.mHead[index], ((TextView) page.findViewById(R.id.tvHead)).getText().toString());
			// The check uses contains, so other content loaded around the page text still passes.
			assertTrue(shadowOf((WebView) page.findViewById(R.id.tvMatter)).getLastLoadDataWithBaseURL().data
					.contains(page.mMatter[index]));
			assertEquals(index == Constants.mContacts ? View.VISIBLE : View.GONE,
					((ImageView) page.findViewById(R.id.ivLogo)).getVisibility());
		}
	}

	@Test
	public void anIndexOutOfRangeShowsInstructions() {
		// 9 lies past the info codes, and the page shows the instructions' heading and text.
		AboutUs page = open(9);
		assertEquals("Instructions", ((TextView) page.findViewById(R.id.tvHead)).getText().toString());
		assertTrue(shadowOf((WebView) page.findViewById(R.id.tvMatter)).getLastLoadDataWithBaseURL().data
				.contains(page.mMatter[Constants.mInstruction]));
	}
}
