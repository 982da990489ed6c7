/*
 * Shows an exit prompt that offers one randomly chosen promotion: rating this app, browsing the
 * publisher's other apps, or installing one of four related apps. The three arrays share one
 * index. onCreate keeps drawing until it lands on the rating or browse offer, or on an app whose
 * package isApp does not find installed. Yes opens the matching market link and closes the prompt;
 * No and the close button only close it.
 */
package com.cs.learnhindi.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cs.learnhindi.data.Constants;

import java.util.List;
import java.util.Random;

public class ExitPopUp extends Activity {
	ImageButton imgBtn;
	TextView tvHead;
	Button btnYes;
	Button btnNo;
	String data = "";
	String head = "";
	/**
	 * mHeads, mUrls and mUrlPackage must keep the same length and order. Entries 0 and 1 have no
	 * package because they do not offer an install.
	 */
	String[] mHeads = {"Rate our Application Now and keep us Motivated", "Check out our other Popular apps. Download today free of cost","Next Generation of Learning for your Kids. Download our Alphabets with Animals Apps. Download \"Alphabets with Animals\" ","Learn Sounds Made by Animals! Download Animal Voice free on your phone","learn veggie","learn fruit" };
	String[] mUrls = { Constants.ownMarketLink, Constants.concoctMoreApp, Constants.kidsABCMarket, Constants.mAnimalVoiceMarket,"market://details?id=com.cs.veggie.ui","market://details?id=com.cs.fnv.ui" };
	String[] mUrlPackage = { "", "", "com.cs.kidsabc.ui" , Constants.mAnimalVoicePackage,"com.cs.veggie.ui","com.cs.fnv.ui"};

	int index;   

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.exit_popup);

		Random rand = new Random();

		Log.v("ExitPopUp", "exitpopUp.. with len:"+mHeads.length);

		// Skip offers for apps that are already installed
		do
		{
			// Indexes 0 and 1 end the loop at once, so it always terminates. For example, with all
			// four related apps installed, only offer 0 or offer 1 can appear.
			index = rand.nextInt(mHeads.length);   
			Log.v("ExitPopUp", "exitpopUp..index: "+index);   
		} while (index >= 2 && isApp(mUrlPackage[index]));		

		imgBtn = (ImageButton) findViewById(R.id.ivClosePopup);
		tvHead = (TextView) findViewById(R.id.tvHead);
		btnYes = (Button) findViewById(R.id.btnYes);
		btnNo = (Button) findViewById(R.id.btnNo);

		tvHead.setText(mHeads[index]);

		btnYes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// If no app handles market links, the ActivityNotFoundException is caught and the
				// popup stays open.
				try {
					Intent iRate = new Intent(Intent.ACTION_VIEW,Uri.parse(mUrls[index]));                
					iRate.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(iRate); 
					finish();
				} catch (ActivityNotFoundException e) {}
			}
		});

		btnNo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();            
			}
		});

		imgBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();            
			}
		});    

	} 

	public boolean isApp(String openPackage){
		boolean isValid = false;
		final PackageManager packageManager = getPackageManager();
		try
		{
			List<ApplicationInfo> packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
			for (ApplicationInfo packageInfo : packages)
			{
				// Matching is by substring, so any installed package whose name contains
				// openPackage also counts as a match.
				if (packageInfo.packageName.trim().contains(openPackage))
				{
					isValid = true;
					break;
				}
			}

		}catch(final Exception e){e.printStackTrace();}

		return isValid ;
	}

}
