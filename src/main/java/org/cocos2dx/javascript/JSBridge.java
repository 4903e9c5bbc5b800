/*
 * Holds the main activity in a static field, which AppActivity fills on create.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

public class JSBridge {
	public static Activity mMainActivity;
}
