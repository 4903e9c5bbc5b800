/*
 * Plays a TopON rewarded video on demand and tells the game's JavaScript when the reward is
 * earned. onShow builds the ad once through onInit. It then either shows a ready ad and logs a
 * TalkingData event, or sets videoNeedLoad and starts a load so that the load callback shows the
 * video. When the reward is granted, the listener calls SDKMgr.Instance.RewardAdSuccess() in the
 * JS engine. Closing the ad starts loading the next one.
 */
package org.cocos2dx.javascript.ADMgr;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class TopONReward {
	private static ATRewardVideoAd mRewardVideoAd;
    /**
     * True while a requested video waits on its load; the load callback clears it before showing,
     * so one request leads to at most one show.
     */
    private static boolean videoNeedLoad;

	public static void onClose() {
	}

	private static void onInit() {
		mRewardVideoAd = new ATRewardVideoAd(AppActivity.mActiveity, "YOUR_TOPON_REWARD_PLACEMENT_ID");
		mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
			@Override
			public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
				Log.d("qcp", "onRewardedVideoAdClosed:\n" + adInfo.toString());
				// Preloads the next video so that the following onShow can usually play it at
				// once.
				mRewardVideoAd.load();
			}

			@Override
			public void onReward(ATAdInfo adInfo) {
				// The script is queued with runOnGLThread because the Cocos JS engine runs on the
				// GL thread.
				Cocos2dxHelper.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Log.d("qcp", "initRewardVideo");
						Cocos2dxJavascriptJavaBridge.evalString("SDKMgr.Instance.RewardAdSuccess()");
					}
				});
			}

			@Override
			public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
				Log.d("qcp", "onRewardedVideoAdPlayClicked:\n" + adInfo.toString());
			}

			@Override
			public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
				Log.d("qcp", "onRewardedVideoAdPlayEnd:\n" + adError.toString());
				Log.d("qcp", "onRewardedVideoAdPlayEnd:\n" + adInfo.toString());
			}

			@Override
			public void onRewardedVideoAdLoaded() {
                if (videoNeedLoad) {
                    videoNeedLoad = false;
                    mRewardVideoAd.show(AppActivity.mActiveity);
                }
			}

			@Override
			public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
				Log.d("qcp", "onRewardedVideoAdPlayStart:\n" + adInfo.toString());
			}

			@Override
			public void onRewardedVideoAdFailed(AdError adError) {

			}

			@Override
			public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
				Log.d("qcp", "onRewardedVideoAdPlayEnd:\n" + adInfo.toString());
			}
		});
	}

	public static void onShow() {
		Log.d("qcp", "showRewardAd");
		if (mRewardVideoAd == null) {
			onInit();
		}

        if (mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show(AppActivity.mActiveity);
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("userid", AppActivity._uuid);
            TalkingDataGA.onEvent("Event_Reward", hashMap);
        } else {
            videoNeedLoad = true;
            mRewardVideoAd.load();
        }
	}
}
