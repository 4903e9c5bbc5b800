// Stand-in for the game engine's script bridge (no script engine here): records and logs each script handed to it.
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
	public static final List<String> evaluated = new ArrayList<>();

	public static void evalString(String script) {
		// The script is recorded, never executed.
		evaluated.add(script);
		Log.i("Cocos2dxJavascriptJavaBridge", script);
	}
}
