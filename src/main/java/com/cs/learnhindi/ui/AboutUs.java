/*
 * Shows one of four information pages: About Us, Contact Us, Disclaimer or Instructions. The int
 * extra "Index" in the launching Intent picks the page. onCreate sets the heading from mHead and
 * wraps the matching mMatter HTML in a black-background, white-text paragraph before loading it
 * into a WebView. An index outside 0 to 3 makes the array lookup throw, and the catch falls back
 * to the Instructions page. Back finishes the activity.
 */
package com.cs.learnhindi.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.learnhindi.data.Constants;

public class AboutUs extends Activity {

	/**
	 * mHead and mMatter are parallel arrays indexed by the Constants codes mAboutUs through
	 * mInstruction (0 to 3). Adding a page means adding an entry to both arrays at the same
	 * position.
	 */
	public final String[] mHead = { "About Us", "Contact Us", "Disclaimer",
			"Instructions" };
	/**
	 * mHtmlStart and mHtmlEnd bracket every page's text, so the markup inside mMatter must fit
	 * within a single paragraph and font element.
	 */
	public final String mHtmlStart = "<html><body bgcolor=\"#000000\"><p align=\"justify\"><font color=\"white\">";
	public final String mHtmlEnd = "</font></p></body></html>";
	/**
	 * Each entry is HTML, not plain text. Links and line breaks use anchor and br tags, and the
	 * mail links take their address from Constants.emailId.
	 */
	public final String[] mMatter = {
			"Example Apps is formed by group of highly experienced & energetic professionals who have come together with an AIM to provide next generation software services to our customers. "
			+ "We provide end to end services to our customers who are looking forward to quality and innovation along with compliance to their requirements."
			+ " Feel free to contact us for any mobile application development, website development, social networking applications, pads applications, CMS services, PHP/.NET applications etc."
			+ " <BR><BR> For More information please visit"
			+ " <a href='http://www.exampleapps.example'>www.exampleapps.example</a>"
			+ " We are open to sponsorship of our Kid Series of application. "
			+ "Please contact us at" + " <a href=\"mailto:" + Constants.emailId
			+ "\"> " + Constants.emailId + "</a>",

			"We would love to hear from you at " + "<a href=\"mailto:"
					+ Constants.emailId + "\"> " + Constants.emailId
					+ "</a>. We can provide you world class "
					+ "solutions for your enterprises including on internal, mobile as well as on social media. Our solution are not only cost efficient but are customer friendly. "
					+ "<br>Do give us a chance to be associated with you. In case you like to sponsor our existing applications with your brand, do write to us and we will "
					+ "be happy to provide you an offer. Our applications are used by more than 100000 users worldwide and can give your brand a good push. Also "
					+ "this application is provide free of cost (ads supported). "
					+ "<br>We welcome your monetary contribution in case you appreciate our work. For more information on us please visit "
					+ "<a href=\"mailto:" + Constants.emailId + "\"> "
					+ Constants.emailId + "</a>",

			"This application is build for non commercial & personal usage. Any references to any proprietary content is purely coincidental and non intentional."
					+ " In case you think any image or sound used in this application is copyright protected, do write to us and we will "
					+ "be more than happy to replace or remove the same. This program/ application comes with No warranty (what so ever)"
					+ " and the user agrees to use the same at their own risk. You agree to free example apps or its founders of any claim/liabilities/consequences/obligations arising due to use of this application,"
					+ " in what so ever form. The place of arbitration in case will be Delhi, India",

			"Just swipe right or left to reach to next or previous alphabet letter and corresponding animal picture. Its that easy!!! "
					+ "<br> In case you like this application, please rate us high to encourage more such apps. In case any issues please send us a feedback for improvement."
					+ " Also money is a guiding force for any initiative and hence any donations are welcome. Please write us at"
					+ " <br> <a href=\"mailto:" + Constants.emailId + "\"> "
					+ Constants.emailId + "</a>" };

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so that it applies to the window.
		setTheme(android.R.style.Theme_Black_NoTitleBar);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.help);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		TextView tvHead = (TextView) findViewById(R.id.tvHead);

		ImageView ivLogo = (ImageView) findViewById(R.id.ivLogo);
		WebView tvMatter = (WebView) findViewById(R.id.tvMatter);

		// This lookup sits outside the try, so callers must supply a Bundle of extras. If the
		// Bundle has no "Index" key, getInt returns 0, which is the About Us page.
		int index = getIntent().getExtras().getInt("Index");
		String matter = "";

		try {
			// The logo shows only on the Contact Us page.
			if (index != Constants.mContacts)
				ivLogo.setVisibility(View.GONE);
			tvHead.setText(mHead[index]);
			// String.format reads the text as a format string, so a percent sign added to mMatter
			// would be parsed as a conversion and could throw, which leads to the Instructions
			// fallback.
			matter = String.format(mMatter[index]);
		} catch (Exception e) {
			// Example: index 5 (Constants.mRate) throws at mHead[5], so both the heading and the
			// text come from the Instructions entry, and the logo stays hidden.
			tvHead.setText(mHead[Constants.mInstruction]);
			matter = String.format(mMatter[Constants.mInstruction]);
		}
		tvMatter.loadDataWithBaseURL(null, mHtmlStart + " " + matter + " " + mHtmlEnd, "text/html","utf-8", null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity here; every key, Back included, is then passed on to the
		// default handler.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			this.finish();
		return super.onKeyDown(keyCode, event);
	}

}
