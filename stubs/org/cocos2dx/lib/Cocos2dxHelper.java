// Stand-in for the game engine's helper (the engine is not rebuilt here): runs the runnable at once.
package org.cocos2dx.lib;

public class Cocos2dxHelper {
	public static void runOnGLThread(Runnable runnable) {
		// Runs on the caller's thread, not the GL thread.
		runnable.run();
	}
}
