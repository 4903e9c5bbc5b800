/*
 * Sets up the only screen at launch. It publishes this activity through static fields, including
 * the one on JSBridge, and makes an empty RelativeLayout the whole content view to hold banners.
 * It also loads or creates a player id that persists.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;

import java.util.UUID;

public class AppActivity extends Activity {
	public static Context mContext;
	public static Activity mActiveity;
	public static RelativeLayout mBannerContainer;
	public static String _uuid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mActiveity = this;
		JSBridge.mMainActivity = this;
		mBannerContainer = new RelativeLayout(this);
		setContentView(mBannerContainer);
		// 首次启动生成玩家id并保存
		SharedPreferences prefs = getSharedPreferences("player", MODE_PRIVATE);
		_uuid = prefs.getString("uuid", null);
		// A random UUID is stored only when the preferences hold none, so every later launch reads
		// back the same id.
		if (_uuid == null) {
			_uuid = UUID.randomUUID().toString();
			prefs.edit().putString("uuid", _uuid).apply();
		}
	}
}
