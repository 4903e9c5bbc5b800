package org.cocos2dx.javascript.ADMgr;

import android.util.Log;

import com.anythink.c.b.a_2;
import com.anythink.c.b.b;
import com.anythink.core.b.h;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class TopONReward {
	private static a_2 mRewardVideoAd;
    private static boolean videoNeedLoad;

	public static void onClose() {
	}

	private static void onInit() {
		mRewardVideoAd = new a_2(AppActivity.mActiveity, "YOUR_TOPON_REWARD_PLACEMENT_ID");
		mRewardVideoAd.a(new b() {
			@Override
			public void c(com.anythink.core.b.a_2 adInfo) {
				Log.d("qcp", "onRewardedVideoAdClosed:\n" + adInfo.toString());
				mRewardVideoAd.a();
			}

			@Override
			public void e(com.anythink.core.b.a_2 adInfo) {
				Cocos2dxHelper.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						Log.d("qcp", "initRewardVideo");
						Cocos2dxJavascriptJavaBridge.evalString("SDKMgr.Instance.RewardAdSuccess()");
					}
				});
			}

			@Override
			public void d(com.anythink.core.b.a_2 adInfo) {
				Log.d("qcp", "onRewardedVideoAdPlayClicked:\n" + adInfo.toString());
			}

			@Override
			public void a(h adError, com.anythink.core.b.a_2 adInfo) {
				Log.d("qcp", "onRewardedVideoAdPlayEnd:\n" + adError.toString());
				Log.d("qcp", "onRewardedVideoAdPlayEnd:\n" + adInfo.toString());
			}

			@Override
			public void a() {
                if (videoNeedLoad) {
                    videoNeedLoad = false;
                    mRewardVideoAd.a(AppActivity.mActiveity);
                }
			}

			@Override
			public void a(com.anythink.core.b.a_2 adInfo) {
				Log.d("qcp", "onRewardedVideoAdPlayStart:\n" + adInfo.toString());
			}

			@Override
			public void a(h adError) {

			}

			@Override
			public void b(com.anythink.core.b.a_2 adInfo) {
				Log.d("qcp", "onRewardedVideoAdPlayEnd:\n" + adInfo.toString());
			}
		});
	}

	public static void onShow() {
		Log.d("qcp", "showRewardAd");
		if (mRewardVideoAd == null) {
			onInit();
		}

        if (mRewardVideoAd.b()) {
            mRewardVideoAd.a(AppActivity.mActiveity);
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("userid", AppActivity._uuid);
            TalkingDataGA.onEvent("Event_Reward", hashMap);
        } else {
            videoNeedLoad = true;
            mRewardVideoAd.a();
        }
	}
}
