// Stand-in for the ad SDK's reward video ad (an ad service is not rebuilt here): loads at once and plays at once.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

public class ATRewardVideoAd {
	private final Handler main = new Handler(Looper.getMainLooper());
	private ATRewardVideoListener listener;
	private boolean ready;

	public ATRewardVideoAd(Context context, String placementId) {
	}

	public void setAdListener(ATRewardVideoListener listener) {
		this.listener = listener;
	}

	public void load() {
		// This always loads, unlike the real SDK, which can report a load failure.
		main.post(() -> {
			ready = true;
			listener.onRewardedVideoAdLoaded();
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
			listener.onRewardedVideoAdPlayStart(info);
			listener.onRewardedVideoAdPlayEnd(info);
			listener.onReward(info);
			listener.onRewardedVideoAdClosed(info);
		});
	}
}
