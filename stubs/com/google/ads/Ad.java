// Stand-in for the old AdMob SDK's Ad: no ad service is rebuilt here.
package com.google.ads;

public interface Ad {
}
