package com.cs.learnhindi.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Shows the splash for about 3 s and then opens TransparentActivity, unless the activity is
 * destroyed first.
 */
public class SplashScreen extends Activity {
	// Time in milliseconds that the splash screen is displayed.
	private final int _splashTime = 3000;
	protected volatile boolean _active = true;
    protected static final int MY_DATA_CHECK_CODE = 0;
	
	static SharedPreferences myPref ;

	
	SplashScreen splashScr;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(android.R.style.Theme_Black_NoTitleBar);

		super.onCreate(savedInstanceState);

		// The splash layout is set only in portrait.
		Configuration conf = getResources().getConfiguration();

		// Specify the layout we display
		if ((conf.orientation == Configuration.ORIENTATION_PORTRAIT))
			setContentView(R.layout.splash);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		splashScr = this;
		
		myPref = getSharedPreferences("mypref", MODE_PRIVATE);
		// Wait for the splash time, then open the tutorial screen
		Thread splashTread = new Thread() {
			@Override
			public void run() {
				int waited = 0;
				try {
					// Polls every 100 ms so that clearing _active ends the wait within one step.
					// Thirty polls make 3000 ms.
					while (_active && (waited < _splashTime)) {
						sleep(100);
						if (_active) {
							waited += 100;
						}
					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// Checked again here so that a destroyed splash never starts the next screen.
					if (_active) {
					   
						Intent i = new Intent(SplashScreen.this, TransparentActivity.class);
						startActivity(i);

						finish();
					}
				}
			}
		};
		splashTread.start();
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Prevents the splash thread from launching TransparentActivity after the user has left.
		_active = false;
	}
}
