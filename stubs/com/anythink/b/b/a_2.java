// Stand-in for the ad SDK's interstitial ad (an ad service is not rebuilt here): loads at once and plays at once.
package com.anythink.b.b;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
	private final Handler main = new Handler(Looper.getMainLooper());
	private b listener;
	private boolean ready;

	public a_2(Context context, String placementId) {
	}

	public void a(b listener) {
		this.listener = listener;
	}

	// load
	public void a() {
		main.post(() -> {
			ready = true;
			listener.a();
		});
	}

	// ready?
	public boolean b() {
		return ready;
	}

	// show: a ready ad plays, then closes
	public void a(Activity activity) {
		if (!ready) {
			return;
		}
		ready = false;
		com.anythink.core.b.a_2 info = new com.anythink.core.b.a_2();
		main.post(() -> {
			listener.e(info);
			listener.a(info);
			listener.b(info);
			listener.c(info);
		});
	}
}
