/*
 * Drives the splash progress: 101 runs 60 ms apart, each calling Splash.updateProgress through a
 * weak reference, returning false once the splash is collected.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.thread.IOInvoke;

import java.lang.ref.WeakReference;

public final class SplashThreadProgress extends IOInvoke {

	private WeakReference reference;
	
	public SplashThreadProgress(Splash splash){
		reference = new WeakReference(splash);
		setDelay(0);
		setPeriod(60);
		// 100 steps from 0 to 100, plus one final call that waits and opens MainActivity.
		setTimes(101);
	}
	
	@Override 
	public boolean otherInvoke() {
		Splash splash = (Splash) reference.get();
		if (splash == null) {
			return false;
		} else {
			splash.updateProgress();
			return true;
		}
	}

}
