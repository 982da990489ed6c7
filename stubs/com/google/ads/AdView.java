// Stand-in for the old AdMob SDK's banner view: no ad service is rebuilt here. A request is
// answered as a network with nothing to show answers it: NO_FILL, posted to the main thread.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
	private AdListener listener;

	/**
	 * Size and ad unit id are ignored here, unlike the SDK's view.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NO_FILL);
		});
	}
}
