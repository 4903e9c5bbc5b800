// Stand-in for the ad SDK's banner view (an ad service is not rebuilt here): a grey banner that loads at once.
package com.anythink.a.b;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class b extends FrameLayout {
	private final Handler main = new Handler(Looper.getMainLooper());
	private a_2 listener;
	private boolean loaded;

	public b(Context context) {
		super(context);
	}

	public void setUnitId(String unitId) {
	}

	public void setBannerAdListener(a_2 listener) {
		this.listener = listener;
	}

	// load: the first one loads and shows the banner, a later one refreshes it
	public void a() {
		main.post(() -> {
			com.anythink.core.b.a_2 info = new com.anythink.core.b.a_2();
			if (loaded) {
				listener.d(info);
				return;
			}
			loaded = true;
			setBackgroundColor(Color.GRAY);
			listener.a();
			listener.b(info);
		});
	}

	// destroy: no more callbacks
	public void b() {
		main.removeCallbacksAndMessages(null);
	}
}
