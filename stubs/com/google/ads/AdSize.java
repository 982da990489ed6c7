// Stand-in for the old AdMob SDK's AdSize: no ad service is rebuilt here.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
