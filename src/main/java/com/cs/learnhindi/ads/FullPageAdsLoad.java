/*
 * Keeps one shared holder for a full-screen interstitial ad. getInstance creates it on the first
 * call and stores the Activity it was given. loadAds builds a fresh interstitial on that Activity
 * and starts a request, and stopAds halts the loading. stopAds reads the field that loadAds sets,
 * so loadAds must run first.
 */
package com.cs.learnhindi.ads;

import android.app.Activity;
import android.content.Context;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class FullPageAdsLoad {
	private Activity mActivity;
	private static FullPageAdsLoad mAds ;
	public  InterstitialAd interstitialAd;
	
	/**
	 * Later calls return the first instance and ignore both arguments, so ads always attach to the
	 * Activity passed on the first call.
	 */
	public static FullPageAdsLoad getInstance(Context con,Activity act){
		if(mAds == null){
			mAds = new FullPageAdsLoad(con,act);
		}
		return mAds;
	}
	
	private FullPageAdsLoad(Context con,Activity act){
		mActivity = act;
		
	}
	
   public void loadAds(){
		
		 // Create the interstitial.
        interstitialAd = new InterstitialAd(mActivity, "YOUR_INTERSTITIAL_AD_UNIT_ID");

        // Create ad request.
        AdRequest adRequest = new AdRequest();
        
        // All five callbacks are empty; nothing in this class shows the loaded ad, so callers
        // reach it through the public interstitialAd field.
        interstitialAd.setAdListener(new AdListener() {
			
			@Override
			public void onReceiveAd(Ad arg0) {
			}
			
			@Override
			public void onPresentScreen(Ad arg0) {
			}
			
			@Override
			public void onLeaveApplication(Ad arg0) {
			}
			
			@Override
			public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
			}
			
			@Override
			public void onDismissScreen(Ad arg0) {
			}
		});
        
        
      // Begin loading the interstitial.
        interstitialAd.loadAd(adRequest);
	}
	
	public void stopAds(){
		interstitialAd.stopLoading();
	}
	
	
}
