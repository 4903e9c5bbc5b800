// Stand-in for the ad SDK's interstitial ad (an ad service is not rebuilt here): loads at once and plays at once.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

public class ATInterstitial {
	private final Handler main = new Handler(Looper.getMainLooper());
	private ATInterstitialListener listener;
	private boolean ready;

	public ATInterstitial(Context context, String placementId) {
	}

	public void setAdListener(ATInterstitialListener listener) {
		this.listener = listener;
	}

	public void load() {
		// This always loads, unlike the real SDK, which can report a load failure.
		main.post(() -> {
			ready = true;
			listener.onInterstitialAdLoaded();
		});
	}

	public boolean isAdReady() {
		return ready;
	}

	// a ready ad plays, then closes
	public void show(Activity activity) {
		if (!ready) {
			return;
		}
		ready = false;
		ATAdInfo info = new ATAdInfo();
		main.post(() -> {
			listener.onInterstitialAdShow(info);
			listener.onInterstitialAdVideoStart(info);
			listener.onInterstitialAdVideoEnd(info);
			listener.onInterstitialAdClose(info);
		});
	}
}
