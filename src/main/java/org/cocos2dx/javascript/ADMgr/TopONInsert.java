/*
 * Shows a TopON interstitial ad on demand, loading one first when none is ready. onShow builds the
 * ad object once through onInit. If an ad is ready, onShow shows it at once and logs a TalkingData
 * event; otherwise it sets interstNeedLoad and starts a load. The listener's load callback then
 * shows the ad and clears the flag. Closing an ad starts loading the next one, so a later onShow
 * can usually show straight away.
 */
package org.cocos2dx.javascript.ADMgr;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

public class TopONInsert {
	private static ATInterstitial mInterstitialAd;
	/**
	 * Set when onShow found no ready ad, so that the next successful load shows it; cleared on
	 * that show.
	 */
	private static boolean interstNeedLoad;

	// 这里用不到
	public static void onClose() {
	}

	private static void onInit() {
		mInterstitialAd = new ATInterstitial(AppActivity.mContext, "YOUR_TOPON_INTERSTITIAL_PLACEMENT_ID");
		mInterstitialAd.setAdListener(new ATInterstitialListener() {
			@Override
			public void onInterstitialAdClose(ATAdInfo adInfo) {
				// Preloads the next ad for a later onShow.
				mInterstitialAd.load();
			}

			@Override
			public void onInterstitialAdShow(ATAdInfo adInfo) {
				Log.d("qcp", "onInterstitialAdShow:\n" + adInfo.toString());
			}

			@Override
			public void onInterstitialAdClicked(ATAdInfo adInfo) {
				Log.d("qcp", "onInterstitialAdClicked:\n" + adInfo.toString());
			}

			@Override
			public void onInterstitialAdLoaded() {
				if (interstNeedLoad) {
					interstNeedLoad = false;
					mInterstitialAd.show(AppActivity.mActiveity);
				}
			}

			@Override
			public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
				Log.d("qcp", "onInterstitialAdVideoStart:\n" + adInfo.toString());
			}

			@Override
			public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
				Log.d("qcp", "onInterstitialAdVideoEnd:\n" + adInfo.toString());
			}

			@Override
			public void onInterstitialAdVideoError(AdError adError) {
				Log.d("qcp", "onInterstitialAdVideoError:\n" + adError.toString());
			}

			@Override
			public void onInterstitialAdLoadFail(AdError adError) {

			}
		});
	}

	public static void onShow() {
		Log.e("qcp", "showRewardAd");
		if (mInterstitialAd == null) {
			onInit();
		}

		if (mInterstitialAd.isAdReady()) {
			mInterstitialAd.show(AppActivity.mActiveity);
			Map<String, Object> hashMap = new HashMap<>();
			hashMap.put("userid", AppActivity._uuid);
			// This event is sent only on the immediate path; an ad shown from the load callback
			// logs no event.
			TalkingDataGA.onEvent("Event_InteractionAd", hashMap);
		} else {
			interstNeedLoad = true;
			mInterstitialAd.load();
		}
	}
}
