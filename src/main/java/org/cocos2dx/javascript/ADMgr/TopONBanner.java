/*
 * Puts one TopON banner view at the bottom of the activity's banner container and loads ads into
 * it. onShow builds the view on first use, or after onClose, through onInit, then asks it to load.
 * Later calls reuse the same static view and only reload it. onClose destroys the view, clears the
 * static reference and empties the container, so the next onShow builds a fresh one. The listener
 * mostly logs, and reports each auto-refresh to TalkingData with the user id.
 */
package org.cocos2dx.javascript.ADMgr;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.JSBridge;

public class TopONBanner {
	/**
	 * Shared by all three methods; null means no banner is attached, which is what onShow tests
	 * before building one.
	 */
	private static ATBannerView mBannerView;

	public static void onClose() {
		if (mBannerView != null) {
			Log.e("qcp", "showbanner destroy");
			mBannerView.destroy();
			mBannerView = null;
			AppActivity.mBannerContainer.removeAllViews();
		}
	}

	private static void onInit() {
		mBannerView = new ATBannerView(JSBridge.mMainActivity);
		// 设置版位id
		mBannerView.setUnitId("YOUR_TOPON_BANNER_PLACEMENT_ID");
		if (mBannerView != null) {
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// mBannerView的摆放位置，ALIGN_PARENT_BOTTOM（底部）
			rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// A fixed size of 1440 by 1440 / 6.4 = 225 pixels, a 6.4:1 aspect ratio.
			mBannerView.setLayoutParams(new FrameLayout.LayoutParams(1440,(int)(1440 / 6.4f)));
			// Empties the container first so that only this banner is in it.
			AppActivity.mBannerContainer.removeAllViews();
			AppActivity.mBannerContainer.addView(mBannerView, rlp);
		}
		mBannerView.setBannerAdListener(new ATBannerListener() {
			@Override
			public void onBannerShow(ATAdInfo adInfo) {
				Log.d("qcp", "onBannerShow:\n" + adInfo.toString());
			}
			@Override
			public void onBannerClicked(ATAdInfo adInfo) {
				Log.d("qcp", "onBannerClicked:\n" + adInfo.toString());
			}
			@Override
			public void onBannerFailed(AdError adError) {
			}
			@Override
			public void onBannerClose(ATAdInfo adInfo) {
				Log.d("qcp", "onBannerClose:\n" + adInfo.toString());
			}
			@Override
			public void onBannerLoaded() {
				Log.d("qcp", "onBannerLoaded");
			}

			@Override
			public void onBannerAutoRefreshFail(AdError adError) {
				Log.d("qcp", "onBannerAutoRefreshFail:\n" + adError.toString());
			}

			@Override
			public void onBannerAutoRefreshed(ATAdInfo adInfo) {
				Map<String, Object> hashMap = new HashMap<>();
				hashMap.put("userid", AppActivity._uuid);
				TalkingDataGA.onEvent("Event_Banner", hashMap);
			}
		});
	}

	public static void onShow() {
		if (mBannerView == null) {
			onInit();
		}
		mBannerView.loadAd();
	}
}
