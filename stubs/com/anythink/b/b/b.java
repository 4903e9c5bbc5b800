// Stand-in for the ad SDK's interstitial listener (the real SDK is not served).
package com.anythink.b.b;

import com.anythink.core.b.h;

public interface b {
	void a();                            // loaded

	void a(h adError);                   // load failed

	void a(com.anythink.core.b.a_2 info); // video start

	void b(com.anythink.core.b.a_2 info); // video end

	void b(h adError);                   // video error

	void c(com.anythink.core.b.a_2 info); // closed

	void d(com.anythink.core.b.a_2 info); // clicked

	void e(com.anythink.core.b.a_2 info); // shown
}
