// Stand-in for the ad SDK's reward video listener (the real SDK is not served).
package com.anythink.c.b;

import com.anythink.core.b.h;

public interface b {
	void a();                            // loaded

	void a(h adError);                   // load failed

	void a(h adError, com.anythink.core.b.a_2 info); // play failed

	void a(com.anythink.core.b.a_2 info); // play start

	void b(com.anythink.core.b.a_2 info); // play end

	void c(com.anythink.core.b.a_2 info); // closed

	void d(com.anythink.core.b.a_2 info); // clicked

	void e(com.anythink.core.b.a_2 info); // reward
}
