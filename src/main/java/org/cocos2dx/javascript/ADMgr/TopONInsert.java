package org.cocos2dx.javascript.ADMgr;

import android.util.Log;

import com.anythink.b.b.a_2;
import com.anythink.b.b.b;
import com.anythink.core.b.h;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

public class TopONInsert {
	private static a_2 mInterstitialAd;
	private static boolean interstNeedLoad;

	// 这里用不到
	public static void onClose() {
	}

	private static void onInit() {
		mInterstitialAd = new a_2(AppActivity.mContext, "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID");
		mInterstitialAd.a(new b() {
			@Override
			public void c(com.anythink.core.b.a_2 adInfo) {
				mInterstitialAd.a();
			}

			@Override
			public void e(com.anythink.core.b.a_2 adInfo) {
				Log.d("qcp", "onInterstitialAdShow:\n" + adInfo.toString());
			}

			@Override
			public void d(com.anythink.core.b.a_2 adInfo) {
				Log.d("qcp", "onInterstitialAdClicked:\n" + adInfo.toString());
			}

			@Override
			public void a() {
				if (interstNeedLoad) {
					interstNeedLoad = false;
					mInterstitialAd.a(AppActivity.mActiveity);
				}
			}

			@Override
			public void a(com.anythink.core.b.a_2 adInfo) {
				Log.d("qcp", "onInterstitialAdVideoStart:\n" + adInfo.toString());
			}

			@Override
			public void b(com.anythink.core.b.a_2 adInfo) {
				Log.d("qcp", "onInterstitialAdVideoEnd:\n" + adInfo.toString());
			}

			@Override
			public void b(h adError) {
				Log.d("qcp", "onInterstitialAdVideoError:\n" + adError.toString());
			}

			@Override
			public void a(h adError) {

			}
		});
	}

	public static void onShow() {
		Log.e("qcp", "showRewardAd");
		if (mInterstitialAd == null) {
			onInit();
		}

		if (mInterstitialAd.b()) {
			mInterstitialAd.a(AppActivity.mActiveity);
			Map<String, Object> hashMap = new HashMap<>();
			hashMap.put("userid", AppActivity._uuid);
			TalkingDataGA.onEvent("Event_InteractionAd", hashMap);
		} else {
			interstNeedLoad = true;
			mInterstitialAd.a();
		}
	}
}
