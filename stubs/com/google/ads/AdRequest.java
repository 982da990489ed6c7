// Stand-in for the old AdMob SDK's AdRequest: no ad service is rebuilt here.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}
}
