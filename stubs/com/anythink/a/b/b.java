// Stand-in for the ad SDK's banner view (an ad service is not rebuilt here).
package com.anythink.a.b;

import android.content.Context;
import android.widget.FrameLayout;

public class b extends FrameLayout {
	private a_2 listener;

	public b(Context context) {
		super(context);
	}

	public void setUnitId(String unitId) {
	}

	public void setBannerAdListener(a_2 listener) {
		this.listener = listener;
	}

	// load
	public void a() {
	}

	// destroy
	public void b() {
	}
}
