// Stand-in for the ad SDK's banner view (an ad service is not rebuilt here): a grey banner that loads at once.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

public class ATBannerView extends FrameLayout {
	private final Handler main = new Handler(Looper.getMainLooper());
	private ATBannerListener listener;
	private boolean loaded;

	public ATBannerView(Context context) {
		super(context);
	}

	public void setUnitId(String unitId) {
	}

	public void setBannerAdListener(ATBannerListener listener) {
		this.listener = listener;
	}

	// the first load shows the banner, a later one refreshes it
	public void loadAd() {
		// This always succeeds, unlike the real SDK, which can call onBannerFailed.
		main.post(() -> {
			ATAdInfo info = new ATAdInfo();
			if (loaded) {
				listener.onBannerAutoRefreshed(info);
				return;
			}
			loaded = true;
			setBackgroundColor(Color.GRAY);
			listener.onBannerLoaded();
			listener.onBannerShow(info);
		});
	}

	// no more callbacks
	public void destroy() {
		main.removeCallbacksAndMessages(null);
	}
}
