// Stand-in for the old AdMob SDK's interstitial: no ad service is rebuilt here. A request is
// answered as a network with nothing to show answers it: NO_FILL, posted to the main thread.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private final Runnable noFill = () -> {
		if (listener != null)
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
	};

	/**
	 * Ignores the activity and ad unit id, unlike the SDK's interstitial.
	 */
	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		handler.post(noFill);
	}

	public void stopLoading() {
		handler.removeCallbacks(noFill);
	}
}
