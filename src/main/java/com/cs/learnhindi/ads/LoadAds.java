/*
 * Fills a banner layout with either a live Google Ads banner or the app's own rotating promo
 * images. loadAds checks connectivity: when offline it shows own ads at once; when online it adds
 * an AdView and falls back to own ads if the request fails with any error other than
 * INTERNAL_ERROR. Own ads set a background image, open a market link on click, and start a thread
 * that swaps the image every five seconds on the UI thread until the running flag is cleared or
 * the thread is interrupted. mAds, layout and the static counter are shared by these paths.
 */
package com.cs.learnhindi.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.cs.learnhindi.data.Constants;
import com.cs.learnhindi.ui.R;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class LoadAds {
	
	private static LoadAds mLoadAds ;
	/**
	 * These are the codes held in mAds. Only ADS_ANIMAL_VOICES_APPS changes which images and
	 * market link the own ads use; any other value gets the more-apps pair.
	 */
	private static final int ADS_MORE_APPS = 1;
	private static final int ADS_ANIMAL_VOICES_APPS = 2;
	private static final int ADS_ADMOB = 3;
	private static final int ADS_ADMOB_FAILED = 4;
	
	private String TAG = "KidsABC/LoadAds";
	private AdView adView;
	private boolean isOwnAdsRunning = true;
	private int mAds;
	
	private RelativeLayout layout;
	/**
	 * A static tick count shared by every rotation thread. Nothing here resets it, so a restarted
	 * rotation continues the image cycle from where the last one stopped.
	 */
	private static int counter= 0;
	private Thread schedulerThread;

	/**
	 * Both pairs point at the same two resources, so mAds only changes which market link a click
	 * opens.
	 */
	private final int mDrawableAnimal1	 = R.drawable.ad1;
	private final int mDrawableAnimal2	= R.drawable.ad2;
	private final int mDrawableMore1	= R.drawable.ad1;
	private final int mDrawableMore2	= R.drawable.ad2;
	private Activity mActivity;
	
	public LoadAds(Activity con){
		this.mAds = ADS_MORE_APPS;
		mActivity = con;
	}
	
	/**
	 * Only the first Activity is kept; later calls return that instance whatever they pass.
	 */
	public static LoadAds getInstance(Activity activity){
		if(mLoadAds == null){
			mLoadAds = new LoadAds(activity);
		}
		return mLoadAds;
	}
	
    public void loadAds(RelativeLayout lay){
    	 // Re-arms the rotation flag, which a click on an own ad may have cleared, so the loop in
    	 // ownAdsScheduler runs again.
    	 setOwnAdsRunning(true);
    	 layout = lay;
    	 Log.v(TAG ,"loadAds() called..");
    	 
    	if(!isNetConnected(mActivity.getApplicationContext())){
    		Log.v(TAG ,"Showing own ads");
            mAds = ADS_MORE_APPS;
            ownAds();	
    	}else{
    			Log.v(TAG ,"Showing live ads");
    			mAds = ADS_ADMOB;
    			   // Create the adView
    			  adView = new AdView(mActivity, AdSize.BANNER, "YOUR_BANNER_AD_UNIT_ID");
    			// The first own-ad image serves as the background until a live banner arrives;
    			// onReceiveAd then makes the background transparent.
    			layout.setBackgroundResource(R.drawable.ad1);
    			layout.addView(adView);
                // Initiate a generic request to load it with an ad
                AdRequest request = new AdRequest();
                adView.loadAd(request);
                
          adView.setAdListener(new AdListener() {
					
					@Override
					public void onReceiveAd(Ad arg0) {
						Log.v(TAG,"my app..onReceiveAd");
						layout.setBackgroundColor(mActivity.getResources().getColor(R.color.transparent));
						
					}
					
					@Override
					public void onPresentScreen(Ad arg0) {
						Log.v(TAG,"my app..onPresentScreen");
						
					}
					
					@Override
					public void onLeaveApplication(Ad arg0) {
						Log.v(TAG,"my app..onLeaveApplication");
						
					}
					
					@Override
					public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode error) {
						// INTERNAL_ERROR leaves the AdView in place. Any other code, such as
						// NO_FILL, removes the AdView and switches the same layout to own ads.
						if(error != AdRequest.ErrorCode.INTERNAL_ERROR){
						Log.v(TAG,"my app..onFailedToReceiveAd");
						layout.removeAllViews();
						mAds = ADS_MORE_APPS;
						ownAds();
						}
					}
					
					@Override
					public void onDismissScreen(Ad arg0) {
						Log.v(TAG,"my app..onDismissScreen");
						
					}
				});
             }
    }
    
    /**
     * Returns true only when Wi-Fi or mobile data reports connected. If the lookup throws, the
     * result stays false.
     */
    public boolean isNetConnected(Context mContext) {
    	boolean isDataConnection = false;
    	try{
           ConnectivityManager connec =  (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
 
           // ARE WE CONNECTED TO THE NET
           if ( connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected() ||
                   connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected() ) {
          
               isDataConnection =true;
           } else 
           	if ( connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected() ||
                   !connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected() ) {
        
            isDataConnection =false;
        } else 
        	if ( !connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected() ||
                connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected() ) {
        
            isDataConnection =true;
        }else {
            
            isDataConnection =false;
        }
    	}catch(Exception e){e.printStackTrace();}
    	Log.v(TAG, "Data connection result is:"+isDataConnection);
    	return isDataConnection;
    }
    
    private void ownAds(){
    	Log.v(TAG ,"ownAds() called.");
    	// Shows the first image of the pair that mAds selects; the scheduler then alternates from
    	// this image.
    	layout.setBackgroundResource((mAds==ADS_ANIMAL_VOICES_APPS)?mDrawableAnimal1:mDrawableMore1);
    	layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                //Perform action on click   
				Log.v(TAG ,"Clicked on own ads...");
				// Clearing the flag interrupts the rotation thread before the market page opens,
				// so the promo image stops changing.
				setOwnAdsRunning(false);
				// FLAG_ACTIVITY_NEW_TASK lets the market link open in its own task.
				Intent iMarket = new Intent(Intent.ACTION_VIEW,Uri.parse((mAds==ADS_ANIMAL_VOICES_APPS)?Constants.mAnimalVoiceMarket:Constants.concoctMoreApp));
				iMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        	mActivity.startActivity(iMarket);
			}
		});
    	
    	ownAdsScheduler();
    }
    
    private void ownAdsScheduler(){
    	Log.v(TAG ,"ownAdsScheduler() called");
    	// A rotation left from an earlier call stops before the new one starts.
    	if(schedulerThread != null)
    	schedulerThread.interrupt();
   	 schedulerThread = new Thread(new Runnable(){

			@Override
			public void run() {
				try{
					while(isOwnAdsRunning){
						// The loop sleeps first, so the first swap comes five seconds after the
						// initial image. An interrupt during the sleep throws, ends the loop and
						// lands in the catch.
						Thread.sleep(5000);
						synchronized(this){
						mActivity.runOnUiThread(new Runnable () {
					        @Override
					        public void run() {
					        	counter ++;
					        	// Example: ticks 1, 2 and 3 show the second image and tick 4 shows
					        	// the first. Starting from 0, the second image holds for 15
					        	// seconds and the first for 5 seconds.
					        	if(counter % 4 != 0)
					        	layout.setBackgroundResource((mAds==ADS_ANIMAL_VOICES_APPS)?mDrawableAnimal2:mDrawableMore2);
					        	else
					            layout.setBackgroundResource((mAds==ADS_ANIMAL_VOICES_APPS)?mDrawableAnimal1:mDrawableMore1);
					        }
						});
						}
					}
					}catch(Exception e){
						e.printStackTrace();
					}
				
			}
		 });
   	 schedulerThread.start();
   }
    
    public boolean isOwnAdsRunning() {
    	     return isOwnAdsRunning;
    }
    
    public void setOwnAdsRunning(boolean isRunning){
    // Only clearing the flag interrupts the thread. Setting it to true starts nothing; a new
    // rotation begins only through loadAds.
    if(!isRunning && schedulerThread != null)
    schedulerThread.interrupt();	
   isOwnAdsRunning = isRunning;
    }

}
