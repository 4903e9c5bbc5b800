// Stand-in for the ad SDK's banner listener (the real SDK is not served).
package com.anythink.a.b;

import com.anythink.core.b.h;

public interface a_2 {
	void a();                            // loaded

	void a(h adError);                   // load failed

	void a(com.anythink.core.b.a_2 info); // clicked

	void b(com.anythink.core.b.a_2 info); // shown

	void b(h adError);                   // refresh failed

	void c(com.anythink.core.b.a_2 info); // closed

	void d(com.anythink.core.b.a_2 info); // refreshed
}
