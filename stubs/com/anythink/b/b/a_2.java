// Stand-in for the ad SDK's interstitial ad (an ad service is not rebuilt here).
package com.anythink.b.b;

import android.app.Activity;
import android.content.Context;

public class a_2 {
	private b listener;

	public a_2(Context context, String placementId) {
	}

	public void a(b listener) {
		this.listener = listener;
	}

	// load
	public void a() {
	}

	// ready?
	public boolean b() {
		return false;
	}

	// show
	public void a(Activity activity) {
	}
}
